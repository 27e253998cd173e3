/*
 * Holds one user's space as a reply: a status code, a message and a data record that pairs the
 * user's profile with one page of that user's posts. The profile gives the sign text and the fan
 * and follow counts. The page record gives the paging values and each post's text, pictures, type,
 * ids and like count. Every class only stores values; none copies, checks or is Serializable.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * Reply of a user's space ({code, msg, data}): the user's profile and one page of their posts.
 */
public class UserZoneBean {
    private int code;
    private String msg;
    /**
     * Null until set.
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
     * user and talks are separate fields, and either may be null when it is unset.
     */
    public static class DataBeanX {
        private UserBean user;
        private TalksBean talks;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public TalksBean getTalks() {
            return talks;
        }

        public void setTalks(TalksBean talks) {
            this.talks = talks;
        }

        /**
         * Profile of the user whose space this is. Unlike the author class of the post list, it
         * carries sign_name and the two counts.
         */
        public static class UserBean {
            private int id;
            private String avatar;
            private String nickname;
            private String mobile;
            /**
             * Null when unset, not empty.
             */
            private String sign_name;
            /**
             * 0 when unset, like follow_total.
             */
            private int fans_total;
            private int follow_total;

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
        }

        /**
         * One page of posts. It is named talks but has the same four paging fields as the other
         * list replies.
         */
        public static class TalksBean {
            private int current_page;
            private String next_page_url;
            /**
             * total is kept apart from data, so it need not equal data.size().
             */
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
             * One of the user's posts. It holds no author object: uid gives the author's id, and
             * nothing here checks that it matches user.id.
             */
            public static class DataBean {
                private int id;
                private int uid;
                private int type;
                private int tags_id;
                private String contents;
                /**
                 * Kept as the text received; no date is parsed.
                 */
                private String created_at;
                /**
                 * Null when unset.
                 */
                private List<String> paths;
                /**
                 * Like count; 0 when unset.
                 */
                private int zans_total;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getTags_id() {
                    return tags_id;
                }

                public void setTags_id(int tags_id) {
                    this.tags_id = tags_id;
                }

                public String getContents() {
                    return contents;
                }

                public void setContents(String contents) {
                    this.contents = contents;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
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
            }
        }
    }
}
