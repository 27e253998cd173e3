/*
 * Describes a new car on sale as read from the car list reply. It holds the car's id, two prices
 * kept as strings, its picture paths, and its model's brand and name in the nested VehicleBean.
 * Every field has a plain getter and setter; nothing is checked or derived here.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * A new car on sale (/api/cars/news, data.data): prices, pictures and its model.
 */
public class CarBean {

    private int id;
    /**
     * Both prices are strings, so any arithmetic or comparison on them needs parsing first.
     */
    private String money;
    private String money_guide;
    /**
     * The car's picture paths, in the order the reply gives them.
     */
    private List<String> imgs;
    /**
     * May be null when the reply carries no model, and getVehicle then returns null.
     */
    private VehicleBean vehicle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney_guide() {
        return money_guide;
    }

    public void setMoney_guide(String money_guide) {
        this.money_guide = money_guide;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public VehicleBean getVehicle() {
        return vehicle;
    }

    public void setVehicle(VehicleBean vehicle) {
        this.vehicle = vehicle;
    }

    /** The car's model. */
    public static class VehicleBean {
        private String brand_name;
        private String name;

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
