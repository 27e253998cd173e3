/*
 * Reads a used-car page through three levels: the envelope, a page with next_page_url, and items
 * that carry only an id and a picture list. Only getters exist, so no shown code sets these
 * fields.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * Reply of the used-car list ({code, msg, data}): one page of cars with their pictures.
 */
public class SecondCarBean {
    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private String next_page_url;
        private List<DataBean> data;

        public String getNext_page_url() {
            return next_page_url;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            /**
             * imgs is null when never filled, so code that takes the first picture needs both a
             * null check and an empty check.
             */
            private List<String> imgs;

            public int getId() {
                return id;
            }

            public List<String> getImgs() {
                return imgs;
            }
        }
    }
}
