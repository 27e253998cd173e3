package com.evrotix.ruex.bean;

/**
 * One cell of a member card's usage counts: the service's name and how often it was used.
 */
public class CountBean {

    private String name;
    private int count;

    public CountBean(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
