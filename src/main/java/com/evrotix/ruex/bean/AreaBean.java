package com.evrotix.ruex.bean;

/**
 * An area (district) of a city, an element of /api/areas' data.
 */
public class AreaBean {

    private int id;
    private int city_id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
