package com.evrotix.ruex.bean;

/**
 * One line of the home page's flipper: a name and an avatar.
 */
public class FillperBean {
    private String name;
    private String avatar;

    public FillperBean(String name, String avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
