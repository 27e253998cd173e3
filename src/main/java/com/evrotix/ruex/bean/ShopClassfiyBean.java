/*
 * Unlike the paged car replies, data here is a plain list of categories with no page level, and
 * the fields have getters only.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * Reply of the mall's goods categories ({code, msg, data}).
 */
public class ShopClassfiyBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * icons and links are single Strings, not lists, and nothing here checks their form.
         */
        private String icons;
        private String links;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcons() {
            return icons;
        }

        public String getLinks() {
            return links;
        }
    }
}
