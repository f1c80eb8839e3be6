package com.torlenex.k12study.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.UploadImgBackBean;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.utils.GlideUtil;

/**
 * The photo-search result: the photo, one tab per matching question, and for the chosen question
 * its analysis (FragAnswer), knowledge points (FragPoint) and similar practice (FragMore).
 * Extras: "path" (the uploaded picture) and "data" (UploadImgBackBean).
 */
public class ActPhotoAnswer extends ActBase {

    private static ActPhotoAnswer instance;

    private UploadImgBackBean mBackBean;
    private FragAnswer mFragAnswer;
    private FragPoint mFragPoint;
    private FragMore mFragMore;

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
        if (!TextUtils.isEmpty(path)) {
            GlideUtil.load(this, path, (ImageView) findViewById(R.id.ivPhoto));
        }
        if (mBackBean == null || mBackBean.getList() == null || mBackBean.getList().isEmpty()) {
            findViewById(R.id.tvEmpty).setVisibility(View.VISIBLE);
            findViewById(R.id.layoutResult).setVisibility(View.GONE);
            return;
        }
        mFragAnswer = withData(new FragAnswer());
        mFragPoint = withData(new FragPoint());
        mFragMore = withData(new FragMore());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_answer, mFragAnswer)
                .add(R.id.layout_point, mFragPoint)
                .add(R.id.layout_more, mFragMore)
                .commitNow();

        TabLayout tabs = findViewById(R.id.tab_questions);
        for (int i = 0; i < mBackBean.getList().size(); i++) {
            tabs.addTab(tabs.newTab().setText("题目" + (i + 1)));
        }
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

    private <F extends androidx.fragment.app.Fragment> F withData(F fragment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mBackBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the question at the index in all three parts.
     */
    private void select(int index) {
        mFragAnswer.setData(mBackBean, index);
        mFragPoint.setData(mBackBean, index);
        mFragMore.setData(mBackBean, index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
