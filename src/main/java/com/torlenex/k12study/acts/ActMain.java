package com.torlenex.k12study.acts;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dordafen.lib.utils.SPHelper;
import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.MessageEvent;
import com.torlenex.k12study.home.FragHome;
import com.torlenex.k12study.lessons.FragLessonNew;
import com.torlenex.k12study.loginRegister.ActLogin;
import com.torlenex.k12study.mine.teacher.FragMineTeacher;
import com.torlenex.k12study.shoppingCar.FragShoppingCar;
import com.torlenex.k12study.utils.MConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the main tabs for the logged-in user, or the login screen when nobody is logged in.
 */
public class ActMain extends AppCompatActivity {

    /** The tab titles; the last, the mine tab, is on the teacher side only. */
    private static final String[] TITLES = {"首页", "课程", "购物车", "我的"};

    /**
     * The running main screen. It is set only once the user check passes, and is null before that
     * and after this screen is destroyed.
     */
    private static ActMain instance;

    private LinearLayout mTabBar;
    private final List<TextView> mTabViews = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * -1 means no tab is shown yet, so the selectTab(0) that follows a rebuild is never skipped as
     * already current.
     */
    private int mCurrent = -1;

    public static ActMain getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no user the tabs are never built. Login opens and this screen finishes before
        // instance is set or the bus is registered.
        if (KApp.getUserInfo() == null) {
            startActivity(new Intent(this, ActLogin.class));
            finish();
            return;
        }
        instance = this;
        setContentView(R.layout.act_main);
        mTabBar = findViewById(R.id.tab_bar);
        initTab();
        EventBus.getDefault().register(this);
    }

    /** FragHome's 更多 links post 200: show the lessons tab. */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event.what == 200) {
            selectTab(1);
        }
    }

    /** Rebuilds the tabs for the side (teacher or student) that SPHelper's is_teacher names, and shows the first. */
    public void initTab() {
        boolean teacher = SPHelper.getBoolean(MConstants.COMMON.IS_TEACHER, false);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Fragments of an earlier build, or ones the system restored, still sit in main_container.
        // They are removed in the same transaction that adds the new ones, so none stays on top.
        for (Fragment f : fm.getFragments()) {
            if (f.getId() == R.id.main_container) {
                ft.remove(f);
            }
        }
        mFragments.clear();
        mTabViews.clear();
        mTabBar.removeAllViews();
        mCurrent = -1;

        for (String title : TITLES) {
            // the mine tab (FragMineTeacher) is the teacher's side
            if (!teacher && title.equals("我的")) {
                continue;
            }
            Fragment fragment = title.equals("首页") ? new FragHome() : title.equals("课程") ? new FragLessonNew()
                    : title.equals("购物车") ? new FragShoppingCar() : new FragMineTeacher();
            // The index is taken before the add, so it matches the position in both mFragments and
            // mTabViews. On the student side there are three tabs, 0 to 2.
            int index = mFragments.size();
            mFragments.add(fragment);
            ft.add(R.id.main_container, fragment);
            // Every tab is added hidden; selectTab then shows exactly one.
            ft.hide(fragment);

            TextView tv = new TextView(this);
            tv.setText(title);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.setOnClickListener(v -> selectTab(index));
            mTabBar.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mTabViews.add(tv);
        }
        // This is committed at once so the fragments exist before selectTab(0) runs its own
        // transaction.
        ft.commitNowAllowingStateLoss();
        selectTab(0);
    }

    /** Shows the tab at index and hides the others. */
    public void selectTab(int index) {
        // An index out of range is ignored, and so is a tap on the tab already shown.
        if (index < 0 || index >= mFragments.size() || index == mCurrent) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == index) {
                ft.show(mFragments.get(i));
            } else {
                ft.hide(mFragments.get(i));
            }
            mTabViews.get(i).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.colorPrimary : R.color.main_tab_normal));
        }
        ft.commitAllowingStateLoss();
        mCurrent = index;
    }

    /**
     * Logs the user out: forgets the user and the cached copy, and opens the login screen.
     * Every caller passes false; nothing in the code tells what true would change.
     */
    public void backToLogin(boolean unused) {
        KApp.setUserInfo(null);
        KApp.mInfoBean = null;
        KApp.updateUserInfoCache();
        startActivity(new Intent(this, ActLogin.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This clears only its own reference; a newer ActMain may already have replaced it.
        if (instance == this) {
            instance = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
