/*
 * Drives the cart tab of the main screen through Robolectric against the local study server, whose
 * seed gives the logged-in student two cart rows. setUp starts the server, logs in, opens the tab
 * and waits for those rows, so each test starts from the same cart. Tests then tick rows, use the
 * edit bar or the checkout button, and check the footer count and total, toasts, dialogs and the
 * server's tables. Rows added on the server only appear after a reload, either a pull refresh or
 * the action another screen sends.
 */
package com.torlenex.k12study.cart;

import static com.torlenex.k12study.TestSupport.click;
import static com.torlenex.k12study.TestSupport.latestPopup;
import static com.torlenex.k12study.TestSupport.startMain;
import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.TestSupport.waitFor;
import static com.torlenex.k12study.cart.CartTestSupport.openCartTab;
import static com.torlenex.k12study.cart.CartTestSupport.rows;
import static com.torlenex.k12study.cart.CartTestSupport.tickRow;
import static com.torlenex.k12study.cart.CartTestSupport.waitRows;
import static com.torlenex.k12study.cart.CartTestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.acts.ActOrderPay;
import com.torlenex.k12study.lessons.ActLessonDetailA;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.CartRoutes;
import server.StudyServer;

/** The cart tab of ActMain (FragShoppingCar): rows and total, refresh, delete, favourites, checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    /**
     * Root view of the cart fragment, set fresh in setUp; the helpers find the rows and the footer
     * through it.
     */
    private View cart;

    /**
     * Order matters: the server must run and a user must be logged in before ActMain starts,
     * because openCartTab needs a logged-in user. The wait for two rows means no test acts on a
     * cart that is still loading.
     */
    @Before
    public void setUp() {
        StudyServer.start();
        TestSupport.loginAs("student");
        cart = openCartTab(startMain());
        waitRows(cart, 2);
    }

    @Test
    public void selectedRowsMakeTheTotal() {
        // Row 0 is the seeded course priced 69.00. The other seeded row costs 49.00, which the
        // totals below give as 118 minus 69.
        View row = rows(cart).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("三年级语文·阅读基础", text(row, R.id.tv_title));
        assertEquals("¥69.00", text(row, R.id.tv_price));
        tickRow(cart, 0);
        assertEquals("¥69.00", text(cart, R.id.tv_price_all));
        tickRow(cart, 1);
        assertEquals("已选择(2)", text(cart.findViewById(R.id.layout_buy), R.id.checkbox));
        // Both rows ticked: 69 + 49 = 118.
        assertEquals("¥118.00", text(cart, R.id.tv_price_all));
        // Ticking row 0 a second time unticks it, so the count drops to one and only row 1's 49.00
        // remains.
        tickRow(cart, 0);
        assertEquals("已选择(1)", text(cart.findViewById(R.id.layout_buy), R.id.checkbox));
        assertEquals("¥49.00", text(cart, R.id.tv_price_all));
    }

    /** Select-all on a cart longer than the screen counts and totals every row, shown or not. */
    @Test
    public void selectAllTotalsRowsOffTheScreen() {
        // Ten more courses for user 1001 make 12 rows, more than the screen shows. The two seeded
        // rows come to 118, so the ten added ones must total 99 for the 217 asserted below.
        for (int course = 101; course <= 110; course++) {
            CartRoutes.addToCart(StudyServer.get(), "1001", course, "1");
        }
        ((SmartRefreshLayout) cart.findViewById(R.id.smartRefresh)).autoRefresh();
        // Only the adapter count is checked, not laid-out children, because rows off the screen
        // have no views; waitRows would demand both.
        waitFor("12 cart rows", () -> ((RecyclerView) cart.findViewById(R.id.rv)).getAdapter().getItemCount() == 12);
        View footer = cart.findViewById(R.id.layout_buy);
        footer.findViewById(R.id.checkbox).performClick();
        // 300 ms lets the adapter's delayed report reach the footer count and total.
        TestSupport.tick(300);
        assertEquals("已选择(12)", text(footer, R.id.checkbox));
        assertEquals("¥217.00", text(cart, R.id.tv_price_all));
    }

    @Test
    public void addToCartOnACourseRefreshesTheCart() {
        // the lesson page's "add to cart" fills the stand-in's cart and sends action 2008
        ActLessonDetailA detail = Robolectric.buildActivity(ActLessonDetailA.class, new Intent()
                .putExtra("id", 4).putExtra("type", "基础知识").putExtra("courseType", "1")).setup().get();
        // The button being enabled and showing its add-to-cart label means the course detail has
        // loaded; a click before that would act on an empty page.
        waitFor("course detail", () -> detail.findViewById(R.id.btnCart).isEnabled()
                && "加入购物车".contentEquals(((TextView) detail.findViewById(R.id.btnCart)).getText()));
        click(detail.findViewById(R.id.btnCart));
        // The add opens a confirm popup, and the test taps its OK button to go on.
        click(latestPopup().getContentView().findViewById(R.id.btn_ok));
        // The cart fragment from setUp reloads without a manual refresh, and the new course
        // appears as the third row, at position 2.
        waitRows(cart, 3);
        assertEquals("七年级数学·有理数", text(rows(cart).findViewHolderForAdapterPosition(2).itemView, R.id.tv_title));
    }

    @Test
    public void pullRefreshReloads() {
        // Adding on the server alone leaves the tab at two rows until the pull refresh below
        // reloads it.
        CartRoutes.addToCart(StudyServer.get(), "1001", 6, "1");
        ((SmartRefreshLayout) cart.findViewById(R.id.smartRefresh)).autoRefresh();
        waitRows(cart, 3);
    }

    @Test
    public void deleteRemovesTheChosenRows() {
        // Row 0 holds cart id 1 and row 1 holds cart id 2, as the server checks at the end
        // confirm.
        tickRow(cart, 0);
        // The edit toggle shows the edit bar that holds delete and collect.
        click(cart.findViewById(R.id.tvEdit));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_edit).getVisibility());
        click(cart.findViewById(R.id.tv_delete));
        confirm();
        waitRows(cart, 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Only the ticked row's cart entry is gone from the server; the other survives.
        assertNull(StudyServer.get().find("cart", "id", 1));
        assertNotNull(StudyServer.get().find("cart", "id", 2));
    }

    @Test
    public void theSelectionEndsWithADelete() {
        // Course 4 becomes the third row; deleting the first two rows must leave it in place.
        CartRoutes.addToCart(StudyServer.get(), "1001", 4, "1");
        ((SmartRefreshLayout) cart.findViewById(R.id.smartRefresh)).autoRefresh();
        waitRows(cart, 3);
        tickRow(cart, 0);
        tickRow(cart, 1);
        click(cart.findViewById(R.id.tvEdit));
        click(cart.findViewById(R.id.tv_delete));
        confirm();
        waitRows(cart, 1);
        // The row left after the delete starts unticked, so one tick gives a count of one and its
        // own price of 99.00. A selection carried over from the deleted rows would show a
        // different count.
        tickRow(cart, 0);
        assertEquals("已选择(1)", text(cart.findViewById(R.id.layout_buy), R.id.checkbox));
        assertEquals("¥99.00", text(cart, R.id.tv_price_all));
    }

    @Test
    public void moveToFavouritesCollectsTheCourses() {
        tickRow(cart, 0);
        click(cart.findViewById(R.id.tvEdit));
        click(cart.findViewById(R.id.tv_collect));
        confirm();
        waitFor("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Moving to favourites creates a collections entry on the server with sourceId 1.
        assertNotNull(StudyServer.get().find("collections", "sourceId", 1));
        // the rows stay in the cart
        assertEquals(2, rows(cart).getAdapter().getItemCount());
    }

    @Test
    public void nothingChosenAsksForAChoice() {
        // With no row ticked, delete only shows a toast and opens no confirm dialog, so there is
        // nothing for confirm() to click.
        click(cart.findViewById(R.id.tvEdit));
        click(cart.findViewById(R.id.tv_delete));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void checkoutOpensTheOrderWithTheChosenIds() {
        tickRow(cart, 1);
        click(cart.findViewById(R.id.tv_buy));
        Intent order = waitStarted(ActOrderPay.class);
        // Row 1 is cart id 2; the chosen ids reach the order screen as "2," with a trailing comma.
        assertEquals("2,", order.getStringExtra("ids"));
    }

    /**
     * Accepts the confirm dialog that delete and collect open; it fails at once, without waiting,
     * if no dialog was shown.
     */
    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
