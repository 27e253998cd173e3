/*
 * Maps a paged follows reply in three levels: the reply's code and msg, then a page (current_page,
 * total, next_page_url, data), then each follow's id plus the followed user's profile under
 * user_from. Every field has a plain getter and setter with no checks. A reader walks
 * getData().getData().get(i).getUser_from() and must allow for null at each step.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * Reply of the users one follows ({code, msg, data}): one page of follows, each with the followed user.
 */
public class GuanzhuBean {
    private int code;
    private String msg;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Page counters default to 0 when never set, so a 0 here looks the same as a missing
         * value.
         */
        private int current_page;
        private String next_page_url;
        private int total;
        /**
         * The getter returns this very list, not a copy, so a caller that adds or removes items
         * changes this object.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public String getNext_page_url() {
            return next_page_url;
        }

        public void setNext_page_url(String next_page_url) {
            this.next_page_url = next_page_url;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private int id;
            /**
             * Holds the other user of the follow; the follow's own id is the outer id field, which
             * is separate from user_from.id.
             */
            private UserFromBean user_from;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public UserFromBean getUser_from() {
                return user_from;
            }

            public void setUser_from(UserFromBean user_from) {
                this.user_from = user_from;
            }

            /**
             * Profile of the followed user: avatar and mobile are kept as plain strings with no
             * format checks, and sign_name is free text.
             */
            public static class UserFromBean {
                private int id;
                private String avatar;
                private String nickname;
                private String mobile;
                private String sign_name;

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

                public String getSign_name() {
                    return sign_name;
                }

                public void setSign_name(String sign_name) {
                    this.sign_name = sign_name;
                }
            }
        }
    }
}
