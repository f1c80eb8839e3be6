/*
 * Displays an analysis. After ButterKnife binds the view fields, the title and content extras are
 * put into two text views, and a tap on the back view, handled by onViewClicked, closes the
 * screen.
 */
package com.torlenex.k12study.acts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.ActBase;

/**
 * 解析：显示传入的标题（extra "title"）和解析内容（extra "content"）。
 */
public class AnalysisActivity extends ActBase {

    ImageView back;
    TextView title;
    TextView content;

    @Override
    public int setViewRes() {
        return R.layout.act_analysis;
    }

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        title.setText(getIntent().getStringExtra("title"));
        content.setText(getIntent().getStringExtra("content"));
    }

    /**
     * Views are told apart by id, and ids other than back are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
