/*
 * Stand-in endpoints of the study backend for the lessons (part of the server stand-in, see StudyServer): the
 * banner, course types, grades and subjects, the course list (filtered and paged), a course's detail for the user,
 * adding it to the cart, collecting it, following its teachers and its Q&A.
 *
 * Collections:
 * - "courses": {"id":int, "name", "img", "type" (course type name, 基础知识...), "typeId":int, "courseType":"1",
 *   "gradeId":int, "subject":int (subject id), "price", "payPrice", "chargeType":0 (free) | 1, "chapterNum",
 *   "useStatus":"long" (permanent) | other (endTime - startTime), "startTime", "endTime", "views", "comment" (HTML),
 *   "buyers":["1001"] (users who own it besides the paid orders of CartRoutes), "catalog":[chapter {"id", "pid",
 *   "name", "video", "freeViewTime" (trial seconds), "child":[lessons, same shape]}], "teachers":[{"id", "indexId",
 *   "name", "headPic", "content", "sourceType":"sys"|"user"}], "knowledges":[...], "testItems":[...]}.
 * - "grades": groups {"name", "grade":[{"id", "gradeName", "subject":[{"id", "name"}]}]}.
 * - "courseTypes": {"id":"1", "name"}. "banners": {"id", "title", "img", "url"}.
 * - "courseQa": {"qaWordId", "courseId", "courseType", "userId", "userName", "content", "createTime"}.
 * - "follows": {"userId":"1001", "sourceId":"2001" (the teacher's indexId), "createTime"}.
 * - "collections" and "cart" are CartRoutes' (their row shapes are described there).
 */
package server;

import static server.StudyServer.nextId;
import static server.StudyServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class LessonRoutes {

    public static void register(StudyServer s) {

        // Parsed whole as BannerBean: data.list.
        s.on("/app/ads/list.json", req -> {
            JsonObject data = new JsonObject();
            data.add("list", s.list("banners"));
            return StudyServer.ok(data);
        });

        s.on("/app/course/courseType.json", req -> {
            JsonObject data = new JsonObject();
            data.add("type", s.list("courseTypes"));
            return StudyServer.ok(data);
        });

        s.on("/app/queryAllGradle.json", req -> StudyServer.ok(s.list("grades")));

        // The subjects of the grade; with no such grade (gradeId -1 after a reset), every subject.
        s.on("/app/queryAllSubject.json", req -> {
            int gradeId = req.intParam("gradeId", -1);
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject grade : s.grades()) {
                if (gradeId == -1 || grade.get("id").getAsInt() == gradeId) {
                    for (JsonElement sub : grade.getAsJsonArray("subject")) {
                        String id = sub.getAsJsonObject().get("id").getAsString();
                        if (!seen.contains(id)) {
                            seen.add(id);
                            out.add(sub);
                        }
                    }
                }
            }
            return StudyServer.ok(out);
        });

        // Filters by type (name or id), courseName (part of the name), gradeId and subject; an empty or -1
        // value doesn't filter. Pages by page and limit (20 if not sent); the page's courses go in data.list.
        s.on("/app/courses.json", req -> {
            String userId = req.param("userId", req.param("userPartnerId", ""));
            String type = req.param("type", "");
            String name = req.param("courseName", "");
            String gradeId = req.param("gradeId", "-1");
            String subject = req.param("subject", "-1");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : s.list("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (!type.isEmpty() && !type.equals(text(c, "type")) && !type.equals(text(c, "typeId"))) {
                    continue;
                }
                if (!name.isEmpty() && !text(c, "name").contains(name)) {
                    continue;
                }
                if (!gradeId.equals("-1") && !gradeId.equals(text(c, "gradeId"))) {
                    continue;
                }
                if (!subject.equals("-1") && !subject.equals(text(c, "subject"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "name", "img", "type", "courseType", "payPrice", "views", "chapterNum"}) {
                    if (c.has(k)) {
                        row.add(k, c.get(k));
                    }
                }
                row.addProperty("buyed", bought(s, c, userId) ? 1 : 0);
                found.add(row);
            }
            int page = Math.max(1, req.intParam("page", 1));
            int limit = Math.max(1, req.intParam("limit", 20));
            JsonObject reply = StudyServer.page(found, page, limit);
            JsonObject data = new JsonObject();
            data.add("list", reply.get("data"));
            reply.add("data", data);
            return reply;
        });

        // The course as the user sees it: buyed, collection and shopcar are the user's, and each teacher's
        // guanzhu says whether the user follows them.
        s.on("/app/queryKnowledgeCourseToLearn.json", req -> {
            String userId = req.param("userId", "");
            JsonObject c = s.find("courses", "id", req.param("courseId", ""));
            if (c == null) {
                return StudyServer.fail("课程不存在");
            }
            JsonObject d = c.deepCopy();
            d.remove("buyers");
            int id = c.get("id").getAsInt();
            d.addProperty("buyed", bought(s, c, userId) ? 1 : 0);
            d.addProperty("collection", s.collection(userId, id) != null ? 1 : 0);
            d.addProperty("shopcar", CartRoutes.inCart(s, userId, id) ? 1 : 0);
            if (d.has("teachers")) {
                for (JsonElement t : d.getAsJsonArray("teachers")) {
                    JsonObject teacher = t.getAsJsonObject();
                    teacher.addProperty("guanzhu", follow(s, userId, text(teacher, "indexId")) != null ? 1 : 0);
                }
            }
            return StudyServer.ok(d);
        });

        s.on("/app/addMyShoppingCart.json", req -> {
            String userId = req.param("userId", "");
            JsonObject c = s.find("courses", "id", req.param("courseId", ""));
            if (s.find("users", "id", userId) == null) {
                return StudyServer.fail("用户不存在");
            }
            if (c == null) {
                return StudyServer.fail("课程不存在");
            }
            if (bought(s, c, userId)) {
                return StudyServer.fail("已购买该课程");
            }
            CartRoutes.addToCart(s, userId, c.get("id").getAsInt(), req.param("courseType", text(c, "courseType")));
            return StudyServer.ok(new JsonObject());
        });

        // add=add collects the course, add=cancel drops it from the user's favourites. Type 3 (a question) is
        // PracticeRoutes' work.
        s.on("/app/course/addCollection.json", req -> {
            if ("3".equals(req.param("type", ""))) {
                return PracticeRoutes.collectQuestion(s, req);
            }
            String userId = req.param("userId", "");
            JsonObject c = s.find("courses", "id", req.param("sourceId", ""));
            if (c == null) {
                return StudyServer.fail("课程不存在");
            }
            int id = c.get("id").getAsInt();
            JsonObject row = s.collection(userId, id);
            if ("add".equals(req.param("add", ""))) {
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("id", nextId(s.list("collections")));
                    row.addProperty("userId", userId);
                    row.addProperty("sourceId", id);
                    row.addProperty("type", req.param("type", text(c, "courseType")));
                    row.addProperty("createTime", System.currentTimeMillis());
                    s.list("collections").add(row);
                }
            } else if ("cancel".equals(req.param("add", ""))) {
                if (row != null) {
                    s.list("collections").remove(row);
                }
            } else {
                return StudyServer.fail("参数错误");
            }
            return StudyServer.ok(null);
        });

        s.on("/app/addFollow.json", req -> {
            String userId = req.param("userId", "");
            String sourceId = req.param("sourceId", "");
            if (userId.isEmpty() || sourceId.isEmpty()) {
                return StudyServer.fail("参数错误");
            }
            if (follow(s, userId, sourceId) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("sourceId", sourceId);
                row.addProperty("createTime", System.currentTimeMillis());
                s.list("follows").add(row);
            }
            return StudyServer.ok(null);
        });

        s.on("/app/cancelFollow.json", req -> {
            JsonObject row = follow(s, req.param("userId", ""), req.param("sourceId", ""));
            if (row == null) {
                // from the fans list (ActFans): the fan's follow of the user
                row = follow(s, req.param("sourceId", ""), req.param("userId", ""));
            }
            if (row == null) {
                return StudyServer.fail("未关注");
            }
            s.list("follows").remove(row);
            return StudyServer.ok(null);
        });

        // The course's questions whose content holds the keyword: all of them, and the user's own.
        s.on("/app/course/qa.json", req -> {
            String userId = req.param("userId", "");
            String courseId = req.param("courseId", "");
            String keyword = req.param("keyword", "");
            JsonArray all = new JsonArray();
            JsonArray my = new JsonArray();
            for (JsonElement e : s.list("courseQa")) {
                JsonObject q = e.getAsJsonObject();
                if (!text(q, "courseId").equals(courseId) || !text(q, "content").contains(keyword)) {
                    continue;
                }
                all.add(q);
                if (text(q, "userId").equals(userId)) {
                    my.add(q);
                }
            }
            JsonObject data = new JsonObject();
            data.add("allQuestion", all);
            data.add("myQuestion", my);
            return StudyServer.ok(data);
        });
    }

    /** Whether the user owns the course: listed among its buyers, or a paid order of it (CartRoutes). */
    static boolean bought(StudyServer s, JsonObject course, String userId) {
        if (course.has("buyers")) {
            for (JsonElement b : course.getAsJsonArray("buyers")) {
                if (b.getAsString().equals(userId)) {
                    return true;
                }
            }
        }
        return CartRoutes.bought(s, userId, course.get("id").getAsInt());
    }

    private static JsonObject follow(StudyServer s, String userId, String sourceId) {
        for (JsonElement e : s.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (text(f, "userId").equals(userId) && text(f, "sourceId").equals(sourceId)) {
                return f;
            }
        }
        return null;
    }

}
