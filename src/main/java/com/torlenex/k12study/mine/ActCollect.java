/*
 * Hosts two pages of saved items, lessons and test questions, in a swipeable pager with a tab
 * strip whose labels come from the title array. The fragments list and the title array are matched
 * by index: position 0 is the lesson list under "收藏的课程", and position 1 is the test list under
 * "收藏的试题".
 */
package com.torlenex.k12study.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;
import com.torlenex.k12study.mine.collect.FragCollectLesson;
import com.torlenex.k12study.mine.collect.FragCollectTest;
import com.google.android.material.tabs.TabLayout;
import com.dordafen.lib.base.ActBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 */
public class ActCollect extends ActBase {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Filled once in initMain; the adapter reads it in both getItem and getCount.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Must hold as many entries as fragments does, because getPageTitle indexes it by the same
     * position.
     */
    private String[] title = {"收藏的课程", "收藏的试题"};

    @Override
    public int setViewRes() {
        return R.layout.act_collect;
    }

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        FragCollectLesson fragCollectLesson = new FragCollectLesson();
        FragCollectTest fragCollectTest = new FragCollectTest();
        fragments.add(fragCollectLesson);
        fragments.add(fragCollectTest);
        // getItem hands back the pre-built instances from the list rather than creating a new
        // fragment on each call.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        // A limit of 2, equal to the page count, keeps both pages alive, so neither is torn down
        // while the other is shown.
        viewpager.setOffscreenPageLimit(fragments.size());
        // Must come after setAdapter, because the tab strip builds its tabs from the adapter's
        // page count and titles.
        tabLayout.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
