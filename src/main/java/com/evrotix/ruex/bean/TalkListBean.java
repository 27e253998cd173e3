/*
 * Holds one page of posts as a reply: a status code and a message around a page record, whose list
 * holds each post's text, picture paths, counters, ids and author. Every class here only stores
 * values: each getter returns its field and each setter replaces it, with no check or copy. All
 * four nested classes implement Serializable, so a reply, or any post inside it, can be written
 * out whole with its author.
 */
package com.evrotix.ruex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a list of posts ({code, msg, data}): one page of posts with their authors. The posts
 * are Serializable, as they travel in intents.
 */
public class TalkListBean implements Serializable {
    /**
     * Status of the reply. It is an int field, so it reads 0 when the reply has not set it.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so callers must check it before reading the page.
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
     * Page record: the page number, the link to the next page, the total count and the posts of
     * this page.
     */
    public static class DataBeanX implements Serializable {
        /**
         * 0 until set, like every int field in this file.
         */
        private int current_page;
        /**
         * A String, so an unset value is null rather than empty.
         */
        private String next_page_url;
        private int total;
        /**
         * The setter stores the list it is given, so later changes to that list show through
         * getData.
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
         * One post. Java serialization writes every non-transient field, so the List in paths and
         * the UserBean in user must also be serializable at run time, or writing the post throws
         * NotSerializableException. No serialVersionUID is declared, so the computed one changes
         * whenever the fields change.
         */
        public static class DataBean implements Serializable {
            private int id;
            private int type;
            private String contents;
            /**
             * May be null or empty; nothing here checks it.
             */
            private List<String> paths;
            /**
             * zans_total, collects_total and discuss_total are plain ints that read 0 when unset,
             * so a 0 cannot be told apart from a missing value.
             */
            private int zans_total;
            private int collects_total;
            private int discuss_total;
            private int tags_id;
            private int theme_id;
            /**
             * uid is the author's id as the post records it. The nested user carries its own id,
             * and nothing here keeps the two in step.
             */
            private int uid;
            /**
             * Kept as the text it came in; no date is parsed here.
             */
            private String created_at;
            private UserBean user;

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

            public int getZans_total() {
                return zans_total;
            }

            public void setZans_total(int zans_total) {
                this.zans_total = zans_total;
            }

            public int getCollects_total() {
                return collects_total;
            }

            public void setCollects_total(int collects_total) {
                this.collects_total = collects_total;
            }

            public int getDiscuss_total() {
                return discuss_total;
            }

            public void setDiscuss_total(int discuss_total) {
                this.discuss_total = discuss_total;
            }

            public int getTags_id() {
                return tags_id;
            }

            public void setTags_id(int tags_id) {
                this.tags_id = tags_id;
            }

            public int getTheme_id() {
                return theme_id;
            }

            public void setTheme_id(int theme_id) {
                this.theme_id = theme_id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Author of a post. It declares Serializable itself because a nested class does not
             * inherit it from its enclosing class; without it, serializing a DataBean whose user
             * is set would fail.
             */
            public static class UserBean implements Serializable {
                private int id;
                private String avatar;
                private String nickname;
                private String mobile;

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
            }
        }
    }
}
