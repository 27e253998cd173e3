/*
 * Holds the reply of an adverts request: a code and message, and in data a remark and the adverts,
 * each with an id, picture path and link. The class has only getters, so its values are filled
 * when the reply is read, not by code in this class.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * Reply of the adverts of one place ({code, msg, data}): their pictures and links.
 */
public class BannersBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String remark;
        private List<AdvertBean> advert;

        public String getRemark() {
            return remark;
        }

        public List<AdvertBean> getAdvert() {
            return advert;
        }

        /**
         * A single advert, where img is a picture path and link a page address, both kept as the
         * server's strings.
         */
        public static class AdvertBean {
            private int id;
            private String img;
            private String link;

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
