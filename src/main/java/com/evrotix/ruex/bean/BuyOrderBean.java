package com.evrotix.ruex.bean;

/**
 * One paid bill (买单) of the "data.data" list of /api/life/orders/bill: its number, amount, time
 * and the store it was paid at (may be null).
 */
public class BuyOrderBean {

    private String sn;
    private String money;
    private String created_at;
    private StoresBean stores;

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

    public StoresBean getStores() {
        return stores;
    }

    public void setStores(StoresBean stores) {
        this.stores = stores;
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
