/*
 * A subject picker screen: initMain binds the views with ButterKnife first, because etSearch is
 * only set by that binding, and then makes the search key close the soft keyboard. Each of the
 * nine subject tiles goes through onViewClicked to chooseTeacher, which calls GO with
 * ActChooseTeacher.
 */
package com.torlenex.k12study.mine.student.question;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.ActBaseEd;

public class ActChooseSubject extends ActBaseEd {

    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    public int setViewRes() {
        return R.layout.act_subject;

    }

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is consumed with true; other IME actions return false so
                // the editor's default handling still applies.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard();
                    return true;
                }
                return false;
            }
        });
    }

    private void chooseTeacher(int id) {
        GO(ActChooseTeacher.class);
    }

    // every subject opens the same teacher list
    @OnClick({R.id.layout_yuwen, R.id.layout_shuxue, R.id.layout_yingyu, R.id.layout_wulu, R.id.layout_huaxue, R.id.layout_shengwu, R.id.layout_lishi, R.id.layout_dili, R.id.layout_zhengzhi})
    public void onViewClicked(View view) {
        chooseTeacher(0);
    }
}
