/*
 * Part of the backend stand-in (see Backend): the paths of short videos: signature, upload, release.
 * /api/signature issues an upload signature (in "msg") to a signed-in user, valid for two hours;
 * /api/vod/upload takes a video and its cover with such a signature, stores them under the JVM's
 * temp folder and answers their URLs (served at /uploads/<name>); /api/talks/release adds a post
 * (pictures uploaded with it, or the uploaded cover and video URLs) to the posts list "talks"
 * that the community feeds list.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class VideoApi {

    private static final long SIGNATURE_LIFETIME = 2 * 60 * 60 * 1000L;

    static void register(Backend backend) {
        // The signatures issued, with the time each one expires.
        Map<String, Long> signatures = new ConcurrentHashMap<>();
        File folder = new File(System.getProperty("java.io.tmpdir"), "ruex-uploads");

        backend.route("/api/signature", call -> {
            if (call.user() == null) {
                return Backend.unauthorized();
            }
            String signature = UUID.randomUUID().toString().replace("-", "");
            signatures.put(signature, System.currentTimeMillis() + SIGNATURE_LIFETIME);
            return Backend.reply(1, signature, null);
        });
        backend.route("/api/vod/upload", call -> {
            Long expires = signatures.get(call.param("signature"));
            if (expires == null || expires < System.currentTimeMillis()) {
                return Backend.fail("签名无效或已过期");
            }
            byte[] video = call.files.get("video");
            byte[] cover = call.files.get("cover");
            if (video == null || video.length == 0 || cover == null || cover.length == 0) {
                return Backend.fail("缺少视频或封面文件");
            }
            JSONObject data = new JSONObject(true);
            data.put("video_url", store(backend, folder, video, ".mp4"));
            data.put("cover_url", store(backend, folder, cover, ".jpg"));
            return Backend.ok(data);
        });
        // type 1: a video, paths[0] its cover URL and paths[1] its URL; type 2: pictures, paths[i] files.
        backend.route("/api/talks/release", call -> {
            Integer uid = call.user();
            if (uid == null) {
                return Backend.unauthorized();
            }
            int type = call.intParam("type", 0);
            String contents = call.param("contents").trim();
            if (contents.isEmpty()) {
                return Backend.fail("请输入发布内容");
            }
            if (call.param("theme_id").isEmpty()) {
                return Backend.fail("请选择话题");
            }
            JSONArray paths = new JSONArray();
            if (type == 1) {
                String cover = call.param("paths[0]");
                String video = call.param("paths[1]");
                if (cover.isEmpty() || video.isEmpty()) {
                    return Backend.fail("请先上传视频");
                }
                paths.add(cover);
                paths.add(video);
            } else if (type == 2) {
                for (int i = 0; call.files.containsKey("paths[" + i + "]"); i++) {
                    paths.add(store(backend, folder, call.files.get("paths[" + i + "]"), ".jpg"));
                }
                if (paths.isEmpty()) {
                    return Backend.fail("请选择图片");
                }
            } else {
                return Backend.fail("发布类型错误");
            }
            JSONObject talk = new JSONObject(true);
            talk.put("id", backend.nextId());
            talk.put("uid", uid);
            talk.put("type", type);
            talk.put("contents", contents);
            talk.put("paths", paths);
            talk.put("theme_id", call.intParam("theme_id", 0));
            talk.put("tags_id", 0);
            talk.put("zans_total", 0);
            talk.put("collects_total", 0);
            talk.put("discuss_total", 0);
            talk.put("created_at", Backend.now());
            backend.list("talks").add(0, talk);
            return Backend.reply(1, "发布成功", talk);
        });
    }

    /** Stores the bytes as a new file, served at /uploads/<name>; its URL. */
    private static String store(Backend backend, File folder, byte[] bytes, String extension) throws IOException {
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        String name = "u" + backend.nextId() + "_" + Long.toHexString(System.nanoTime()) + extension;
        File file = new File(folder, name);
        Files.write(file.toPath(), bytes);
        backend.route("/uploads/" + name, call -> Files.readAllBytes(file.toPath()));
        return backend.url() + "/uploads/" + name;
    }
}
