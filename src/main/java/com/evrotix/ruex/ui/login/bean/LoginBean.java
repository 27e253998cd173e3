/*
 * Plain holder of the login reply's fields, with one getter and setter per field and no logic. The
 * accessor names keep the snake_case pay_pwd so the property name matches its key as written.
 */
package com.evrotix.ruex.ui.login.bean;

/**
 * The "data" of /api/login.
 */
public class LoginBean {
    private String token;
    /**
     * Kept as a raw int, not a boolean, so callers compare against whatever numbers the server
     * sends.
     */
    private int pay_pwd;
    private String mobile;
    private String avatar;
    private int id;
    private String nickname;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getPay_pwd() {
        return pay_pwd;
    }

    public void setPay_pwd(int pay_pwd) {
        this.pay_pwd = pay_pwd;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
