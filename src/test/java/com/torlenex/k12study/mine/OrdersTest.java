/*
 * Robolectric tests of the course-order screens reached from the 我的 tab. Before each test the
 * server is started and user 2001 places two orders through OrderBuy.json, first for course 4 and
 * then for course 3, and the course-4 order number is kept. ordersTab opens ActOrders on a chosen
 * pager tab and returns that tab's list. The tests pay an order from the balance, cancel an unpaid
 * one and rate a paid course, each checking the stored order or comment afterwards. closeAll runs
 * after each test.
 */
package com.torlenex.k12study.mine;

import static com.torlenex.k12study.TestSupport.click;
import static com.torlenex.k12study.TestSupport.closeAll;
import static com.torlenex.k12study.TestSupport.next;
import static com.torlenex.k12study.TestSupport.row;
import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.mine.MineKit.balance;
import static com.torlenex.k12study.mine.MineKit.click;
import static com.torlenex.k12study.mine.MineKit.layout;
import static com.torlenex.k12study.mine.MineKit.openNext;
import static com.torlenex.k12study.TestSupport.post;
import static com.torlenex.k12study.mine.MineKit.waitRows;
import static com.torlenex.k12study.mine.MineKit.waitToast;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.acts.ActPayResult;
import com.torlenex.k12study.mine.student.oder.ActOrderDetail;
import com.torlenex.k12study.mine.student.oder.ActOrders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

/** Course orders from the 我的 tab: the tabs of the list, the detail and paying it, cancelling, rating. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * The order number of the course-4 order, used to look it up after payment.
     */
    private String sn4;

    @Before
    public void setUp() {
        StudyServer.start();
        // two orders placed the way the lesson pages place them: course 4 (99.00), then course 3 (49.00)
        sn4 = post("/app/course/OrderBuy.json", "userId=2001&courseId=4&courseType=1")
                .getAsJsonObject("data").getAsJsonObject("order").get("orderSn").getAsString();
        // This order's reply is unused. The list shows it first, which is why the course-4 order
        // is read at row 1 below.
        post("/app/course/OrderBuy.json", "userId=2001&courseId=3&courseType=1");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** The orders screen from the 我的 tab, showing the tab at index; gives that tab's list. */
    private RecyclerView ordersTab(int index) {
        click(MineKit.mineTab(), R.id.layout_orders);
        ActOrders orders = openNext(ActOrders.class);
        ViewPager pager = orders.findViewById(R.id.view_pager);
        // Passing false switches pages without smooth scrolling, and the layout that follows
        // measures the new page's views.
        pager.setCurrentItem(index, false);
        layout(orders.getWindow().getDecorView());
        TestSupport.waitFor("the tab", () -> true);
        // This relies on getItem returning the pager's own fragment instance, because a fragment
        // that was never added would have no view to search.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rv);
    }

    @Test
    public void anOrderIsOpenedAndPaidFromTheBalance() {
        // A starting balance of 300 minus the 99.00 price leaves 201, which the last assert reads.
        StudyServer.get().find("users", "id", "2001").addProperty("balance", 300); // the seed holds no money
        RecyclerView rv = ordersTab(0);
        waitRows(rv, 2);
        // Row 1 is the course-4 order, priced at 99.00.
        View first = row(rv, 1);
        assertEquals("七年级数学·有理数", text(first, R.id.tv_name));
        assertEquals("未付款", text(first, R.id.tv_status));
        click(first);
        ActOrderDetail detail = openNext(ActOrderDetail.class);
        TestSupport.waitFor("the detail", () -> "未付款".equals(text(detail, R.id.tv_status)));
        assertEquals("¥ 99.00", text(detail, R.id.tv_real_price));
        click(detail, R.id.btn_pay);
        // The pay window is a PopupWindow, and its own btn_pay is a different view from the detail
        // screen's btn_pay clicked above.
        TestSupport.waitFor("the pay window", () -> MineKit.popup() != null);
        click(MineKit.popup(), R.id.btn_pay);
        next(ActPayResult.class);
        // After payment the order's orderStatus is 1, while cancelling sets 2 in the next test.
        assertEquals(1, StudyServer.get().find("orders", "orderSn", sn4).get("orderStatus").getAsInt());
        assertEquals("201", balance("2001"));
    }

    @Test
    public void anUnpaidOrderIsCancelled() {
        // Both fresh orders are unpaid, so this tab starts with two rows. Row 0 is the course-3
        // order.
        RecyclerView rv = ordersTab(2); // 待付款
        waitRows(rv, 2);
        click(row(rv, 0), R.id.tv_cancel);
        waitToast("取消成功");
        // The list reloads with one row left, and the cancelled order is stored with status 2.
        waitRows(rv, 1);
        assertEquals(2, StudyServer.get().find("orders", "id", 2).get("orderStatus").getAsInt());
    }

    @Test
    public void aRatingSendsTheStarsOfTheChosenTag() {
        TestSupport.loginAs("teacher");
        // After buy(4) the paid tab holds exactly one order.
        TestSupport.buy(4);
        RecyclerView rv = ordersTab(1); // 已付款
        waitRows(rv, 1);
        click(row(rv, 0), R.id.tv_commend);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup tags = dialog.findViewById(R.id.id_flowlayout);
        // Tag index 1 is stored as 4 stars, as the assert below shows.
        click(tags.getChildAt(1)); // 满意
        click(dialog, R.id.btn_commit);
        waitToast("提交成功");
        assertEquals(4, MineKit.row("courseComments", 1).get("star").getAsInt());
        // Each check taps the rating entry again until the list has reloaded and the toast 只能评价一次
        // refuses a second rating.
        TestSupport.waitFor("the comment counted", () -> {
            click(row(rv, 0), R.id.tv_commend);
            return "只能评价一次".equals(ShadowToast.getTextOfLatestToast());
        });
    }
}
