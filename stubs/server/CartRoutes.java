/*
 * Stand-in endpoints of the study backend for the cart, orders and payment (part of the server stand-in, see
 * StudyServer): the cart list, removing cart rows, moving them to the favourites, creating an order (one course, or
 * the chosen cart rows), the balance, paying an order, and the system message detail.
 *
 * Collections:
 * - "cart": {"id":int, "userId":"1001", "courseId":int, "courseType":"1", "createTime":ms}, one row per course put
 *   into a user's cart (/app/addMyShoppingCart.json adds them; addToCart below does the work). The course itself is
 *   read from "courses" when the cart is listed.
 * - "orders": {"id":int, "orderSn":"...", "userId":"1001", "type":"course"|"game", "courseType":"1",
 *   "courseIds":[int], "cartIds":[int], "coursePrice":"...", "actualPrice":"...", "couponPrice":"0",
 *   "orderStatus":0 (unpaid) | 1 (paid) | 2 (cancelled), "payType":"", "createTime":ms, "payTime":ms}.
 *   couponPrice is the count of coins (userToken) spent on it, filled in when it is paid.
 * - "collections": {"id":int, "userId":"1001", "sourceId":int, "type":"1" (courseType), "createTime":ms}, the
 *   user's favourites.
 * - "messages": the system messages {"id":int, "title", "content", "createTime":ms, "status":int}.
 * The balance ("balance", a number) and the coins ("userToken", a number as text) are fields of "users". A "game"
 * order buys a level of PracticeRoutes' "games" (its "chapters"), priced by the level's "gameSalesPrice".
 *
 * Payment: payType 1 (balance) takes the coins the buyer chose (1 coin = 1 yuan off) and the rest from the balance,
 * and marks the order paid, or fails when either is short. payType 2 (Alipay) only returns the order string for
 * the Alipay SDK (stubs/com/alipay); the order stays unpaid, as no payment notice ever comes.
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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class CartRoutes {

    public static void register(StudyServer s) {

        s.on("/app/my/shoppingCar.json", req -> {
            String userId = req.param("userId", "");
            JsonArray list = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject row : cartRows(s, userId)) {
                JsonObject course = course(s, row.get("courseId").getAsInt());
                if (course == null) {
                    continue;
                }
                BigDecimal price = new BigDecimal(course.get("salePrice").getAsString());
                JsonObject cart = new JsonObject();
                cart.addProperty("id", row.get("id").getAsInt());
                cart.addProperty("price", price);
                JsonObject item = new JsonObject();
                item.add("cart", cart);
                item.add("course", course);
                list.add(item);
                total = total.add(price);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalPrice", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
            data.add("list", list);
            return StudyServer.ok(data);
        });

        s.on("/app/my/shoppingRemove.json", req -> {
            List<JsonObject> rows = chosenRows(s, req.param("userId", ""), req.param("ids", ""));
            if (rows.isEmpty()) {
                return StudyServer.fail("请选择商品");
            }
            for (JsonObject row : rows) {
                s.list("cart").remove(row);
            }
            return StudyServer.ok(null);
        });

        // Moves the chosen cart rows' courses into the favourites; the cart keeps them.
        s.on("/app/course/collection.json", req -> {
            String userId = req.param("userId", "");
            List<JsonObject> rows = chosenRows(s, userId, req.param("ids", ""));
            if (rows.isEmpty()) {
                return StudyServer.fail("请选择商品");
            }
            for (JsonObject row : rows) {
                int courseId = row.get("courseId").getAsInt();
                if (s.collection(userId, courseId) == null) {
                    JsonObject c = new JsonObject();
                    c.addProperty("id", nextId(s.list("collections")));
                    c.addProperty("userId", userId);
                    c.addProperty("sourceId", courseId);
                    c.add("type", row.get("courseType"));
                    c.addProperty("createTime", System.currentTimeMillis());
                    s.list("collections").add(c);
                }
            }
            return StudyServer.ok(null);
        });

        // Buys one course, or (type "game") one level of the level challenge, now.
        s.on("/app/course/OrderBuy.json", req -> {
            JsonObject user = s.find("users", "id", req.param("userId", ""));
            if (user == null) {
                return StudyServer.fail("用户不存在");
            }
            int courseId = req.intParam("courseId", -1);
            String type = req.param("type", "course");
            JsonObject course = "game".equals(type) ? gameLevel(s, courseId) : course(s, courseId);
            if (course == null) {
                return StudyServer.fail("课程不存在");
            }
            int num = Math.max(1, req.intParam("num", 1));
            List<JsonObject> courses = new ArrayList<>();
            for (int i = 0; i < num; i++) {
                courses.add(course);
            }
            JsonArray courseIds = new JsonArray();
            courseIds.add(courseId);
            return createOrder(s, user, type, req.param("courseType", ""), courses, courseIds, new JsonArray());
        });

        // Buys the chosen rows of the cart ("3,7,").
        s.on("/app/shopBuy/OrderBuy.json", req -> {
            JsonObject user = s.find("users", "id", req.param("userId", ""));
            if (user == null) {
                return StudyServer.fail("用户不存在");
            }
            List<JsonObject> courses = new ArrayList<>();
            JsonArray courseIds = new JsonArray();
            JsonArray cartIds = new JsonArray();
            for (JsonObject row : chosenRows(s, user.get("id").getAsString(), req.param("ids", ""))) {
                JsonObject course = course(s, row.get("courseId").getAsInt());
                if (course != null) {
                    courses.add(course);
                    courseIds.add(row.get("courseId").getAsInt());
                    cartIds.add(row.get("id").getAsInt());
                }
            }
            if (courses.isEmpty()) {
                return StudyServer.fail("请选择商品");
            }
            return createOrder(s, user, "course", "", courses, courseIds, cartIds);
        });

        s.on("/app/balanceAndTXRecord.json", req -> {
            JsonObject user = s.find("users", "id", req.param("userId", ""));
            if (user == null) {
                return StudyServer.fail("用户不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("balance", money(balance(user)));
            return StudyServer.ok(data);
        });

        s.on("/app/payconfirm.json", req -> {
            JsonObject user = s.find("users", "id", req.param("userId", ""));
            JsonObject order = s.find("orders", "orderSn", req.param("orderSn", ""));
            if (user == null || order == null || !order.get("userId").getAsString().equals(user.get("id").getAsString())) {
                return StudyServer.fail("订单不存在");
            }
            if (order.get("orderStatus").getAsInt() != 0) {
                return StudyServer.fail("订单已支付或已取消");
            }
            BigDecimal price = new BigDecimal(order.get("actualPrice").getAsString());
            int tokens = Math.max(0, req.intParam("userToken", 0));
            if (tokens > coins(user)) {
                return StudyServer.fail("学币不足");
            }
            // a coin is a yuan off; no more coins are spent than the price needs
            tokens = Math.min(tokens, price.setScale(0, RoundingMode.CEILING).intValue());
            BigDecimal due = price.subtract(BigDecimal.valueOf(tokens)).max(BigDecimal.ZERO);
            String payType = req.param("payType", "");
            if ("1".equals(payType)) {
                if (balance(user).compareTo(due) < 0) {
                    return StudyServer.fail("余额不足");
                }
                user.addProperty("balance", balance(user).subtract(due));
                user.addProperty("userToken", String.valueOf(coins(user) - tokens));
                order.addProperty("orderStatus", 1);
                order.addProperty("payType", payType);
                order.addProperty("couponPrice", String.valueOf(tokens));
                order.addProperty("payTime", System.currentTimeMillis());
                // the bought rows leave the cart
                for (JsonElement id : order.getAsJsonArray("cartIds")) {
                    JsonObject row = s.find("cart", "id", id.getAsInt());
                    if (row != null) {
                        s.list("cart").remove(row);
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("orderSn", order.get("orderSn").getAsString());
                data.addProperty("orderStatus", 1);
                return StudyServer.ok(data);
            }
            if ("2".equals(payType)) {
                // the order string the Alipay SDK is started with; paying happens (or not) there
                JsonObject data = new JsonObject();
                data.addProperty("order", "out_trade_no=" + order.get("orderSn").getAsString()
                        + "&total_amount=" + money(due) + "&subject=k12study");
                return StudyServer.ok(data);
            }
            return StudyServer.fail("不支持的支付方式");
        });

        s.on("/app/systemMsgDetail.json", req -> {
            JsonObject msg = s.find("messages", "id", req.param("id", ""));
            if (msg == null) {
                return StudyServer.fail("消息不存在");
            }
            JsonObject data = new JsonObject();
            data.add("data", msg);
            return StudyServer.ok(data);
        });
    }

    /** Puts the course into the user's cart (once); returns the cart row. For /app/addMyShoppingCart.json. */
    public static JsonObject addToCart(StudyServer s, String userId, int courseId, String courseType) {
        for (JsonObject row : cartRows(s, userId)) {
            if (row.get("courseId").getAsInt() == courseId) {
                return row;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(s.list("cart")));
        row.addProperty("userId", userId);
        row.addProperty("courseId", courseId);
        row.addProperty("courseType", courseType);
        row.addProperty("createTime", System.currentTimeMillis());
        s.list("cart").add(row);
        return row;
    }

    /** Whether the course is in the user's cart (the "shopcar" flag of a course). */
    public static boolean inCart(StudyServer s, String userId, int courseId) {
        for (JsonObject row : cartRows(s, userId)) {
            if (row.get("courseId").getAsInt() == courseId) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user has a paid order of the course (with "buyers" of "courses", the "buyed" flag). */
    public static boolean bought(StudyServer s, String userId, int courseId) {
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsString().equals(userId) && o.get("orderStatus").getAsInt() == 1) {
                for (JsonElement id : o.getAsJsonArray("courseIds")) {
                    if (id.getAsInt() == courseId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static JsonObject createOrder(StudyServer s, JsonObject user, String type, String courseType,
                                          List<JsonObject> courses, JsonArray courseIds, JsonArray cartIds) {
        BigDecimal coursePrice = BigDecimal.ZERO;
        BigDecimal actual = BigDecimal.ZERO;
        JsonArray items = new JsonArray();
        for (JsonObject c : courses) {
            coursePrice = coursePrice.add(new BigDecimal(c.get("coursePrice").getAsString()));
            actual = actual.add(new BigDecimal(c.get("game".equals(type) ? "gameSalesPrice" : "salePrice").getAsString()));
            items.add(c);
        }
        JsonObject order = new JsonObject();
        int id = nextId(s.list("orders"));
        order.addProperty("id", id);
        order.addProperty("orderSn", "K12" + System.currentTimeMillis() + id);
        order.addProperty("userId", user.get("id").getAsString());
        order.addProperty("type", type);
        order.addProperty("courseType", courseType);
        order.add("courseIds", courseIds);
        order.add("cartIds", cartIds);
        order.addProperty("coursePrice", money(coursePrice));
        order.addProperty("actualPrice", money(actual));
        order.addProperty("couponPrice", "0");
        order.addProperty("orderStatus", 0);
        order.addProperty("payType", "");
        order.addProperty("createTime", System.currentTimeMillis());
        s.list("orders").add(order);

        JsonObject o = new JsonObject();
        o.addProperty("orderSn", order.get("orderSn").getAsString());
        o.addProperty("actualPrice", money(actual));
        JsonObject data = new JsonObject();
        data.add("order", o);
        data.add("courses", items);
        data.addProperty("userToken", coins(user));
        data.addProperty("account", user.get("phone").getAsString());
        return StudyServer.ok(data);
    }

    /**
     * The course as the cart and order beans read it (courseName, courseImg, useStatus, chapterNum, startTime,
     * endTime, coursePrice, salePrice, gameSalesPrice), from the "courses" collection; null if there is none.
     */
    static JsonObject course(StudyServer s, int courseId) {
        JsonObject c = s.find("courses", "id", courseId);
        if (c == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", courseId);
        o.addProperty("courseName", text(c, "courseName", "name"));
        o.addProperty("courseImg", text(c, "courseImg", "img"));
        o.addProperty("useStatus", text(c, "useStatus"));
        o.addProperty("chapterNum", number(c, "chapterNum").intValue());
        o.addProperty("startTime", number(c, "startTime").longValue());
        o.addProperty("endTime", number(c, "endTime").longValue());
        o.addProperty("teacherName", text(c, "teacherName"));
        String price = text(c, "coursePrice", "price");
        String sale = text(c, "salePrice", "payPrice");
        o.addProperty("coursePrice", money(new BigDecimal(price.isEmpty() ? "0" : price)));
        o.addProperty("salePrice", money(new BigDecimal(sale.isEmpty() ? (price.isEmpty() ? "0" : price) : sale)));
        String game = text(c, "gameSalesPrice");
        o.addProperty("gameSalesPrice", game.isEmpty() ? o.get("salePrice").getAsString() : money(new BigDecimal(game)));
        return o;
    }

    /** A level of the level challenge ("chapters" of PracticeRoutes' "games") as an order's course; null if none. */
    private static JsonObject gameLevel(StudyServer s, int levelId) {
        for (JsonElement e : s.object("games").getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() == levelId) {
                String price = money(new BigDecimal(text(c, "gameSalesPrice").isEmpty() ? "0" : text(c, "gameSalesPrice")));
                JsonObject o = new JsonObject();
                o.addProperty("id", levelId);
                o.addProperty("courseName", text(c, "name"));
                o.addProperty("courseImg", "");
                o.addProperty("useStatus", "long");
                o.addProperty("chapterNum", 1);
                o.addProperty("startTime", 0);
                o.addProperty("endTime", 0);
                o.addProperty("coursePrice", price);
                o.addProperty("salePrice", price);
                o.addProperty("gameSalesPrice", price);
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> cartRows(StudyServer s, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("cart")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The user's cart rows whose ids are in the list ("3,7,"). */
    private static List<JsonObject> chosenRows(StudyServer s, String userId, String ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (JsonObject row : cartRows(s, userId)) {
                if (!id.trim().isEmpty() && row.get("id").getAsString().equals(id.trim()) && !out.contains(row)) {
                    out.add(row);
                }
            }
        }
        return out;
    }

}
