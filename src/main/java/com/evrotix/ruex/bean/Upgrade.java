package com.evrotix.ruex.bean;

/**
 * Reply of the update check ({code, msg, data}); the data is the newest version's record. The
 * screens hand it on whole and read no member.
 */
public class Upgrade {
    private int code;
    private String msg;
    private Object data;
}
