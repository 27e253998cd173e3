/*
 * Holds one page of topics as a reply: a status code, a message and a page record, whose list
 * holds each topic's id, name, description, image text and count. The classes only store values,
 * and unlike the post-list reply, none of them is Serializable.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * Reply of the topic list ({code, msg, data}): one page of topics. A topic can also be made from a
 * name alone, for the entries a screen adds itself.
 */
public class TopicBean {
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

    public static class DataBeanX {
        private int current_page;
        private String next_page_url;
        /**
         * This is the page-level total, separate from the total field that each topic in DataBean
         * carries.
         */
        private int total;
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
            private String name;
            private String desc;
            /**
             * imgs is a single String, not a list like the picture paths of a post.
             */
            private String imgs;
            private int total;

            /**
             * Declaring the name-only constructor removes Java's implicit no-argument one, so this
             * empty constructor keeps new DataBean() working.
             */
            public DataBean() {
            }

            /**
             * Sets only name. id and total stay 0, and desc and imgs stay null, so code reading
             * such an entry must allow for them.
             */
            public DataBean(String name) {
                this.name = name;
            }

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

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
