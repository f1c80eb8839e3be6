package com.torlenex.k12study.cart;

import static com.torlenex.k12study.TestSupport.tick;
import static com.torlenex.k12study.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActMain;
import com.torlenex.k12study.shoppingCar.FragShoppingCar;


/** What the cart tests share: opening the cart tab from ActMain, its rows, letting time pass, started screens. */
final class CartTestSupport {

    private CartTestSupport() {
    }

    /** Starts ActMain (a user must be logged in), taps the 购物车 tab and returns the cart's view once its rows came. */
    static View openCartTab(ActMain main) {
        ViewGroup tabs = main.findViewById(R.id.tab_bar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Tabs are found by their text. Every tab that matches is tapped, because the loop
            // does not stop at the first.
            if ("购物车".contentEquals(((TextView) tabs.getChildAt(i)).getText())) {
                tabs.getChildAt(i).performClick();
            }
        }
        // The clock moves on so the tab switch takes effect before the fragments are read.
        tick(10);
        View root = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Other tabs' fragments stay added but hidden, so only the visible cart counts.
            if (f instanceof FragShoppingCar && !f.isHidden()) {
                root = f.getView();
            }
        }
        if (root == null) {
            throw new AssertionError("the cart tab is not shown");
        }
        return root;
    }

    /** The cart rows, laid out so that their views exist. */
    static RecyclerView rows(View cart) {
        RecyclerView rv = cart.findViewById(R.id.rv);
        // A fixed 4000 px height gives views to every row that fits. The child count matches the
        // item count only while all rows fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    static void waitRows(View cart, int n) {
        // Both counts must match, because the adapter's count can change before views exist for
        // the rows.
        waitFor(n + " cart rows", () -> rows(cart).getAdapter().getItemCount() == n && rows(cart).getChildCount() == n);
    }

    /** Ticks the row's check box, and lets the adapter tell the screen (it does so 200 ms later). */
    static void tickRow(View cart, int position) {
        rows(cart).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox).performClick();
        // 300 ms covers the adapter's 200 ms delay.
        tick(300);
    }

    /** Waits (letting time pass) until an activity of the class is started, and returns its intent. */
    static Intent waitStarted(Class<? extends Activity> cls) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " started", () -> {
            // The clock moves 100 ms each pass, because settle runs only tasks already due and a
            // delayed start would otherwise never come.
            tick(100);
            // All recorded starts are drained and the last match is kept; the others are lost.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }}
