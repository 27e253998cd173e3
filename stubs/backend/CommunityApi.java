/*
 * Part of the backend stand-in (see Backend): the paths of posts, topics, columns, events, follows.
 * Its data is data/community.json: "talks" (the posts: type 1 video, 2 pictures; theme_id its
 * topic, tags_id its column/section; VideoApi's /api/talks/release adds to the same list),
 * "themes" (topics), "activities" (events), "discuss" (comments on a post, subject 1, or an event,
 * subject 2, each with its "reply" list), "follows" (uid follows uid_from), "talk_zans",
 * "talk_collects", "discuss_zans", "activity_zans" (who liked or collected what) and "signups".
 * Authors are the users of data/account.json ("users"). Likes, collects, follows, comments,
 * replies, sign-ups and deletions change this data and the counts it answers afterwards. Lists are
 * public; the detail pages and every change need the token of a signed-in user (else 401).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class CommunityApi {

    static void register(Backend backend) {
        registerTalks(backend);
        registerFollows(backend);
        registerDiscuss(backend);
        registerActivities(backend);
    }

    // ---- Posts and topics.
    private static void registerTalks(Backend backend) {
        // Posts, newest first: of a column/section (tags_id) and of one type (type 1 or 2) when given.
        backend.route("/api/talks", call -> {
            int tags = call.intParam("tags_id", 0);
            int type = call.intParam("type", 0);
            List<JSONObject> talks = new ArrayList<>();
            for (JSONObject talk : objects(backend, "talks")) {
                if ((tags == 0 || talk.getIntValue("tags_id") == tags)
                        && (type != 1 && type != 2 || talk.getIntValue("type") == type)) {
                    talks.add(talkItem(backend, talk));
                }
            }
            return Backend.ok(Backend.page(call, talks));
        });
        // The posts of a topic (theme_id), each as {id, theme_id, talks, user}.
        Backend.Handler themeTalks = call -> {
            int theme = call.intParam("theme_id", 0);
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject talk : objects(backend, "talks")) {
                if (talk.getIntValue("theme_id") == theme) {
                    JSONObject item = new JSONObject(true);
                    item.put("id", talk.getIntValue("id"));
                    item.put("theme_id", theme);
                    item.put("talks", talkFields(talk));
                    item.put("user", user(backend, talk.getIntValue("uid")));
                    items.add(item);
                }
            }
            return Backend.ok(Backend.page(call, items));
        };
        backend.route("/api/talks/theme", themeTalks);
        backend.route("/api/talks/traffic", themeTalks);
        // The topics, each with the number of users who posted in it.
        backend.route("/api/theme", call -> {
            List<JSONObject> themes = new ArrayList<>();
            for (JSONObject theme : objects(backend, "themes")) {
                Set<Integer> authors = new HashSet<>();
                for (JSONObject talk : objects(backend, "talks")) {
                    if (talk.getIntValue("theme_id") == theme.getIntValue("id")) {
                        authors.add(talk.getIntValue("uid"));
                    }
                }
                JSONObject item = (JSONObject) theme.clone();
                item.put("total", authors.size());
                themes.add(item);
            }
            return Backend.ok(Backend.page(call, themes));
        });
        // A user's space: the profile (id) and a page of their posts.
        backend.route("/api/talks/users", call -> {
            int id = call.intParam("id", 0);
            JSONObject found = backend.find("users", id);
            if (found == null) {
                return Backend.fail("用户不存在");
            }
            JSONObject profile = user(backend, id);
            profile.put("sign_name", found.getString("sign_name"));
            profile.put("fans_total", found.getIntValue("fans_total"));
            profile.put("follow_total", found.getIntValue("follow_total"));
            List<JSONObject> talks = new ArrayList<>();
            for (JSONObject talk : objects(backend, "talks")) {
                if (talk.getIntValue("uid") == id) {
                    talks.add(talkFields(talk));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("user", profile);
            data.put("talks", Backend.page(call, talks));
            return Backend.ok(data);
        });
        // A post (subject_id) with the signed-in user's follow/like/collect state, and a page of its comments.
        backend.route("/api/talks/detail", call -> {
            Integer me = call.user();
            if (me == null) {
                return Backend.unauthorized();
            }
            JSONObject talk = backend.find("talks", call.intParam("subject_id", 0));
            if (talk == null) {
                return Backend.fail("动态不存在");
            }
            int id = talk.getIntValue("id");
            JSONObject detail = talkFields(talk);
            detail.put("collect_total", talk.getIntValue("collects_total"));
            detail.put("discuss_total", talk.getIntValue("discuss_total"));
            detail.put("created_at", talk.getString("created_at"));
            detail.put("user", user(backend, talk.getIntValue("uid")));
            detail.put("follow", follows(backend, me, talk.getIntValue("uid")) ? 1 : 0);
            detail.put("zans", has(backend, "talk_zans", "talk_id", id, me) ? 1 : 0);
            detail.put("collects", has(backend, "talk_collects", "talk_id", id, me) ? 1 : 0);
            JSONObject data = new JSONObject(true);
            data.put("detail", detail);
            data.put("discuss", comments(backend, call, 1, id, me));
            return Backend.ok(data);
        });
        // Deletes one's own post (id), with its comments, likes and collects.
        backend.route("/api/talks/del", call -> {
            Integer me = call.user();
            if (me == null) {
                return Backend.unauthorized();
            }
            JSONObject talk = backend.find("talks", call.intParam("id", 0));
            if (talk == null) {
                return Backend.fail("动态不存在");
            }
            if (talk.getIntValue("uid") != me) {
                return Backend.fail("只能删除自己的动态");
            }
            int id = talk.getIntValue("id");
            backend.list("talks").remove(talk);
            backend.list("discuss").removeIf(item -> ((JSONObject) item).getIntValue("subject") == 1
                    && ((JSONObject) item).getIntValue("subject_id") == id);
            backend.list("talk_zans").removeIf(item -> ((JSONObject) item).getIntValue("talk_id") == id);
            backend.list("talk_collects").removeIf(item -> ((JSONObject) item).getIntValue("talk_id") == id);
            return Backend.reply(1, "删除成功", null);
        });
        toggle(backend, "/api/talks/zans", "/api/talks/unzans", "talks", "talk_zans", "talk_id", "zans_total", "点赞");
        toggle(backend, "/api/talks/collects", "/api/talks/uncollects", "talks", "talk_collects", "talk_id",
                "collects_total", "收藏");
    }

    // ---- Follows.
    private static void registerFollows(Backend backend) {
        // The users the signed-in user follows, latest first, each as {id, user_from}.
        backend.route("/api/follow", call -> {
            Integer me = call.user();
            if (me == null) {
                return Backend.unauthorized();
            }
            List<JSONObject> items = new ArrayList<>();
            List<JSONObject> follows = objects(backend, "follows");
            for (int i = follows.size() - 1; i >= 0; i--) {
                JSONObject follow = follows.get(i);
                if (follow.getIntValue("uid") == me) {
                    int other = follow.getIntValue("uid_from");
                    JSONObject userFrom = user(backend, other);
                    JSONObject found = backend.find("users", other);
                    userFrom.put("sign_name", found == null ? null : found.getString("sign_name"));
                    JSONObject item = new JSONObject(true);
                    item.put("id", i + 1);
                    item.put("user_from", userFrom);
                    items.add(item);
                }
            }
            return Backend.ok(Backend.page(call, items));
        });
        backend.route("/api/follow/subs", call -> {
            Integer me = call.user();
            if (me == null) {
                return Backend.unauthorized();
            }
            int other = call.intParam("uid_from", 0);
            if (backend.find("users", other) == null) {
                return Backend.fail("用户不存在");
            }
            if (other == me) {
                return Backend.fail("不能关注自己");
            }
            if (follows(backend, me, other)) {
                return Backend.fail("已经关注过了");
            }
            JSONObject follow = new JSONObject(true);
            follow.put("uid", me);
            follow.put("uid_from", other);
            backend.list("follows").add(follow);
            count(backend.find("users", me), "follow_total", 1);
            count(backend.find("users", other), "fans_total", 1);
            return Backend.reply(1, "关注成功", null);
        });
        backend.route("/api/follow/unsubs", call -> {
            Integer me = call.user();
            if (me == null) {
                return Backend.unauthorized();
            }
            int other = call.intParam("uid_from", 0);
            if (!backend.list("follows").removeIf(item -> ((JSONObject) item).getIntValue("uid") == me
                    && ((JSONObject) item).getIntValue("uid_from") == other)) {
                return Backend.fail("还没有关注");
            }
            count(backend.find("users", me), "follow_total", -1);
            count(backend.find("users", other), "fans_total", -1);
            return Backend.reply(1, "已取消关注", null);
        });
        // Users to follow: the authors (of a column, tags_id, when given) the signed-in user does not follow yet.
        backend.route("/api/follow/recommend", call -> {
            Integer me = call.user();
            int tags = call.intParam("tags_id", 0);
            Set<Integer> seen = new HashSet<>();
            JSONArray users = new JSONArray();
            for (JSONObject talk : objects(backend, "talks")) {
                int uid = talk.getIntValue("uid");
                if ((tags == 0 || talk.getIntValue("tags_id") == tags) && seen.add(uid)
                        && backend.find("users", uid) != null
                        && (me == null || uid != me && !follows(backend, me, uid))) {
                    users.add(user(backend, uid));
                }
            }
            return Backend.ok(users);
        });
    }

    // ---- Comments and replies, on posts (subject 1) and events (subject 2).
    private static void registerDiscuss(Backend backend) {
        backend.route("/api/discuss/add", call -> {
            Integer me = call.user();
            if (me == null) {
                return Backend.unauthorized();
            }
            int subject = call.intParam("subject", 0);
            JSONObject target = subject == 1 ? backend.find("talks", call.intParam("subject_id", 0))
                    : subject == 2 ? backend.find("activities", call.intParam("subject_id", 0)) : null;
            if (target == null) {
                return Backend.fail("评论的内容不存在");
            }
            String contents = call.param("contents").trim();
            if (contents.isEmpty()) {
                return Backend.fail("请输入评论内容");
            }
            JSONObject comment = new JSONObject(true);
            comment.put("id", backend.nextId());
            comment.put("subject", subject);
            comment.put("subject_id", target.getIntValue("id"));
            comment.put("uid", me);
            comment.put("contents", contents);
            comment.put("created_at", Backend.now());
            comment.put("zans_total", 0);
            comment.put("reply", new JSONArray());
            backend.list("discuss").add(comment);
            count(target, "discuss_total", 1);
            return Backend.reply(1, "评论成功", null);
        });
        // A reply to a comment (discuss_id); uid is the user replied to.
        backend.route("/api/discuss/reply", call -> {
            Integer me = call.user();
            if (me == null) {
                return Backend.unauthorized();
            }
            JSONObject comment = backend.find("discuss", call.intParam("discuss_id", 0));
            if (comment == null) {
                return Backend.fail("评论不存在");
            }
            String contents = call.param("contents").trim();
            if (contents.isEmpty()) {
                return Backend.fail("请输入回复内容");
            }
            JSONObject reply = new JSONObject(true);
            reply.put("id", backend.nextId());
            reply.put("uid", me);
            reply.put("to_uid", call.intParam("uid", 0));
            reply.put("contents", contents);
            reply.put("created_at", Backend.now());
            comment.getJSONArray("reply").add(reply);
            return Backend.reply(1, "回复成功", null);
        });
        toggle(backend, "/api/discuss/zans", "/api/discuss/unzans", "discuss", "discuss_zans", "discuss_id",
                "zans_total", "点赞");
    }

    // ---- Events.
    private static void registerActivities(Backend backend) {
        backend.route("/api/activity/index", call -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject activity : objects(backend, "activities")) {
                JSONObject item = new JSONObject(true);
                for (String field : new String[]{"id", "name", "content", "browse_total", "created_at", "imgs"}) {
                    item.put(field, activity.get(field));
                }
                items.add(item);
            }
            return Backend.ok(Backend.page(call, items));
        });
        // An event (subject_id) with the signed-in user's like and sign-up ("logs") state, and a page
        // of its comments. The first page counts as a view.
        backend.route("/api/activity/detail", call -> {
            Integer me = call.user();
            if (me == null) {
                return Backend.unauthorized();
            }
            JSONObject activity = backend.find("activities", call.intParam("subject_id", 0));
            if (activity == null) {
                return Backend.fail("活动不存在");
            }
            int id = activity.getIntValue("id");
            if (call.intParam("page", 1) == 1) {
                count(activity, "browse_total", 1);
            }
            JSONObject detail = (JSONObject) activity.clone();
            detail.put("zans", has(backend, "activity_zans", "activity_id", id, me) ? 1 : 0);
            detail.put("logs", has(backend, "signups", "activity_id", id, me) ? 1 : 0);
            JSONObject data = new JSONObject(true);
            data.put("detail", detail);
            data.put("discuss", comments(backend, call, 2, id, me));
            return Backend.ok(data);
        });
        toggle(backend, "/api/activity/zans", "/api/activity/unzans", "activities", "activity_zans", "activity_id",
                "zans_total", "点赞");
        // Signs the user up (name, mobile, nums people) while sign-up is open and places are left.
        backend.route("/api/activity/add", call -> {
            Integer me = call.user();
            if (me == null) {
                return Backend.unauthorized();
            }
            JSONObject activity = backend.find("activities", call.intParam("activity_id", 0));
            if (activity == null) {
                return Backend.fail("活动不存在");
            }
            int id = activity.getIntValue("id");
            String name = call.param("name").trim();
            String mobile = call.param("mobile").trim();
            int nums = call.intParam("nums", 0);
            if (name.isEmpty() || mobile.isEmpty()) {
                return Backend.fail("请填写姓名和电话");
            }
            if (nums < 1) {
                return Backend.fail("请填写报名人数");
            }
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (today.compareTo(activity.getString("sign_start_at")) < 0
                    || today.compareTo(activity.getString("sign_end_at")) > 0) {
                return Backend.fail("不在报名时间内");
            }
            if (has(backend, "signups", "activity_id", id, me)) {
                return Backend.fail("您已报名");
            }
            if (activity.getIntValue("nums_used") + nums > activity.getIntValue("nums")) {
                return Backend.fail("名额不足");
            }
            JSONObject signup = new JSONObject(true);
            signup.put("activity_id", id);
            signup.put("uid", me);
            signup.put("name", name);
            signup.put("mobile", mobile);
            signup.put("nums", nums);
            backend.list("signups").add(signup);
            count(activity, "nums_used", nums);
            return Backend.reply(1, "报名成功", null);
        });
    }

    /**
     * A like (or collect) and its undo on the list's element "id": the user is added to or removed
     * from the marks list and the element's count moves by one.
     */
    private static void toggle(Backend backend, String on, String off, String list, String marks, String key,
                               String total, String what) {
        backend.route(on, call -> mark(backend, call, list, marks, key, total, what, true));
        backend.route(off, call -> mark(backend, call, list, marks, key, total, what, false));
    }

    private static Object mark(Backend backend, Backend.Call call, String list, String marks, String key,
                               String total, String what, boolean set) {
        Integer me = call.user();
        if (me == null) {
            return Backend.unauthorized();
        }
        JSONObject target = backend.find(list, call.intParam("id", 0));
        if (target == null) {
            return Backend.fail("内容不存在");
        }
        int id = target.getIntValue("id");
        boolean marked = has(backend, marks, key, id, me);
        if (set == marked) {
            return Backend.fail(set ? "已经" + what + "过了" : "还没有" + what);
        }
        if (set) {
            JSONObject mark = new JSONObject(true);
            mark.put(key, id);
            mark.put("uid", me);
            backend.list(marks).add(mark);
        } else {
            backend.list(marks).removeIf(item -> ((JSONObject) item).getIntValue(key) == id
                    && ((JSONObject) item).getIntValue("uid") == me);
        }
        count(target, total, set ? 1 : -1);
        return Backend.reply(1, set ? what + "成功" : "已取消" + what, null);
    }

    /** A page of the comments on the subject, newest first, with the user's like state and the replies. */
    private static JSONObject comments(Backend backend, Backend.Call call, int subject, int id, int me) {
        List<JSONObject> comments = new ArrayList<>();
        List<JSONObject> all = objects(backend, "discuss");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject comment = all.get(i);
            if (comment.getIntValue("subject") != subject || comment.getIntValue("subject_id") != id) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.put("id", comment.getIntValue("id"));
            item.put("contents", comment.getString("contents"));
            item.put("created_at", comment.getString("created_at"));
            item.put("zans", has(backend, "discuss_zans", "discuss_id", comment.getIntValue("id"), me) ? 1 : 0);
            item.put("zans_total", comment.getIntValue("zans_total"));
            item.put("user", user(backend, comment.getIntValue("uid")));
            JSONArray replies = new JSONArray();
            for (Object object : comment.getJSONArray("reply")) {
                JSONObject reply = (JSONObject) object;
                JSONObject replyItem = new JSONObject(true);
                replyItem.put("id", reply.getIntValue("id"));
                replyItem.put("contents", reply.getString("contents"));
                replyItem.put("created_at", reply.getString("created_at"));
                replyItem.put("user", user(backend, reply.getIntValue("uid")));
                replies.add(replyItem);
            }
            item.put("reply", replies);
            comments.add(item);
        }
        return Backend.page(call, comments);
    }

    /** A post as the lists show it: its fields and its author. */
    private static JSONObject talkItem(Backend backend, JSONObject talk) {
        JSONObject item = talkFields(talk);
        item.put("collects_total", talk.getIntValue("collects_total"));
        item.put("discuss_total", talk.getIntValue("discuss_total"));
        item.put("theme_id", talk.getIntValue("theme_id"));
        item.put("created_at", talk.getString("created_at"));
        item.put("user", user(backend, talk.getIntValue("uid")));
        return item;
    }

    private static JSONObject talkFields(JSONObject talk) {
        JSONObject item = new JSONObject(true);
        for (String field : new String[]{"id", "uid", "type", "tags_id", "contents", "paths", "zans_total", "created_at"}) {
            item.put(field, talk.get(field));
        }
        return item;
    }

    /** A user as the community shows one: id, avatar, nickname (also as "name") and mobile. */
    private static JSONObject user(Backend backend, int id) {
        JSONObject found = backend.find("users", id);
        JSONObject user = new JSONObject(true);
        user.put("id", id);
        user.put("avatar", found == null ? "" : found.getString("avatar"));
        user.put("nickname", found == null ? "" : found.getString("nickname"));
        user.put("name", found == null ? "" : found.getString("nickname"));
        user.put("mobile", found == null ? "" : found.getString("mobile"));
        return user;
    }

    private static boolean follows(Backend backend, int uid, int other) {
        return has(backend, "follows", "uid_from", other, uid);
    }

    /** Whether the list holds an element with this key value and uid. */
    private static boolean has(Backend backend, String list, String key, int value, int uid) {
        for (JSONObject item : objects(backend, list)) {
            if (item.getIntValue(key) == value && item.getIntValue("uid") == uid) {
                return true;
            }
        }
        return false;
    }

    private static void count(JSONObject object, String field, int by) {
        if (object != null) {
            object.put(field, Math.max(0, object.getIntValue(field) + by));
        }
    }

    private static List<JSONObject> objects(Backend backend, String key) {
        List<JSONObject> objects = new ArrayList<>();
        for (Object item : backend.list(key)) {
            objects.add((JSONObject) item);
        }
        return objects;
    }
}
