/*
 * Maps a post reply in nested levels. The envelope (code, msg) holds a DataBeanX that pairs the
 * post (DetailBean) with a page of comments (DiscussBean), and each comment (DataBean) carries its
 * author and a list of replies (ReplyBean), each with its own author. Author data appears in three
 * separate types, UserBean, UserBeanX and UserBeanXX, with the same four fields, so a value of one
 * cannot stand in for another without copying. Unlike most beans here, every level has setters,
 * and each one just stores the given value or reference; nothing is derived or checked.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * Reply of a post's detail ({code, msg, data}): the post with the signed-in user's follow, like
 * and collect state, and one page of its comments with their replies.
 */
public class TalkDetailbean {
    /**
     * code and msg are stored as given; this class does not decide which code means success.
     */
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

    /**
     * Splits the payload into the post and its comments; either getter returns null when that part
     * was never set.
     */
    public static class DataBeanX {
        private DetailBean detail;
        private DiscussBean discuss;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public DiscussBean getDiscuss() {
            return discuss;
        }

        public void setDiscuss(DiscussBean discuss) {
            this.discuss = discuss;
        }

        public static class DetailBean {
            private int id;
            /**
             * type is a raw int with no meaning assigned here, and it reads 0 when unset.
             */
            private int type;
            /**
             * follow, zans and collects are plain ints, not booleans, so checks must compare them
             * against the numbers the reply uses; each reads 0 when unset.
             */
            private int follow;
            private int zans;
            private int collects;
            private String created_at;
            private String contents;
            /**
             * These totals are independent of the fields above. setZans changes only zans, so code
             * that changes zans locally has to adjust zans_total itself, for example from 4 to 5,
             * to keep the two in step.
             */
            private int collect_total;
            private int discuss_total;
            private int zans_total;
            /**
             * paths holds a list of Strings for the post; it is null when absent, and setPaths
             * stores the reference it is given.
             */
            private List<String> paths;
            /**
             * The post's author is null until set, so getUser().getNickname() needs a null check.
             */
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

            public int getFollow() {
                return follow;
            }

            public void setFollow(int follow) {
                this.follow = follow;
            }

            public int getZans() {
                return zans;
            }

            public void setZans(int zans) {
                this.zans = zans;
            }

            public int getCollects() {
                return collects;
            }

            public void setCollects(int collects) {
                this.collects = collects;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getContents() {
                return contents;
            }

            public void setContents(String contents) {
                this.contents = contents;
            }

            public int getCollect_total() {
                return collect_total;
            }

            public void setCollect_total(int collect_total) {
                this.collect_total = collect_total;
            }

            public int getDiscuss_total() {
                return discuss_total;
            }

            public void setDiscuss_total(int discuss_total) {
                this.discuss_total = discuss_total;
            }

            public int getZans_total() {
                return zans_total;
            }

            public void setZans_total(int zans_total) {
                this.zans_total = zans_total;
            }

            public List<String> getPaths() {
                return paths;
            }

            public void setPaths(List<String> paths) {
                this.paths = paths;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Author of the post; mobile is kept as text, so leading zeros or a plus sign survive
             * unchanged.
             */
            public static class UserBean {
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

        /**
         * One page of comments with its paging data; current_page, total and next_page_url are
         * stored separately, and nothing here checks that they agree.
         */
        public static class DiscussBean {
            private int current_page;
            /**
             * total is an int kept as sent; it is not derived from the size of data.
             */
            private int total;
            /**
             * A String link, null when the reply sends none; this class neither builds nor checks
             * it.
             */
            private String next_page_url;
            /**
             * The comments of this page; null until set, and the list given to setData is the same
             * one getData returns.
             */
            private List<DataBean> data;

            public int getCurrent_page() {
                return current_page;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public String getNext_page_url() {
                return next_page_url;
            }

            public void setNext_page_url(String next_page_url) {
                this.next_page_url = next_page_url;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {
                private int id;
                private String contents;
                /**
                 * Times are kept as the reply's text; nothing here parses or orders them.
                 */
                private String created_at;
                /**
                 * As on the post, zans and zans_total are separate ints, and each changes only
                 * through its own setter.
                 */
                private int zans;
                private int zans_total;
                /**
                 * The comment's author is a UserBeanX, a different type from the post's UserBean
                 * although the fields match.
                 */
                private UserBeanX user;
                /**
                 * Replies to this comment; null when never set, so code counting them must check
                 * for null first, for example treating null as 0 replies.
                 */
                private List<ReplyBean> reply;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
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

                public int getZans() {
                    return zans;
                }

                public void setZans(int zans) {
                    this.zans = zans;
                }

                public int getZans_total() {
                    return zans_total;
                }

                public void setZans_total(int zans_total) {
                    this.zans_total = zans_total;
                }

                public UserBeanX getUser() {
                    return user;
                }

                public void setUser(UserBeanX user) {
                    this.user = user;
                }

                public List<ReplyBean> getReply() {
                    return reply;
                }

                public void setReply(List<ReplyBean> reply) {
                    this.reply = reply;
                }

                /**
                 * Same four fields as UserBean; code that handles any author must copy fields
                 * across or deal with each type separately.
                 */
                public static class UserBeanX {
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

                /**
                 * A reply has contents, time and author but no zans fields, unlike the comment
                 * that holds it.
                 */
                public static class ReplyBean {
                    private int id;
                    private String contents;
                    private String created_at;
                    /**
                     * The author is a UserBeanXX, the third separate user type, and is null until
                     * setUser is called.
                     */
                    private UserBeanXX user;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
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

                    public UserBeanXX getUser() {
                        return user;
                    }

                    public void setUser(UserBeanXX user) {
                        this.user = user;
                    }

                    /**
                     * Same four fields as UserBean and UserBeanX, but not assignable to either.
                     */
                    public static class UserBeanXX {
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
    }
}
