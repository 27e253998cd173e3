/*
 * Keeps one goods reply as flat fields, with the selling store given only by its id and name
 * rather than as a nested object. No method derives anything: each getter returns what the
 * matching setter last stored, and unset fields keep their Java defaults.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * A goods as /api/life/goods/detail answers it (the "data" object): price, market price, terms,
 * pictures, and the store that sells it (stores_id, stores_name).
 */
public class ProductBean {

    private int id;
    private String name;
    /**
     * Price and market price are both Strings, so showing a saving or comparing them needs
     * parsing; nothing here checks that money is below market_price.
     */
    private String money;
    private String market_price;
    private String infos;
    private String rules;
    private String use_at;
    /**
     * Reads 0 when unset, which this class alone cannot tell apart from a real store id of 0.
     */
    private int stores_id;
    private String stores_name;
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

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public String getUse_at() {
        return use_at;
    }

    public void setUse_at(String use_at) {
        this.use_at = use_at;
    }

    public int getStores_id() {
        return stores_id;
    }

    public void setStores_id(int stores_id) {
        this.stores_id = stores_id;
    }

    public String getStores_name() {
        return stores_name;
    }

    public void setStores_name(String stores_name) {
        this.stores_name = stores_name;
    }

    public List<String> getImgs() {
        return imgs;
    }

    /**
     * Keeps the given list reference, not a copy.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
