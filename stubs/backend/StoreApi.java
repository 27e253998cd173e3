/*
 * Part of the backend stand-in (see Backend): the paths of the store part: the store and goods
 * catalogue (stores.json) with distances from the caller's position, and orders and
 * payments.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

final class StoreApi {

    static void register(Backend backend) {
        backend.route("/api/life/stores", call -> {
            List<JSONObject> stores = stores(backend, call, store ->
                    matches(call, "stores_cate0_id", store) && matches(call, "areas_id", store)
                            && store.getString("store_name").contains(call.param("keywords")));
            for (JSONObject store : stores) {
                store.put("goods", goodsOf(backend, store.getIntValue("id")));
            }
            JSONObject data = new JSONObject(true);
            data.put("list", Backend.page(call, stores));
            return Backend.ok(data);
        });
        backend.route("/api/life/stores/detail", call -> {
            JSONObject store = backend.find("stores", call.intParam("id", 0));
            if (store == null) {
                return Backend.fail("门店不存在");
            }
            JSONObject detail = withDistance(call, store);
            detail.put("store_goods", goodsOf(backend, store.getIntValue("id")));
            return Backend.ok(detail);
        });
        backend.route("/api/life/goods/detail", call -> {
            JSONObject goods = backend.find("goods", call.intParam("id", 0));
            if (goods == null) {
                return Backend.fail("商品不存在");
            }
            return Backend.ok(goodsView(backend, call, goods));
        });
        // Goods by name, sorted by distance (screen 1) or price (screen 2), desc 1 ascending.
        backend.route("/api/life/seekGoods", call -> {
            List<JSONObject> found = new ArrayList<>();
            for (Object item : backend.list("goods")) {
                JSONObject goods = (JSONObject) item;
                JSONObject store = backend.find("stores", goods.getIntValue("stores_id"));
                if (goods.getString("name").contains(call.param("name")) && matches(call, "cities_id", store)) {
                    found.add(goodsView(backend, call, goods));
                }
            }
            sort(call, found);
            return Backend.ok(Backend.page(call, found));
        });
        // The home sections: the goods on promotion near the caller.
        backend.route("/api/life/promotion", call -> {
            List<JSONObject> found = new ArrayList<>();
            for (Object item : backend.list("goods")) {
                JSONObject goods = (JSONObject) item;
                JSONObject store = backend.find("stores", goods.getIntValue("stores_id"));
                if (goods.getIntValue("promotion") == 1 && matches(call, "cities_id", store) && matches(call, "areas_id", store)) {
                    found.add(goodsView(backend, call, goods));
                }
            }
            sort(call, found);
            return Backend.ok(Backend.page(call, found));
        });
        // The home sections: wash ("洗车") or maintenance ("保养") stores with their first goods.
        backend.route("/api/life/carWash", call -> {
            String category = call.param("name").contains("洗车") ? "美容洗车" : "维修保养";
            List<JSONObject> stores = stores(backend, call, store ->
                    category.equals(store.getString("stores_cate0")) && matches(call, "areas_id", store));
            JSONArray rows = new JSONArray();
            for (JSONObject store : stores) {
                JSONArray goods = goodsOf(backend, store.getIntValue("id"));
                JSONObject row = new JSONObject(true);
                row.put("id", store.getIntValue("id"));
                row.put("store_name", store.getString("store_name"));
                row.put("imgs_logo", store.getString("imgs_logo"));
                row.put("distance", store.getString("distance"));
                row.put("name", goods.isEmpty() ? "" : goods.getJSONObject(0).getString("name"));
                row.put("money", goods.isEmpty() ? "" : goods.getJSONObject(0).getString("money"));
                rows.add(row);
            }
            // Page 0 (the home sections) is the whole list; page 1, 2, ... (more discounts) 10 each.
            if (call.intParam("page", 0) > 0) {
                return Backend.ok(Backend.page(call, rows).getJSONArray("data"));
            }
            return Backend.ok(rows);
        });
        registerOrders(backend);
    }

    /** Whether the store matches the request's id parameter of that name; no value matches all. */
    private static boolean matches(Backend.Call call, String param, JSONObject store) {
        int wanted = call.intParam(param, 0);
        return wanted == 0 || store.getIntValue(param) == wanted;
    }

    /** The stores of the caller's city that pass the filter, nearest first, with "distance". */
    private static List<JSONObject> stores(Backend backend, Backend.Call call, Predicate<JSONObject> filter) {
        List<JSONObject> found = new ArrayList<>();
        for (Object item : backend.list("stores")) {
            JSONObject store = (JSONObject) item;
            if (matches(call, "cities_id", store) && filter.test(store)) {
                found.add(withDistance(call, store));
            }
        }
        found.sort(Comparator.comparingDouble(store -> store.getDoubleValue("distance")));
        return found;
    }

    private static JSONArray goodsOf(Backend backend, int storeId) {
        JSONArray goods = new JSONArray();
        for (Object item : backend.list("goods")) {
            if (((JSONObject) item).getIntValue("stores_id") == storeId) {
                goods.add(((JSONObject) item).clone());
            }
        }
        return goods;
    }

    /** The goods with its store's name, logo and distance. */
    private static JSONObject goodsView(Backend backend, Backend.Call call, JSONObject goods) {
        JSONObject view = (JSONObject) goods.clone();
        JSONObject store = withDistance(call, backend.find("stores", goods.getIntValue("stores_id")));
        view.put("store_name", store.getString("store_name"));
        view.put("stores_name", store.getString("store_name"));
        view.put("imgs_logo", store.getString("imgs_logo"));
        view.put("distance", store.getString("distance"));
        return view;
    }

    private static void sort(Backend.Call call, List<JSONObject> goods) {
        Comparator<JSONObject> order = call.intParam("screen", 1) == 2
                ? Comparator.comparingDouble(item -> item.getDoubleValue("money"))
                : Comparator.comparingDouble(item -> item.getDoubleValue("distance"));
        goods.sort(call.intParam("desc", 1) == 2 ? order.reversed() : order);
    }

    /** A copy of the store with its distance in km from the caller's lat/lon (0 when unknown). */
    private static JSONObject withDistance(Backend.Call call, JSONObject store) {
        JSONObject copy = (JSONObject) store.clone();
        double km = 0;
        try {
            double lat = Double.parseDouble(call.param("lat"));
            double lon = Double.parseDouble(call.param("lon"));
            double dLat = Math.toRadians(store.getDoubleValue("lat") - lat);
            double dLon = Math.toRadians(store.getDoubleValue("lon") - lon);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(store.getDoubleValue("lat"))) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            km = 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        } catch (NumberFormatException e) {
            // no position: distance 0
        }
        copy.put("distance", String.format(java.util.Locale.US, "%.2f", km));
        return copy;
    }
    // ---- Orders and payments. Orders live in backend memory under "orders"; the bills
    // of PayApi under "bills". status 0 = unpaid, 1 = paid; is_use 1 = used at the store.

    /** The merchant ids the payment data names; no key is made, so nothing is signed. */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_MCH_ID = "YOUR_WECHAT_MCH_ID";
    private static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";

    private static void registerOrders(Backend backend) {
        // A signed-in user's order of one goods: nums pieces at the goods' price, paid by
        // pay_type (1 Alipay, 2 WeChat). It stays unpaid until a payment result says paid.
        backend.route("/api/life/orders/add", call -> {
            Integer user = call.user();
            if (user == null) {
                return Backend.unauthorized();
            }
            JSONObject goods = backend.find("goods", call.intParam("id", 0));
            if (goods == null) {
                return Backend.fail("商品不存在");
            }
            int payType = call.intParam("pay_type", 0);
            if (payType != 1 && payType != 2) {
                return Backend.fail("请选择支付方式");
            }
            int nums = Math.max(1, call.intParam("nums", 1));
            JSONObject order = new JSONObject(true);
            int id = backend.nextId();
            order.put("id", id);
            order.put("sn", sn("SO", id));
            order.put("users_id", user);
            order.put("goods_id", goods.getIntValue("id"));
            order.put("stores_id", goods.getIntValue("stores_id"));
            order.put("nums", nums);
            order.put("money", goods.getBigDecimal("money").multiply(new java.math.BigDecimal(nums)).toPlainString());
            order.put("pay_type", payType);
            order.put("status", 0);
            order.put("is_use", 0);
            order.put("created_at", Backend.now());
            backend.list("orders").add(order);
            JSONObject data = new JSONObject(true);
            data.put("id", id);
            data.put("sn", order.getString("sn"));
            return Backend.ok(data);
        });
        backend.route("/api/life/orders/detail", call -> {
            Integer user = call.user();
            if (user == null) {
                return Backend.unauthorized();
            }
            JSONObject order = backend.find("orders", call.intParam("id", 0));
            if (order == null || order.getIntValue("users_id") != user) {
                return Backend.fail("订单不存在");
            }
            return Backend.ok(orderView(backend, order));
        });
        // The user's orders, newest first, by tab: status "" all, "0" to pay, "1" paid; is_use
        // "0" to use, "1" done ("" either).
        backend.route("/api/life/orders/lists", call -> {
            Integer user = call.user();
            if (user == null) {
                return Backend.unauthorized();
            }
            List<JSONObject> found = new ArrayList<>();
            for (Object item : backend.list("orders")) {
                JSONObject order = (JSONObject) item;
                if (order.getIntValue("users_id") == user && same(call, "status", order) && same(call, "is_use", order)) {
                    found.add(0, orderView(backend, order));
                }
            }
            return Backend.ok(Backend.page(call, found));
        });
        // The user's paid bills (买单), newest first, with their store.
        backend.route("/api/life/orders/bill", call -> {
            Integer user = call.user();
            if (user == null) {
                return Backend.unauthorized();
            }
            List<JSONObject> found = new ArrayList<>();
            for (Object item : backend.list("bills")) {
                JSONObject bill = (JSONObject) item;
                if (bill.getIntValue("users_id") == user && bill.getIntValue("status") == 1) {
                    JSONObject view = (JSONObject) bill.clone();
                    view.put("stores", storeLine(backend, bill.getIntValue("stores_id")));
                    found.add(0, view);
                }
            }
            return Backend.ok(Backend.page(call, found));
        });
        // The payment data for an unpaid order (pay_module "stores") or bill ("bills") of the
        // user, by its pay_type: WeChat's parameters, or Alipay's order string. The request is
        // recorded under "payments"; paying is up to the payment service, but for the balance.
        backend.route("/api/payment", call -> {
            Integer user = call.user();
            if (user == null) {
                return Backend.unauthorized();
            }
            String module = call.param("pay_module");
            JSONObject target = "bills".equals(module) ? backend.find("bills", call.intParam("id", 0))
                    : "stores".equals(module) ? backend.find("orders", call.intParam("id", 0)) : null;
            if (target == null || target.getIntValue("users_id") != user) {
                return Backend.fail("订单不存在");
            }
            if (target.getIntValue("status") == 1) {
                return Backend.fail("订单已支付");
            }
            // pay_type 3 (the web pages' balance) is paid at once from the user's money.
            JSONObject payer = backend.find("users", user);
            boolean balance = target.getIntValue("pay_type") == 3;
            if (balance && payer.getBigDecimal("money").compareTo(target.getBigDecimal("money")) < 0) {
                return Backend.fail("余额不足");
            }
            int id = backend.nextId();
            JSONObject payment = new JSONObject(true);
            payment.put("id", id);
            payment.put("out_trade_no", sn("PAY", id));
            payment.put("pay_module", module);
            payment.put("target_id", target.getIntValue("id"));
            payment.put("pay_type", target.getIntValue("pay_type"));
            payment.put("money", target.getString("money"));
            payment.put("status", 0);
            payment.put("created_at", Backend.now());
            backend.list("payments").add(payment);
            if (balance) {
                payer.put("money", payer.getBigDecimal("money").subtract(target.getBigDecimal("money")).toPlainString());
                payment.put("status", 1);
                target.put("status", 1);
                return Backend.reply(1, "余额支付成功", null);
            }
            String subject = "bills".equals(module) ? "买单" : backend.find("goods", target.getIntValue("goods_id")).getString("name");
            return Backend.reply(1, target.getIntValue("pay_type") == 2 ? weChatPay(payment) : aliPay(payment, subject), null);
        });
    }

    /** WeChat's app-pay parameters, as JSON text; unsigned (no key). */
    private static String weChatPay(JSONObject payment) {
        JSONObject pay = new JSONObject(true);
        pay.put("appid", WECHAT_APP_ID);
        pay.put("partnerid", WECHAT_MCH_ID);
        pay.put("prepayid", "wx" + payment.getString("out_trade_no"));
        pay.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("package", "Sign=WXPay");
        pay.put("sign", "");
        return pay.toJSONString();
    }

    /** Alipay's app-pay order string; unsigned (no key). */
    private static String aliPay(JSONObject payment, String subject) throws Exception {
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", payment.getString("out_trade_no"));
        biz.put("total_amount", payment.getString("money"));
        biz.put("subject", subject);
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        return "app_id=" + ALIPAY_APP_ID
                + "&biz_content=" + java.net.URLEncoder.encode(biz.toJSONString(), "UTF-8")
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2"
                + "&timestamp=" + java.net.URLEncoder.encode(Backend.now(), "UTF-8") + "&version=1.0";
    }

    /** The order with the goods and the store it is for. */
    private static JSONObject orderView(Backend backend, JSONObject order) {
        JSONObject view = (JSONObject) order.clone();
        JSONObject goods = backend.find("goods", order.getIntValue("goods_id"));
        JSONObject goodsLine = new JSONObject(true);
        goodsLine.put("id", goods.getIntValue("id"));
        goodsLine.put("name", goods.getString("name"));
        goodsLine.put("money", goods.getString("money"));
        goodsLine.put("imgs", goods.getJSONArray("imgs"));
        view.put("goods", goodsLine);
        view.put("stores", storeLine(backend, order.getIntValue("stores_id")));
        return view;
    }

    private static JSONObject storeLine(Backend backend, int storeId) {
        JSONObject store = backend.find("stores", storeId);
        JSONObject line = new JSONObject(true);
        line.put("id", storeId);
        line.put("store_name", store == null ? "" : store.getString("store_name"));
        line.put("mobile", store == null ? "" : store.getString("mobile"));
        line.put("address", store == null ? "" : store.getString("address"));
        return line;
    }

    /** Whether the record's field equals the request's parameter of that name; no value matches all. */
    private static boolean same(Backend.Call call, String param, JSONObject record) {
        return call.param(param).isEmpty() || call.param(param).equals(record.getString(param));
    }

    private static String sn(String prefix, int id) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
    }
}
