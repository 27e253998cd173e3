/*
 * Holds the signed-in user's profile as a reply: a status code, a message and a record of the
 * user's id, avatar, nickname, phone, money and income, scores, fan and follow counts, and
 * pay_pwd. Every class only stores values.
 */
package com.evrotix.ruex.bean;

/**
 * Reply of the signed-in user's profile ({code, msg, data}).
 */
public class UserBean {

    private int code;
    private String msg;
    /**
     * Null until set, so callers must check it before reading the profile.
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
        private int id;
        private String avatar;
        private String nickname;
        private String mobile;
        /**
         * money and income are kept as Strings, so any arithmetic on them needs parsing first, and
         * an unset value is null, not zero.
         */
        private String money;
        private String income;
        /**
         * scores, fans_total and follow_total are ints that read 0 when unset, so a 0 cannot be
         * told apart from a missing value.
         */
        private int scores;
        private int fans_total;
        private int follow_total;
        /**
         * pay_pwd is an int and reads 0 when unset; nothing here gives its other values a meaning.
         */
        private int pay_pwd;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public int getScores() {
            return scores;
        }

        public void setScores(int scores) {
            this.scores = scores;
        }

        public int getFans_total() {
            return fans_total;
        }

        public void setFans_total(int fans_total) {
            this.fans_total = fans_total;
        }

        public int getFollow_total() {
            return follow_total;
        }

        public void setFollow_total(int follow_total) {
            this.follow_total = follow_total;
        }

        public int getPay_pwd() {
            return pay_pwd;
        }

        public void setPay_pwd(int pay_pwd) {
            this.pay_pwd = pay_pwd;
        }
    }
}
