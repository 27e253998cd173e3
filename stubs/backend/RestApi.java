/*
 * Part of the backend stand-in (see Backend): the paths of the older tabs and the rest:
 * the navigation entries, the signed-in user's cars, used cars, the mall's goods and categories,
 * the app settings, the recommended stores of the home page (rest.json; the stores themselves are
 * the store catalogue's) and the update packages named by the update check's versions.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class RestApi {

    static void register(Backend backend) {
        // The navigation entries in their order, each with its child entries.
        backend.route("/api/navigation", call -> Backend.ok(sorted(backend.list("navigation"))));
        // The signed-in user's cars.
        backend.route("/api/car/lists", call -> {
            Integer user = call.user();
            if (user == null) {
                return Backend.unauthorized();
            }
            List<JSONObject> cars = new ArrayList<>();
            for (Object item : backend.list("user_cars")) {
                if (((JSONObject) item).getIntValue("users_id") == user) {
                    cars.add((JSONObject) item);
                }
            }
            return Backend.ok(Backend.page(call, cars));
        });
        // Used cars for sale, newest first, paged; "tags_id" picks one section.
        backend.route("/api/car/estimate/lists", call ->
                Backend.ok(Backend.page(call, newestFirst(matching(backend.list("used_cars"), "tags_id", call.intParam("tags_id", 0))))));
        // The mall's goods, paged; "attr_id" picks one list (1 hot, 2 recommended).
        backend.route("/api/goods/lists", call ->
                Backend.ok(Backend.page(call, matching(backend.list("mall_goods"), "attr_id", call.intParam("attr_id", 0)))));
        // The mall's goods categories in their order.
        backend.route("/api/goods/cate", call -> Backend.ok(sorted(backend.list("goods_cate"))));
        // The app's settings (service phone numbers, the switches of the service tab).
        backend.route("/api/configs", call -> Backend.ok(backend.data.getJSONObject("configs")));
        // The home page's five-star and recommended stores, looked up in the store catalogue.
        backend.route("/api/life/StoresRecommend", call -> {
            JSONObject recommend = backend.data.getJSONObject("stores_recommend");
            JSONObject data = new JSONObject(true);
            data.put("five_stars", storesOf(backend, recommend.getJSONArray("five_stars")));
            data.put("recommend", storesOf(backend, recommend.getJSONArray("recommend")));
            return Backend.ok(data);
        });
        // Each version's package, at the address the update check gives for it.
        for (Object item : backend.list("versions")) {
            JSONObject version = (JSONObject) item;
            String url = version.getString("url");
            if (url != null && !url.isEmpty()) {
                backend.route(URI.create(url).getPath(), call -> packageOf(version));
            }
        }
    }

    /** A stand-in package: the version's record, as bytes. */
    private static byte[] packageOf(JSONObject version) {
        return ("ruex " + version.getString("version_name") + " (" + version.getIntValue("version") + ")\n"
                + JSON.toJSONString(version)).getBytes(StandardCharsets.UTF_8);
    }

    private static List<JSONObject> matching(JSONArray items, String key, int value) {
        List<JSONObject> found = new ArrayList<>();
        for (Object item : items) {
            JSONObject object = (JSONObject) item;
            if (value == 0 || object.getIntValue(key) == value) {
                found.add(object);
            }
        }
        return found;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> items) {
        items.sort((a, b) -> Integer.compare(b.getIntValue("id"), a.getIntValue("id")));
        return items;
    }

    private static JSONArray sorted(JSONArray items) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : items) {
            list.add((JSONObject) item);
        }
        list.sort((a, b) -> Integer.compare(a.getIntValue("sort"), b.getIntValue("sort")));
        return new JSONArray(new ArrayList<Object>(list));
    }

    /** The stores with these ids, in that order, as the home page lists them. */
    private static JSONArray storesOf(Backend backend, JSONArray ids) {
        JSONArray stores = new JSONArray();
        for (Object id : ids) {
            JSONObject store = backend.find("stores", ((Number) id).intValue());
            if (store == null) {
                continue;
            }
            JSONObject shown = new JSONObject(true);
            for (String key : new String[]{"id", "store_name", "cities", "areas", "streets", "address", "imgs_logo"}) {
                shown.put(key, store.get(key));
            }
            shown.put("cate", store.getString("stores_cate0"));
            stores.add(shown);
        }
        return stores;
    }
}
