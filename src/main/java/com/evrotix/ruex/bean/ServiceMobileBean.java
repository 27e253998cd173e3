/*
 * Data holder for a numeric code and a nested DataBean of settings strings. Its getters and
 * setters store and return values unchanged, with no validation or conversion.
 */
package com.evrotix.ruex.bean;

//客服电话,汽车号码等实体类
public class ServiceMobileBean {

    /**
     * Kept as given; nothing in this class gives any particular value a meaning.
     */
    private int code;
    /**
     * Stays null until setData is called, so callers check getData before reading its fields.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without an outer ServiceMobileBean; all of its
     * fields are Strings and start as null.
     */
    public static class DataBean {
        /**
         * switchs:1是关闭货架， 0是上架
         */

        private String cars_new_mobile;
        private String cars_new_mobile_dai;
        private String cars_new_address;
        private String service_mobile;
        /**
         * Ratios and amounts are stored as text, so code using them must parse them, for example
         * with Double.parseDouble, which throws on null or non-numeric values.
         */
        private String merchant_reflect_ratio;
        private String merchant_reflect_money;
        private String user_invite_score;
        private String merchant_invite_money;
        private String users_reflect_ratio;
        private String scores_pay_ratio;
        /**
         * Held as a String, so a check such as "1".equals(getSwitchs()) is needed rather than a
         * numeric compare, and null matches neither state.
         */
        private String switchs;

        public String getSwitchs() {
            return switchs;
        }

        public void setSwitchs(String switchs) {
            this.switchs = switchs;
        }

        public String getScores_pay_ratio() {
            return scores_pay_ratio;
        }

        public void setScores_pay_ratio(String scores_pay_ratio) {
            this.scores_pay_ratio = scores_pay_ratio;
        }

        public String getUsers_reflect_ratio() {
            return users_reflect_ratio;
        }

        public void setUsers_reflect_ratio(String users_reflect_ratio) {
            this.users_reflect_ratio = users_reflect_ratio;
        }

        public String getUser_invite_score() {
            return user_invite_score;
        }

        public void setUser_invite_score(String user_invite_score) {
            this.user_invite_score = user_invite_score;
        }

        public String getMerchant_invite_money() {
            return merchant_invite_money;
        }

        public void setMerchant_invite_money(String merchant_invite_money) {
            this.merchant_invite_money = merchant_invite_money;
        }

        public String getCars_new_mobile() {
            return cars_new_mobile;
        }

        public void setCars_new_mobile(String cars_new_mobile) {
            this.cars_new_mobile = cars_new_mobile;
        }

        public String getCars_new_mobile_dai() {
            return cars_new_mobile_dai;
        }

        public void setCars_new_mobile_dai(String cars_new_mobile_dai) {
            this.cars_new_mobile_dai = cars_new_mobile_dai;
        }

        public String getCars_new_address() {
            return cars_new_address;
        }

        public void setCars_new_address(String cars_new_address) {
            this.cars_new_address = cars_new_address;
        }

        public String getMerchant_reflect_ratio() {
            return merchant_reflect_ratio;
        }

        public void setMerchant_reflect_ratio(String merchant_reflect_ratio) {
            this.merchant_reflect_ratio = merchant_reflect_ratio;
        }

        public String getMerchant_reflect_money() {
            return merchant_reflect_money;
        }

        public void setMerchant_reflect_money(String merchant_reflect_money) {
            this.merchant_reflect_money = merchant_reflect_money;
        }

        public String getService_mobile() {
            return service_mobile;
        }

        /**
         * Like every setter here, it overwrites the field as is and accepts null or empty text.
         */
        public void setService_mobile(String service_mobile) {
            this.service_mobile = service_mobile;
        }
    }
}
