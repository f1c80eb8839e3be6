/*
 * Shows a paged list of question-and-answer order records and lets the user pay one, with pickers
 * that narrow the list by stage, grade, subject, status and source. initMain binds the views, sets
 * up the list, the refresh layout and the pay dialog, then loads the stage-grade-subject tree and
 * the first page. The lists and indices form a cascade: mGradleAllList at xueduanIndex gives
 * mNianJiList, whose entry at gradeIndex gives mSubjectList, and requestWorkOrder reads the ids at
 * the current indices. After start-up, only a subject choice, a refresh or a load more sends a
 * list request.
 */
package com.torlenex.k12study.mine.questions.fragment;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.GradleBean;
import com.torlenex.k12study.beans.PayWorkOrder;
import com.torlenex.k12study.dialogs.WorkOrderPayDialog;
import com.torlenex.k12study.mine.questions.adapter.PayAdapter;
import com.torlenex.k12study.mine.questions.beans.PayOrderBean;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.utils.PickerViewUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dordafen.lib.base.BaseFragment;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.utils.SPHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PayFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.xueduan_rl)
    RelativeLayout xueduanRl;
    @BindView(R.id.nianji_rl)
    RelativeLayout nianjiRl;
    @BindView(R.id.kemu_rl)
    RelativeLayout kemuRl;
    @BindView(R.id.dajiejue_rl)
    RelativeLayout dajiejueRl;
    @BindView(R.id.paizhaoshaoti_rl)
    RelativeLayout paizhaoshaotiRl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvXueduan)
    TextView tvXueduan;
    @BindView(R.id.tvNianji)
    TextView tvNianji;
    @BindView(R.id.tvSubject)
    TextView tvSubject;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvPaizhao)
    TextView tvPaizhao;
    /**
     * mPage starts at 1 and is sent with each list request; page 1 replaces the rows and any
     * higher page appends to them.
     */
    private int mPage = 1;
    private int mPageSize = 15;
    private int daijiejueIndex = 0;//代解决索引
    /**
     * Sent as status; it stays empty until pickType sets it to "2" or "0".
     */
    private String mStatus = "";
    /**
     * Index of the chosen source label, sent unchanged as the source parameter: 0, 1 or 2, in the
     * order pickPaizhao lists the labels.
     */
    private int paizhaoIndex = 0;
    private ArrayList<GradleBean> mGradleAllList = new ArrayList<>();
    private ArrayList<GradleBean.GradeBean> mNianJiList = new ArrayList<>();
    private ArrayList<GradleBean.GradeBean.SubjectBean> mSubjectList = new ArrayList<>();
    private int xueduanIndex = 0;//学段索引
    private int gradeIndex = 0;//年级索引
    private int subjectIndex = 0;//科目索引
    /**
     * The last list response, kept even when it is null; the rows on screen come from the adapter,
     * not from here.
     */
    private PayWorkOrder mWorkOrder;
    PayAdapter adapter;
    /**
     * Built once in initView and reused for every row tap.
     */
    WorkOrderPayDialog dialog;
    /**
     * The order id of the adapter row last tapped, taken at tap time; the pay dialog's confirm
     * pays it.
     */
    private String mPayId;

    @Override
    protected void initMain() {
        // Views must be bound before initView touches refreshLayout and recyclerView; unless the
        // grade tree has already arrived, the first list request sends empty subject and grade
        // ids.
        ButterKnife.bind(this, _rootView);
        initView();
        reqNianji();
        requestWorkOrder();
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // With this off, load more is not offered while the rows do not fill the screen, so a
        // short first page does not trigger page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new PayAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        dialog = new WorkOrderPayDialog(getActivity());
        dialog.setOnClickCallBack(new WorkOrderPayDialog.OnClickCallBack() {
            @Override
            public void confirm() {
                Log.e("hm--电话111", "daianji");
                // The id was taken when the row was tapped, so a refresh while the dialog is open
                // does not change which order is paid.
                payOrder(mPayId);
            }

            @Override
            public void cancel() {
            }
        });

        adapter.setOnClickCallBack(position -> {
            mPayId = adapter.getData().get(position).getId() + "";
            dialog.show();
        });
    }

    /**
     * Posts the id to the full pay URL instead of going through the fragment's Post helper, so no
     * loading dialog is shown and a network error is only logged.
     */
    private void payOrder(String id) {
        Log.e("hm---id",id);

        OkHttpUtils
                .post()
                .url("https://www.study-platform.example/app/qaOrderPay.json")
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("hm---订单支付",String.valueOf(e.getMessage()));

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("hm--订单支付",response);

                        // The response is parsed with no check on status; a reply without a
                        // data part shows no message.
                        PayOrderBean payOrderBean=new Gson().fromJson(response,PayOrderBean.class);
                        if (payOrderBean == null || payOrderBean.getData() == null) return;
                        showToast(payOrderBean.getData().getMessage());
                    }

                });


    }

    /**
     * All five rows arrive here and are told apart by view id; the grade and subject rows open
     * their pickers, while the stage row refreshes the lower labels first and then opens its own
     * picker.
     */
    @OnClick({R.id.xueduan_rl, R.id.nianji_rl, R.id.kemu_rl, R.id.dajiejue_rl, R.id.paizhaoshaoti_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xueduan_rl:
                pickerXueDuan();
                break;
            case R.id.nianji_rl:
                pickeNianji(true);
                break;
            case R.id.kemu_rl:
                pickSubject(true);
                break;
            case R.id.dajiejue_rl:
                pickType();
                break;
            case R.id.paizhaoshaoti_rl:
                pickPaizhao();
                break;
            default:
                break;
        }
    }

    private void pickType() {
        List<String> panduanList = new ArrayList<>();
        panduanList.add("已解决");
        panduanList.add("待解决");
        // The choice is sent as the status of the next load: 已解决 as "2", 待解决 as "0".
        PickerViewUtils.get().initOptionPicker(getActivity(), "", panduanList, daijiejueIndex, options1 -> {
            // The index is kept so the picker reopens on the last choice; the new status is not
            // sent until the next refresh, load more or subject choice.
            daijiejueIndex = options1;
            mStatus = options1 == 0 ? "2" : "0";
            tvType.setText(formatTitle(panduanList.get(options1)));
        });
    }

    private void pickPaizhao() {
        List<String> panduanList = new ArrayList<>();
        panduanList.add("拍照扫题");
        panduanList.add("提问");
        panduanList.add("闯关");
        PickerViewUtils.get().initOptionPicker(getActivity(), "", panduanList, paizhaoIndex, options1 -> {
            // Only the index and the label change; the source reaches the server with the next
            // list request.
            paizhaoIndex = options1;
            tvPaizhao.setText(formatTitle(panduanList.get(options1)));
        });
    }

    //选择学段
    private void pickerXueDuan() {
        List<String> xuekeList = new ArrayList<>();
        for (int i = 0; i < mGradleAllList.size(); i++) {
            xuekeList.add(mGradleAllList.get(i).getName());
        }
        // The label is reset from the current index before the picker opens; with no stages loaded
        // it shows 无.
        tvXueduan.setText(xuekeList.size() > 0 ? xuekeList.get(xueduanIndex) : "无");
        // The grade list is only read from a non-empty mGradleAllList, so tapping before
        // reqNianji succeeds leaves the grade and subject lists empty.
        pickeNianji(false);
        PickerViewUtils.get().initOptionPicker(getActivity(), "", xuekeList, xueduanIndex, options1 -> {
            xueduanIndex = options1;
            tvXueduan.setText(xuekeList.get(options1));
            // A new stage has a different grade list, so the grade and subject indices go back to
            // 0 before pickeNianji rebuilds the lists; an old index could run past the end of a
            // shorter list.
            gradeIndex = 0;
            subjectIndex = 0;
            pickeNianji(false);
        });
    }

    //选择年级
    private void pickeNianji(Boolean isPick) {
        // Rebuilds the grade list from scratch for the current stage; callers must keep gradeIndex
        // inside the new list, because the label below reads that entry directly.
        mNianJiList.clear();
        if (!mGradleAllList.isEmpty()) mNianJiList.addAll(mGradleAllList.get(xueduanIndex).getGrade());

        List<String> nianjies = new ArrayList<>();
        for (int i = 0; i < mNianJiList.size(); i++) {
            nianjies.add(mNianJiList.get(i).getGradeName());
        }
        tvNianji.setText(nianjies.size() > 0 ? nianjies.get(gradeIndex) : "无");
        // The subject list depends on the grade, so it is rebuilt every time, even when no picker
        // opens.
        pickSubject(false);
        if (isPick) {
            PickerViewUtils.get().initOptionPicker(getActivity(), "", nianjies, gradeIndex, options1 -> {
                gradeIndex = options1;
                tvNianji.setText(nianjies.get(gradeIndex));
                // Changing grade resets the subject to the first one but sends no list request.
                subjectIndex = 0;
                pickSubject(false);
            });
        }
    }

    //选择科目
    private void pickSubject(Boolean isPick) {
        mSubjectList.clear();
        if (!mNianJiList.isEmpty()) mSubjectList.addAll(mNianJiList.get(gradeIndex).getSubject());
        List<String> subjects = new ArrayList<>();
        for (int i = 0; i < mSubjectList.size(); i++) {
            subjects.add(mSubjectList.get(i).getName());
        }
        tvSubject.setText(subjects.size() > 0 ? subjects.get(subjectIndex) : "无");
        if (isPick) {
            PickerViewUtils.get().initOptionPicker(getActivity(), "", subjects, subjectIndex, options1 -> {
                subjectIndex = options1;
                tvSubject.setText(subjects.get(options1));
                // Choosing a subject is the only filter change that sends a list request straight
                // away.
                requestWorkOrder();
            });
        }
    }


    //请求数据
    private void reqNianji() {
        // The loading dialog is dismissed on both success and failure; this runs once, from
        // initMain, and adds its results to lists that start empty.
        AlertDialog dialog = getDialog();
        Get(dialog, "/app/queryAllGradle.json", SHttpUtil.defaultParam(), GradleBean.class, new SHttpUtil.IHttpCallBack<GradleBean>() {
            @Override
            public void OnFailure(String errorMsg) {
                Log.e("devtag", "OnFailure");
                reqFail(errorMsg);
                dialog.dismiss();
            }

            @Override
            public void OnMoreSuccess(String statusMsg, ODataPage page, ArrayList<GradleBean> bank) {
                Log.e("devtag", "OnSuccess");
                dialog.dismiss();
                // An empty reply leaves every list empty and every label as it was.
                if (bank.isEmpty()) {
                    return;
                } else {
                    mGradleAllList.addAll(bank);

                    tvXueduan.setText(mGradleAllList.get(xueduanIndex).getName());

                    if (mGradleAllList.isEmpty()) {
                        return;
                    }
                    // Each level is filled from the default entry of the level above, and filling
                    // stops at the first empty level, leaving the deeper lists and labels
                    // untouched.
                    mNianJiList.addAll(mGradleAllList.get(xueduanIndex).getGrade());

                    if (mNianJiList.isEmpty()) {
                        return;
                    }
                    tvNianji.setText(mNianJiList.get(gradeIndex).getGradeName());
                    mSubjectList.addAll(mNianJiList.get(gradeIndex).getSubject());
                    if (mSubjectList.isEmpty()) {
                        return;
                    }
                    tvSubject.setText(mSubjectList.get(subjectIndex).getName());
                }
            }
        });
    }

    /**
     * Every branch splits on a space, so the result is the text before the first space, or the
     * whole string when it has no space; the picker labels here have no space and pass through
     * unchanged.
     */
    private String formatTitle(String data) {
        if (data.contains(" ")) {
            return data.split(" ")[0];
        } else if (data.contains("：")) {
            return data.split(" ")[0];
        } else if (data.contains(":")) {
            return data.split(" ")[0];
        } else {
            return data;
        }
    }

    private void reqFail(String errorMsg) {
        showToast(errorMsg);
        getDialog().dismiss();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // mPage is rolled back on failure, so the next load more asks for the failed page again.
        mPage++;
        requestWorkOrder();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the success handler replace the rows instead of appending to
        // them.
        mPage = 1;
        requestWorkOrder();
    }

    private void requestWorkOrder() {
        // Stored preference, false when never set, sent as "1" or "0".
        Boolean isTeacher = SPHelper.getBoolean("is_teacher", false);
        AlertDialog dialog = getDialog();
        String url = MTool.formatStr("/app/qaOrderRecord.json");
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        map.put("page", mPage);
        map.put("limit", mPageSize);
        map.put("isTeacher", isTeacher ? "1" : "0");
        // Empty lists send empty ids, as happens before the grade tree has loaded.
        map.put("subjectId", mSubjectList.isEmpty() ? "" : mSubjectList.get(subjectIndex).getId());
        map.put("gradeId", mNianJiList.isEmpty() ? "" : mNianJiList.get(gradeIndex).getId());
        map.put("status", mStatus);
        map.put("source", paizhaoIndex);
        map.put("type", "1");
        map.put("payStatus", "");
        // The parameter map is passed with the path through K12HttpUtil.urlDecorate, and the
        // defaults from SHttpUtil.defaultParam are passed separately.
        Post(dialog, K12HttpUtil.urlDecorate(url, map), SHttpUtil.defaultParam(), PayWorkOrder.class, new SHttpUtil.IHttpCallBack<PayWorkOrder>() {
            @Override
            public void OnFailure(String errorMsg) {
                // Both finishes are called because either a refresh or a load more may have
                // started this request, and one left running would keep its indicator spinning.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (mPage > 1) mPage--;
                reqFail(errorMsg);
            }

            @Override
            public void OnSuccess(String statusMsg, ODataPage page, PayWorkOrder bank) {
                super.OnSuccess(statusMsg, page, bank);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                mWorkOrder = bank;
                // A null body or list leaves the adapter showing the previous data. A later tap
                // reads the shown rows, not mWorkOrder.
                if (null == mWorkOrder || null == mWorkOrder.getList()) return;
                // Page 1 replaces the rows; later pages from load more are appended.
                if (mPage == 1) adapter.setNewData(bank.getList());
                else adapter.addData(bank.getList());
            }
        });
    }

    @Override
    protected int setupLayoutRes() {
        return R.layout.fragment_pay;
    }
}
