/*
 * Shows a paged, searchable list of answers for the question passed in the intent extra "id".
 * initMain() binds the views, sets the VIP banner from the user level, attaches the adapter and
 * loads page 1. Pull-to-refresh and the keyboard search action reset to page 1 and replace the
 * list, while load-more advances mPage and appends. Every load goes through getData(), whose
 * callbacks update the adapter, toggle the empty view and end both refresh states. mPage is shared
 * state: callers set it before calling getData, and a failure rolls back only an append.
 */
package com.torlenex.k12study.practice;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.QuestionAnswerBean;
import com.torlenex.k12study.mine.AdapterQuestionAnswer;
import com.torlenex.k12study.pack2.member.MemberSummaryActivity;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dordafen.lib.base.ActBaseEd;
import com.dordafen.lib.inter.CommonItemClickListener;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.widget.MRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 问答列表
 */
public class ActQuestionAnswer extends ActBaseEd implements OnRefreshListener,
        OnRefreshLoadMoreListener {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.rv)
    MRecyclerView rv;
    private AdapterQuestionAnswer mAdapter;
    /**
     * Pages are numbered from 1; refresh and search reset to 1 before loading.
     */
    private int mPage = 1;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.btnVip)
    Button btnVip;
    @BindView(R.id.rlVip)
    RelativeLayout rlVip;
    @BindView(R.id.ll_empty)
    View llEmpty;
    private String id;// questionId

    public ActQuestionAnswer() {
    }

    public int setViewRes() {
        return R.layout.act_question_answer;
    }

    public void initMain() {
        // Binding must come first, because initView() and the adapter setup below read fields that
        // are null until bound.
        ButterKnife.bind(this);
        initView();
        // id is read before the first getData() because the request sends it as questionId.
        id = getIntent().getStringExtra("id");
        mAdapter = new AdapterQuestionAnswer(this, new CommonItemClickListener() {
            public void onItemClick(int position) {
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // The first load runs before the refresh listeners are attached and with mPage still 1, so
        // it replaces the list.
        getData(true);
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the editor action with code 3 starts a search; returning false for others
                // leaves their default handling in place.
                if (actionId == 3) {
                    hideSoftKeyboard();
                    mPage = 1;
                    getData(true);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private void initView() {
        // A user level of 1 shows the rlVip banner; any other level hides it.
        if (KApp.getUserInfo().getUserLevel() == 1) {
            rlVip.setVisibility(View.VISIBLE);
        } else {
            rlVip.setVisibility(View.GONE);
        }
    }

    private void getData(final boolean clear) {
        // The search text is read on every load, so load-more pages filter by whatever is in the
        // box at that moment.
        String name = etName.getText().toString();
        Map<String, Object> map = new HashMap();
        map.put("userId", KApp.getUserInfo().getId());
        map.put("page", mPage);
        map.put("limit", 15);
        // String concatenation sends the text "null" when the intent carried no id.
        map.put("questionId", "" + id);
        // keyword is sent only when the box is non-empty, so a blank box sends no filter.
        if (!TextUtils.isEmpty(name)) {
            map.put("keyword", name);
        }

        String url = K12HttpUtil.urlDecorate("/app/queryQuestionAnswer.json", map);
        Post(getDialog(), url, SHttpUtil.defaultParam(), QuestionAnswerBean.class, new SHttpUtil.IHttpCallBack<QuestionAnswerBean>() {
            @Override
            public void OnSuccess(String msg, ODataPage page, QuestionAnswerBean obj) {
                if (clear) {
                    mAdapter.reset(obj.getList());
                } else {
                    mAdapter.addList(obj.getList());
                }
                // The empty view depends on the whole adapter list, not just this page, so an
                // empty later page keeps earlier items shown and the empty view hidden.
                if (mAdapter.getList().size() > 0) {
                    llEmpty.setVisibility(View.GONE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                }
                // Both finish calls run whichever action started the load, since the callback does
                // not know whether refresh or load-more was active.
                loadComplete();
            }

            @Override
            public void OnFailure(String error) {
                // Refresh and search already set mPage to 1, so only an append rolls back;
                // load-more from page 2 asks for 3, and a failure restores 2.
                if (!clear) {
                    mPage--;
                }
                showToast(error);
                loadComplete();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is bumped before the request and rolled back on failure, so a failed page
        // is retried next time.
        mPage++;
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        getData(true);
    }

    private void loadComplete() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    /**
     * The binding class wires btnVip to this method and calls it without passing the clicked view.
     */
    @OnClick(R.id.btnVip)
    public void onViewClicked() {
        GO(MemberSummaryActivity.class);
    }
}
