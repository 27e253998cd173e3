/*
 * Maps the car list reply: code and msg wrap data, whose data list holds one entry per car with
 * its id and the vehicle's name and series name. The fields are private with getters only and no
 * setters, so they keep 0 or null unless something sets them by reflection.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * Reply of the signed-in user's car list ({code, msg, data}).
 */
public class MyCarBean {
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
        /**
         * This class keeps no paging fields, only the list.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private VehicleBean vehicle;

            public int getId() {
                return id;
            }

            public VehicleBean getVehicle() {
                return vehicle;
            }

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
