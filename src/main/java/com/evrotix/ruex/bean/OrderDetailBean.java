/*
 * Holds one order reply as plain fields, with the goods and the store as two nested static types
 * that the order reaches through its goods and stores fields. Nothing is computed: each getter
 * returns its field as last set, and a field never set keeps its Java default (0 for ints, null
 * for strings, lists and nested objects).
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * One order as /api/life/orders/detail answers it (the "data" object): its number (sn, also the
 * code shown at the store), amount, time, how it is paid (pay_type 1 Alipay, 2 WeChat), whether
 * it was used at the store (is_use 1), and the goods and store it is for.
 */
public class OrderDetailBean {

    private int id;
    private String sn;
    /**
     * The amount stays a String, so any sum or comparison needs a parse first; it is a separate
     * field from the goods' own money, and nothing here ties the two together.
     */
    private String money;
    private String created_at;
    /**
     * An unset pay_type reads as 0, which matches neither payment kind.
     */
    private int pay_type;
    /**
     * Reads 0 when never set; the raw int is kept and no method here turns it into a boolean.
     */
    private int is_use;
    /**
     * getGoods and getStores return null until set, so a chained call such as getGoods().getName()
     * throws NullPointerException on a reply without that part.
     */
    private GoodsBean goods;
    private StoresBean stores;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getIs_use() {
        return is_use;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public StoresBean getStores() {
        return stores;
    }

    public void setStores(StoresBean stores) {
        this.stores = stores;
    }

    public static class GoodsBean {
        private String name;
        private String money;
        private List<String> imgs;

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

        public List<String> getImgs() {
            return imgs;
        }

        /**
         * Stores the caller's list itself, not a copy, so later edits to that list show through
         * getImgs.
         */
        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }

    public static class StoresBean {
        private String store_name;
        private String mobile;

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
