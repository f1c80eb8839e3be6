package com.torlenex.k12study.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.UploadImgBackBean;
import com.torlenex.k12study.practice.FragContent;
import com.dordafen.lib.base.ActBase;

/**
 * The photo-search result: one tab per matching question, and for the chosen question its
 * FragContent (the photo, the question, answer, analysis, knowledge points and similar practice).
 * Extras: "path" (the uploaded picture) and "data" (UploadImgBackBean).
 */
public class ActPhotoAnswer extends ActBase {

    /**
     * Set in initMain and cleared in onDestroy only if it is still this screen. An older screen
     * being destroyed thus never clears a newer one.
     */
    private static ActPhotoAnswer instance;

    private UploadImgBackBean mBackBean;
    private FragContent[] mContents;

    /**
     * The result screen that is open, or null.
     */
    public static ActPhotoAnswer getInstance() {
        return instance;
    }

    /**
     * The version of this search, sent back with the feedback on its answers.
     */
    public String getVersionStr() {
        // Empty text when there is no search data or no version.
        return mBackBean == null || mBackBean.getVersion() == null ? "" : mBackBean.getVersion();
    }

    @Override
    public int setViewRes() {
        return R.layout.act_photo_answer;
    }

    @Override
    public void initMain() {
        instance = this;
        findViewById(R.id.back).setOnClickListener(v -> finish());
        String path = getIntent().getStringExtra("path");
        mBackBean = (UploadImgBackBean) getIntent().getSerializableExtra("data");
        // Returns before mContents is built, so select must not run on an empty result.
        if (mBackBean == null || mBackBean.getList() == null || mBackBean.getList().isEmpty()) {
            findViewById(R.id.tvEmpty).setVisibility(View.VISIBLE);
            findViewById(R.id.layoutResult).setVisibility(View.GONE);
            return;
        }
        TabLayout tabs = findViewById(R.id.tab_questions);
        // Tab i and mContents[i] belong to the same question.
        mContents = new FragContent[mBackBean.getList().size()];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mContents.length; i++) {
            tabs.addTab(tabs.newTab().setText("题目" + (i + 1)));
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", mBackBean.getList().get(i));
            bundle.putString("imgPath", path);
            bundle.putInt("position", i);
            mContents[i] = new FragContent();
            mContents[i].setArguments(bundle);
            // Next after the last question wraps to the first. With 3 questions, position 2
            // selects tab 0.
            mContents[i].setOnNextOneListener(position -> tabs.getTabAt((position + 1) % mContents.length).select());
            transaction.add(R.id.layout_answer, mContents[i]);
        }
        // Committed now so the fragments exist before select hides and shows them.
        transaction.commitNow();
        // Called directly because the tab listener is added only afterwards and never sees the
        // first tab's initial selection.
        select(0);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                select(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Shows the FragContent of the question at the index and hides the others.
     */
    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (FragContent content : mContents) {
            transaction.hide(content);
        }
        transaction.show(mContents[index]).commitNow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against clearing the static for a newer screen that has already replaced this
        // one.
        if (instance == this) {
            instance = null;
        }
    }
}
