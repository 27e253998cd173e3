/*
 * Maps a paged message list: code and msg wrap a page that keeps current_page, next_page_url and
 * the data list of messages, each with an id, its text and its creation time. Unlike the other
 * paged replies it has no total field, so the only sign of further pages is next_page_url. Every
 * field has a plain getter and setter with no checks.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * Reply of the message list ({code, msg, data}): one page of messages and the address of the next.
 */
public class MsgListBean {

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
        private int current_page;
        /**
         * Stored as text; this class neither builds nor checks the address.
         */
        private String next_page_url;
        /**
         * The getter returns the stored list itself, which is null until set.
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
             * Creation time kept as a string, so display or sorting needs parsing.
             */
            private String created_at;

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
        }
    }
}
