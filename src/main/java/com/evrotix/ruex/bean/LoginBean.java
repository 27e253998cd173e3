package com.evrotix.ruex.bean;

/**
 * Reply of a phone login ({code, msg, data}): the token, whether a pay password is set, and the
 * phone number of the account.
 */
public class LoginBean {

    private int code;
    private String msg;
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
        private String token;
        private int pay_pwd;
        private String mobile;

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
    }
}
