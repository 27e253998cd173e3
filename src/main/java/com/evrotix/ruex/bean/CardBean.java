package com.evrotix.ruex.bean;

/**
 * One member card of the "data.data" list of /api/userCard: type 1 is a card of counted uses
 * (card_num left), type 2 a card valid until end_time; card_hao is the card number shown as a QR
 * code; stores is the store that issued it.
 */
public class CardBean {

    private int id;
    private int type;
    private int card_num;
    private String card_hao;
    private String end_time;
    private String zhong_lei;
    private String lei_xing;
    private StoresBean stores;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCard_num() {
        return card_num;
    }

    public void setCard_num(int card_num) {
        this.card_num = card_num;
    }

    public String getCard_hao() {
        return card_hao;
    }

    public void setCard_hao(String card_hao) {
        this.card_hao = card_hao;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getZhong_lei() {
        return zhong_lei;
    }

    public void setZhong_lei(String zhong_lei) {
        this.zhong_lei = zhong_lei;
    }

    public String getLei_xing() {
        return lei_xing;
    }

    public void setLei_xing(String lei_xing) {
        this.lei_xing = lei_xing;
    }

    public StoresBean getStores() {
        return stores;
    }

    public void setStores(StoresBean stores) {
        this.stores = stores;
    }

    public static class StoresBean {

        private String store_name;
        private String address;

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
