/*
 * Part of the backend stand-in (see Backend): the paths of login and account screens: SMS, captcha, login, users, cards, messages,
 * and WeChat's token exchange for the older WeChat login.
 * Users and messages come from data/account.json ("users", "messages"). The SMS and image
 * captcha codes it issues are the ones it checks; a login with a new phone makes a new user.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

final class AccountApi {

    private static final Random RANDOM = new Random();

    static void register(Backend backend) {
        // An image captcha: {data: {key, img: "data:image/png;base64,..."}}; the answer is kept by key.
        backend.route("/api/captcha", call -> {
            StringBuilder answer = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                answer.append(RANDOM.nextInt(10));
            }
            String key = "c" + backend.nextId();
            captchas(backend).put(key, answer.toString());
            JSONObject captcha = new JSONObject(true);
            captcha.put("key", key);
            captcha.put("img", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(answer.toString())));
            JSONObject data = new JSONObject(true);
            data.put("data", captcha);
            return Backend.ok(data);
        });
        backend.route("/api/captcha/check", call -> {
            String answer = captchas(backend).getString(call.param("key"));
            if (answer == null || !answer.equalsIgnoreCase(call.param("captcha").trim())) {
                return Backend.fail("图形验证码错误");
            }
            return Backend.ok(null);
        });
        // A 6-digit code for the phone; when a captcha key is sent, its answer must be sent too.
        backend.route("/api/sms", call -> {
            String mobile = call.param("mobile").trim();
            if (!mobile.matches("1\\d{10}")) {
                return Backend.fail("手机号格式不正确");
            }
            if (!call.param("key").isEmpty()) {
                String answer = (String) captchas(backend).remove(call.param("key"));
                if (answer == null || !answer.equalsIgnoreCase(call.param("captcha").trim())) {
                    return Backend.fail("图形验证码错误");
                }
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            backend.smsCodes.put(mobile, code);
            System.out.println("[backend] SMS code for " + mobile + ": " + code);
            return Backend.ok(null);
        });
        // Phone + SMS code; a new phone makes a new user; openid + identity_type bind that login to it.
        backend.route("/api/login", call -> {
            String mobile = call.param("mobile").trim();
            if (!smsOk(backend, mobile, call.param("code"))) {
                return Backend.fail("验证码错误");
            }
            backend.smsCodes.remove(mobile);
            JSONObject user = userBy(backend, "mobile", mobile);
            if (user == null) {
                user = new JSONObject(true);
                user.put("id", backend.nextId());
                user.put("mobile", mobile);
                user.put("nickname", "");
                user.put("avatar", "");
                user.put("money", "0.00");
                user.put("income", "0.00");
                user.put("scores", 0);
                user.put("fans_total", 0);
                user.put("follow_total", 0);
                user.put("pay_pwd", 0);
                user.put("invite_code", call.param("invite_code"));
                backend.list("users").add(user);
            }
            if (!call.param("openid").isEmpty()) {
                user.put("openid", call.param("openid"));
                user.put("identity_type", call.param("identity_type"));
            }
            return Backend.ok(session(backend, user));
        });
        // WeChat's sign-in server, a plain stand-in: the code WeChat gave the app, traded for an
        // access token and an openid made from it.
        backend.route("/sns/oauth2/access_token", call -> {
            JSONObject token = new JSONObject(true);
            token.put("access_token", "at-" + call.param("code"));
            token.put("openid", "wx-" + call.param("code"));
            return token;
        });
        // A WeChat login by openid: the bound user signed in, or user null with the type to bind.
        backend.route("/api/login/wechat", call -> {
            String openid = call.param("openid");
            JSONObject user = openid.isEmpty() ? null : userBy(backend, "openid", openid);
            JSONObject data = new JSONObject(true);
            data.put("identity_type", user == null ? "wechat" : user.getString("identity_type"));
            data.put("user", user == null ? null : session(backend, user));
            return Backend.ok(data);
        });
        backend.route("/api/users", call -> {
            JSONObject user = signedIn(backend, call);
            if (user == null) {
                return Backend.unauthorized();
            }
            JSONObject data = new JSONObject(true);
            for (String field : new String[]{"id", "avatar", "nickname", "mobile", "money", "income", "scores",
                    "fans_total", "follow_total", "pay_pwd"}) {
                data.put(field, user.get(field));
            }
            return Backend.ok(data);
        });
        // Sets or changes the 6-digit pay password, after the SMS code sent to the user's phone.
        backend.route("/api/users/pwd", call -> {
            JSONObject user = signedIn(backend, call);
            if (user == null) {
                return Backend.unauthorized();
            }
            String mobile = user.getString("mobile");
            if (!smsOk(backend, mobile, call.param("code"))) {
                return Backend.fail("验证码错误");
            }
            String password = call.param("password");
            if (!password.matches("\\d{6}")) {
                return Backend.fail("支付密码必须为6位数字");
            }
            if (!password.equals(call.param("password_verify"))) {
                return Backend.fail("两次输入的密码不一致");
            }
            backend.smsCodes.remove(mobile);
            user.put("pay_password", password);
            user.put("pay_pwd", 1);
            return Backend.reply(1, "支付密码设置成功", null);
        });
        backend.route("/api/users/pwd/verify", call -> {
            JSONObject user = signedIn(backend, call);
            if (user == null) {
                return Backend.unauthorized();
            }
            if (user.getIntValue("pay_pwd") != 1) {
                return Backend.fail("请先设置支付密码");
            }
            if (!call.param("password").equals(user.getString("pay_password"))) {
                return Backend.fail("支付密码不正确");
            }
            return Backend.ok(null);
        });
        // The messages for everyone (uid 0) and for the signed-in user, newest first, paged.
        backend.route("/api/message", call -> {
            JSONObject user = signedIn(backend, call);
            if (user == null) {
                return Backend.unauthorized();
            }
            List<JSONObject> messages = new ArrayList<>();
            for (Object item : backend.list("messages")) {
                JSONObject message = (JSONObject) item;
                int uid = message.getIntValue("uid");
                if (uid == 0 || uid == user.getIntValue("id")) {
                    messages.add(message);
                }
            }
            messages.sort((a, b) -> b.getString("created_at").compareTo(a.getString("created_at")));
            return Backend.ok(Backend.page(call, messages));
        });
        registerCards(backend);
    }

    // ---- Member cards, from data/cards.json: "cards" (by uid, the issuing store by
    // merchant_id) and "card_records" (type 1 opened, 2 used, 3 changed; "used" names the services
    // a use took, counted into the detail's *_leiji).
    private static final String[] SERVICES = {"zhong", "xiaodu", "dala", "dujing", "fengyou", "qingxi",
            "paoguang", "kongtiao", "lungu", "chuwei", "chenei", "jianche", "dingwei"};

    private static void registerCards(Backend backend) {
        // The signed-in user's cards, each with its store's name and address.
        backend.route("/api/userCard", call -> {
            Integer user = call.user();
            if (user == null) {
                return Backend.unauthorized();
            }
            List<JSONObject> cards = new ArrayList<>();
            for (Object item : backend.list("cards")) {
                JSONObject card = (JSONObject) item;
                if (card.getIntValue("uid") == user) {
                    JSONObject view = (JSONObject) card.clone();
                    JSONObject store = backend.find("stores", card.getIntValue("merchant_id"));
                    JSONObject stores = new JSONObject(true);
                    stores.put("store_name", store == null ? "" : store.getString("store_name"));
                    stores.put("address", store == null ? "" : store.getString("address"));
                    view.put("stores", stores);
                    cards.add(view);
                }
            }
            return Backend.ok(Backend.page(call, cards));
        });
        // One card of the user with its store name, uses per service and records, newest first.
        backend.route("/api/cardsDetail", call -> {
            Integer user = call.user();
            if (user == null) {
                return Backend.unauthorized();
            }
            JSONObject card = backend.find("cards", call.intParam("id", 0));
            if (card == null || card.getIntValue("uid") != user) {
                return Backend.fail("会员卡不存在");
            }
            JSONObject detail = (JSONObject) card.clone();
            JSONObject store = backend.find("stores", card.getIntValue("merchant_id"));
            detail.put("store_name", store == null ? "" : store.getString("store_name"));
            List<JSONObject> records = new ArrayList<>();
            int[] uses = new int[SERVICES.length];
            for (Object item : backend.list("card_records")) {
                JSONObject record = (JSONObject) item;
                if (record.getIntValue("card_id") == card.getIntValue("id")) {
                    records.add(0, record);
                    JSONObject used = record.getJSONObject("used");
                    for (int i = 0; i < SERVICES.length && record.getIntValue("type") == 2 && used != null; i++) {
                        uses[i] += used.getIntValue(SERVICES[i]);
                    }
                }
            }
            for (int i = 0; i < SERVICES.length; i++) {
                detail.put(SERVICES[i] + "_leiji", uses[i]);
            }
            detail.put("records", records);
            return Backend.ok(detail);
        });
    }

    private static JSONObject captchas(Backend backend) {
        JSONObject captchas = backend.data.getJSONObject("captchas");
        if (captchas == null) {
            captchas = new JSONObject();
            backend.data.put("captchas", captchas);
        }
        return captchas;
    }

    private static boolean smsOk(Backend backend, String mobile, String code) {
        String issued = backend.smsCodes.get(mobile);
        return issued != null && issued.equals(code.trim());
    }

    private static JSONObject userBy(Backend backend, String field, String value) {
        for (Object item : backend.list("users")) {
            JSONObject user = (JSONObject) item;
            if (value.equals(user.getString(field))) {
                return user;
            }
        }
        return null;
    }

    private static JSONObject signedIn(Backend backend, Backend.Call call) {
        Integer id = call.user();
        return id == null ? null : backend.find("users", id);
    }

    /** What a login answers: a new token and the user's main fields. */
    private static JSONObject session(Backend backend, JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.put("token", backend.issueToken(user.getIntValue("id")));
        data.put("pay_pwd", user.getIntValue("pay_pwd"));
        data.put("mobile", user.getString("mobile"));
        data.put("avatar", user.getString("avatar"));
        data.put("id", user.getIntValue("id"));
        data.put("nickname", user.getString("nickname"));
        return data;
    }

    /** The digits drawn as seven-segment figures (no fonts needed) with some noise, as a PNG. */
    private static byte[] png(String digits) throws java.io.IOException {
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEF4F0));
        g.fillRect(0, 0, 120, 44);
        g.setColor(new Color(0xB0C4B8));
        for (int i = 0; i < 6; i++) {
            g.drawLine(RANDOM.nextInt(120), RANDOM.nextInt(44), RANDOM.nextInt(120), RANDOM.nextInt(44));
        }
        g.setColor(new Color(0x1F5F45));
        for (int i = 0; i < digits.length(); i++) {
            int s = segments[digits.charAt(i) - '0'];
            int x = 10 + i * 27, y = 6 + RANDOM.nextInt(4), w = 16, h = 14, t = 3;
            if ((s & 1) != 0) g.fillRect(x, y, w, t);
            if ((s & 2) != 0) g.fillRect(x + w - t, y, t, h);
            if ((s & 4) != 0) g.fillRect(x + w - t, y + h, t, h);
            if ((s & 8) != 0) g.fillRect(x, y + 2 * h - t, w, t);
            if ((s & 16) != 0) g.fillRect(x, y + h, t, h);
            if ((s & 32) != 0) g.fillRect(x, y, t, h);
            if ((s & 64) != 0) g.fillRect(x, y + h - 1, w, t);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
