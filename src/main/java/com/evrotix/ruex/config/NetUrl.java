/*
 * Builds the full address of each server endpoint by appending a fixed path to one shared host
 * string, and adds two separate image hosts. Every field is a constant string expression, so all
 * values are fixed at compile time and never change at run time.
 */
package com.evrotix.ruex.config;

/**
 * @Desc 配置所有请求链接
 */
public class NetUrl {

    /**
     * Every request constant below is BaseUrl followed by a path that starts with a slash, so
     * BaseUrl must not end with a slash or the joined address gets a double slash. Each sum is a
     * compile-time constant and is inlined into the classes that read it.
     */
    public final static String BaseUrl = "https://app.shop.example";
    // 登录
    public final static String LOGIN = BaseUrl + "/api/login";
    // 微信登录
    public final static String WECHAT = BaseUrl + "/api/login/wechat";
    // 获取验证码
    public final static String SEND_CODE = BaseUrl + "/api/sms";

    // 获取广告
    public final static String ADVERT = BaseUrl + "/api/advert";
    // 获取城市列表
    public final static String CITY = BaseUrl + "/api/citys";
    // 获取城市下面的地区列表
    public final static String CITY_AREA = BaseUrl + "/api/areas";

    // 导航栏
    public final static String NAVIGATION = BaseUrl + "/api/navigation";
    // 意见反馈
    public final static String FEEDBACK_URL = BaseUrl + "/api/feedback";
    // 获取支付信息
    public final static String GET_PAYMENT = BaseUrl + "/api/payment";
    // 更新APP接口
    public final static String UPDATE_URL = BaseUrl + "/api/softwrae/softwareUpdate";


    // 订单列表
    public static final String ORDER_LIST = BaseUrl + "/api/life/orders/lists";
    // 订单详情
    public static final String ORDER_DETAIL = BaseUrl + "/api/life/orders/detail";
    // 下单
    public static final String OBTAIN_ORDER = BaseUrl + "/api/life/orders/add";
    // 门店列表
    public static final String STORE_LIST = BaseUrl + "/api/life/stores";
    // 门店详情
    public static final String STORE_DETAIL = BaseUrl + "/api/life/stores/detail";
    // 用户卡列表
    public static final String CARD_LIST = BaseUrl + "/api/userCard";
    // 卡详情
    public static final String CARD_DETAIL = BaseUrl + "/api/cardsDetail";
    // 洗车
    public final static String WASH_CAR =BaseUrl + "/api/life/carWash";

    // 促销
    public final static String PROMOTION_URL = BaseUrl + "/api/life/promotion";
    // 维修保养
    public final static String MAINTAIN_URL = BaseUrl + "/api/life/maintain";
    // 寻货
    public final static String SEEK_GOODS_URL = BaseUrl + "/api/life/seekGoods";
    // 门店推荐
    public static final String STORE_RECOMMEND = BaseUrl + "/api/life/StoresRecommend";
    // 汽车新闻资讯
    public final static String CAR_LIST = BaseUrl + "/api/cars/news";
    // 商品详情
    public final static String GOODS_DETAIL = BaseUrl + "/api/life/goods/detail";
    // 购买订单信息
    public static final String BUY_ORDER_URL = BaseUrl + "/api/life/orders/bill";
    // 支付订单信息
    public final static String PAY_ORDER = BaseUrl + "/api/bill/orders";
    // 门店分类
    public static final String STORE_CATEGORY = BaseUrl + "/api/stores/cate";

    /**
     * Image host kept apart from BaseUrl and not derived from it; it has no trailing slash, so any
     * path appended to it must bring its own leading slash.
     */
    public static final String IMAGE_URL = "https://img.shop.example";
    /**
     * Written as a literal rather than as BaseUrl plus a path, so changing BaseUrl leaves this
     * prefix as it is; it ends with a slash, so a bare file name can follow directly.
     */
    public static final String BASE_IMAGE = "https://app.shop.example/uploads/";


}
