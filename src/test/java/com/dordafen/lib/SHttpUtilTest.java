package com.dordafen.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;
import com.google.gson.JsonObject;
import com.torlenex.k12study.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StudyServer;

/** SHttpUtil against the stand-in: the envelope's success, list and failure paths. */
@RunWith(RobolectricTestRunner.class)
public class SHttpUtilTest {

    public static class Item {
        String name;
        int num;
    }

    /** Records what the callback was told. */
    static class Rec<T> extends SHttpUtil.IHttpCallBack<T> {
        String how;
        String message;
        ODataPage page;
        T data;
        ArrayList<T> list;
        boolean onMain;

        @Override
        public void OnSuccess(String message, ODataPage page, T data) {
            done("success", message);
            this.page = page;
            this.data = data;
        }

        @Override
        public void OnMoreSuccess(String message, ODataPage page, ArrayList<T> data) {
            done("list", message);
            this.page = page;
            this.list = data;
        }

        @Override
        public void OnFailure(String message) {
            done("failure", message);
        }

        private void done(String how, String message) {
            this.how = how;
            this.message = message;
            this.onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        Rec<T> await() {
            TestSupport.waitFor("the reply", () -> how != null);
            return this;
        }
    }

    public static class HttpAct extends ActBase {
        @Override
        public int setViewRes() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initMain() {
        }
    }

    private StudyServer server;
    private final List<Map<String, String>> seen = new ArrayList<>();

    @Before
    public void setUp() {
        server = StudyServer.start();
        server.on("/lib/item.json", req -> {
            seen.add(req.params);
            JsonObject item = new JsonObject();
            item.addProperty("name", req.param("name", "none"));
            item.addProperty("num", 3);
            return StudyServer.ok(item);
        });
        server.on("/lib/items.json", req -> {
            seen.add(req.params);
            List<com.google.gson.JsonElement> all = new ArrayList<>();
            for (int i = 1; i <= 5; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("name", "n" + i);
                o.addProperty("num", i);
                all.add(o);
            }
            return StudyServer.page(all, req.intParam("pageNum", 1), 2);
        });
        server.on("/lib/refuse.json", req -> StudyServer.fail("余额不足"));
        server.on("/lib/plain.json", req -> "<html>busy</html>");
    }

    @Test
    public void successParsesDataFromARelativePathWithTheFormFields() {
        SHttpUtil.addIdentifyParam("userPartnerId", "u9");
        Map<String, Object> params = SHttpUtil.defaultParam();
        params.put("name", "张三");
        Rec<Item> rec = new Rec<>();
        SHttpUtil.Post(null, "/lib/item.json", params, Item.class, rec);
        rec.await();

        assertEquals("success", rec.how);
        assertTrue(rec.onMain);
        assertEquals("成功", rec.message);
        assertEquals("张三", rec.data.name);
        assertEquals(3, rec.data.num);
        assertEquals("u9", seen.get(0).get("userPartnerId"));
    }

    @Test
    public void arrayDataGoesToOnMoreSuccessWithThePage() {
        Map<String, Object> params = SHttpUtil.defaultParam();
        params.put("pageNum", 3);
        Rec<Item> rec = new Rec<>();
        SHttpUtil.Get(null, "/lib/items.json", params, Item.class, rec);
        rec.await();

        assertEquals("list", rec.how);
        assertEquals(1, rec.list.size());
        assertEquals("n5", rec.list.get(0).name);
        assertEquals(5, rec.page.getTotal());
        assertEquals(3, rec.page.getTotalPages());
    }

    @Test
    public void failuresCarryTheServersMessage() {
        Rec<Item> refused = new Rec<>();
        SHttpUtil.Post(null, "/lib/refuse.json", SHttpUtil.defaultParam(), Item.class, refused);
        assertEquals("failure", refused.await().how);
        assertEquals("余额不足", refused.message);
        assertNull(refused.data);

        Rec<Item> garbled = new Rec<>();
        SHttpUtil.Post(null, "/lib/plain.json", SHttpUtil.defaultParam(), Item.class, garbled);
        assertEquals("failure", garbled.await().how);

        Rec<Item> missing = new Rec<>();
        SHttpUtil.Post(null, "/lib/no-such.json", SHttpUtil.defaultParam(), Item.class, missing);
        assertEquals("failure", missing.await().how);
    }

    @Test
    public void activityPostShowsTheDialogUntilTheReplyAndSendsRequestParams() {
        HttpAct act = Robolectric.buildActivity(HttpAct.class).setup().get();
        RequestParams params = new RequestParams();
        params.setMultipart(true);
        params.addBodyParameter("name", "图片");
        Rec<Item> rec = new Rec<>();
        AlertDialog dialog = act.getDialog();
        act.Post(dialog, "/lib/item.json", params, Item.class, rec);
        assertTrue(dialog.isShowing());
        rec.await();

        assertFalse(dialog.isShowing());
        assertEquals("图片", rec.data.name);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withoutAResultClassTheDataComesAsText() {
        HttpAct act = Robolectric.buildActivity(HttpAct.class).setup().get();
        Rec rec = new Rec();
        act.Post(null, "/lib/item.json", SHttpUtil.defaultParam(), rec);
        rec.await();

        assertEquals("success", rec.how);
        assertEquals("{\"name\":\"none\",\"num\":3}", rec.data);
    }
}
