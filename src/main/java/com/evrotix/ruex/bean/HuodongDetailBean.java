/*
 * Maps one event's detail reply as a tree: code and msg wrap a data object with two independent
 * branches, detail for the event itself and discuss for a page of its comments. Each comment
 * carries its author and a flat list of replies, and each reply carries its own author, so the
 * talk nests only two levels deep. Every class is a plain holder whose getters hand back the
 * stored objects and whose setters overwrite them without checks. A screen reads
 * getData().getDetail() for the header and getData().getDiscuss().getData() for the comment rows,
 * and must guard against null at each hop.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * Reply of an event's detail ({code, msg, data}): the event with the signed-in user's like and
 * sign-up state, and one page of its comments with their replies.
 */
public class HuodongDetailBean {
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
     * Holds the two branches of data; its getters return the stored objects, not copies.
     */
    public static class DataBeanX {
        /**
         * Separate from discuss: nothing ties the two, so one may be set while the other is null.
         */
        private DetailBean detail;
        /**
         * The comment page, with its own current_page, total and next_page_url; these counters
         * page the comments, not the event.
         */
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

        /**
         * The event itself; no field is checked, so a partly filled reply leaves unset strings
         * null and unset counts 0.
         */
        public static class DetailBean {
            private int id;
            private String name;
            private String address;
            private String content;
            /**
             * The start and end of the event and of its sign-up window are kept as four raw
             * strings, so any check such as whether sign-up is open must parse and compare them
             * elsewhere.
             */
            private String start_at;
            private String end_at;
            private String sign_start_at;
            private String sign_end_at;
            /**
             * The creation time, kept as text like the other four times.
             */
            private String created_at;
            /**
             * Picture strings in stored order; the list may be null or empty, so check before
             * indexing.
             */
            private List<String> imgs;
            /**
             * nums and nums_used are independent ints with no rule tying them; a difference
             * computed from them, e.g. 30 − 12 = 18, goes negative if nums_used ever exceeds nums,
             * since nothing here prevents it.
             */
            private int nums;
            private int nums_used;
            /**
             * Distinct from DiscussBean.total: the two comment counts are stored apart and nothing
             * here keeps them equal.
             */
            private int discuss_total;
            /**
             * zans and zans_total are two separate ints; setting one never changes the other.
             */
            private int zans;
            private int zans_total;
            /**
             * Kept as an int and read as-is; 0 when never set, so an unset value looks the same as
             * a stored 0.
             */
            private int logs;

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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getStart_at() {
                return start_at;
            }

            public void setStart_at(String start_at) {
                this.start_at = start_at;
            }

            public String getEnd_at() {
                return end_at;
            }

            public void setEnd_at(String end_at) {
                this.end_at = end_at;
            }

            public String getSign_start_at() {
                return sign_start_at;
            }

            public void setSign_start_at(String sign_start_at) {
                this.sign_start_at = sign_start_at;
            }

            public String getSign_end_at() {
                return sign_end_at;
            }

            public void setSign_end_at(String sign_end_at) {
                this.sign_end_at = sign_end_at;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            public int getNums() {
                return nums;
            }

            public void setNums(int nums) {
                this.nums = nums;
            }

            public int getNums_used() {
                return nums_used;
            }

            public void setNums_used(int nums_used) {
                this.nums_used = nums_used;
            }

            public int getDiscuss_total() {
                return discuss_total;
            }

            public void setDiscuss_total(int discuss_total) {
                this.discuss_total = discuss_total;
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

            public int getLogs() {
                return logs;
            }

            public void setLogs(int logs) {
                this.logs = logs;
            }
        }

        /**
         * Paging counters are stored as sent; nothing here computes them from data, so total need
         * not match data.size().
         */
        public static class DiscussBean {
            private int current_page;
            private int total;
            private String next_page_url;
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

            /**
             * One comment: its text, creation time, like values, author and replies. ReplyBean has
             * no reply list of its own, so replies to replies have no place here.
             */
            public static class DataBean {
                private int id;
                private String contents;
                /**
                 * Creation time as text; nothing here parses it.
                 */
                private String created_at;
                /**
                 * As on the event, zans and zans_total are separate ints, and each comment holds
                 * its own pair.
                 */
                private int zans;
                private int zans_total;
                /**
                 * The comment's author; its display name field is nickname, unlike the reply
                 * author's name.
                 */
                private UserBean user;
                /**
                 * Replies in stored order; the list may be null or empty, so a row showing them
                 * must check before iterating.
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

                public UserBean getUser() {
                    return user;
                }

                public void setUser(UserBean user) {
                    this.user = user;
                }

                public List<ReplyBean> getReply() {
                    return reply;
                }

                public void setReply(List<ReplyBean> reply) {
                    this.reply = reply;
                }

                /**
                 * Comment author: the display name is under nickname, so code shared with reply
                 * authors (UserBeanX, which uses name) must pick the getter by type.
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

                /**
                 * One reply: text, creation time and author, with no like fields and no nested
                 * replies.
                 */
                public static class ReplyBean {
                    private int id;
                    private String contents;
                    private String created_at;
                    /**
                     * Typed UserBeanX, a separate class from the comment's UserBean; the two
                     * differ only in the display name field.
                     */
                    private UserBeanX user;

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

                    public UserBeanX getUser() {
                        return user;
                    }

                    public void setUser(UserBeanX user) {
                        this.user = user;
                    }

                    public static class UserBeanX {
                        private int id;
                        private String avatar;
                        /**
                         * The reply author's display name; a comment author's is getNickname on
                         * UserBean instead.
                         */
                        private String name;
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

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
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
