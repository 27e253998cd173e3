package com.evrotix.ruex.bean;

/**
 * An EventBus event: what happened (code) and, where it carries one, a value (msg).
 */
public class EventBean {
    private String code;
    private String msg;

    public EventBean(String code) {
        this.code = code;
    }

    public EventBean(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
