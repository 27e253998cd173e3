/*
 * Models one page of goods as three nested levels: the reply holds code and msg, its data holds
 * next_page_url and the goods list, and each goods entry holds id, name, price and banner
 * pictures. With no setters or constructors, the private fields keep their defaults (0 or null)
 * unless something sets them by reflection.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * Reply of the mall's goods list ({code, msg, data}): one page of goods.
 */
public class GoodsBean {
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
            private String name;
            /**
             * The price stays text, so any sum or comparison must parse it first.
             */
            private String product_price;
            private List<String> imgs_banner;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getProduct_price() {
                return product_price;
            }

            public List<String> getImgs_banner() {
                return imgs_banner;
            }
        }
    }
}
