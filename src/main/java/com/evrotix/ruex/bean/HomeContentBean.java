package com.evrotix.ruex.bean;

import java.util.List;

/**
 * A section of the home page from /api/advert: its remark ("index_banner", ...) and its adverts.
 */
public class HomeContentBean {

    private String remark;
    private String name;
    private List<AdvertBean> advert;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AdvertBean> getAdvert() {
        return advert;
    }

    public void setAdvert(List<AdvertBean> advert) {
        this.advert = advert;
    }

    /** One advert: its picture (upload path) and where a tap leads (a page or goods). */
    public static class AdvertBean {
        private int id;
        private String img;
        private String link;
        private String goods_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }
    }
}
