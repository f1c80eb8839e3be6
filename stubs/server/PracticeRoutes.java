/*
 * Stand-in endpoints of the study backend for practice, the photo-search answer, the level challenge, VIP and the
 * study analysis (part of the server stand-in, see StudyServer).
 *
 * Collections of this part:
 * - "practiceQuestions": the questions of the knowledge points {"id", "knowledge" (knowledge point id),
 *   "courseId" (its course in "courses"), "knowledgeName", "degree" (1 易, 2 中, 3 难), "typeName" (单选题/多选题/
 *   判断题), "title", "option" (JSON text {"A":"..."}), "answer" (the right keys joined by ';'), "analysis",
 *   "points", "comment"}.
 * - "parentPwds": the second-level (parent) passwords {"userId", "password"}.
 * - "photoFeedbacks": feedback on photo-search answers {"userId", "questionId", "version", "kind" ("help" with
 *   "isHelp" Y/N, "gradeId", "subjectId"; or "sure"), "createTime"}.
 * - "questionAnswers": what pupils asked about a searched question {"id", "questionId", "userName", "content",
 *   "answer", "createTime"}.
 * - "games": the level challenge {"knowledges":[{"id", "subjectId", "courseName"}], "chapters" (levels):
 *   [{"id", "courseId" (knowledge id), "name", "video", "free" 1|0}], "questions":[{"id", "chapterId", "courseId"
 *   (its course in "courses"), "degree" (6..9 for 容易..非常难), "typeName", "title", "option", "answer",
 *   "analysis"}]}.
 * - "gameResults": the best result of a user on a level {"userId", "chapterId", "trueNum" (stars: right answers,
 *   at most 5), "total", "exerciTime", "createTime"}.
 * - "vips": the VIP kinds {"id", "name", "types":[{"typeId", "name", "time", "price" (yuan), "days"}]};
 *   "vipOrders": VIP purchases {"id", "orderSn", "userId", "vipId", "typeId", "price", "token", "payType",
 *   "status" (0 unpaid, 1 paid), "createTime"}.
 * - "studyDays": what a user did per day {"userId", "date" (yyyy-MM-dd), "learning" (minutes), "videos",
 *   "questions", "games"}; "weakRecords": the user's wrong answers {"userId", "courseId" (a course of "courses"),
 *   "gradeId", "subjectId", "date", "type" (kind of mistake)}. The practice and level submits add each wrong
 *   answer to "weakRecords" (its type the question's) and to the error book ("wrongQuestions", HomeRoutes'), and
 *   their time, questions and level to the day's "studyDays".
 * Shared: "users" (balance, userToken coins, userLevel: 1 = not VIP; a VIP purchase adds vipName and vipEndTime),
 * "collections" (type 3 = collected questions, see collectQuestion), "collectQuestions" and "exerciseRecords"
 * (MineQaRoutes), "courses" and "grades" (LessonRoutes), "orders" (CartRoutes: a paid "game" order opens a level).
 *
 * Buying VIP by balance (payType 1) takes the coins chosen (1 coin = 1 yuan off, no more than the price) and the
 * rest from the balance, and makes the user VIP, or fails when either is short. Alipay (payType 2) only returns
 * the order string for the Alipay SDK (stubs/com/alipay); the purchase stays unpaid, as no payment notice comes.
 */
package server;

import static server.StudyServer.balance;
import static server.StudyServer.coins;
import static server.StudyServer.nextId;
import static server.StudyServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class PracticeRoutes {

    public static void register(StudyServer s) {
        practice(s);
        photoAnswer(s);
        games(s);
        vip(s);
        analysis(s);
    }

    // ---- knowledge-point practice ----

    private static void practice(StudyServer s) {

        // The questions of the knowledge point at the degree (0 = any); with ids ("501,502,") just those questions.
        s.on("/app/queryQuestionByKnowledge.json", req -> {
            String userId = req.param("userId", "");
            List<String> ids = new ArrayList<>();
            for (String id : req.param("ids", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
            String knowledge = req.param("knowledge", "");
            int degree = req.intParam("degree", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("practiceQuestions")) {
                JsonObject q = e.getAsJsonObject();
                boolean wanted = ids.isEmpty()
                        ? text(q, "knowledge").equals(knowledge) && (degree == 0 || q.get("degree").getAsInt() == degree)
                        : ids.contains(text(q, "id"));
                if (wanted) {
                    JsonObject row = q.deepCopy();
                    row.addProperty("collection", questionCollection(s, userId, text(q, "id")) != null ? 1 : 0);
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", list.size());
            data.add("list", list);
            return StudyServer.ok(data);
        });

        // Marks each answer of resultJson ({"questionId":"A;C"}) against the question, keeps the practice among the
        // user's practice records, and returns the result.
        s.on("/app/submitResult.json", req -> {
            String userId = req.param("userId", "");
            if (s.find("users", "id", userId) == null) {
                return StudyServer.fail("用户不存在");
            }
            JsonObject answers = JsonParser.parseString(req.param("resultJson", "{}")).getAsJsonObject();
            JsonObject marked = new JsonObject();
            int total = 0;
            int correct = 0;
            JsonObject first = null;
            for (Map.Entry<String, JsonElement> a : answers.entrySet()) {
                JsonObject q = s.find("practiceQuestions", "id", a.getKey());
                String given = a.getValue().isJsonNull() ? "" : a.getValue().getAsString();
                boolean right = q != null && !given.isEmpty() && keys(given).equals(keys(text(q, "answer")));
                if (first == null) {
                    first = q;
                }
                total++;
                if (right) {
                    correct++;
                } else if (q != null) {
                    wrong(s, userId, q, "练习");
                }
                JsonObject m = new JsonObject();
                m.addProperty("result", right ? "true" : "false");
                m.addProperty("ans", given);
                marked.add(a.getKey(), m);
            }
            int rate = total == 0 ? 0 : Math.round(correct * 100f / total);
            int times = Math.max(0, req.intParam("time", 0));
            String title = first == null ? "知识点练习" : text(first, "knowledgeName");

            JsonObject record = new JsonObject();
            record.addProperty("id", nextId(s.list("exerciseRecords")));
            record.addProperty("userId", userId);
            record.addProperty("questionName", title);
            record.addProperty("degree", first == null ? "" : degreeName(first.get("degree").getAsInt()));
            record.addProperty("chapterId", req.intParam("chapterId", 0));
            record.addProperty("times", times);
            record.addProperty("correctTotal", correct);
            record.addProperty("total", total);
            record.addProperty("correctRate", String.valueOf(rate));
            record.addProperty("questions", marked.toString());
            record.addProperty("createTime", System.currentTimeMillis());
            s.list("exerciseRecords").add(record);
            studied(s, userId, times, total, 0);

            JsonObject result = new JsonObject();
            result.addProperty("times", times);
            result.addProperty("total", total);
            result.addProperty("correctTotal", correct);
            result.addProperty("errorTotal", total - correct);
            result.addProperty("correctRate", String.valueOf(rate));
            result.addProperty("questions", marked.toString());
            JsonObject data = new JsonObject();
            data.addProperty("title", title);
            data.addProperty("remark", rate == 100 ? "全部答对，真棒！" : rate >= 60 ? "继续加油！" : "还要多练习哦！");
            data.add("answerResult", result);
            return StudyServer.ok(data);
        });
    }

    /**
     * /app/course/addCollection.json with type 3 (LessonRoutes owns the path and hands type 3 here): add=add collects
     * the question, add=cancel drops it. The row goes into "collections"; the question's title and options into
     * "collectQuestions" for the collection list, when they are not there yet.
     */
    static Object collectQuestion(StudyServer s, StudyServer.Req req) {
        String userId = req.param("userId", "");
        String questionId = req.param("sourceId", "");
        JsonObject q = s.find("practiceQuestions", "id", questionId);
        if (q == null || s.find("users", "id", userId) == null) {
            return StudyServer.fail("试题不存在");
        }
        JsonObject row = questionCollection(s, userId, questionId);
        if ("add".equals(req.param("add", ""))) {
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", nextId(s.list("collections")));
                row.addProperty("userId", userId);
                row.addProperty("sourceId", q.get("id").getAsInt());
                row.addProperty("type", "3");
                row.addProperty("createTime", System.currentTimeMillis());
                s.list("collections").add(row);
            }
            if (s.find("collectQuestions", "id", questionId) == null) {
                JsonObject c = new JsonObject();
                c.addProperty("id", q.get("id").getAsInt());
                c.addProperty("title", text(q, "title"));
                c.addProperty("option", text(q, "option"));
                s.list("collectQuestions").add(c);
            }
        } else if ("cancel".equals(req.param("add", ""))) {
            if (row != null) {
                s.list("collections").remove(row);
            }
        } else {
            return StudyServer.fail("参数错误");
        }
        return StudyServer.ok(null);
    }

    // ---- the photo-search answer ----

    private static void photoAnswer(StudyServer s) {

        s.on("/app/queryParentPwd.json", req -> {
            JsonObject pwd = s.find("parentPwds", "userId", req.param("userId", ""));
            if (pwd == null) {
                return StudyServer.fail("请先设置二级密码");
            }
            return text(pwd, "password").equals(req.param("password", "")) ? StudyServer.ok(null) : StudyServer.fail("二级密码错误");
        });

        s.on("/app/searchQuestionIsHelp.json", req -> {
            boolean help = "Y".equals(req.param("isHelp", ""));
            JsonObject row = feedback(s, req, "help");
            row.addProperty("isHelp", help ? "Y" : "N");
            row.addProperty("gradeId", req.intParam("gradeId", 0));
            row.addProperty("subjectId", req.intParam("subjectId", 0));
            JsonObject o = StudyServer.ok(null);
            o.addProperty("message", help ? "感谢您的反馈" : "您的问题已提交");
            return o;
        });

        s.on("/app/sureQuestion.json", req -> {
            feedback(s, req, "sure");
            return StudyServer.ok(null);
        });

        // The questions asked about the searched question whose text holds the keyword, newest first, paged by page
        // and limit; the page's rows go in data.list.
        s.on("/app/queryQuestionAnswer.json", req -> {
            List<JsonElement> found = questionAnswers(s, req.param("questionId", ""), req.param("keyword", ""));
            JsonObject reply = StudyServer.page(found, Math.max(1, req.intParam("page", 1)), Math.max(1, req.intParam("limit", 15)));
            JsonObject data = new JsonObject();
            data.add("list", reply.get("data"));
            reply.add("data", data);
            return reply;
        });
    }

    /** The questions asked about the searched question whose text holds the keyword, newest first. */
    static List<JsonElement> questionAnswers(StudyServer s, String questionId, String keyword) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : s.list("questionAnswers")) {
            JsonObject a = e.getAsJsonObject();
            if (text(a, "questionId").equals(questionId) && text(a, "content").contains(keyword)) {
                found.add(0, a);
            }
        }
        return found;
    }

    private static JsonObject feedback(StudyServer s, StudyServer.Req req, String kind) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", req.param("userId", ""));
        row.addProperty("questionId", req.param("questionId", ""));
        row.addProperty("version", req.param("version", ""));
        row.addProperty("kind", kind);
        row.addProperty("createTime", System.currentTimeMillis());
        s.list("photoFeedbacks").add(row);
        return row;
    }

    // ---- the level challenge ----

    private static void games(StudyServer s) {

        s.on("/app/gamesKnowledges.json", req -> {
            String subjectId = req.param("subjectId", "");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.object("games").getAsJsonArray("knowledges")) {
                if (text(e.getAsJsonObject(), "subjectId").equals(subjectId)) {
                    list.add(e);
                }
            }
            return StudyServer.ok(list);
        });

        // The levels of the knowledge point for the user: isBuy 0 when the level is free or bought (a paid "game"
        // order of it), isUsed 1 once played, trueNum the stars of the best result.
        s.on("/app/gamesCourseChapter.json", req -> {
            String userId = req.param("userId", "");
            String courseId = req.param("courseId", "");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.object("games").getAsJsonArray("chapters")) {
                JsonObject c = e.getAsJsonObject();
                if (!text(c, "courseId").equals(courseId)) {
                    continue;
                }
                int id = c.get("id").getAsInt();
                JsonObject result = gameResult(s, userId, id);
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("name", text(c, "name"));
                row.addProperty("video", text(c, "video"));
                row.addProperty("isBuy", c.get("free").getAsInt() == 1 || CartRoutes.bought(s, userId, id) ? 0 : 1);
                row.addProperty("isUsed", result != null ? 1 : 0);
                row.addProperty("trueNum", result != null ? result.get("trueNum").getAsInt() : 0);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StudyServer.ok(data);
        });

        // The level's questions at the degree, and the level as "chapter" (its video).
        s.on("/app/gamesQuestions.json", req -> {
            JsonObject chapter = chapter(s, req.param("chapterId", ""));
            if (chapter == null) {
                return StudyServer.fail("关卡不存在");
            }
            String degree = req.param("degree", "");
            JsonArray questions = new JsonArray();
            for (JsonElement e : s.object("games").getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                if (text(q, "chapterId").equals(text(chapter, "id")) && text(q, "degree").equals(degree)) {
                    questions.add(q);
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", chapter.get("id").getAsInt());
            c.addProperty("name", text(chapter, "name"));
            c.addProperty("videoUrl", text(chapter, "video"));
            c.addProperty("seoTitle", text(chapter, "name"));
            JsonObject data = new JsonObject();
            data.add("question", questions);
            data.add("chapter", c);
            return StudyServer.ok(data);
        });

        // Marks the answers ({"questionId":"A,B"}): the stars are the right answers (at most 5); the user's best
        // result on the level is kept.
        s.on("/app/gamesSubmits.json", req -> {
            String userId = req.param("userId", "");
            JsonObject chapter = chapter(s, req.param("chapterId", ""));
            if (chapter == null || s.find("users", "id", userId) == null) {
                return StudyServer.fail("关卡不存在");
            }
            JsonObject answers = JsonParser.parseString(req.param("answer", "{}")).getAsJsonObject();
            int total = 0;
            int correct = 0;
            for (Map.Entry<String, JsonElement> a : answers.entrySet()) {
                JsonObject q = null;
                for (JsonElement e : s.object("games").getAsJsonArray("questions")) {
                    if (text(e.getAsJsonObject(), "id").equals(a.getKey())) {
                        q = e.getAsJsonObject();
                    }
                }
                total++;
                if (q != null && keys(a.getValue().getAsString()).equals(keys(text(q, "answer")))) {
                    correct++;
                } else if (q != null) {
                    wrong(s, userId, q, "闯关");
                }
            }
            int stars = Math.min(5, correct);
            int id = chapter.get("id").getAsInt();
            long time = Math.max(0, req.intParam("exerciTime", 0));
            studied(s, userId, time, total, 1);
            JsonObject result = gameResult(s, userId, id);
            if (result == null) {
                result = new JsonObject();
                result.addProperty("userId", userId);
                result.addProperty("chapterId", id);
                result.addProperty("trueNum", 0);
                s.list("gameResults").add(result);
            }
            if (stars >= result.get("trueNum").getAsInt()) {
                result.addProperty("trueNum", stars);
                result.addProperty("total", total);
                result.addProperty("exerciTime", time);
                result.addProperty("createTime", System.currentTimeMillis());
            }
            JsonObject bo = new JsonObject();
            bo.addProperty("userId", Integer.parseInt(userId));
            bo.addProperty("chapterId", id);
            bo.addProperty("total", total);
            bo.addProperty("times", time);
            bo.addProperty("correctTotal", correct);
            bo.addProperty("exerciseTime", time + "秒");
            bo.addProperty("correctRate", (total == 0 ? 0 : Math.round(correct * 1000f / total) / 10f) + "%");
            bo.addProperty("chapterName", text(chapter, "name"));
            bo.addProperty("createTime", System.currentTimeMillis());
            JsonObject data = new JsonObject();
            data.addProperty("error", total - correct);
            data.add("bo", bo);
            return StudyServer.ok(data);
        });
    }

    private static JsonObject chapter(StudyServer s, String id) {
        for (JsonElement e : s.object("games").getAsJsonArray("chapters")) {
            if (text(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject gameResult(StudyServer s, String userId, int chapterId) {
        for (JsonElement e : s.list("gameResults")) {
            JsonObject r = e.getAsJsonObject();
            if (text(r, "userId").equals(userId) && r.get("chapterId").getAsInt() == chapterId) {
                return r;
            }
        }
        return null;
    }

    // ---- VIP ----

    private static void vip(StudyServer s) {

        s.on("/app/vip/detail.json", req -> {
            JsonObject user = s.find("users", "id", req.param("userId", req.param("userPartnerId", "")));
            if (user == null) {
                return StudyServer.fail("用户不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("userLevel", user.get("userLevel").getAsInt());
            data.addProperty("vipName", text(user, "vipName"));
            data.addProperty("vipEndTime", user.has("vipEndTime") ? user.get("vipEndTime").getAsLong() : 0);
            return StudyServer.ok(data);
        });

        s.on("/app/vip/list.json", req -> {
            JsonObject data = new JsonObject();
            data.add("list", s.list("vips"));
            return StudyServer.ok(data);
        });

        s.on("/app/vip/pay.json", req -> {
            JsonObject user = s.find("users", "id", req.param("userId", ""));
            if (user == null) {
                return StudyServer.fail("用户不存在");
            }
            JsonObject vip = s.find("vips", "id", req.param("id", ""));
            JsonObject type = null;
            if (vip != null) {
                for (JsonElement t : vip.getAsJsonArray("types")) {
                    if (text(t.getAsJsonObject(), "typeId").equals(req.param("typeId", ""))) {
                        type = t.getAsJsonObject();
                    }
                }
            }
            if (type == null) {
                return StudyServer.fail("会员类型不存在");
            }
            BigDecimal price = new BigDecimal(text(type, "price"));
            int tokens = Math.max(0, req.intParam("token", 0));
            if (tokens > coins(user)) {
                return StudyServer.fail("学币不足");
            }
            tokens = Math.min(tokens, price.intValue());
            BigDecimal due = price.subtract(BigDecimal.valueOf(tokens)).max(BigDecimal.ZERO);
            String payType = req.param("payType", "");
            if (!"1".equals(payType) && !"2".equals(payType)) {
                return StudyServer.fail("不支持的支付方式");
            }
            BigDecimal balance = balance(user);
            if ("1".equals(payType) && balance.compareTo(due) < 0) {
                return StudyServer.fail("余额不足");
            }
            JsonObject order = new JsonObject();
            int id = nextId(s.list("vipOrders"));
            order.addProperty("id", id);
            order.addProperty("orderSn", "VIP" + System.currentTimeMillis() + id);
            order.addProperty("userId", text(user, "id"));
            order.addProperty("vipId", vip.get("id").getAsInt());
            order.addProperty("typeId", type.get("typeId").getAsInt());
            order.addProperty("price", due.toPlainString());
            order.addProperty("token", tokens);
            order.addProperty("payType", payType);
            order.addProperty("status", 0);
            order.addProperty("createTime", System.currentTimeMillis());
            s.list("vipOrders").add(order);
            if ("2".equals(payType)) {
                // the order string the Alipay SDK is started with; paying happens (or not) there
                JsonObject data = new JsonObject();
                data.addProperty("order", "out_trade_no=" + text(order, "orderSn") + "&total_amount="
                        + due.toPlainString() + "&subject=k12study-vip");
                return StudyServer.ok(data);
            }
            user.addProperty("balance", balance.subtract(due));
            user.addProperty("userToken", String.valueOf(coins(user) - tokens));
            user.addProperty("userLevel", 0);
            user.addProperty("vipName", text(vip, "name"));
            long from = Math.max(System.currentTimeMillis(), user.has("vipEndTime") ? user.get("vipEndTime").getAsLong() : 0);
            user.addProperty("vipEndTime", from + type.get("days").getAsLong() * 24 * 3600 * 1000);
            order.addProperty("status", 1);
            // an empty message is how the app tells a completed balance payment
            JsonObject o = StudyServer.ok(null);
            o.addProperty("message", "");
            return o;
        });
    }

    // ---- study analysis ----

    private static void analysis(StudyServer s) {

        // The user's wrong answers in the grade, subject and date range ("yyyy-MM-dd~yyyy-MM-dd"; empty = all).
        s.on("/app/userStudyWeakness.json", req -> {
            String userId = req.param("userId", "");
            String grade = req.param("grade", "");
            String subject = req.param("subject", "");
            String[] range = range(req.param("date", ""));
            Map<Integer, Integer> perCourse = new LinkedHashMap<>();
            Map<String, Integer> perType = new LinkedHashMap<>();
            Map<String, Integer> perDay = new java.util.TreeMap<>();
            int total = 0;
            for (JsonElement e : s.list("weakRecords")) {
                JsonObject r = e.getAsJsonObject();
                if (!text(r, "userId").equals(userId) || !grade.isEmpty() && !text(r, "gradeId").equals(grade)
                        || !subject.isEmpty() && !text(r, "subjectId").equals(subject) || !inRange(text(r, "date"), range)) {
                    continue;
                }
                total++;
                perCourse.merge(r.get("courseId").getAsInt(), 1, Integer::sum);
                perType.merge(text(r, "type"), 1, Integer::sum);
                perDay.merge(text(r, "date"), 1, Integer::sum);
            }
            List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(perCourse.entrySet());
            ranked.sort((a, b) -> b.getValue() - a.getValue());
            JsonArray coluds = new JsonArray();
            JsonArray courses = new JsonArray();
            for (Map.Entry<Integer, Integer> c : ranked) {
                JsonObject course = s.find("courses", "id", c.getKey());
                if (course == null) {
                    continue;
                }
                JsonObject cloud = new JsonObject();
                cloud.addProperty("id", c.getKey());
                cloud.addProperty("courseName", text(course, "name"));
                cloud.addProperty("courseType", text(course, "courseType"));
                cloud.addProperty("total", c.getValue());
                coluds.add(cloud);
                JsonObject rec = new JsonObject();
                rec.addProperty("id", c.getKey());
                rec.addProperty("courseImg", text(course, "img"));
                rec.addProperty("courseName", text(course, "name"));
                rec.addProperty("courseType", text(course, "courseType"));
                rec.addProperty("gradeName", gradeName(s, text(course, "gradeId")));
                rec.addProperty("subjectName", subjectName(s, text(course, "subject")));
                rec.addProperty("attribute", text(course, "type"));
                rec.addProperty("chapterNum", course.has("chapterNum") ? course.get("chapterNum").getAsInt() : 0);
                courses.add(rec);
            }
            JsonArray types = new JsonArray();
            for (Map.Entry<String, Integer> t : perType.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("name", t.getKey());
                o.addProperty("ratio", Math.round(t.getValue() * 1000f / total) / 10f);
                types.add(o);
            }
            JsonObject wrongTypes = new JsonObject();
            wrongTypes.add("list", types);
            JsonArray times = new JsonArray();
            JsonArray dates = new JsonArray();
            for (Map.Entry<String, Integer> d : perDay.entrySet()) {
                dates.add(d.getKey());
                times.add(d.getValue());
            }
            JsonObject wrongTimes = new JsonObject();
            wrongTimes.add("times", times);
            wrongTimes.add("dateTime", dates);
            JsonObject data = new JsonObject();
            data.add("coluds", coluds);
            data.add("wrongTypes", wrongTypes);
            data.add("wrongTimes", wrongTimes);
            data.add("course", courses);
            return StudyServer.ok(data);
        });

        // The user's study per day in the date range ("yyyy-MM-dd~yyyy-MM-dd"; empty = all), and its totals.
        s.on("/app/userStudyReport.json", req -> {
            String userId = req.param("userId", "");
            String[] range = range(req.param("date", ""));
            int learning = 0;
            int videos = 0;
            int questions = 0;
            int games = 0;
            JsonArray learnDates = new JsonArray();
            JsonArray learnTimes = new JsonArray();
            JsonArray questionDays = new JsonArray();
            JsonArray gameDays = new JsonArray();
            for (JsonElement e : s.list("studyDays")) {
                JsonObject d = e.getAsJsonObject();
                String date = text(d, "date");
                if (!text(d, "userId").equals(userId) || !inRange(date, range)) {
                    continue;
                }
                learning += d.get("learning").getAsInt();
                videos += d.get("videos").getAsInt();
                questions += d.get("questions").getAsInt();
                games += d.get("games").getAsInt();
                learnDates.add(date);
                learnTimes.add(d.get("learning").getAsInt());
                questionDays.add(day(date.replace('-', '/'), d.get("questions").getAsInt()));
                gameDays.add(day(date, d.get("games").getAsInt()));
            }
            JsonObject learn = new JsonObject();
            learn.add("dateTime", learnDates);
            learn.add("times", learnTimes);
            JsonObject q = new JsonObject();
            q.add("total", questionDays);
            JsonObject g = new JsonObject();
            g.add("total", gameDays);
            JsonObject data = new JsonObject();
            data.addProperty("learningTime", learning);
            data.addProperty("videoTotal", videos);
            data.addProperty("questionTotal", questions);
            data.addProperty("customsPassTotal", games);
            data.add("learning", learn);
            data.add("questions", q);
            data.add("games", g);
            return StudyServer.ok(data);
        });
    }

    private static JsonObject day(String name, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    /** {from, to} of "from~to", or null for no range. */
    private static String[] range(String date) {
        String[] parts = date.split("~");
        return parts.length == 2 ? parts : null;
    }

    private static boolean inRange(String date, String[] range) {
        return range == null || date.compareTo(range[0].trim()) >= 0 && date.compareTo(range[1].trim()) <= 0;
    }

    static String gradeName(StudyServer s, String gradeId) {
        for (JsonObject g : s.grades()) {
            if (text(g, "id").equals(gradeId)) {
                return text(g, "gradeName");
            }
        }
        return "";
    }

    private static String subjectName(StudyServer s, String subjectId) {
        for (JsonObject g : s.grades()) {
            for (JsonElement sub : g.getAsJsonArray("subject")) {
                if (text(sub.getAsJsonObject(), "id").equals(subjectId)) {
                    return text(sub.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    // ---- helpers ----

    /** A wrong answer of a submit: a row of the error book and one of the weak-point analysis, of the question's course. */
    private static void wrong(StudyServer s, String userId, JsonObject q, String source) {
        JsonObject c = s.find("courses", "id", text(q, "courseId"));
        JsonObject w = new JsonObject();
        w.addProperty("id", nextId(s.list("wrongQuestions")));
        w.addProperty("userId", userId);
        w.addProperty("grade", gradeName(s, text(c, "gradeId")));
        w.addProperty("subject", subjectName(s, text(c, "subject")));
        w.addProperty("subjectId", text(c, "subject"));
        w.addProperty("source", source);
        w.addProperty("createTime", System.currentTimeMillis());
        for (String k : new String[]{"title", "option", "answer", "analysis"}) {
            w.addProperty(k, text(q, k));
        }
        s.list("wrongQuestions").add(w);
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.add("courseId", c.get("id"));
        r.add("gradeId", c.get("gradeId"));
        r.add("subjectId", c.get("subject"));
        r.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        r.addProperty("type", text(q, "typeName"));
        s.list("weakRecords").add(r);
    }

    /** Adds a submit (its time, questions and levels) to the user's study of today, which the study report reads. */
    private static void studied(StudyServer s, String userId, long seconds, int questions, int games) {
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject day = null;
        for (JsonElement e : s.list("studyDays")) {
            if (text(e.getAsJsonObject(), "userId").equals(userId) && text(e.getAsJsonObject(), "date").equals(date)) {
                day = e.getAsJsonObject();
            }
        }
        if (day == null) {
            day = JsonParser.parseString("{\"learning\":0,\"videos\":0,\"questions\":0,\"games\":0}").getAsJsonObject();
            day.addProperty("userId", userId);
            day.addProperty("date", date);
            s.list("studyDays").add(day);
        }
        day.addProperty("learning", day.get("learning").getAsLong() + seconds / 60);
        day.addProperty("questions", day.get("questions").getAsInt() + questions);
        day.addProperty("games", day.get("games").getAsInt() + games);
    }

    /** The user's collection (type 3) of the question, or null. */
    private static JsonObject questionCollection(StudyServer s, String userId, String questionId) {
        for (JsonElement e : s.list("collections")) {
            JsonObject c = e.getAsJsonObject();
            if (text(c, "userId").equals(userId) && "3".equals(text(c, "type")) && text(c, "sourceId").equals(questionId)) {
                return c;
            }
        }
        return null;
    }

    /** The option keys of an answer, whatever their order and separator ("A;C", "C,A"). */
    private static TreeSet<String> keys(String answer) {
        TreeSet<String> out = new TreeSet<>();
        for (String k : Arrays.asList(answer.split("[;,]"))) {
            if (!k.trim().isEmpty()) {
                out.add(k.trim());
            }
        }
        return out;
    }

    private static String degreeName(int degree) {
        return degree == 1 ? "易" : degree == 2 ? "中" : degree == 3 ? "难" : "";
    }


}
