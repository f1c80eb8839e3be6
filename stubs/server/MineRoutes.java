/*
 * Stand-in endpoints of the study backend for the "mine" pages of the user and the account (part of the server
 * stand-in, see StudyServer): the profile page of a user or teacher, the profile update and image upload, the fans
 * and following lists, system messages, feedback, the avatar choices and the data set's images, teacher
 * certification, the invite code, cities and schools, and the teacher's exam papers.
 *
 * Collections: the shared "users" (accounts, which the profile update changes), "follows" ({"userId", "sourceId"},
 * LessonRoutes') and "messages" ({"id", "title", "content", "createTime", "status"}, CartRoutes'; "status" 1 =
 * read; a message without "type" is of type 1), and this part's own:
 * - "cities": provinces {"id", "name", "child":[cities {"id", "name", "child":[districts {"id", "name"}]}]}.
 * - "schools": {"id":int, "name", "province", "city", "area"} (the ids of its province, city and district).
 * - "headImgs": the addresses of the avatars one may choose (head1.png, head2.png, head3.png of stubs/server/data).
 * - "papers": the teachers' exam papers {"id":int, "userId", "title", "createTime"}.
 * - "invites": {"userId", "ownCode", "beInvitedCode", "updateToken":int}; a user without a row gets one.
 * - "certifications": {"userId", "kind" ("card" | "certificate" | "other"), the fields sent, "createTime"}.
 * - "feedbacks": {"userId", "type", "content", "createTime"}.
 * - "uploads": the images received {"url", "size"}.
 */
package server;

import static server.StudyServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

public class MineRoutes {

    public static void register(StudyServer s) {

        // The profile page of a user or teacher (UserInfoBean): the account, and how many they follow and how many
        // follow them.
        StudyServer.Route index = req -> {
            JsonObject user = s.find("users", "id", req.param("userId", ""));
            if (user == null) {
                return StudyServer.fail("用户不存在");
            }
            String id = text(user, "id");
            JsonObject o = new JsonObject();
            JsonObject copy = user.deepCopy();
            copy.remove("password");
            o.add("user", copy);
            o.addProperty("followCount", String.valueOf(followed(s, id).size()));
            o.addProperty("fansCount", String.valueOf(fans(s, id).size()));
            for (String k : new String[]{"dayCount", "timeCount", "checkStatus"}) {
                if (user.has(k)) {
                    o.add(k, user.get(k));
                }
            }
            return StudyServer.ok(o);
        };
        s.on("/app/teacherIndex.json", index);
        s.on("/app/userIndex.json", index);

        // Saves the profile fields that were sent. birth comes as yyyy-MM-dd (or yyyy-MM) and is kept in ms; the
        // grade name follows gradeId; gradeIds and subjectIds are a teacher's grades and subject.
        s.on("/app/updatePersonData.json", req -> {
            JsonObject user = s.find("users", "id", req.param("userId", ""));
            if (user == null) {
                return StudyServer.fail("用户不存在");
            }
            for (String k : new String[]{"image", "username", "name", "area", "content", "className", "school",
                    "type", "enterSchoolTime", "qq"}) {
                if (req.params.containsKey(k)) {
                    user.addProperty(k, req.param(k));
                }
            }
            if (req.params.containsKey("gender")) {
                user.addProperty("gender", req.intParam("gender", 0));
            }
            String birth = req.param("birth", "");
            if (!birth.isEmpty()) {
                try {
                    String pattern = birth.length() > 7 ? "yyyy-MM-dd" : "yyyy-MM";
                    user.addProperty("birth", new SimpleDateFormat(pattern, Locale.CHINA).parse(birth).getTime());
                } catch (ParseException e) {
                    return StudyServer.fail("生日格式错误");
                }
            }
            int gradeId = req.intParam("gradeId", -1);
            if (gradeId != -1) {
                user.addProperty("gradeId", gradeId);
                for (JsonObject grade : s.grades()) {
                    if (grade.get("id").getAsInt() == gradeId) {
                        user.add("gradeName", grade.get("gradeName"));
                    }
                }
            }
            if ("teach".equals(text(user, "type"))) {
                if (req.params.containsKey("gradeIds")) {
                    user.addProperty("teacherGradeIds", req.param("gradeIds"));
                }
                if (req.params.containsKey("subjectIds")) {
                    user.addProperty("teacherSubject", req.param("subjectIds"));
                }
            } else if (req.params.containsKey("subjectIds")) {
                user.addProperty("subjects", req.param("subjectIds"));
            }
            return StudyServer.ok(null);
        });

        // One image, sent as base64 in imageBase64; answers its address.
        s.on("/app/image/upload", req -> {
            String base64 = req.param("imageBase64", "");
            if (base64.isEmpty()) {
                return StudyServer.fail("没有图片");
            }
            JsonArray uploads = s.list("uploads");
            JsonObject row = new JsonObject();
            row.addProperty("url", "/upload/" + (uploads.size() + 1) + ".png");
            row.addProperty("size", Base64.getMimeDecoder().decode(base64).length);
            uploads.add(row);
            JsonObject data = new JsonObject();
            data.add("url", row.get("url"));
            return StudyServer.ok(data);
        });

        // The users the user follows, filtered by name (part of it), grade, subject and district.
        s.on("/app/userFollowUsers.json", req -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject u : followed(s, req.param("userId", ""))) {
                if (matches(s, u, req)) {
                    rows.add(row(u));
                }
            }
            return listPage(rows, req);
        });

        // The users who follow the user, filtered by name.
        s.on("/app/userFans.json", req -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject u : fans(s, req.param("userId", ""))) {
                if (matches(s, u, req)) {
                    rows.add(row(u));
                }
            }
            return listPage(rows, req);
        });

        s.on("/app/systemMsg.json", req -> {
            int type = req.intParam("type", 1);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : s.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                if ((m.has("type") ? m.get("type").getAsInt() : 1) == type) {
                    rows.add(m);
                }
            }
            return listPage(rows, req);
        });

        // Marks every message read; the reply's data carries the message the app shows.
        s.on("/app/readAllMessage.json", req -> {
            for (JsonElement e : s.list("messages")) {
                e.getAsJsonObject().addProperty("status", 1);
            }
            JsonObject data = new JsonObject();
            data.addProperty("message", "已全部标为已读");
            return StudyServer.ok(data);
        });

        s.on("/app/feedbackSubmit.json", req -> {
            String content = req.param("content", "").trim();
            if (content.isEmpty()) {
                return StudyServer.fail("反馈内容不能为空");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", req.param("userId", ""));
            row.addProperty("type", req.param("type", ""));
            row.addProperty("content", content);
            row.addProperty("createTime", System.currentTimeMillis());
            s.list("feedbacks").add(row);
            return StudyServer.ok(null);
        });

        s.on("/app/headImgs.json", req -> {
            JsonObject data = new JsonObject();
            data.add("list", s.list("headImgs"));
            return StudyServer.ok(data);
        });

        // The data set's images (its addresses are http://www.learning-host.example/img/NAME, which reach here
        // through k12.server) and the uploads' /upload/NAME: the placeholder PNG data/NAME where there is one (the
        // three avatars one may choose, each its own colour), else the grey data/image.png.
        s.on("/img/", req -> {
            File png = new File("stubs/server/data", new File(req.path).getName());
            return new StudyServer.Binary("image/png", Files.readAllBytes(
                    (png.getName().endsWith(".png") && png.isFile() ? png : new File("stubs/server/data/image.png")).toPath()));
        });

        s.on("/app/cardRz.json", req -> certify(s, req, "card", "name", "idCard", "card"));
        s.on("/app/certificateRz.json", req -> certify(s, req, "certificate", "certificate"));
        s.on("/app/otherRz.json", req -> certify(s, req, "other", "other"));

        s.on("/app/inviteFriendPage.json", req -> {
            JsonObject invite = invite(s, req.param("userId", ""));
            return invite == null ? StudyServer.fail("用户不存在") : StudyServer.ok(invite);
        });

        // Binds the inviter's code, once; it must be another user's own code.
        s.on("/app/changeSuperCode.json", req -> {
            JsonObject invite = invite(s, req.param("userId", ""));
            if (invite == null) {
                return StudyServer.fail("用户不存在");
            }
            String code = req.param("superCode", "");
            if (!text(invite, "beInvitedCode").isEmpty()) {
                return StudyServer.fail("已绑定邀请人");
            }
            JsonObject owner = null;
            for (JsonElement e : s.list("users")) {
                JsonObject other = invite(s, text(e.getAsJsonObject(), "id"));
                if (text(other, "ownCode").equals(code)) {
                    owner = other;
                }
            }
            if (owner == null || owner == invite) {
                return StudyServer.fail("邀请码无效");
            }
            invite.addProperty("beInvitedCode", code);
            return StudyServer.ok(null);
        });

        s.on("/app/city.json", req -> {
            JsonObject data = new JsonObject();
            data.add("city", s.list("cities"));
            return StudyServer.ok(data);
        });

        // The schools of the province, city and district sent (an empty one does not filter).
        s.on("/app/schools.json", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("schools")) {
                JsonObject school = e.getAsJsonObject();
                boolean in = true;
                for (String k : new String[]{"province", "city", "area"}) {
                    String want = req.param(k, "");
                    in &= want.isEmpty() || want.equals(text(school, k));
                }
                if (in) {
                    out.add(school);
                }
            }
            JsonObject data = new JsonObject();
            data.add("school", out);
            return StudyServer.ok(data);
        });

        s.on("/app/myPaperList.json", req -> {
            String userId = req.param("userId", "");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : s.list("papers")) {
                if (text(e.getAsJsonObject(), "userId").equals(userId)) {
                    rows.add(e);
                }
            }
            return listPage(rows, req);
        });

        s.on("/app/deleteMyPaper.json", req -> {
            JsonObject paper = s.find("papers", "id", req.param("id", ""));
            if (paper == null || !text(paper, "userId").equals(req.param("userId", ""))) {
                return StudyServer.fail("试卷不存在");
            }
            s.list("papers").remove(paper);
            return StudyServer.ok(null);
        });
    }

    /** The users that userId follows, in the order followed. */
    private static List<JsonObject> followed(StudyServer s, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject u = s.find("users", "id", text(f, "sourceId"));
            if (text(f, "userId").equals(userId) && u != null) {
                out.add(u);
            }
        }
        return out;
    }

    /** The users who follow userId. */
    private static List<JsonObject> fans(StudyServer s, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject u = s.find("users", "id", text(f, "userId"));
            if (text(f, "sourceId").equals(userId) && u != null) {
                out.add(u);
            }
        }
        return out;
    }

    /** Whether the user passes the list filters sent: name, gradeId (theirs, or one a teacher teaches: teacherGradeIds
     * holds grade names, as ActTeacherInfoEdit saves them), subjectId, area. */
    private static boolean matches(StudyServer s, JsonObject u, StudyServer.Req req) {
        String name = req.param("name", "");
        if (!name.isEmpty() && !text(u, "username").contains(name) && !text(u, "name").contains(name)) {
            return false;
        }
        String grade = req.param("gradeId", "");
        if (!grade.isEmpty() && !grade.equals(text(u, "gradeId"))
                && !Arrays.asList(text(u, "teacherGradeIds").split(",")).contains(PracticeRoutes.gradeName(s, grade))) {
            return false;
        }
        String subject = req.param("subjectId", "");
        if (!subject.isEmpty() && !Arrays.asList(text(u, "subjects").split(",")).contains(subject)) {
            return false;
        }
        String area = req.param("area", "");
        return area.isEmpty() || Arrays.asList(text(u, "area").split(",")).contains(area);
    }

    /** A user as a row of the follow lists (FollowBean.ListBean). */
    private static JsonObject row(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(text(u, "id")));
        for (String k : new String[]{"username", "image", "gradeName", "school"}) {
            o.addProperty(k, text(u, k));
        }
        return o;
    }

    /** One page (page, limit) of the rows, as data {"list": [...]} with the page facts. */
    private static JsonObject listPage(List<JsonElement> rows, StudyServer.Req req) {
        JsonObject paged = StudyServer.page(rows, Math.max(1, req.intParam("page", 1)), Math.max(1, req.intParam("limit", 15)));
        JsonObject data = new JsonObject();
        data.add("list", paged.get("data"));
        paged.add("data", data);
        return paged;
    }

    /** Keeps (or replaces) the user's certification of that kind with the fields sent, all required. */
    private static JsonObject certify(StudyServer s, StudyServer.Req req, String kind, String... fields) {
        String userId = req.param("userId", "");
        if (s.find("users", "id", userId) == null) {
            return StudyServer.fail("用户不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("kind", kind);
        for (String f : fields) {
            String v = req.param(f, "");
            if (v.isEmpty()) {
                return StudyServer.fail("资料不完整");
            }
            row.addProperty(f, v);
        }
        row.addProperty("createTime", System.currentTimeMillis());
        JsonArray all = s.list("certifications");
        for (JsonElement e : all) {
            JsonObject c = e.getAsJsonObject();
            if (text(c, "userId").equals(userId) && text(c, "kind").equals(kind)) {
                all.remove(c);
                break;
            }
        }
        all.add(row);
        return StudyServer.ok(null);
    }

    /** The user's invite row, made (own code "K" + id, not bound) on first use; null for an unknown user. */
    private static JsonObject invite(StudyServer s, String userId) {
        JsonObject row = s.find("invites", "userId", userId);
        if (row == null && s.find("users", "id", userId) != null) {
            row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("ownCode", "K" + userId);
            row.addProperty("beInvitedCode", "");
            row.addProperty("updateToken", 0);
            s.list("invites").add(row);
        }
        return row;
    }

}
