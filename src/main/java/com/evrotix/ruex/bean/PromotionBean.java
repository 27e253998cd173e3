/*
 * Holds one promoted goods entry in flat form, with the goods fields and the store's id and name
 * side by side. Getters return the fields as set, and lists are held by reference, so the list
 * passed to setImgs is the same one getImgs returns.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * Goods on promotion near the user (/api/life/promotion, data.data), with their store.
 */
public class PromotionBean {

    private int id;
    /**
     * Links the entry to its store by id; reads 0 when missing.
     */
    private int stores_id;
    private String store_name;
    private String name;
    private String money;
    private String market_price;
    /**
     * Distance is text and this class records no unit, so sorting by nearness needs a parse first.
     */
    private String distance;
    private List<String> imgs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStores_id() {
        return stores_id;
    }

    public void setStores_id(int stores_id) {
        this.stores_id = stores_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
