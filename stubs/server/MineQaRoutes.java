/*
 * Stand-in endpoints of the study backend for the second half of "mine" (part of the server stand-in, see
 * StudyServer): questions to teachers (free questions, paid question orders, the teachers to ask, the chapter
 * tree), course orders, practice records, collections, the activity centre and the wallet.
 *
 * Collections of this part:
 * - "qaWordOrders": free questions (工单) {"id", "qaWordId", "userId", "teacherId" (who answers), "type" ("1"
 *   question-bank question, "2" own question), "typeName", "source", "gradeId", "subjectId", "chapterId", "title",
 *   "content", "img", "createTime":ms, "status" (0 open, 1 in progress, 2 solved), "procStatus" (3 or more:
 *   replied), "question" (type 1: the question-bank question with the teacher's answer), "records" (follow-ups,
 *   type 1, and replies, type 2) and "comments" (the user's ratings of the teacher, star 1..5)}.
 * - "qaOrders": question orders {"id", "orderNo", "userId", "teacherId", "gradeId", "subjectId", "content",
 *   "orderPrice", "orderSource" (questions covered), "payStatus" (0 unpaid, 1 paid), "status" (1 the teacher can
 *   be contacted), "createTime":ms}. Paying one (qaOrderPay.json) takes the price from the asker's balance.
 * - "qaTeachers": the teachers one can ask {"id" (their id in "users"), "rates" (price of a question),
 *   "teacherRank", "gradeIds", "subjectIds"}; their countQa is their count of "qaOrders". "qaChapters":
 *   {"subjectId", "chapter": tree}.
 * - "courseComments": course ratings {"id", "userId", "courseId", "courseType", "star", "createTime"}.
 * - "exerciseRecords": finished practices {"id", "userId", "questionName", "degree", "chapterId", "times",
 *   "correctTotal", "total", "correctRate", "questions" (JSON text), "createTime"}.
 * - "systemActives": the activity centre {"id", "title", "imgs", "endTime", "content" (HTML)}.
 * - "walletRecords": {"id", "userId", "type" (2 recharge, 3 withdrawal), "money", "transactionsName", "bankInfo",
 *   "status" (withdrawals: 0 under review, 1 paid out, 2 rejected), "remark", "createTime"}; "bankAccounts":
 *   {"id", "userId", "bankName", "account"}; "tokenUses": coin exchanges {"id", "userId", "price", "createTime"};
 *   "rebates": promotion rebates {"id", "userId", "money", "remark", "createTime"}; "collectQuestions": the
 *   questions that collections of type 3 point at {"id", "title", "option"}.
 * Shared: "users" (balance, userToken), "orders" and "collections" (shapes in CartRoutes), "courses", "follows".
 *
 * Recharging (recharge/pay.json) only returns the order string for the Alipay SDK (stubs/com/alipay); the balance
 * stays as it is, as no payment notice ever comes.
 */
package server;

import static server.StudyServer.balance;
import static server.StudyServer.coins;
import static server.StudyServer.money;
import static server.StudyServer.nextId;
import static server.StudyServer.number;
import static server.StudyServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class MineQaRoutes {

    public static void register(StudyServer s) {
        questions(s);
        teachers(s);
        orders(s);
        records(s);
        wallet(s);
    }

    // ---- free questions and paid question orders ----

    private static void questions(StudyServer s) {

        s.on("/app/qaWordOrderRecord.json", req -> {
            String userId = req.param("userId", "");
            List<JsonObject> rows = filter(s.list("qaWordOrders"), o -> (text(o, "userId").equals(userId)
                    || text(o, "teacherId").equals(userId))
                    && matches(o, "subjectId", req.param("subjectId", ""))
                    && matches(o, "gradeId", req.param("gradeId", ""))
                    && matches(o, "status", req.param("status", ""))
                    && matches(o, "source", req.param("source", ""))
                    && matches(o, "chapterId", req.param("chapterId", "")));
            rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (JsonElement e : page(rows, req)) {
                list.add(wordOrderRow(s, e.getAsJsonObject()));
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            data.addProperty("count", rows.size());
            return StudyServer.ok(data);
        });

        s.on("/app/qaOrderDetailRecord.json", req -> {
            JsonObject o = s.find("qaWordOrders", "id", req.param("id", ""));
            if (o == null) {
                return StudyServer.fail("问题不存在");
            }
            return StudyServer.ok(wordOrderDetail(s, o));
        });

        // A quick question (速发私问) of the user: an own question, open.
        s.on("/app/addQaWordOrder.json", req -> {
            JsonObject user = s.find("users", "id", req.param("userId", ""));
            if (user == null) {
                return StudyServer.fail("用户不存在");
            }
            String content = req.param("content", "");
            if (content.trim().isEmpty()) {
                return StudyServer.fail("请输入问题内容");
            }
            JsonObject o = new JsonObject();
            int id = nextId(s.list("qaWordOrders"));
            long now = System.currentTimeMillis();
            o.addProperty("id", id);
            o.addProperty("qaWordId", "WO" + now + id);
            o.addProperty("userId", text(user, "id"));
            o.addProperty("teacherId", 0);
            o.addProperty("type", "2");
            o.addProperty("typeName", "自主题");
            o.addProperty("source", "提问");
            o.addProperty("gradeId", req.intParam("gradeId", 0));
            o.addProperty("subjectId", req.intParam("subjectId", 0));
            o.addProperty("chapterId", req.intParam("chapterId", 0));
            o.addProperty("title", req.param("title", ""));
            o.addProperty("content", content);
            // img comes as ImagesUtil's upload pieces ({"url":"/upload/1.png"},...): the question keeps the address
            // of the first, on the app's host as the data set's addresses are
            String img = req.param("img", "");
            if (img.startsWith("{")) {
                img = "http://www.learning-host.example"
                        + text(JsonParser.parseString("[" + img + "]").getAsJsonArray().get(0).getAsJsonObject(), "url");
            }
            o.addProperty("img", img);
            o.addProperty("createTime", now);
            o.addProperty("status", 0);
            o.addProperty("procStatus", 0);
            o.add("records", new JsonArray());
            o.add("comments", new JsonArray());
            s.list("qaWordOrders").add(o);
            return StudyServer.ok(null);
        });

        // A follow-up question of the student (追问).
        s.on("/app/qaStuReply.json", req -> {
            JsonObject o = s.find("qaWordOrders", "id", req.param("id", ""));
            if (o == null || !text(o, "userId").equals(req.param("userId", ""))) {
                return StudyServer.fail("问题不存在");
            }
            if (req.param("content", "").trim().isEmpty()) {
                return StudyServer.fail("请输入追问内容");
            }
            JsonObject r = new JsonObject();
            r.addProperty("type", 1);
            r.addProperty("userId", text(o, "userId"));
            r.addProperty("createTime", System.currentTimeMillis());
            r.addProperty("content", req.param("content", ""));
            r.addProperty("img", req.param("img", ""));
            o.getAsJsonArray("records").add(r);
            return StudyServer.ok("追问成功");
        });

        // Rating the teacher of a question: star 1 (糟糕) .. 5 (非常满意).
        s.on("/app/addQaWordComment.json", req -> {
            JsonObject o = s.find("qaWordOrders", "id", req.param("id", ""));
            if (o == null || !text(o, "userId").equals(req.param("userId", ""))) {
                return StudyServer.fail("问题不存在");
            }
            JsonObject c = new JsonObject();
            c.addProperty("star", req.intParam("star", 0));
            c.addProperty("content", req.param("content", ""));
            c.addProperty("createTime", System.currentTimeMillis());
            o.getAsJsonArray("comments").add(c);
            return StudyServer.ok(null);
        });

        s.on("/app/qaOrderRecord.json", req -> {
            String userId = req.param("userId", "");
            boolean teacher = "1".equals(req.param("isTeacher", ""));
            List<JsonObject> rows = filter(s.list("qaOrders"), o -> text(o, teacher ? "teacherId" : "userId").equals(userId)
                    && matches(o, "subjectId", req.param("subjectId", ""))
                    && matches(o, "gradeId", req.param("gradeId", ""))
                    && matches(o, "status", req.param("status", ""))
                    && matches(o, "payStatus", req.param("payStatus", "")));
            rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (JsonElement e : page(rows, req)) {
                list.add(qaOrderRow(s, e.getAsJsonObject()));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StudyServer.ok(data);
        });

        // A question to a teacher (图文咨询): an unpaid order at the teacher's price.
        s.on("/app/qaCreateOrder.json", req -> {
            JsonObject user = s.find("users", "id", req.param("userId", ""));
            JsonObject teacher = s.find("qaTeachers", "id", req.param("teacherId", ""));
            if (user == null || teacher == null) {
                return StudyServer.fail("老师不存在");
            }
            if (req.param("content", "").trim().isEmpty()) {
                return StudyServer.fail("请输入咨询内容");
            }
            JsonObject o = new JsonObject();
            int id = nextId(s.list("qaOrders"));
            long now = System.currentTimeMillis();
            o.addProperty("id", id);
            o.addProperty("orderNo", "QA" + now + id);
            o.addProperty("userId", text(user, "id"));
            o.addProperty("teacherId", teacher.get("id").getAsInt());
            o.addProperty("gradeId", number(user, "gradeId").intValue());
            o.addProperty("subjectId", teacher.getAsJsonArray("subjectIds").size() > 0
                    ? teacher.getAsJsonArray("subjectIds").get(0).getAsInt() : 0);
            o.addProperty("content", req.param("content", ""));
            o.addProperty("orderPrice", text(teacher, "rates"));
            o.addProperty("orderSource", "1");
            o.addProperty("payStatus", 0);
            o.addProperty("status", 0);
            o.addProperty("createTime", now);
            s.list("qaOrders").add(o);
            return StudyServer.ok(qaOrderRow(s, o));
        });

        // Pays a question order from the asker's balance. The reply's data.message tells the outcome either way.
        s.on("/app/qaOrderPay.json", req -> {
            JsonObject o = s.find("qaOrders", "id", req.param("id", ""));
            if (o == null) {
                return failWithMessage("订单不存在");
            }
            if (o.get("payStatus").getAsInt() != 0) {
                return failWithMessage("订单已支付");
            }
            JsonObject user = s.find("users", "id", text(o, "userId"));
            BigDecimal price = new BigDecimal(text(o, "orderPrice"));
            if (user == null || balance(user).compareTo(price) < 0) {
                return failWithMessage("余额不足");
            }
            user.addProperty("balance", balance(user).subtract(price));
            o.addProperty("payStatus", 1);
            o.addProperty("status", 1);
            JsonObject data = new JsonObject();
            data.addProperty("message", "支付成功");
            return StudyServer.ok(data);
        });

        s.on("/app/queryChapterBySubject.json", req -> {
            JsonObject c = s.find("qaChapters", "subjectId", req.param("subjectId", ""));
            JsonObject data = new JsonObject();
            data.add("chapter", c == null ? new JsonArray() : c.getAsJsonArray("chapter"));
            return StudyServer.ok(data);
        });

        // The follow-up images: their addresses, in the order sent.
        s.on("/app/imageArray/upload", req -> {
            JsonArray urls = new JsonArray();
            int n = 0;
            for (String key : req.params.keySet()) {
                if (key.startsWith("imageBase64")) {
                    urls.add("/img/upload/qa" + System.currentTimeMillis() + "_" + (++n) + ".png");
                }
            }
            JsonObject data = new JsonObject();
            data.add("url", urls);
            return StudyServer.ok(data);
        });
    }

    private static JsonObject wordOrderRow(StudyServer s, JsonObject o) {
        JsonObject r = new JsonObject();
        r.addProperty("id", o.get("id").getAsInt());
        r.addProperty("type", text(o, "type"));
        r.addProperty("comments", o.getAsJsonArray("comments").size());
        r.addProperty("title", text(o, "title"));
        r.addProperty("wordOrderContent", text(o, "content"));
        r.addProperty("createTime", text(o, "createTime"));
        r.addProperty("status", o.get("status").getAsInt());
        r.addProperty("procStatus", o.get("procStatus").getAsInt());
        r.addProperty("wordOrderImg", text(o, "img"));
        JsonObject reply = null;
        for (JsonElement e : o.getAsJsonArray("records")) {
            if (e.getAsJsonObject().get("type").getAsInt() == 2) {
                reply = e.getAsJsonObject();
            }
        }
        if (reply != null) {
            JsonObject hf = new JsonObject();
            JsonObject teacher = s.find("users", "id", text(reply, "userId"));
            hf.addProperty("headImg", teacher == null ? "" : text(teacher, "image"));
            hf.addProperty("createTime", text(reply, "createTime"));
            hf.addProperty("content", text(reply, "content"));
            r.add("contentHF", hf);
        }
        return r;
    }

    private static JsonObject wordOrderDetail(StudyServer s, JsonObject o) {
        JsonObject d = new JsonObject();
        d.addProperty("qaWordId", text(o, "qaWordId"));
        d.addProperty("status", text(o, "status"));
        d.addProperty("procStatus", o.get("procStatus").getAsInt());
        d.addProperty("createTime", text(o, "createTime"));
        d.addProperty("type", text(o, "typeName"));
        d.addProperty("title", text(o, "title"));
        d.addProperty("source", text(o, "source"));
        d.addProperty("desc", text(o, "content"));
        d.addProperty("img", text(o, "img"));
        if (o.has("question")) {
            d.add("question", o.get("question"));
        }
        d.add("comment", o.getAsJsonArray("comments"));
        JsonArray records = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("records")) {
            JsonObject rec = e.getAsJsonObject();
            JsonObject who = s.find("users", "id", text(rec, "userId"));
            JsonObject r = new JsonObject();
            r.addProperty("type", rec.get("type").getAsInt());
            r.addProperty("headImg", who == null ? "" : text(who, "image"));
            r.addProperty("userName", who == null ? "" : text(who, "username"));
            r.addProperty("createTime", text(rec, "createTime"));
            r.addProperty("content", text(rec, "content"));
            records.add(r);
        }
        d.add("recordList", records);
        return d;
    }

    private static JsonObject qaOrderRow(StudyServer s, JsonObject o) {
        JsonObject teacher = s.find("users", "id", text(o, "teacherId"));
        JsonObject qa = s.find("qaTeachers", "id", text(o, "teacherId"));
        JsonObject r = new JsonObject();
        r.addProperty("id", o.get("id").getAsInt());
        r.addProperty("orderNo", text(o, "orderNo"));
        r.addProperty("createTime", o.get("createTime").getAsLong());
        r.addProperty("teacherImg", teacher == null ? "" : text(teacher, "image"));
        r.addProperty("teacherName", teacher == null ? "" : text(teacher, "name"));
        r.addProperty("teacherRank", qa == null ? "" : text(qa, "teacherRank"));
        r.addProperty("teacherRankName", teacher == null ? "" : text(teacher, "teacherRankName"));
        r.addProperty("qq", teacher == null ? "" : text(teacher, "qq"));
        r.addProperty("content", text(o, "content"));
        r.addProperty("orderSource", text(o, "orderSource"));
        r.addProperty("orderPrice", text(o, "orderPrice"));
        r.addProperty("payStatus", o.get("payStatus").getAsInt());
        r.addProperty("status", o.get("status").getAsInt());
        return r;
    }

    /** A failure whose data.message carries the reason (PayFragment reads data.message whatever the code). */
    private static JsonObject failWithMessage(String message) {
        JsonObject o = StudyServer.fail(message);
        JsonObject data = new JsonObject();
        data.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    // ---- the teachers one can ask ----

    private static void teachers(StudyServer s) {

        s.on("/app/qaTeachers.json", req -> {
            String name = req.param("teacherName", "");
            String gradeId = req.param("gradeId", "");
            String subjectId = req.param("subjectId", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.list("qaTeachers")) {
                JsonObject qa = e.getAsJsonObject();
                JsonObject user = s.find("users", "id", text(qa, "id"));
                if (user == null || (!name.isEmpty() && !text(user, "name").contains(name))
                        || (!gradeId.isEmpty() && !contains(qa.getAsJsonArray("gradeIds"), gradeId))
                        || (!subjectId.isEmpty() && !contains(qa.getAsJsonArray("subjectIds"), subjectId))) {
                    continue;
                }
                JsonObject r = new JsonObject();
                r.addProperty("id", qa.get("id").getAsInt());
                r.addProperty("name", text(user, "name"));
                r.addProperty("username", text(user, "username"));
                r.addProperty("image", text(user, "image"));
                r.addProperty("content", text(user, "content"));
                r.addProperty("teacherRank", qa.get("teacherRank").getAsInt());
                r.addProperty("teacherRankName", text(user, "teacherRankName"));
                r.addProperty("rates", qa.get("rates").getAsInt());
                r.addProperty("countQa", filter(s.list("qaOrders"),
                        o -> text(o, "teacherId").equals(text(qa, "id"))).size());
                r.addProperty("qq", text(user, "qq"));
                rows.add(r);
            }
            JsonArray list = page(rows, req);
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StudyServer.ok(data);
        });

        s.on("/app/teacherDetail.json", req -> {
            String teacherId = req.param("teacherId", "");
            JsonObject user = s.find("users", "id", teacherId);
            JsonObject qa = s.find("qaTeachers", "id", teacherId);
            if (user == null || qa == null) {
                return StudyServer.fail("老师不存在");
            }
            JsonObject info = new JsonObject();
            info.addProperty("id", qa.get("id").getAsInt());
            info.addProperty("name", text(user, "name"));
            info.addProperty("image", text(user, "image"));
            info.addProperty("rates", text(qa, "rates"));
            info.addProperty("userLevel", text(qa, "teacherRank"));
            info.addProperty("teacherRankName", text(user, "teacherRankName"));
            info.addProperty("content", text(user, "content"));

            boolean followed = false;
            for (JsonElement e : s.list("follows")) {
                JsonObject f = e.getAsJsonObject();
                followed |= text(f, "userId").equals(req.param("userId", "")) && text(f, "sourceId").equals(teacherId);
            }

            // the ratings of the teacher's answered questions
            JsonArray comments = new JsonArray();
            int good = 0;
            for (JsonElement e : s.list("qaWordOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (!text(o, "teacherId").equals(teacherId)) {
                    continue;
                }
                JsonObject asker = s.find("users", "id", text(o, "userId"));
                for (JsonElement ce : o.getAsJsonArray("comments")) {
                    JsonObject c = ce.getAsJsonObject();
                    JsonObject comment = new JsonObject();
                    comment.addProperty("starLevel", text(c, "star"));
                    comment.addProperty("content", text(c, "content"));
                    JsonObject who = new JsonObject();
                    who.addProperty("image", asker == null ? "" : text(asker, "image"));
                    who.addProperty("name", asker == null ? "" : text(asker, "username"));
                    who.addProperty("gradeName", asker == null ? "" : text(asker, "gradeName"));
                    who.addProperty("school", asker == null ? "" : text(asker, "school"));
                    who.addProperty("createTime", c.get("createTime").getAsLong());
                    JsonObject row = new JsonObject();
                    row.add("comment", comment);
                    row.add("userInfo", who);
                    comments.add(row);
                    if (c.get("star").getAsInt() >= 4) {
                        good++;
                    }
                }
            }

            JsonArray courses = new JsonArray();
            for (JsonElement e : s.list("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.has("teachers") || !teaches(c.getAsJsonArray("teachers"), teacherId)) {
                    continue;
                }
                int courseId = c.get("id").getAsInt();
                JsonObject r = new JsonObject();
                r.addProperty("id", courseId);
                r.addProperty("courseImg", text(c, "img"));
                r.addProperty("seoTitle", text(c, "name"));
                r.addProperty("salePrice", text(c, "payPrice"));
                r.addProperty("startTime", number(c, "startTime").longValue());
                r.addProperty("endTime", number(c, "endTime").longValue());
                r.addProperty("chapterNum", text(c, "chapterNum"));
                r.addProperty("hourseNum", text(c, "chapterNum"));
                r.addProperty("type", text(c, "type"));
                r.addProperty("courseType", text(c, "courseType"));
                r.addProperty("buyed", CartRoutes.bought(s, req.param("userId", ""), courseId) ? 1 : 0);
                courses.add(r);
            }

            JsonObject data = new JsonObject();
            data.add("teacherInfo", info);
            data.addProperty("guanzhu", followed ? 1 : 0);
            data.add("commentInfo", comments);
            data.addProperty("rate", comments.size() == 0 ? "100" : String.valueOf(good * 100 / comments.size()));
            data.add("courseInfo", courses);
            return StudyServer.ok(data);
        });
    }

    // ---- course orders (the shared "orders", see CartRoutes) ----

    private static void orders(StudyServer s) {

        s.on("/app/userOrder.json", req -> {
            String userId = req.param("userId", "");
            String status = req.param("orderStatus", "");
            List<JsonObject> rows = filter(s.list("orders"), o -> text(o, "userId").equals(userId)
                    && (status.isEmpty() || text(o, "orderStatus").equals(status)));
            // newest first
            rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong())
                    .thenComparingInt(o -> o.get("id").getAsInt()).reversed());
            JsonArray list = new JsonArray();
            for (JsonElement e : page(rows, req)) {
                JsonObject o = e.getAsJsonObject();
                int courseId = o.getAsJsonArray("courseIds").get(0).getAsInt();
                JsonObject order = new JsonObject();
                order.addProperty("id", o.get("id").getAsInt());
                order.addProperty("orderStatus", o.get("orderStatus").getAsInt());
                order.addProperty("orderSn", text(o, "orderSn"));
                order.addProperty("createTime", o.get("createTime").getAsLong());
                JsonObject course = orderCourse(s, courseId);
                course.addProperty("buyed", CartRoutes.bought(s, userId, courseId) ? 1 : 0);
                course.addProperty("chapterNum", o.getAsJsonArray("courseIds").size());
                course.addProperty("salePrice", text(o, "actualPrice"));
                JsonObject row = new JsonObject();
                row.add("order", order);
                row.add("course", course);
                row.addProperty("commentTotal", filter(s.list("courseComments"), c -> text(c, "userId").equals(userId)
                        && c.get("courseId").getAsInt() == courseId).size());
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StudyServer.ok(data);
        });

        s.on("/app/orderDetail.json", req -> {
            JsonObject o = s.find("orders", "id", req.param("orderId", ""));
            if (o == null) {
                return StudyServer.fail("订单不存在");
            }
            JsonObject info = new JsonObject();
            info.addProperty("orderSn", text(o, "orderSn"));
            info.addProperty("orderStatus", o.get("orderStatus").getAsInt());
            info.addProperty("couponPrice", text(o, "couponPrice"));
            info.addProperty("createTime", o.get("createTime").getAsLong());
            info.addProperty("coursePrice", text(o, "coursePrice"));
            info.addProperty("actualPrice", text(o, "actualPrice"));
            JsonArray courses = new JsonArray();
            for (JsonElement id : o.getAsJsonArray("courseIds")) {
                JsonObject course = orderCourse(s, id.getAsInt());
                // the detail labels it 门课程, as the list does: the order's course count
                course.addProperty("chapterNum", o.getAsJsonArray("courseIds").size());
                courses.add(course);
            }
            JsonObject data = new JsonObject();
            data.add("orderInfo", info);
            data.add("courseList", courses);
            return StudyServer.ok(data);
        });

        s.on("/app/cancelOrder.json", req -> {
            JsonObject o = s.find("orders", "id", req.param("orderId", ""));
            if (o == null) {
                return StudyServer.fail("订单不存在");
            }
            if (o.get("orderStatus").getAsInt() != 0) {
                return StudyServer.fail("只能取消未付款的订单");
            }
            o.addProperty("orderStatus", 2);
            return StudyServer.ok(null);
        });

        s.on("/app/course/comment.json", req -> {
            int star = req.intParam("star", 0);
            if (star < 1 || star > 5) {
                return StudyServer.fail("请选择评价");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId(s.list("courseComments")));
            c.addProperty("userId", req.param("userId", ""));
            c.addProperty("courseId", req.intParam("courseId", 0));
            c.addProperty("courseType", req.param("courseType", ""));
            c.addProperty("star", star);
            c.addProperty("createTime", System.currentTimeMillis());
            s.list("courseComments").add(c);
            return StudyServer.ok(null);
        });
    }

    /** The course as the order list and detail read it (CartRoutes' course, with the attribute and teacher). */
    private static JsonObject orderCourse(StudyServer s, int courseId) {
        JsonObject course = CartRoutes.course(s, courseId);
        JsonObject c = s.find("courses", "id", courseId);
        if (course == null || c == null) {
            course = new JsonObject();
            course.addProperty("id", courseId);
            return course;
        }
        course.addProperty("attribute", text(c, "type"));
        course.addProperty("courseType", number(c, "courseType").intValue());
        if (course.get("teacherName").getAsString().isEmpty() && c.has("teachers") && c.getAsJsonArray("teachers").size() > 0) {
            course.addProperty("teacherName", text(c.getAsJsonArray("teachers").get(0).getAsJsonObject(), "name"));
        }
        return course;
    }

    // ---- practice records, collections, the activity centre ----

    private static void records(StudyServer s) {

        s.on("/app/userExercise.json", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : filter(s.list("exerciseRecords"), r -> text(r, "userId").equals(req.param("userId", "")))) {
                list.add(r);
            }
            JsonObject data = new JsonObject();
            data.add("exerciseRecord", list);
            return StudyServer.ok(data);
        });

        // type 3: collected questions; otherwise collected courses.
        s.on("/app/userCollection.json", req -> {
            boolean questions = "3".equals(req.param("type", ""));
            JsonArray list = new JsonArray();
            for (JsonObject c : filter(s.list("collections"), c -> text(c, "userId").equals(req.param("userId", ""))
                    && "3".equals(text(c, "type")) == questions)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", c.get("id").getAsInt());
                row.addProperty("createTime", c.get("createTime").getAsLong());
                if (questions) {
                    JsonObject q = s.find("collectQuestions", "id", text(c, "sourceId"));
                    JsonObject question = new JsonObject();
                    question.addProperty("title", q == null ? "试题" + text(c, "sourceId") : text(q, "title"));
                    question.addProperty("option", q == null ? "" : text(q, "option"));
                    row.add("questions", question);
                } else {
                    JsonObject course = CartRoutes.course(s, c.get("sourceId").getAsInt());
                    if (course == null) {
                        continue;
                    }
                    row.add("course", course);
                }
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StudyServer.ok(data);
        });

        // Removes the user's collections whose ids are listed ("3,7,").
        s.on("/app/cancelCollection.json", req -> {
            String userId = req.param("userId", "");
            int removed = 0;
            for (String id : req.param("ids", "").split(",")) {
                JsonObject c = s.find("collections", "id", id.trim());
                if (c != null && text(c, "userId").equals(userId)) {
                    s.list("collections").remove(c);
                    removed++;
                }
            }
            return removed == 0 ? StudyServer.fail("收藏不存在") : StudyServer.ok(null);
        });

        s.on("/app/systemActive.json", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("systemActives")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.remove("content");
                list.add(a);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StudyServer.ok(data);
        });

        s.on("/app/systemActiveDetail.json", req -> {
            JsonObject a = s.find("systemActives", "id", req.param("id", ""));
            if (a == null) {
                return StudyServer.fail("活动不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("content", text(a, "content"));
            JsonObject data = new JsonObject();
            data.add("data", d);
            return StudyServer.ok(data);
        });
    }

    // ---- the wallet ----

    private static void wallet(StudyServer s) {

        // The balance and the wallet records, of one type (2 recharge, 3 withdrawal) when it is given.
        s.on("/app/balanceIndex.json", req -> {
            JsonObject user = s.find("users", "id", req.param("userId", ""));
            if (user == null) {
                return StudyServer.fail("用户不存在");
            }
            String type = req.param("type", "");
            JsonArray list = new JsonArray();
            for (JsonObject r : filter(s.list("walletRecords"), r -> text(r, "userId").equals(text(user, "id"))
                    && (type.isEmpty() || text(r, "type").equals(type)))) {
                list.add(r);
            }
            JsonObject data = new JsonObject();
            data.addProperty("balance", money(balance(user)));
            data.addProperty("userToken", text(user, "userToken"));
            data.add("list", list);
            return StudyServer.ok(data);
        });

        s.on("/app/queryUserAccount.json", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : filter(s.list("bankAccounts"), a -> text(a, "userId").equals(req.param("userId", "")))) {
                list.add(a);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StudyServer.ok(data);
        });

        // A withdrawal to one of the user's accounts: the money leaves the balance at once and waits for review.
        s.on("/app/applyTX.json", req -> {
            JsonObject user = s.find("users", "id", req.param("userId", ""));
            JsonObject account = s.find("bankAccounts", "id", req.param("accountId", ""));
            if (user == null || account == null || !text(account, "userId").equals(text(user, "id"))) {
                return StudyServer.fail("请选择银行卡");
            }
            BigDecimal amount = amount(req.param("money", ""));
            if (amount == null) {
                return StudyServer.fail("请输入正确的金额");
            }
            if (balance(user).compareTo(amount) < 0) {
                return StudyServer.fail("余额不足");
            }
            user.addProperty("balance", balance(user).subtract(amount));
            String acc = text(account, "account");
            JsonObject r = new JsonObject();
            r.addProperty("id", nextId(s.list("walletRecords")));
            r.addProperty("userId", text(user, "id"));
            r.addProperty("type", 3);
            r.addProperty("money", money(amount));
            r.addProperty("transactionsName", "提现");
            r.addProperty("bankInfo", text(account, "bankName") + "(" + acc.substring(Math.max(0, acc.length() - 4)) + ")");
            r.addProperty("status", 0);
            r.addProperty("remark", "");
            r.addProperty("createTime", System.currentTimeMillis());
            s.list("walletRecords").add(r);
            return StudyServer.ok(null);
        });

        // Turns balance into coins (学币), one coin a yuan.
        s.on("/app/tokenExchange.json", req -> {
            JsonObject user = s.find("users", "id", req.param("userId", ""));
            if (user == null) {
                return StudyServer.fail("用户不存在");
            }
            int price = req.intParam("price", 0);
            if (price <= 0) {
                return StudyServer.fail("请输入正确的金额");
            }
            if (balance(user).compareTo(BigDecimal.valueOf(price)) < 0) {
                return StudyServer.fail("余额不足");
            }
            user.addProperty("balance", balance(user).subtract(BigDecimal.valueOf(price)));
            user.addProperty("userToken", String.valueOf(coins(user) + price));
            JsonObject t = new JsonObject();
            t.addProperty("id", nextId(s.list("tokenUses")));
            t.addProperty("userId", text(user, "id"));
            t.addProperty("price", String.valueOf(price));
            t.addProperty("createTime", System.currentTimeMillis());
            s.list("tokenUses").add(t);
            return StudyServer.ok(null);
        });

        s.on("/app/tokenUseList.json", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : filter(s.list("tokenUses"), t -> text(t, "userId").equals(req.param("userId", "")))) {
                list.add(t);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StudyServer.ok(data);
        });

        s.on("/app/rebateAndTXRecord.json", req -> {
            String userId = req.param("userId", "");
            JsonArray rebates = new JsonArray();
            for (JsonObject r : filter(s.list("rebates"), r -> text(r, "userId").equals(userId))) {
                rebates.add(r);
            }
            JsonArray tx = new JsonArray();
            for (JsonObject r : filter(s.list("walletRecords"), r -> text(r, "userId").equals(userId) && "3".equals(text(r, "type")))) {
                tx.add(r);
            }
            JsonObject data = new JsonObject();
            data.add("rebateList", rebates);
            data.add("txList", tx);
            return StudyServer.ok(data);
        });

        // A recharge: the order string the Alipay SDK is started with; paying happens (or not) there.
        s.on("/app/recharge/pay.json", req -> {
            JsonObject user = s.find("users", "id", req.param("userId", ""));
            BigDecimal amount = amount(req.param("money", ""));
            if (user == null || amount == null) {
                return StudyServer.fail("请选择充值金额");
            }
            if (!"2".equals(req.param("payType", ""))) {
                return StudyServer.fail("不支持的支付方式");
            }
            JsonObject data = new JsonObject();
            // The real Alipay app-pay order string carries app_id, method, a timestamp, a
            // signature, and these three fields inside biz_content. This one has only the three
            // fields as plain pairs and no signature, so the real SDK would reject it. Only the
            // stub SDK takes it.
            data.addProperty("order", "out_trade_no=R" + System.currentTimeMillis() + text(user, "id")
                    + "&total_amount=" + money(amount) + "&subject=k12study-recharge");
            return StudyServer.ok(data);
        });
    }

    // ---- helpers ----

    /** The rows of the page that page and limit (15 if not sent) ask for. */
    private static JsonArray page(List<JsonObject> rows, StudyServer.Req req) {
        return StudyServer.page(rows, Math.max(1, req.intParam("page", 1)), Math.max(1, req.intParam("limit", 15)))
                .getAsJsonArray("data");
    }

    private static List<JsonObject> filter(JsonArray list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** An empty filter value matches everything; otherwise the field must have that value (as text). */
    private static boolean matches(JsonObject o, String field, String value) {
        return value.isEmpty() || text(o, field).equals(value);
    }

    private static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean teaches(JsonArray teachers, String teacherId) {
        for (JsonElement e : teachers) {
            if (text(e.getAsJsonObject(), "id").equals(teacherId)) {
                return true;
            }
        }
        return false;
    }

    /** A positive amount of money, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal v = new BigDecimal(text.trim());
            return v.signum() > 0 ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
