/*
 * Holds one card's detail as plain fields with getters and setters and no other logic, plus a list
 * of RecordsBean entries, each with its own ids, counts and creation time. Six String getters
 * (end_time, product_id, real_money, money, start_time, deleted_at) turn a null field into an
 * empty string. Every other String getter returns its field as stored, possibly null. Int fields
 * start at 0 when never set, and amounts are kept as text, so any parsing or formatting happens in
 * the caller.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * Each field has a getter and setter named after it, with get or set before it and its first
 * letter capitalised, such as card_hao with getCard_hao and setCard_hao.
 */
public class CardDetailBean {

    /**
     * Ids are plain ints, so an id that was never set reads as 0 and cannot be told apart from a
     * real 0.
     */
    private int id;
    private int merchant_id;
    private int uid;
    /**
     * These five text fields have no null guard in their getters, so callers receive null when the
     * value was never set.
     */
    private String card_hao;
    private String name;
    private String mobile;
    private String license_plate;
    private String che_type;
    /**
     * card_type, type and card_num have no range check, and any value passed to their setters is
     * stored as is.
     */
    private int card_type;
    private int type;
    private int card_num;
    /**
     * getEnd_time turns a null end_time into an empty string, unlike getNote, which returns note
     * unchanged.
     */
    private String end_time;
    private String note;
    /**
     * xiaodu through dingwei are twelve int counts. Each has a field of the same stem with the
     * _leiji suffix further down, and RecordsBean repeats the same twelve names.
     */
    private int xiaodu;
    private int dala;
    private int dujing;
    private int fengyou;
    private int qingxi;
    private int paoguang;
    private int kongtiao;
    private int lungu;
    private int chuwei;
    private int chenei;
    private int jianche;
    private int dingwei;
    /**
     * product_id is a String, not an int like id, and its getter returns an empty string when it
     * is null.
     */
    private String product_id;
    private String product_name;
    /**
     * Both amounts are Strings. Their getters return an empty string for null, so an empty result
     * has to be handled before any numeric parse.
     */
    private String real_money;
    private String money;
    private String start_time;
    /**
     * created_at and updated_at are returned as stored and may be null, while deleted_at is
     * null-guarded by its getter.
     */
    private String created_at;
    private String updated_at;
    private String deleted_at;
    private String store_name;
    /**
     * zhong_lei is a String while zhong_leiji below is an int. The two are separate fields with
     * separate accessors.
     */
    private String zhong_lei;
    private String lei_xing;
    /**
     * The thirteen _leiji ints begin here: zhong_leiji, then one for each of the twelve counts
     * above, each defaulting to 0.
     */
    private int zhong_leiji;
    private int xiaodu_leiji;
    private int dala_leiji;
    private int dujing_leiji;
    private int fengyou_leiji;
    private int qingxi_leiji;
    private int paoguang_leiji;
    private int kongtiao_leiji;
    private int lungu_leiji;
    private int chuwei_leiji;
    private int chenei_leiji;
    private int jianche_leiji;
    private int dingwei_leiji;
    /**
     * Null until setRecords is called. getRecords returns this same list, not a copy, so edits
     * through the returned list change this bean.
     */
    private List<RecordsBean> records;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getCard_hao() {
        return card_hao;
    }

    public void setCard_hao(String card_hao) {
        this.card_hao = card_hao;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public String getChe_type() {
        return che_type;
    }

    public void setChe_type(String che_type) {
        this.che_type = che_type;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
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

    /**
     * A stored null yields "", and any other value, including "", is returned unchanged.
     */
    public String getEnd_time() {
        return end_time == null ? "" : end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getXiaodu() {
        return xiaodu;
    }

    public void setXiaodu(int xiaodu) {
        this.xiaodu = xiaodu;
    }

    public int getDala() {
        return dala;
    }

    public void setDala(int dala) {
        this.dala = dala;
    }

    public int getDujing() {
        return dujing;
    }

    public void setDujing(int dujing) {
        this.dujing = dujing;
    }

    public int getFengyou() {
        return fengyou;
    }

    public void setFengyou(int fengyou) {
        this.fengyou = fengyou;
    }

    public int getQingxi() {
        return qingxi;
    }

    public void setQingxi(int qingxi) {
        this.qingxi = qingxi;
    }

    public int getPaoguang() {
        return paoguang;
    }

    public void setPaoguang(int paoguang) {
        this.paoguang = paoguang;
    }

    public int getKongtiao() {
        return kongtiao;
    }

    public void setKongtiao(int kongtiao) {
        this.kongtiao = kongtiao;
    }

    public int getLungu() {
        return lungu;
    }

    public void setLungu(int lungu) {
        this.lungu = lungu;
    }

    public int getChuwei() {
        return chuwei;
    }

    public void setChuwei(int chuwei) {
        this.chuwei = chuwei;
    }

    public int getChenei() {
        return chenei;
    }

    public void setChenei(int chenei) {
        this.chenei = chenei;
    }

    public int getJianche() {
        return jianche;
    }

    public void setJianche(int jianche) {
        this.jianche = jianche;
    }

    public int getDingwei() {
        return dingwei;
    }

    public void setDingwei(int dingwei) {
        this.dingwei = dingwei;
    }

    /**
     * Returns "" for a null product_id, so callers can compare or concatenate without a null
     * check.
     */
    public String getProduct_id() {
        return product_id == null ? "" : product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    /**
     * Same rule as getMoney: null becomes "" and any other text passes through.
     */
    public String getReal_money() {
        return real_money == null ? "" : real_money;
    }

    public void setReal_money(String real_money) {
        this.real_money = real_money;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * start_time follows the null-to-empty rule, while created_at below does not.
     */
    public String getStart_time() {
        return start_time == null ? "" : start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Returns created_at as stored, which may be null.
     */
    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Never returns null: an unset deleted_at reads as "", so a null check on the result is always
     * false.
     */
    public String getDeleted_at() {
        return deleted_at == null ? "" : deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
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

    public int getZhong_leiji() {
        return zhong_leiji;
    }

    public void setZhong_leiji(int zhong_leiji) {
        this.zhong_leiji = zhong_leiji;
    }

    public int getXiaodu_leiji() {
        return xiaodu_leiji;
    }

    public void setXiaodu_leiji(int xiaodu_leiji) {
        this.xiaodu_leiji = xiaodu_leiji;
    }

    public int getDala_leiji() {
        return dala_leiji;
    }

    public void setDala_leiji(int dala_leiji) {
        this.dala_leiji = dala_leiji;
    }

    public int getDujing_leiji() {
        return dujing_leiji;
    }

    public void setDujing_leiji(int dujing_leiji) {
        this.dujing_leiji = dujing_leiji;
    }

    public int getFengyou_leiji() {
        return fengyou_leiji;
    }

    public void setFengyou_leiji(int fengyou_leiji) {
        this.fengyou_leiji = fengyou_leiji;
    }

    public int getQingxi_leiji() {
        return qingxi_leiji;
    }

    public void setQingxi_leiji(int qingxi_leiji) {
        this.qingxi_leiji = qingxi_leiji;
    }

    public int getPaoguang_leiji() {
        return paoguang_leiji;
    }

    public void setPaoguang_leiji(int paoguang_leiji) {
        this.paoguang_leiji = paoguang_leiji;
    }

    public int getKongtiao_leiji() {
        return kongtiao_leiji;
    }

    public void setKongtiao_leiji(int kongtiao_leiji) {
        this.kongtiao_leiji = kongtiao_leiji;
    }

    public int getLungu_leiji() {
        return lungu_leiji;
    }

    public void setLungu_leiji(int lungu_leiji) {
        this.lungu_leiji = lungu_leiji;
    }

    public int getChuwei_leiji() {
        return chuwei_leiji;
    }

    public void setChuwei_leiji(int chuwei_leiji) {
        this.chuwei_leiji = chuwei_leiji;
    }

    public int getChenei_leiji() {
        return chenei_leiji;
    }

    public void setChenei_leiji(int chenei_leiji) {
        this.chenei_leiji = chenei_leiji;
    }

    public int getJianche_leiji() {
        return jianche_leiji;
    }

    public void setJianche_leiji(int jianche_leiji) {
        this.jianche_leiji = jianche_leiji;
    }

    public int getDingwei_leiji() {
        return dingwei_leiji;
    }

    public void setDingwei_leiji(int dingwei_leiji) {
        this.dingwei_leiji = dingwei_leiji;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Stores the given reference as is. Passing null makes getRecords return null.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One entry of records. It holds ids, type codes, ka_num and sheng_num, the same twelve counts
     * as the outer bean, and a creation time. Its only tie to the enclosing card is the card_id
     * value, and each of its getters returns its field unchanged.
     */
    public static class RecordsBean {

        private int id;
        /**
         * A plain int with no check against the outer bean's id.
         */
        private int card_id;
        private int uid;
        private int merchant_id;
        private int type;
        private int card_type;
        private int card_lei;
        /**
         * ka_num and sheng_num are stored independently. Nothing here keeps one in step with the
         * other or with the counts below.
         */
        private int ka_num;
        private int sheng_num;
        /**
         * Same twelve count names as the outer bean, with no _leiji counterparts.
         */
        private int xiaodu;
        private int dala;
        private int dujing;
        private int fengyou;
        private int qingxi;
        private int paoguang;
        private int kongtiao;
        private int lungu;
        private int chuwei;
        private int chenei;
        private int jianche;
        private int dingwei;
        /**
         * The only String field here. getCreated_at returns it without a null guard.
         */
        private String created_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCard_id() {
            return card_id;
        }

        public void setCard_id(int card_id) {
            this.card_id = card_id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(int merchant_id) {
            this.merchant_id = merchant_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCard_type() {
            return card_type;
        }

        public void setCard_type(int card_type) {
            this.card_type = card_type;
        }

        public int getCard_lei() {
            return card_lei;
        }

        public void setCard_lei(int card_lei) {
            this.card_lei = card_lei;
        }

        public int getKa_num() {
            return ka_num;
        }

        public void setKa_num(int ka_num) {
            this.ka_num = ka_num;
        }

        public int getSheng_num() {
            return sheng_num;
        }

        public void setSheng_num(int sheng_num) {
            this.sheng_num = sheng_num;
        }

        public int getXiaodu() {
            return xiaodu;
        }

        public void setXiaodu(int xiaodu) {
            this.xiaodu = xiaodu;
        }

        public int getDala() {
            return dala;
        }

        public void setDala(int dala) {
            this.dala = dala;
        }

        public int getDujing() {
            return dujing;
        }

        public void setDujing(int dujing) {
            this.dujing = dujing;
        }

        public int getFengyou() {
            return fengyou;
        }

        public void setFengyou(int fengyou) {
            this.fengyou = fengyou;
        }

        public int getQingxi() {
            return qingxi;
        }

        public void setQingxi(int qingxi) {
            this.qingxi = qingxi;
        }

        public int getPaoguang() {
            return paoguang;
        }

        public void setPaoguang(int paoguang) {
            this.paoguang = paoguang;
        }

        public int getKongtiao() {
            return kongtiao;
        }

        public void setKongtiao(int kongtiao) {
            this.kongtiao = kongtiao;
        }

        public int getLungu() {
            return lungu;
        }

        public void setLungu(int lungu) {
            this.lungu = lungu;
        }

        public int getChuwei() {
            return chuwei;
        }

        public void setChuwei(int chuwei) {
            this.chuwei = chuwei;
        }

        public int getChenei() {
            return chenei;
        }

        public void setChenei(int chenei) {
            this.chenei = chenei;
        }

        public int getJianche() {
            return jianche;
        }

        public void setJianche(int jianche) {
            this.jianche = jianche;
        }

        public int getDingwei() {
            return dingwei;
        }

        public void setDingwei(int dingwei) {
            this.dingwei = dingwei;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

    }
}
