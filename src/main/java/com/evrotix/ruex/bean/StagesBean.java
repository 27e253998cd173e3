/*
 * Reads a paged car list: envelope code and msg, a page holding next_page_url and a list of items,
 * and each item's prices, pictures and vehicle. There are getters only, so in the shown code the
 * fields keep their Java defaults unless something writes them directly. Same shape as
 * QualityBean, but a separate type.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * Reply of a car section list (the brand-popular and quality sections) ({code, msg, data}): one page of cars with prices and pictures.
 */
public class StagesBean {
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
             * money and money_guide are doubles that read 0.0 when missing, so a price of 0.0
             * cannot be told apart from an absent one.
             */
            private double money;
            private double money_guide;
            private List<String> imgs;
            private VehicleBean vehicle;

            public int getId() {
                return id;
            }

            public double getMoney() {
                return money;
            }

            public double getMoney_guide() {
                return money_guide;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public VehicleBean getVehicle() {
                return vehicle;
            }

            /**
             * The vehicle is null when absent, so getVehicle().getName() needs a null check first.
             */
            public static class VehicleBean {
                private String name;
                private String series_name;

                public String getName() {
                    return name;
                }

                public String getSeries_name() {
                    return series_name;
                }
            }
        }
    }
}
