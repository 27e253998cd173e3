/*
 * Holds one flat store record with its address parts as strings and a logo. Nothing is nested and
 * nothing is computed; each getter returns the field as its setter left it.
 */
package com.evrotix.ruex.bean;

/**
 * A recommended store of the home page (an element of "recommend" or "five_stars").
 */
public class StoreBean {
    private int id;
    private String store_name;
    /**
     * The address comes in four separate parts (cities, areas, streets, address). Joining them for
     * display is left to callers, and any part may be null.
     */
    private String cities;
    private String areas;
    private String streets;
    private String address;
    private String imgs_logo;
    /**
     * cate is a single String here, while StoreDetailBean splits categories into stores_cate0 and
     * stores_cate1.
     */
    private String cate;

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

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }
}
