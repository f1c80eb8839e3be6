/*
 * Builds the indicator's content by hand: a horizontal bar of TextViews, one per title, in the
 * same order as the pager's pages. A tap on a title moves the pager to that index. A page-change
 * listener recolours the bar so that only the title at the selected position gets the highlight
 * colour. The title list must line up with the pager's pages by index.
 */
package com.torlenex.k12study.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.List;

/**
 * Fills a MagicIndicator with one title per page of the ViewPager: a tap on a title shows its page
 * and the title of the shown page is highlighted. adjustMode shares the width equally among the
 * titles; otherwise each title takes its own width.
 */
public class MagicIndicatorView {

    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#1E90FF");

    public void init(Activity activity, MagicIndicator indicator, ViewPager viewPager, List<String> titles,
                     boolean adjustMode) {
        // Clearing first lets init run again without stacking a second bar under the first.
        indicator.removeAllViews();
        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < titles.size(); i++) {
            TextView tv = new TextView(activity);
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(24, 0, 24, 0);
            // The lambda needs an effectively final copy of the loop index.
            final int index = i;
            tv.setOnClickListener(v -> viewPager.setCurrentItem(index));
            // Zero width with weight 1 splits the bar evenly; with four titles each gets a
            // quarter. Otherwise each title takes its text width plus padding.
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            bar.addView(tv, lp);
        }
        indicator.addView(bar, new MagicIndicator.LayoutParams(MagicIndicator.LayoutParams.MATCH_PARENT,
                MagicIndicator.LayoutParams.MATCH_PARENT));
        // Always highlights index 0 at first, whatever page the pager is on.
        select(bar, 0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(bar, position);
            }
        });
    }

    /**
     * A position outside the children, such as -1, leaves every title in the normal colour. The
     * cast holds because init adds only TextViews.
     */
    private void select(LinearLayout bar, int position) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            ((TextView) bar.getChildAt(i)).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
