/*
 * Holds one order with two nested holders: goods for what was bought and stores for the seller.
 * Every field has a plain getter and setter with no checks. The status and is_use codes are plain
 * ints, so a value outside the listed ones is stored without complaint.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * One order of the "data.data" list of /api/life/orders/lists: status 0 unpaid, 1 paid; is_use 1
 * used at the store; the goods bought (nums pieces, money in all) and the store selling it.
 */
public class OrderBean {

    private int id;
    private String sn;
    /**
     * The total is text, not a number, so sums or formatting need parsing first.
     */
    private String money;
    private int nums;
    private int status;
    private int is_use;
    /**
     * Creation time as raw text.
     */
    private String created_at;
    /**
     * Inside this class the simple name GoodsBean means the nested OrderBean.GoodsBean below, not
     * the package's top-level GoodsBean, because a member type shadows a same-named type of the
     * package.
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

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_use() {
        return is_use;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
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
        /**
         * Picture strings in stored order; the list may be null or empty, so check before
         * indexing.
         */
        private List<String> imgs;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }

    public static class StoresBean {

        private String store_name;

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }
}
