/*
 * Stand-in endpoints of the study backend for the Home tab (part of the server stand-in, see StudyServer):
 * the home page, the photo search with its free quota, the error book, teacher sign-up and certification,
 * the learning tools and "my courses". Courses come from the shared "courses", accounts from "users"; the
 * home's own data is in home, wrongQuestions, photoAnswers, courseRecords, learnTools and teacherAuths.
 */
package server;

import static server.StudyServer.nextId;
import static server.StudyServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeRoutes {

    /** Photo searches a user who is not VIP (userLevel 1) may make. */
    public static final int FREE_PHOTO_SEARCHES = 3;

    private static final String[] SUBJECTS = {"", "语文", "数学", "英语", "物理"};

    public static void register(StudyServer s) {
        s.on("/app/queryHotCourse.json", req -> {
            String userId = req.param("userId", "");
            JsonObject home = s.object("home");
            JsonObject o = new JsonObject();
            o.add("hot", hotCourses(s, home.getAsJsonArray("hot"), userId));
            o.add("hotKnowledge", hotCourses(s, home.getAsJsonArray("hotKnowledge"), userId));
            o.add("questions", home.get("questions"));
            // Knowledge points ranked by views.
            List<JsonElement> courses = StudyServer.asList(s.list("courses"));
            courses.sort((a, b) -> Integer.compare(views(b), views(a)));
            JsonArray knowledge = new JsonArray();
            for (int i = 0; i < Math.min(home.get("knowledgeCount").getAsInt(), courses.size()); i++) {
                JsonObject c = courses.get(i).getAsJsonObject();
                JsonObject k = new JsonObject();
                k.add("id", c.get("id"));
                k.add("courseName", c.get("name"));
                knowledge.add(k);
            }
            o.add("knowledge", knowledge);
            JsonArray teachers = new JsonArray();
            for (JsonElement e : s.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if ("teach".equals(text(u, "type"))) {
                    JsonObject t = new JsonObject();
                    t.add("name", u.get("name"));
                    t.add("image", u.get("image"));
                    teachers.add(t);
                }
            }
            o.add("teachers", teachers);
            return StudyServer.ok(o);
        });

        // Photo search: the picture comes as base64; users who are not VIP have a few free searches. Recognising the
        // picture is not rebuilt: a plain stand-in, it answers the same photoAnswers for any picture (only the quota
        // and the version follow the request).
        s.on("/app/updateQuestionPhoto.json", req -> {
            JsonObject user = s.find("users", "id", req.param("userId", ""));
            if (user == null) {
                return StudyServer.fail("用户不存在");
            }
            if (req.param("imageBase64", "").isEmpty()) {
                return StudyServer.fail("图片不能为空");
            }
            int used = user.has("photoSearchCount") ? user.get("photoSearchCount").getAsInt() : 0;
            if (user.get("userLevel").getAsInt() == 1 && used >= FREE_PHOTO_SEARCHES) {
                return StudyServer.fail("今日免费次数已耗尽，开通VIP可继续使用");
            }
            user.addProperty("photoSearchCount", used + 1);
            user.addProperty("lastPhotoLength", req.param("imageBase64").length());
            // each question's qaCount is the number of rows /app/queryQuestionAnswer.json serves for it
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("photoAnswers")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                q.addProperty("qaCount", PracticeRoutes.questionAnswers(s, text(q, "id"), "").size());
                list.add(q);
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", list.size());
            o.add("list", list);
            o.addProperty("version", "v" + (used + 1));
            return StudyServer.ok(o);
        });

        // The error book: the subjects of the user's wrong questions, and one page of them filtered by subject,
        // source and date range (yyyy-MM-dd, both ends included).
        s.on("/app/queryWrongQuestion.json", req -> {
            String userId = req.param("userId", "");
            String subject = req.param("subject", "");
            String source = req.param("source", "");
            String start = req.param("startTime", "");
            String end = req.param("endTime", "");
            Map<String, JsonObject> types = new LinkedHashMap<>();
            List<JsonElement> rows = new ArrayList<>();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            for (JsonElement e : s.list("wrongQuestions")) {
                JsonObject q = e.getAsJsonObject();
                if (!userId.equals(text(q, "userId"))) {
                    continue;
                }
                types.computeIfAbsent(text(q, "subjectId"), k -> {
                    JsonObject t = new JsonObject();
                    t.add("grade", q.get("grade"));
                    t.add("subject", q.get("subject"));
                    t.add("subjectId", q.get("subjectId"));
                    return t;
                });
                String date = day.format(new Date(q.get("createTime").getAsLong()));
                if ((subject.isEmpty() || subject.equals(text(q, "subjectId")))
                        && (source.isEmpty() || source.equals(text(q, "source")))
                        && (start.isEmpty() || date.compareTo(start) >= 0)
                        && (end.isEmpty() || date.compareTo(end) <= 0)) {
                    rows.add(q);
                }
            }
            rows.sort((a, b) -> Long.compare(b.getAsJsonObject().get("createTime").getAsLong(),
                    a.getAsJsonObject().get("createTime").getAsLong()));
            int page = req.intParam("page", 1);
            int limit = req.intParam("limit", 15);
            JsonObject paged = StudyServer.page(rows, page, limit);
            JsonObject o = new JsonObject();
            JsonArray typeList = new JsonArray();
            types.values().forEach(typeList::add);
            o.add("typeList", typeList);
            o.add("list", paged.get("data"));
            JsonObject reply = StudyServer.ok(o);
            reply.add("page", paged.get("page"));
            return reply;
        });

        // Teacher sign-up of a visitor: a new teacher account, checked with the SMS code; the token carries
        // the certification that follows.
        s.on("/app/teacher/registerOne.json", req -> {
            String phone = req.param("phone", "");
            String code = AccountRoutes.smsCode(phone);
            if (code == null || !code.equals(req.param("phoneCode", ""))) {
                return StudyServer.fail("验证码错误");
            }
            String pwd = req.param("password", "");
            if (pwd.isEmpty() || !pwd.equals(req.param("conformPwd", ""))) {
                return StudyServer.fail("两次密码不一致");
            }
            if (s.find("users", "phone", phone) != null) {
                return StudyServer.fail("该手机号已注册");
            }
            JsonObject user = new JsonObject();
            String id = String.valueOf(nextId(s.list("users")));
            user.addProperty("id", id);
            user.addProperty("type", "stu");
            user.addProperty("phone", phone);
            user.addProperty("password", pwd);
            user.addProperty("name", req.param("name", ""));
            user.addProperty("username", req.param("name", ""));
            user.addProperty("beInvitedCode", req.param("beInvitedCode", ""));
            user.addProperty("userLevel", 1);
            user.addProperty("checkStatus", -1);
            user.addProperty("teacherToken", "T" + id);
            s.list("users").add(user);
            return StudyServer.ok("T" + id);
        });

        // One certification image; the reply is its address.
        s.on("/app/teacher/autoUpload", req -> {
            if (req.param("imageBase64", "").isEmpty()) {
                return StudyServer.fail("图片不能为空");
            }
            JsonObject o = new JsonObject();
            // Nothing is stored in this stub. The address is only built from the token and a hash
            // of the base64 text, so the same picture sent with the same token always gives the
            // same address. An upload endpoint that keeps the image would have a file behind that
            // address; here there is none.
            o.addProperty("url", "/upload/teacher/" + req.param("token", "0") + "_"
                    + Integer.toHexString(req.param("imageBase64").hashCode()) + ".jpg");
            return StudyServer.ok(o);
        });

        // The certification: kept in teacherAuths, and the user's check status becomes 0 (under review).
        s.on("/app/teacher/registerAuth.json", req -> {
            JsonObject user = req.param("userId", "").isEmpty()
                    ? s.find("users", "teacherToken", req.param("token", ""))
                    : s.find("users", "id", req.param("userId"));
            if (user == null) {
                return StudyServer.fail("用户不存在");
            }
            if (req.param("name", "").isEmpty() || req.param("cardNum", "").isEmpty()
                    || req.param("cardImg", "").split(",").length != 3) {
                return StudyServer.fail("请完善身份信息");
            }
            JsonObject auth = new JsonObject();
            auth.add("userId", user.get("id"));
            for (String k : new String[]{"name", "cardNum", "cardImg", "certificate", "education", "school",
                    "educationImg", "honorImg", "date"}) {
                auth.addProperty(k, req.param(k, ""));
            }
            s.list("teacherAuths").add(auth);
            user.addProperty("checkStatus", 0);
            return StudyServer.ok(null);
        });

        // Unit conversion: the value in every unit of the same kind.
        s.on("/app/doConverter.json", req -> {
            double value;
            try {
                value = Double.parseDouble(req.param("value", ""));
            } catch (NumberFormatException e) {
                return StudyServer.fail("请输入正确的数值");
            }
            String unit = req.param("unit", "");
            for (JsonElement g : s.object("learnTools").getAsJsonArray("units")) {
                JsonObject group = g.getAsJsonObject();
                if (group.has(unit)) {
                    double base = value * group.get(unit).getAsDouble();
                    JsonObject o = new JsonObject();
                    for (Map.Entry<String, JsonElement> en : group.entrySet()) {
                        o.addProperty(en.getKey(), new BigDecimal(base / en.getValue().getAsDouble())
                                .round(new MathContext(10)).stripTrailingZeros().toPlainString());
                    }
                    return StudyServer.ok(o);
                }
            }
            return StudyServer.fail("不支持的单位");
        });

        s.on("/app/formula.json", req -> {
            String keyword = req.param("keyword", "");
            StringBuilder sb = new StringBuilder();
            for (JsonElement e : s.object("learnTools").getAsJsonArray("formulas")) {
                JsonObject f = e.getAsJsonObject();
                if (!keyword.isEmpty() && text(f, "name").contains(keyword)) {
                    sb.append(sb.length() == 0 ? "" : "\n").append(text(f, "name")).append("：").append(text(f, "content"));
                }
            }
            return sb.length() == 0 ? StudyServer.fail("没有找到相关公式") : StudyServer.ok(new JsonPrimitive(sb.toString()));
        });

        s.on("/app/translation.json", req -> {
            String content = req.param("content", "").trim();
            // Translation here is only a lookup in the fixed learnTools dictionary, and it works
            // both ways. Text equal to a key gives that key's value, and text matching a value
            // (ignoring case) gives its key. Any other text fails instead of being translated.
            for (Map.Entry<String, JsonElement> en : s.object("learnTools").getAsJsonObject("dictionary").entrySet()) {
                if (en.getKey().equals(content)) {
                    return StudyServer.ok(en.getValue());
                }
                if (en.getValue().getAsString().equalsIgnoreCase(content)) {
                    return StudyServer.ok(new JsonPrimitive(en.getKey()));
                }
            }
            return StudyServer.fail("暂不支持该内容的翻译");
        });

        // The courses the user has studied, with how far; data is {list:[...]}, one page of them.
        s.on("/app/myCourseRecordAll.json", req -> {
            String userId = req.param("userId", "");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : s.list("courseRecords")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject c = s.find("courses", "id", r.get("courseId").getAsString());
                if (!userId.equals(text(r, "userId")) || c == null) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.add("name", c.get("name"));
                o.add("image", c.get("img"));
                o.addProperty("subject", subjectName(c));
                o.add("type", c.get("courseType"));
                o.add("chapterNum", c.get("chapterNum"));
                o.add("learnTime", r.get("learnTime"));
                o.add("progress", r.get("progress"));
                rows.add(o);
            }
            JsonObject paged = StudyServer.page(rows, req.intParam("page", 1), req.intParam("limit", 15));
            JsonObject o = new JsonObject();
            o.add("list", paged.get("data"));
            JsonObject reply = StudyServer.ok(o);
            reply.add("page", paged.get("page"));
            return reply;
        });
    }

    private static JsonArray hotCourses(StudyServer s, JsonArray ids, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject c = s.find("courses", "id", id.getAsString());
            if (c == null) {
                continue;
            }
            JsonObject h = new JsonObject();
            h.add("id", c.get("id"));
            h.add("courseId", c.get("id"));
            h.add("name", c.get("name"));
            h.addProperty("subject", subjectName(c));
            h.add("type", c.get("courseType"));
            h.add("price", c.get("payPrice"));
            h.add("startTime", c.get("startTime"));
            h.add("endTime", c.get("endTime"));
            boolean bought = false;
            if (c.has("buyers")) {
                for (JsonElement b : c.getAsJsonArray("buyers")) {
                    bought |= b.getAsString().equals(userId);
                }
            }
            h.addProperty("buyed", bought ? 1 : 0);
            out.add(h);
        }
        return out;
    }

    private static String subjectName(JsonObject course) {
        int i = course.has("subject") ? course.get("subject").getAsInt() : 0;
        return i > 0 && i < SUBJECTS.length ? SUBJECTS[i] : "";
    }

    private static int views(JsonElement course) {
        JsonObject c = course.getAsJsonObject();
        try {
            return c.has("views") ? Integer.parseInt(c.get("views").getAsString()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
