/*
 * Holds one store of a list reply with its address parts, logo, a single category field and a list
 * of its goods. The goods use a nested GoodsBean type that is distinct from the goods types in
 * StoreDetailBean and OrderDetailBean, so the same goods read from different replies cannot be
 * mixed without copying fields. Getters and setters only pass values through.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * A store of /api/life/stores (data.list.data) with its goods.
 */
public class StoreListBean {

    /**
     * Unlike StoreDetailBean, this record carries the store's id; it reads 0 if the reply leaves
     * it out.
     */
    private int id;
    private String store_name;
    private String distance;
    private String cities;
    private String areas;
    private String streets;
    private String address;
    private String imgs_logo;
    /**
     * Only the second category level is kept here; there is no stores_cate0.
     */
    private String stores_cate1;
    /**
     * goods is null until set, and the list passed to setGoods is stored as is, not copied.
     */
    private List<GoodsBean> goods;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public String getImgs_logo() {
        return imgs_logo;
    }

    public void setImgs_logo(String imgs_logo) {
        this.imgs_logo = imgs_logo;
    }

    public String getStores_cate1() {
        return stores_cate1;
    }

    public void setStores_cate1(String stores_cate1) {
        this.stores_cate1 = stores_cate1;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /** Goods of the store. */
    public static class GoodsBean {
        private int id;
        private String name;
        /**
         * These goods carry infos text but no picture list, unlike StoreDetailBean's
         * StoreGoodsBean.
         */
        private String infos;
        /**
         * Prices stay Strings; no parsing or comparison happens in this class.
         */
        private String money;
        private String market_price;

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

        public String getInfos() {
            return infos;
        }

        public void setInfos(String infos) {
            this.infos = infos;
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
    }
}
