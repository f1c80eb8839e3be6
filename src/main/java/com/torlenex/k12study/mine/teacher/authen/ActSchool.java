/*
 * Shows a search box above a list and closes when cancel is tapped; the search field consumes the
 * keyboard's search action, and no other handling is wired here.
 */
package com.torlenex.k12study.mine.teacher.authen;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.ActBaseEd;

public class ActSchool extends ActBaseEd {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.list_view)
    ListView listView;

    @Override
    public int setViewRes() {
        return R.layout.act_school;
    }

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        init();
        initListener();
    }

    private void initListener() {
        // Returning true only for the search action marks it handled; any other action falls
        // through to the default editor handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            return actionId == EditorInfo.IME_ACTION_SEARCH;
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    private void init() {

    }
}
