/*
 * Holds one store reply: address parts, two category fields, contact and opening hours, map
 * coordinates as text, pictures, and the store's goods as nested StoreGoodsBean items. Every
 * getter returns its field unchanged and every setter stores the given value or reference. Nothing
 * is parsed or checked, so text fields stay in whatever form the reply used.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * A store as /api/life/stores/detail answers it (the "data" object): its place, categories,
 * pictures, contact, its distance from the caller in km, and the goods it sells (store_goods).
 */
public class StoreDetailBean {

    /**
     * There is no id field here, unlike StoreBean and StoreListBean, so a detail object alone does
     * not say which store it is.
     */
    private String store_name;
    private String cities;
    private String areas;
    private String streets;
    private String address;
    private String infos;
    /**
     * The two category levels are separate Strings, and either may be null on its own.
     */
    private String stores_cate0;
    private String stores_cate1;
    /**
     * Distance is text, so turning it into a number for comparison needs a parse.
     */
    private String distance;
    private String hours;
    private List<String> imgs;
    private String imgs_logo;
    private String mobile;
    /**
     * Latitude and longitude are Strings, so map use needs Double.parseDouble. That call throws
     * NumberFormatException on non-numeric text and NullPointerException when the field is null.
     */
    private String lat;
    private String lon;
    /**
     * store_goods stays null until set, so iterating over getStore_goods() without a null check
     * can throw.
     */
    private List<StoreGoodsBean> store_goods;

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getCities() {
        return cities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public String getStreets() {
        return streets;
    }

    public void setStreets(String streets) {
        this.streets = streets;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public String getStores_cate0() {
        return stores_cate0;
    }

    public void setStores_cate0(String stores_cate0) {
        this.stores_cate0 = stores_cate0;
    }

    public String getStores_cate1() {
        return stores_cate1;
    }

    public void setStores_cate1(String stores_cate1) {
        this.stores_cate1 = stores_cate1;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getImgs_logo() {
        return imgs_logo;
    }

    public void setImgs_logo(String imgs_logo) {
        this.imgs_logo = imgs_logo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public List<StoreGoodsBean> getStore_goods() {
        return store_goods;
    }

    /**
     * The list is kept by reference, so edits made to it after setting show through
     * getStore_goods.
     */
    public void setStore_goods(List<StoreGoodsBean> store_goods) {
        this.store_goods = store_goods;
    }

    /**
     * One of the store's goods (a coupon or package): its price, the market price it undercuts,
     * and its pictures.
     */
    public static class StoreGoodsBean {
        private int id;
        private String name;
        /**
         * money and market_price are both text, as in the outer fields; nothing here checks how
         * the two relate.
         */
        private String money;
        private String market_price;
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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }
}
