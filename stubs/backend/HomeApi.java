/*
 * Part of the backend stand-in (see Backend): the paths of the home screens: adverts,
 * cities, areas, the update check and new cars (home.json). Promotions and wash stores are the
 * store catalogue's (StoreApi).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeApi {

    static void register(Backend backend) {
        // The adverts on show, grouped into sections by remark: all sections as a list, or the one
        // section named by "remark" as an object.
        backend.route("/api/advert", call -> {
            List<JSONObject> adverts = new ArrayList<>();
            for (Object item : backend.list("adverts")) {
                JSONObject advert = (JSONObject) item;
                if (advert.getIntValue("status") == 1) {
                    adverts.add(advert);
                }
            }
            adverts.sort(Comparator.comparingInt(advert -> advert.getIntValue("sort")));
            Map<String, JSONObject> sections = new LinkedHashMap<>();
            for (JSONObject advert : adverts) {
                JSONObject section = sections.computeIfAbsent(advert.getString("remark"), remark -> {
                    JSONObject created = new JSONObject(true);
                    created.put("remark", remark);
                    created.put("advert", new JSONArray());
                    return created;
                });
                JSONObject shown = new JSONObject(true);
                shown.put("id", advert.getIntValue("id"));
                shown.put("img", advert.getString("img"));
                shown.put("link", advert.getString("link"));
                shown.put("goods_id", advert.getString("goods_id"));
                section.getJSONArray("advert").add(shown);
            }
            String remark = call.param("remark");
            if (remark.isEmpty()) {
                return Backend.ok(new JSONArray(new ArrayList<Object>(sections.values())));
            }
            JSONObject section = sections.get(remark);
            if (section == null) {
                section = new JSONObject(true);
                section.put("remark", remark);
                section.put("advert", new JSONArray());
            }
            return Backend.ok(section);
        });
        // The cities served, in their order; "hot" 1 gives the hot ones only.
        backend.route("/api/citys", call -> {
            List<JSONObject> cities = new ArrayList<>();
            for (Object item : backend.list("cities")) {
                JSONObject city = (JSONObject) item;
                if (call.intParam("hot", 0) != 1 || city.getIntValue("hot") == 1) {
                    cities.add(city);
                }
            }
            cities.sort(Comparator.comparingInt(city -> city.getIntValue("sort")));
            return Backend.ok(new JSONArray(new ArrayList<Object>(cities)));
        });
        // The areas of the city "city_id".
        backend.route("/api/areas", call -> {
            JSONArray areas = new JSONArray();
            for (Object item : backend.list("areas")) {
                if (((JSONObject) item).getIntValue("city_id") == call.intParam("city_id", 0)) {
                    areas.add(item);
                }
            }
            return Backend.ok(areas);
        });
        // The newest version of the app "category": code 200 with it when the sent "version" is
        // older, else code 1 (up to date).
        backend.route("/api/softwrae/softwareUpdate", call -> {
            String category = call.param("category").isEmpty() ? "1" : call.param("category");
            JSONObject newest = null;
            for (Object item : backend.list("versions")) {
                JSONObject version = (JSONObject) item;
                if (category.equals(version.getString("category"))
                        && (newest == null || version.getIntValue("version") > newest.getIntValue("version"))) {
                    newest = version;
                }
            }
            if (newest == null || newest.getIntValue("version") <= call.intParam("version", 0)) {
                return Backend.reply(1, "已是最新版本", null);
            }
            return Backend.reply(200, "发现新版本", newest);
        });
        // New cars on sale, newest first, paged; "tags_id" picks one section.
        backend.route("/api/cars/news", call -> {
            List<JSONObject> cars = new ArrayList<>();
            for (Object item : backend.list("new_cars")) {
                JSONObject car = (JSONObject) item;
                int tag = call.intParam("tags_id", 0);
                if (tag == 0 || car.getIntValue("tags_id") == tag) {
                    cars.add(car);
                }
            }
            cars.sort(Comparator.comparingInt((JSONObject car) -> car.getIntValue("id")).reversed());
            return Backend.ok(Backend.page(call, cars));
        });
    }
}
