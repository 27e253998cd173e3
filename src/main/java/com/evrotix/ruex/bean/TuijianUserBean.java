/*
 * Holds the list of recommended users as a reply: a status code, a message and each user's id,
 * phone, nickname and avatar.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * Reply of the recommended users ({code, msg, data}).
 */
public class TuijianUserBean {
    private int code;
    private String msg;
    /**
     * The class offers getters only. With no setter and no constructor that takes values, the
     * fields stay 0 or null unless they are filled by reflection.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String mobile;
        private String nickname;
        private String avatar;

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
