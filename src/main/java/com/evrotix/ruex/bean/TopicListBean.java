/*
 * Holds one page of a topic's entries as a reply: a status code, a message and a page record. Its
 * list pairs each entry's own id and theme_id with the post it points to and that post's author.
 * An entry reaches its text and pictures through talks and its author through user, and each of
 * these is a separate object that may be null. Every class only stores values, and none is
 * Serializable.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * Reply of the posts of a topic ({code, msg, data}): one page of topic entries, each with its post
 * and author.
 */
public class TopicListBean {
    private int code;
    private String msg;
    /**
     * Null until set; read it through getData and check it before reading the page.
     */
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

    /**
     * Same paging fields as the other list replies; current_page and total are 0 until set.
     */
    public static class DataBeanX {
        private int current_page;
        private String next_page_url;
        private int total;
        /**
         * The setter keeps the list it is given, with no copy.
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

        /**
         * An entry of the topic. Its id is the entry's own id, separate from talks.id, which is
         * the post's id.
         */
        public static class DataBean {
            private int id;
            /**
             * Topic the entry belongs to; 0 when unset.
             */
            private int theme_id;
            /**
             * Null until set, so a caller reading talks.getContents() must check it first.
             */
            private TalksBean talks;
            private UserBean user;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTheme_id() {
                return theme_id;
            }

            public void setTheme_id(int theme_id) {
                this.theme_id = theme_id;
            }

            public TalksBean getTalks() {
                return talks;
            }

            public void setTalks(TalksBean talks) {
                this.talks = talks;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Post of the entry. It carries fewer fields than the post in TalkListBean: no
             * created_at or uid, and no counts other than likes.
             */
            public static class TalksBean {
                private int id;
                private int type;
                private String contents;
                /**
                 * Picture paths; null when unset.
                 */
                private List<String> paths;
                private int tags_id;
                private int zans_total;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getContents() {
                    return contents;
                }

                public void setContents(String contents) {
                    this.contents = contents;
                }

                public List<String> getPaths() {
                    return paths;
                }

                public void setPaths(List<String> paths) {
                    this.paths = paths;
                }

                public int getTags_id() {
                    return tags_id;
                }

                public void setTags_id(int tags_id) {
                    this.tags_id = tags_id;
                }

                public int getZans_total() {
                    return zans_total;
                }

                public void setZans_total(int zans_total) {
                    this.zans_total = zans_total;
                }
            }

            /**
             * Author of the post. Unlike the other author classes it has both name and nickname.
             * They are separate fields, and nothing here fills one from the other.
             */
            public static class UserBean {
                private int id;
                private String name;
                private String nickname;
                private String avatar;
                private String mobile;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }
            }
        }
    }
}
