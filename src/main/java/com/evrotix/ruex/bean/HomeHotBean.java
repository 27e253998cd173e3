/*
 * Maps a paged events reply: the reply's code and msg wrap a page (current_page, total,
 * next_page_url) whose data list holds one event per element. Each event carries its id, name,
 * text content, view count, creation time and picture list. Every field has a plain getter and
 * setter with no checks.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * Reply of the events list ({code, msg, data}): one page of events.
 */
public class HomeHotBean {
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
         * Only the text of the next page's address is kept; nothing here builds or checks it.
         */
        private String next_page_url;
        private int total;
        /**
         * The getter returns the stored list itself; it is null until set, and the getter adds no
         * empty-list default.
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
            private String name;
            private String content;
            /**
             * A view count held as an int, 0 when never set.
             */
            private int browse_total;
            /**
             * The creation time stays a string, so showing or sorting by it needs parsing
             * elsewhere.
             */
            private String created_at;
            /**
             * Picture strings in stored order; the list may be empty or null, so a view that picks
             * one must check its size first.
             */
            private List<String> imgs;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getBrowse_total() {
                return browse_total;
            }

            public void setBrowse_total(int browse_total) {
                this.browse_total = browse_total;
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
        }
    }
}
