/*
 * Part of the backend stand-in (see Backend): the paths of web pages, scan and bills.
 * /api/uploads keeps the uploaded picture and serves it under /uploads/; /api/bill/orders makes an
 * unpaid bill ("bills": status 0) of the signed-in user for a store and an amount. A bill stays
 * unpaid until a payment result says it is paid (status 1).
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

final class PayApi {

    static void register(Backend backend) {
        backend.route("/api/uploads", call -> {
            byte[] image = call.files.get("imgs");
            if (image == null || image.length == 0) {
                return Backend.fail("请选择图片");
            }
            String path = "/uploads/" + backend.nextId() + ".jpg";
            backend.route(path, served -> image);
            JSONObject reply = Backend.reply(1, "上传成功", null);
            reply.put("path", backend.url() + path);
            return reply;
        });
        backend.route("/api/bill/orders", call -> {
            Integer user = call.user();
            if (user == null) {
                return Backend.unauthorized();
            }
            JSONObject store = backend.find("stores", call.intParam("stores_id", 0));
            if (store == null) {
                return Backend.fail("商户不存在");
            }
            BigDecimal money;
            try {
                money = new BigDecimal(call.param("money").trim());
            } catch (NumberFormatException e) {
                return Backend.fail("请输入正确的金额");
            }
            if (money.signum() <= 0 || money.scale() > 2) {
                return Backend.fail("请输入正确的金额");
            }
            int payType = call.intParam("pay_type", 0);
            if (payType != 1 && payType != 2) {
                return Backend.fail("请选择支付方式");
            }
            JSONObject stores = new JSONObject(true);
            stores.put("id", store.getIntValue("id"));
            stores.put("store_name", store.getString("store_name"));
            JSONObject bill = new JSONObject(true);
            bill.put("id", backend.nextId());
            bill.put("sn", "B" + System.currentTimeMillis() + bill.getIntValue("id"));
            bill.put("users_id", user);
            bill.put("stores_id", store.getIntValue("id"));
            bill.put("stores", stores);
            bill.put("money", money.setScale(2).toPlainString());
            bill.put("pay_type", payType);
            bill.put("status", 0);
            bill.put("created_at", Backend.now());
            backend.list("bills").add(bill);
            return Backend.ok(bill);
        });
    }
}
