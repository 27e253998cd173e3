package com.evrotix.ruex.bean;

/**
 * A banner of the older home page; the page keeps a list of them and reads no member.
 */
public class BannerBean {
}
