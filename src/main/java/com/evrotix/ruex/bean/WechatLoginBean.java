/*
 * Holds a WeChat login reply: a status code, a message, and a data record holding identity_type
 * and a user record with token, phone and pay_pwd. The classes only store values, so a caller must
 * check getData().getUser() for null before reading the token.
 */
package com.evrotix.ruex.bean;

/**
 * Reply of a WeChat login ({code, msg, data}). data.user is the account bound to the WeChat
 * identity, or null when none is bound yet; then data.identity_type names the login kind to bind.
 */
public class WechatLoginBean {

    private int code;
    private String msg;
    /**
     * Null until set, so reading the user through getData().getUser() needs two null checks.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String identity_type;
        private UserBean user;

        public String getIdentity_type() {
            return identity_type;
        }

        public void setIdentity_type(String identity_type) {
            this.identity_type = identity_type;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {
            /**
             * A plain String; nothing here checks it or keeps it beyond this object.
             */
            private String token;
            private String mobile;
            /**
             * pay_pwd is an int that reads 0 when unset, as in the profile reply.
             */
            private int pay_pwd;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getPay_pwd() {
                return pay_pwd;
            }

            public void setPay_pwd(int pay_pwd) {
                this.pay_pwd = pay_pwd;
            }
        }
    }
}
