/*
 * Shows a list of pages, each a list of AppBeanAdded entries, and every page row holds a nested
 * RecyclerView of app icons. Each bind builds a fresh AdapterTopApp for that nested view and feeds
 * it the page's entries. A tap on an icon reports the app name back here, where it is matched
 * against fixed labels to open the related screen.
 */
package com.torlenex.k12study.home.topViewPager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.home.apps.ActAppsManage;
import com.torlenex.k12study.home.apps.AppBeanAdded;
import com.torlenex.k12study.home.errorBook.ActErrorBook;
import com.torlenex.k12study.home.learnTools.ActLearnTools;
import com.torlenex.k12study.mine.course.CourseActivity;
import com.torlenex.k12study.mine.student.question.ActQuestion;
import com.torlenex.k12study.pack2.ShortBoardActivity;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.utils.MTool;

import java.util.ArrayList;

public class AdapterAppContainer extends MBaseAdapter<ArrayList<AppBeanAdded>, AdapterAppContainer.HolderAppContainer> {
    public AdapterAppContainer(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new HolderAppContainer(defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(ArrayList<AppBeanAdded> data, HolderAppContainer holder, int position) {
        // Clears any child views left in the nested list before the new adapter is attached to it.
        holder.rvApps.removeAllViews();
        // The AdapterTopApp constructor sets a four-column grid and attaches itself to rvApps, so
        // no reference to it needs to be kept here. reset then fills it with this page's entries.
        new AdapterTopApp(_Context, holder.rvApps, s -> {
            // A name that matches none of the labels does nothing.
            switch (s) {
                case "我的课程":
                    _Context.startActivity(new Intent(_Context, CourseActivity.class));
                    break;
                case "更多":
                    _Context.startActivity(new Intent(_Context, ActAppsManage.class));
                    break;
                case "错题本":
                    _Context.startActivity(new Intent(_Context, ActErrorBook.class));
                    break;
                case "学习工具":
                    _Context.startActivity(new Intent(_Context, ActLearnTools.class));
                    break;
                case "1对1答疑":
                    _Context.startActivity(new Intent(_Context, ActQuestion.class));
                    break;
                case "短板分析":
                    // Users whose level is 1 get a toast and stay on this screen, and any other
                    // level opens ShortBoardActivity.
                    if (KApp.getUserInfo().getUserLevel() == 1) {
                        MTool.Toast(_Context, "该功能需要购买VIP权限后才能继续使用");
                    } else {
                        _Context.startActivity(new Intent(_Context, ShortBoardActivity.class));
                    }
                    break;
            }
        }).reset(data);
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_app_container;
    }

    static class HolderAppContainer extends BaseHolder {
        @BindView(R.id.rv_apps)
        RecyclerView rvApps;

        public HolderAppContainer(View itemView) {
            super(itemView);
        }
    }
}
