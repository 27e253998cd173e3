/*
 * Holds one store as a flat record: its id, store name and logo, one goods name with its price,
 * and a distance. Unlike the replies, it has no code or msg wrapper.
 */
package com.evrotix.ruex.bean;

/**
 * A wash or maintenance store of /api/life/carWash with its first goods' name and price.
 */
public class WashStoreBean {

    private int id;
    private String store_name;
    private String imgs_logo;
    private String name;
    /**
     * money and distance are Strings, so they need parsing before any sum or sort, and they read
     * null when unset.
     */
    private String money;
    private String distance;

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

    public String getImgs_logo() {
        return imgs_logo;
    }

    public void setImgs_logo(String imgs_logo) {
        this.imgs_logo = imgs_logo;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
