/*
 * Shows the student's orders as four swipeable pages under a tab strip. The first init pass binds
 * the views, then builds one FragOrder per title and gives each an integer "type" argument, which
 * FragOrder sends to the server as its order-status filter. The pager adapter and the tab titles
 * share index order, so titles[i] labels mFrags.get(i).
 */
package com.torlenex.k12study.mine.student.oder;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlenex.k12study.R;
import com.google.android.material.tabs.TabLayout;
import com.dordafen.lib.base.ActBase;

import java.util.ArrayList;
import java.util.List;

public class ActOrders extends ActBase {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Index order must match the fragments built in init, where positions 0 to 3 receive type -1,
     * 1, 0 and 2.
     */
    private String[] titles = {"全部", "已付款", "待付款", "已取消"};
    private List<Fragment> mFrags = new ArrayList<>();

    @Override
    public int setViewRes() {
        return R.layout.act_orders;
    }

    @Override
    public void initMain() {
        // Binding has to come first because init uses tabLayout and viewPager.
        ButterKnife.bind(this);
        init();
        initListener();
    }

    private void init() {
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        FragOrder f1 = new FragOrder();
        FragOrder f2 = new FragOrder();
        FragOrder f3 = new FragOrder();
        FragOrder f4 = new FragOrder();
        Bundle b1 = new Bundle();
        Bundle b2 = new Bundle();
        Bundle b3 = new Bundle();
        Bundle b4 = new Bundle();
        // -1 means no status filter, and 1, 0 and 2 line up with the second, third and fourth
        // titles.
        b1.putInt("type", -1);
        b2.putInt("type", 1);
        b3.putInt("type", 0);
        b4.putInt("type", 2);
        f1.setArguments(b1);
        f2.setArguments(b2);
        f3.setArguments(b3);
        f4.setArguments(b4);

        mFrags.add(f1);
        mFrags.add(f2);
        mFrags.add(f3);
        mFrags.add(f4);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return mFrags.get(position);
            }

            @Override
            public int getCount() {
                return mFrags.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The limit equals the page count (4), so every order page stays alive once it is created
        // and switching tabs does not rebuild its list.
        viewPager.setOffscreenPageLimit(mFrags.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initListener() {

    }
}
