/*
 * Each test drives a course's detail screen and checks it against the StudyServer started in
 * setUp. LessonKit.detail(row) reaches the screen through the lessons tab: row 0 is course 1,
 * unbought and already in the cart; row 1 is course 2, bought first; row 2 is course 101, neither.
 * The tests check the shown views and click the buy, cart, collect and share controls. rows then
 * counts what the server recorded for user 1001. Where a result appears only after a server reply,
 * waitFor comes before the assertion.
 */
package com.torlenex.k12study.lessons;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.acts.ActOrderPay;
import com.dordafen.lib.utils.MGlobal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import server.StudyServer;

import static com.torlenex.k12study.TestSupport.click;
import static com.torlenex.k12study.TestSupport.closeAll;
import static com.torlenex.k12study.TestSupport.latestPopup;
import static com.torlenex.k12study.TestSupport.next;
import static com.torlenex.k12study.TestSupport.open;
import static com.torlenex.k12study.TestSupport.popup;
import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.TestSupport.waitFor;
import static com.torlenex.k12study.lessons.LessonKit.detail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The course detail: what it shows by the server's buyed, buy now, add to cart, collect. */
@RunWith(RobolectricTestRunner.class)
public class LessonDetailTest {

    /**
     * Kept from setUp so rows can read the server's collections after the screen has acted.
     */
    private StudyServer server;

    @Before
    public void setUp() {
        server = StudyServer.start();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Counts entries in the collection whose userId is "1001" and whose field matches value. Every
     * entry read must carry both userId and the field.
     */
    private int rows(String collection, String field, Object value) {
        int n = 0;
        for (JsonElement e : server.list(collection)) {
            JsonObject o = e.getAsJsonObject();
            // Both sides are compared as strings, so an int argument matches a stored number or
            // string alike: rows("cart", "courseId", 101) counts an entry with courseId 101 or
            // "101", since Gson's getAsString gives "101" for both.
            if (o.get("userId").getAsString().equals("1001") && o.get(field).getAsString().equals(String.valueOf(value))) {
                n++;
            }
        }
        return n;
    }

    /** Not bought: prices, the buy bar, the cart state and the intro/catalogue/teachers tabs. */
    @Test
    public void unboughtCourseOffersItForSale() {
        // Row 0 is course 1, which the student has not bought.
        ActLessonDetailA a = detail(0);
        assertEquals("三年级语文·阅读基础", a.mTvTitle.getText().toString());
        assertEquals("课程数3节,有效期为永久", a.mTvIntro.getText().toString());
        assertEquals("¥69.00", a.tvPrice.getText().toString());
        assertEquals("¥99.00", a.tvOrignPrice.getText().toString());
        // Unbought shows the buy bar and hides the Q&A entry; the bought test below checks the
        // reverse.
        assertEquals(View.VISIBLE, a.layoutBuy.getVisibility());
        assertEquals(View.GONE, a.layoutQues.getVisibility());
        // Unbought gives three tabs, with the teachers tab last at index 2.
        assertEquals(3, a.mViewPager.getAdapter().getCount());
        assertTrue(((FragmentStatePagerAdapter) a.mViewPager.getAdapter()).getItem(2) instanceof FragTeacher);
        // Course 1 is already in the cart, so the cart button shows the in-cart label and is
        // disabled.
        assertEquals("已加入购物车", a.mBtnCart.getText().toString());
        assertFalse(a.mBtnCart.isEnabled());
        assertEquals("收藏", a.tvCollect.getText().toString());
    }

    /** Bought: the validity span, no buy bar, and the catalogue/points/tests/Q&A tabs. */
    @Test
    public void boughtCourseOpensItsStudyTabs() {
        // Row 1 makes detail buy course 2 before opening it, so the screen takes its bought
        // layout.
        ActLessonDetailA a = detail(1);
        assertEquals("课程数2节,有效期自购买365天", a.mTvIntro.getText().toString());
        assertEquals("已购买", a.tvBuyed.getText().toString());
        assertEquals(View.GONE, a.layoutBuy.getVisibility());
        assertEquals(View.VISIBLE, a.layoutQues.getVisibility());
        // Bought gives four tabs, with Q&A at index 3.
        assertEquals(4, a.mViewPager.getAdapter().getCount());
        assertTrue(((FragmentStatePagerAdapter) a.mViewPager.getAdapter()).getItem(3) instanceof FragAnswer);
    }

    /** Buy now opens the order for this course. */
    @Test
    public void buyNowOpensTheOrder() {
        ActLessonDetailA a = detail(0);
        // Buy now goes straight to the order, with no popup in between.
        click(a.mBtnBuy);
        Intent order = next(ActOrderPay.class);
        // The order carries the course id as an int and the course type as the string "1".
        assertEquals(1, order.getIntExtra("id", -1));
        assertEquals("1", order.getStringExtra("courseType"));
    }

    /** The cart popup's OK puts the course into the cart, tells the cart (2008) and greys the button. */
    @Test
    public void addToCart() {
        // Records each value sent on action 2008, so the test can count how often the cart was
        // told.
        List<Object> refreshes = new ArrayList<>();
        Consumer<Object> cart = refreshes::add;
        // Registered before the screen opens so no send is missed. The finally block removes it,
        // because MGlobal.get() is shared and the consumer would otherwise outlive the test.
        MGlobal.get().addAction(2008, cart);
        try {
            // Row 2 is course 101, which is neither bought nor in the cart, so the button starts
            // enabled with the add label.
            ActLessonDetailA a = detail(2);
            assertEquals("加入购物车", a.mBtnCart.getText().toString());
            click(a.mBtnCart);
            View pop = popup();
            assertEquals("¥9.90", text(pop, R.id.tv_price));
            click(pop.findViewById(R.id.btn_ok));
            // The button greys only after the add goes through, so the test waits for that before
            // checking the label.
            waitFor("the cart", () -> !a.mBtnCart.isEnabled());
            assertEquals("已加入购物车", a.mBtnCart.getText().toString());
            // Exactly one cart entry for 101; a second add of the same course would make it 2.
            assertEquals(1, rows("cart", "courseId", 101));
            // One OK gives exactly one send on 2008.
            assertEquals(1, refreshes.size());
        } finally {
            MGlobal.get().delAction(2008, cart);
        }
    }

    /** With no course detail (here the course does not exist), 加入购物车 opens no popup. */
    @Test
    public void addToCartWithoutTheCourseDoesNothing() {
        // Course 999 is in no lessons-tab row, so the detail is opened directly with the same
        // extras detail would pass.
        TestSupport.loginAs("student");
        ActLessonDetailA a = open(ActLessonDetailA.class, new Intent(RuntimeEnvironment.getApplication(), ActLessonDetailA.class)
                .putExtra("id", 999).putExtra("courseType", "1"));
        // The load_failure toast shows that loading the course has failed before the cart button
        // is tried.
        waitFor("the refusal", () -> a.getString(R.string.load_failure).equals(ShadowToast.getTextOfLatestToast()));
        // Comparing by identity shows no new popup was made by the click, and it holds even when
        // no popup was shown before it.
        PopupWindow before = latestPopup();
        click(a.mBtnCart);
        assertSame(before, latestPopup());
    }

    /** The collect toggle sends add, then cancel. */
    @Test
    public void collectToggle() {
        ActLessonDetailA a = detail(0);
        // The first click adds the collection and the label changes to the cancel text. The second
        // click removes it and the label returns.
        click(a.findViewById(R.id.layoutCol));
        waitFor("collected", () -> a.tvCollect.getText().toString().equals("取消收藏"));
        // The server holds one collection with sourceId 1 for this user after adding, and none
        // after cancelling.
        assertEquals(1, rows("collections", "sourceId", 1));
        click(a.findViewById(R.id.layoutCol));
        waitFor("not collected", () -> a.tvCollect.getText().toString().equals("收藏"));
        assertEquals(0, rows("collections", "sourceId", 1));
    }

    /** Share: QQ and WeChat each hand the share on and close the popup. */
    @Test
    public void share() {
        // The share popup opens again for the second choice because the first choice closed it.
        ActLessonDetailA a = detail(0);
        click(a.mIvShare);
        assertTrue(latestPopup().isShowing());
        click(popup().findViewById(R.id.share_qq));
        assertFalse(latestPopup().isShowing());
        click(a.mIvShare);
        click(popup().findViewById(R.id.share_weixin));
        assertFalse(latestPopup().isShowing());
    }
}
