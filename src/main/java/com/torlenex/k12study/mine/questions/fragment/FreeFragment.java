/*
 * Shows a paged, filterable list of the current user's question records and lets the user open a
 * record or rate the teacher who answered it. initMain binds the views, starts the grade-tree
 * download and issues the first list request. The grade tree is held as stage, grade and subject
 * lists, and the chapter tree as chapter, section and lesson lists. Every list carries a
 * placeholder at index 0, and a cascade of pickers keeps an index into each list. requestWorkOrder
 * turns the current indexes into query parameters, and pull-to-refresh or load-more moves mPage
 * before calling it again.
 */
package com.torlenex.k12study.mine.questions.fragment;

import android.content.Intent;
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
import com.torlenex.k12study.beans.ChapterBuSubject;
import com.torlenex.k12study.beans.GradleBean;
import com.torlenex.k12study.beans.WorkOrderBean;
import com.torlenex.k12study.dialogs.EvaluateTeacherDialog;
import com.torlenex.k12study.mine.questions.QuestionsDetailsTiKuActivity;
import com.torlenex.k12study.mine.questions.QuestionsDetailsZhiZhuActivity;
import com.torlenex.k12study.mine.questions.adapter.FreeAdapter;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own refresh and load-more listener, so the SmartRefreshLayout gestures land in
 * onRefresh and onLoadMore, which only adjust mPage before requesting.
 */
public class FreeFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvPaizhao)
    TextView tvPaizhao;
    @BindView(R.id.nianji_rl)
    RelativeLayout nianjiRl;
    @BindView(R.id.kemu_rl)
    RelativeLayout kemuRl;
    @BindView(R.id.paizhaoshaoti_rl)
    RelativeLayout paizhaoshaotiRl;
    @BindView(R.id.dajiejue_rl)
    RelativeLayout dajiejueRl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvNianji)
    TextView tvNianji;
    @BindView(R.id.tvKemu)
    TextView tvKemu;
    @BindView(R.id.xz_keshi_rl)
    RelativeLayout xzKeshiRl;


    /**
     * Latest list response; onLoadMore compares its count against the pages already loaded.
     */
    private WorkOrderBean mWorkOrder;
    /**
     * One-based page number sent as "page". It is reset to 1 whenever a filter changes, so the
     * success callback replaces the adapter data instead of appending.
     */
    private int mPage = 1;
    private int mPageSize = 15;
    /**
     * Index into the status picker. Index 0 means no status filter; requestWorkOrder maps 1, 2 and
     * 3 to the codes "0", "1" and "2".
     */
    private int daijiejueIndex = 0;
    /**
     * Index into the source picker. Index 0 means no source filter; any other index sends the
     * picked label text itself.
     */
    private int paizhaoIndex = 0;


    /**
     * Stage list; after loading, index 0 is a placeholder and the server stages follow it.
     */
    private ArrayList<GradleBean> mGradleAllList = new ArrayList<>();
    private ArrayList<GradleBean.GradeBean> mNianJiList = new ArrayList<>();
    private ArrayList<GradleBean.GradeBean.SubjectBean> mSubjectList = new ArrayList<>();
    /**
     * Each index points into its list above, and index 0 always selects that list's placeholder
     * entry.
     */
    private int xueduanIndex = 0;
    private int gradeIndex = 0;
    private int subjectIndex = 0;


    /**
     * Chapter tree for the chosen subject. requestChapter and the clean methods put a placeholder
     * at index 0 of each list.
     */
    private ArrayList<ChapterBuSubject.ChapterBean> mZhangList = new ArrayList<>();
    private ArrayList<ChapterBuSubject.ChapterBean.ChildrenBeanX> mJieList = new ArrayList<>();
    private ArrayList<ChapterBuSubject.ChapterBean.ChildrenBeanX.ChildrenBean> mKeshiList = new ArrayList<>();
    private int zhangIndex = 0;
    private int jieIndex = 0;
    private int keshiIndex = 0;

    @BindView(R.id.xueduan_rl)
    RelativeLayout xueduanRl;
    @BindView(R.id.tvXueDuan)
    TextView tvXueDuan;
    @BindView(R.id.xz_zhang_rl)
    RelativeLayout xzZhangRl;
    @BindView(R.id.tvZhang)
    TextView tvZhang;
    @BindView(R.id.xz_jie_rl)
    RelativeLayout xzJieRl;
    @BindView(R.id.tvJie)
    TextView tvJie;
    @BindView(R.id.tvKeshi)
    TextView tvKeshi;

    FreeAdapter adapter;

    /**
     * ButterKnife.bind must run first because initView and both requests touch the bound views.
     * The first list request goes out before the grade tree arrives, so its subject, grade and
     * chapter parameters are all null.
     */
    @Override
    protected void initMain() {
        ButterKnife.bind(this, _rootView);
        initView();
        reqNianji();
        requestWorkOrder();
    }


    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Load-more is not offered while the list is shorter than the screen, so a short first
        // page cannot start a second request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new FreeAdapter(getActivity());
        recyclerView.setAdapter(adapter);


        // Rows report clicks back here; this fragment decides which screen opens and sends the
        // rating request.
        adapter.setOnClickCallBack(new FreeAdapter.OnClickCallBack() {
            @Override
            public void toDetails(int userType, int id, int comment) {
                // userType 1 opens the detail screen that also receives the comment value; any
                // other type opens the other detail screen with only the id.
                if (userType == 1) {
                    Intent qd = new Intent(getActivity(), QuestionsDetailsTiKuActivity.class);
                    qd.putExtra("id", id);
                    qd.putExtra("comments", comment);
                    startActivity(qd);
                } else {
                    Intent qd2 = new Intent(getActivity(), QuestionsDetailsZhiZhuActivity.class);
                    qd2.putExtra("id", id);
                    startActivity(qd2);
                }
            }

            @Override
            public void toEvaluate(int position) {
                EvaluateTeacherDialog d = new EvaluateTeacherDialog(getActivity());
                d.setOnClickCallBack(new EvaluateTeacherDialog.OnClickCallBack() {
                    @Override
                    public void confirm(String star, String comment) {
                        addComment(position + "", star, comment);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                d.show();
            }
        });
    }


    @Override
    protected int setupLayoutRes() {
        return R.layout.fragment_free;
    }


    @OnClick({R.id.dajiejue_rl, R.id.kemu_rl, R.id.nianji_rl, R.id.paizhaoshaoti_rl,
            R.id.xueduan_rl, R.id.xz_zhang_rl, R.id.xz_jie_rl, R.id.xz_keshi_rl
    })
    public void onViewClicked(View view) {
        // The stage, chapter and section pickers only narrow the cascade. Only the grade, subject,
        // lesson, status and source pickers trigger a new list request.
        switch (view.getId()) {
            case R.id.dajiejue_rl:  //状态
                pickType();break;
            case R.id.kemu_rl:
                pickSubject(true);break;
            case R.id.nianji_rl:
                pickeNianji(true);break;
            case R.id.paizhaoshaoti_rl:
                pickPaizhao();break;

            case R.id.xueduan_rl: //学段
                pickerXueDuan();break;
            case R.id.xz_zhang_rl:
                pickZhang(true);break;
            case R.id.xz_jie_rl:
                pickJie(true);break;
            case R.id.xz_keshi_rl:
                pickKeshi(true);break;
        }
    }


    /**
     * Picker labels come from mGradleAllList, so before reqNianji succeeds the list is empty and
     * there is nothing to pick.
     */
    private void pickerXueDuan() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mGradleAllList.size(); i++) {
            list.add(mGradleAllList.get(i).getName());
        }
        PickerViewUtils.get().initOptionPicker(getActivity(), "", list, xueduanIndex, new PickerViewUtils.OnOptionListener() {
            @Override
            public void onSelect(int position) {
                xueduanIndex = position;
                tvXueDuan.setText(list.get(position));
                // Changing stage drops the grade and subject choices. A real stage rebuilds the
                // grade list without opening a picker (isPick false), and the placeholder clears
                // every lower level.
                gradeIndex = 0;
                subjectIndex = 0;
                if (xueduanIndex > 0) {
                    pickeNianji(false);
                } else {
                    cleanNianji();
                    cleanSubject();
                    cleanZhang();
                    cleanJie();
                    cleanKeShi();
                }
            }
        });
    }


    //年级
    private void pickeNianji(Boolean isPick) {
        // The grade list is rebuilt with its own placeholder at index 0, ahead of the grades of
        // the chosen stage. Picker position p therefore maps directly to mNianJiList.get(p).
        mNianJiList.clear();
        mNianJiList.add(new GradleBean.GradeBean("年级"));
        // A failed lookup, for example while mGradleAllList is still empty, shows a prompt and
        // returns. In that case the list keeps only the placeholder.
        try {
            mNianJiList.addAll(mGradleAllList.get(xueduanIndex).getGrade());
        } catch (Exception e) {
            showToast("请选择学段");
            return;
        }
        List<String> list = new ArrayList<>();

        for (int i = 0; i < mNianJiList.size(); i++) {
            list.add(mNianJiList.get(i).getGradeName());
        }
        //弹出选择器
        if (isPick) {
            PickerViewUtils.get().initOptionPicker(getActivity(), "", list, gradeIndex, new PickerViewUtils.OnOptionListener() {
                @Override
                public void onSelect(int position) {
                    gradeIndex = position;
                    mPage = 1;
                    tvNianji.setText(list.get(position));
                    subjectIndex = 0;
                    // A real grade silently rebuilds the subject options. Picking the placeholder
                    // resets subject and every chapter level, and in both cases the list is
                    // requested again with page 1.
                    if (gradeIndex > 0) {
                        pickSubject(false);
                    } else {
                        cleanSubject();
                        cleanZhang();
                        cleanJie();
                        cleanKeShi();
                    }
                    requestWorkOrder();
                }
            });
        }
    }

    //科目
    private void pickSubject(Boolean isPick) {
        // Same pattern as the grade list: a placeholder at 0, then the subjects of the grade at
        // gradeIndex. A lookup failure prompts the user to pick a grade and returns.
        mSubjectList.clear();
        mSubjectList.add(new GradleBean.GradeBean.SubjectBean("科目"));
        try {
            mSubjectList.addAll(mNianJiList.get(gradeIndex).getSubject());
        } catch (Exception e) {
            showToast("请选择年级");
            return;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mSubjectList.size(); i++) {
            list.add(mSubjectList.get(i).getName());
        }
        if (isPick) {
            PickerViewUtils.get().initOptionPicker(getActivity(), "", list, subjectIndex, new PickerViewUtils.OnOptionListener() {
                @Override
                public void onSelect(int position) {
                    subjectIndex = position;
                    mPage = 1;
                    tvKemu.setText(list.get(position));
                    // A real subject downloads a new chapter tree through requestChapter. The
                    // placeholder empties all three chapter levels back to their placeholders.
                    if (subjectIndex > 0) {
                        requestChapter(mSubjectList.get(subjectIndex).getId() + "");
                    } else {
                        cleanZhang();
                        cleanJie();
                        cleanKeShi();
                    }
                    requestWorkOrder();
                }
            });
        }

    }


    private void pickType() {
        // Position 0 is the "no filter" label, and its index drives the status mapping in
        // requestWorkOrder.
        List<String> list = new ArrayList<>();
        list.add("状态");
        list.add("未解决");
        list.add("已回复");
        list.add("已解决");

        PickerViewUtils.get().initOptionPicker(getActivity(), "", list, daijiejueIndex, new PickerViewUtils.OnOptionListener() {
            @Override
            public void onSelect(int position) {
                daijiejueIndex = position;
                mPage = 1;
                tvType.setText(formatTitle(list.get(position)));
                requestWorkOrder();
            }
        });
    }


    private void pickPaizhao() {
        // Position 0 means no source filter. For the other positions, requestWorkOrder sends the
        // selected label text as "source".
        List<String> list = new ArrayList<>();
        list.add("来源");
        list.add("拍照扫题");
        list.add("提问");

        PickerViewUtils.get().initOptionPicker(getActivity(), "", list, paizhaoIndex, new PickerViewUtils.OnOptionListener() {
            @Override
            public void onSelect(int position) {
                paizhaoIndex = position;
                mPage = 1;
                tvPaizhao.setText(formatTitle(list.get(position)));
                requestWorkOrder();
            }
        });
    }


    private void pickZhang(Boolean isPick) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mZhangList.size(); i++) {
            list.add(mZhangList.get(i).getTitle());
        }
        if (isPick) {
            PickerViewUtils.get().initOptionPicker(getActivity(), "", list, zhangIndex, new PickerViewUtils.OnOptionListener() {
                @Override
                public void onSelect(int position) {
                    // Skips positions beyond the current chapter labels, for instance when the
                    // chapter list is empty because requestChapter has not succeeded.
                    if (list.size() <= position) {
                        return;
                    }
                    zhangIndex = position;
                    tvZhang.setText(formatTitle(list.get(position)));
                    // A new chapter invalidates the section and lesson choices. A real chapter
                    // silently rebuilds the section list, while the placeholder clears both lower
                    // levels.
                    jieIndex = 0;
                    keshiIndex = 0;
                    if (zhangIndex > 0) {
                        pickJie(false);
                    } else {
                        cleanJie();
                        cleanKeShi();
                    }
                }
            });
        }
    }


    private void pickJie(Boolean isPick) {
        // The section list is built from mZhangList.get(zhangIndex), and index 0 is the
        // placeholder, so a real chapter must be chosen first.
        if (zhangIndex == 0) {
            showToast("请选择章");
            return;
        }
        // Placeholder at 0, followed by the children of the chosen chapter, matching the index-0
        // convention of the other levels.
        mJieList.clear();
        mJieList.add(new ChapterBuSubject.ChapterBean.ChildrenBeanX("选择节"));
        mJieList.addAll(mZhangList.get(zhangIndex).getChildren());

        List<String> list = new ArrayList<>();
        for (int i = 0; i < mJieList.size(); i++) {
            list.add(mJieList.get(i).getTitle());
        }

        if (isPick) {
            PickerViewUtils.get().initOptionPicker(getActivity(), "", list, jieIndex, new PickerViewUtils.OnOptionListener() {
                @Override
                public void onSelect(int position) {
                    jieIndex = position;
                    tvJie.setText(formatTitle(list.get(position)));
                    keshiIndex = 0;
                    if (jieIndex > 0) {
                        pickKeshi(false);
                    } else {
                        cleanKeShi();
                    }
                }
            });
        }
    }

    private void pickKeshi(Boolean isPick) {
        // Lessons come from the chosen section's children, so a real section (jieIndex above 0) is
        // required.
        if (jieIndex == 0) {
            showToast("请选择节");
            return;
        }
        mKeshiList.clear();
        mKeshiList.add(new ChapterBuSubject.ChapterBean.ChildrenBeanX.ChildrenBean("选择课时"));
        mKeshiList.addAll(mJieList.get(jieIndex).getChildren());

        List<String> list = new ArrayList<>();
        for (int i = 0; i < mKeshiList.size(); i++) {
            list.add(mKeshiList.get(i).getTitle());
        }

        if (isPick) {
            PickerViewUtils.get().initOptionPicker(getActivity(), "", list, keshiIndex, new PickerViewUtils.OnOptionListener() {
                @Override
                public void onSelect(int position) {
                    // The lesson is the deepest chapter level. Choosing it resets paging and
                    // requests the list, and requestWorkOrder gives it priority as chapterId.
                    keshiIndex = position;
                    mPage = 1;
                    tvKeshi.setText(formatTitle(list.get(position)));
                    requestWorkOrder();
                }
            });
        }
    }


    /**
     * Loads the stage, grade and subject tree once, then seeds the grade and subject labels and
     * the chapter list from the current indexes.
     */
    private void reqNianji() {
        AlertDialog dialog = getDialog();
        Get(dialog, "/app/queryAllGradle.json", SHttpUtil.defaultParam(), GradleBean.class, new SHttpUtil.IHttpCallBack<GradleBean>() {
            @Override
            public void OnFailure(String error) {
                Log.e("dev01", "OnFailure" + error);
                dialog.dismiss();
            }

            @Override
            public void OnMoreSuccess(String info, ODataPage page, ArrayList<GradleBean> resultList) {
                Log.e("dev01", "OnSuccess" + new Gson().toJson(resultList));
                dialog.dismiss();
                if (!resultList.isEmpty()) {
                    // Inserts the stage placeholder ahead of the server stages, keeping index 0 as
                    // "no stage" like the other levels.
                    mGradleAllList.add(new GradleBean("学段"));
                    mGradleAllList.addAll(resultList);
                    if (!mGradleAllList.isEmpty()) {
                        mNianJiList.addAll(mGradleAllList.get(xueduanIndex).getGrade());
                        tvNianji.setText(mNianJiList.get(gradeIndex).getGradeName());
                        if (!mNianJiList.isEmpty()) {
                            mSubjectList.addAll(mNianJiList.get(gradeIndex).getSubject());
                            tvKemu.setText(mSubjectList.get(subjectIndex).getName());
                            requestChapter(mSubjectList.get(subjectIndex).getId() + "");
                        }
                    }
                }
            }
        });
    }

    /**
     * All three chapter levels and their indexes are cleared before the request. An earlier
     * subject's chapters therefore cannot stay selectable while the new tree loads, or after the
     * request fails.
     */
    private void requestChapter(String id) {
        mZhangList.clear();
        mJieList.clear();
        mKeshiList.clear();
        zhangIndex = 0;
        jieIndex = 0;
        keshiIndex = 0;
        AlertDialog dialog = getDialog();
        // subjectId is passed as a URL parameter built by urlDecorate, not in the default body
        // parameters.
        String url = K12HttpUtil.urlDecorate(MTool.formatStr("/app/queryChapterBySubject.json"), new HashMap<String, Object>() {{
            put("subjectId", id);
        }});
        Post(dialog, url, SHttpUtil.defaultParam(), ChapterBuSubject.class, new SHttpUtil.IHttpCallBack<ChapterBuSubject>() {
            @Override
            public void OnSuccess(String info, ODataPage page, ChapterBuSubject result) {
                if (result != null) {
                    // On success the chapter list becomes a placeholder followed by the server
                    // chapters, and the label shows the placeholder. The section and lesson lists
                    // stay empty until a chapter is picked.
                    mZhangList.add(new ChapterBuSubject.ChapterBean("选择章"));
                    mZhangList.addAll(result.getChapter());
                    tvZhang.setText(formatTitle(mZhangList.get(0).getTitle()));
                }
            }

            @Override
            public void OnFailure(String error) {

            }
        });
    }


    /**
     * Each filter stays null unless a real entry is selected. A list that is empty, or an entry
     * with id 0, leaves that parameter null.
     */
    private void requestWorkOrder() {
        String paizhaoCode = null;
        String subjectId = null;
        String gradeId = null;
        String chapterId = null;


        if (mSubjectList.size() != 0 && mSubjectList.get(subjectIndex).getId() != 0) {
            subjectId = mSubjectList.get(subjectIndex).getId() + "";
        }

        if (mNianJiList.size() != 0 && mNianJiList.get(gradeIndex).getId() != 0) {
            gradeId = mNianJiList.get(gradeIndex).getId() + "";
        }

        // The three chapter checks run in order and each one overwrites chapterId. The deepest
        // chosen level wins: chapter 5, section 12 and lesson 30 send chapterId "30", and a
        // placeholder lesson falls back to "12".
        if (mZhangList.size() != 0 && mZhangList.get(zhangIndex).getId() != 0) {
            chapterId = mZhangList.get(zhangIndex).getId() + "";
        }
        if (mJieList.size() != 0 && mJieList.get(jieIndex).getId() != 0) {
            chapterId = mJieList.get(jieIndex).getId() + "";
        }
        if (mKeshiList.size() != 0 && mKeshiList.get(keshiIndex).getId() != 0) {
            chapterId = mKeshiList.get(keshiIndex).getId() + "";
        }

        // Status picker positions 1, 2 and 3 become status codes "0", "1" and "2". Position 0
        // leaves status null.
        if (daijiejueIndex == 1) { //未解决
            paizhaoCode = "0";
        } else if (daijiejueIndex == 2) { //已回复
            paizhaoCode = "1";
        } else if (daijiejueIndex == 3) { //已解决
            paizhaoCode = "2";
        }

        String sourceCode = null;
        if (paizhaoIndex != 0) {
            // Reads the label that pickPaizhao set. formatTitle returns its input unchanged, so
            // this is exactly the picked option text.
            sourceCode = tvPaizhao.getText().toString();
        }


        AlertDialog dialog2 = getDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        map.put("page", mPage);
        map.put("limit", mPageSize);
        map.put("subjectId", subjectId);
        map.put("gradeId", gradeId);
        map.put("status", paizhaoCode);
        map.put("source", sourceCode);
        map.put("chapterId", chapterId);
        // The filters, paging and user id travel in the decorated URL, while the body carries only
        // the default parameters.
        String url1 = K12HttpUtil.urlDecorate(MTool.formatStr("/app/qaWordOrderRecord.json"), map);
        Log.e("hm----url", url1);
        Post(dialog2, url1, SHttpUtil.defaultParam(), WorkOrderBean.class, new SHttpUtil.IHttpCallBack<WorkOrderBean>() {
            @Override
            public void OnSuccess(String info, ODataPage page, WorkOrderBean result) {
                Log.e("hm---data", new Gson().toJson(result));
                // Both spinners are stopped, because this callback serves the initial load,
                // pull-to-refresh and load-more alike.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                mWorkOrder = result;
                if (mWorkOrder != null && mWorkOrder.getData() != null) {
                    // Page 1 replaces the adapter contents, and later pages append to them. A null
                    // result or null data leaves the list unchanged.
                    if (mPage == 1) {
                        adapter.setNewData(mWorkOrder.getData());
                    } else {
                        adapter.addNewData(mWorkOrder.getData());
                    }
                }
            }

            @Override
            public void OnFailure(String error) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again. For example, a failed page 3 leaves mPage at 2.
                if (mPage > 1) mPage--;
                reqFail(error);
            }

        });
    }


    /**
     * Shows the error message and dismisses the dialog returned by getDialog.
     */
    private void reqFail(String error) {
        showToast(error);
        getDialog().dismiss();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from the first page with the current filters, so the success
        // callback replaces the list.
        mPage = 1;
        requestWorkOrder();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stops when the pages already loaded cover the reported total. With 15 per page and a
        // count of 28, page 2 gives 30 >= 28, so no request is made. Before any response arrives
        // (mWorkOrder null), the next page is always requested.
        if (mWorkOrder != null && mPage * mPageSize >= mWorkOrder.getCount()) {
            showToast("没有数据了");
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        } else {
            ++mPage;
            requestWorkOrder();
        }
    }

    /**
     * Sends the rating as form parameters through OkHttpUtils directly, not through the base
     * fragment's Post. On error it only logs, without a prompt.
     */
    private void addComment(String id, String star, String content) {
        OkHttpUtils
                .post()
                .url("http://www.app-server.example/app/addQaWordComment.json")
                .addParams("id", id + "")
                .addParams("star", star)
                .addParams("userId", KApp.getUserInfo().getId())
                .addParams("content", content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("hm---评论老师", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("hm---评论老师", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // A response code of 0 shows the success prompt, and any other code
                            // shows the server's message. A body that is not JSON is ignored
                            // silently.
                            showToast(object.optInt("code") == 0 ? "评论成功" : object.optString("message"));
                        } catch (JSONException e) {
                        }
                    }
                });

    }


    /**
     * Resets the grade level to just its placeholder and shows the placeholder label. The caller
     * is expected to have set gradeIndex to 0 already, as the stage picker does.
     */
    private void cleanNianji() {
        mNianJiList.clear();
        mNianJiList.add(new GradleBean.GradeBean("年级"));
        tvNianji.setText(mNianJiList.get(0).getGradeName());
    }

    /**
     * Resets the subject level to just its placeholder. subjectIndex is left to the callers, which
     * zero it before calling.
     */
    private void cleanSubject() {
        mSubjectList.clear();
        mSubjectList.add(new GradleBean.GradeBean.SubjectBean("科目"));
        tvKemu.setText(mSubjectList.get(0).getName());
    }

    /**
     * Unlike the grade and subject resets, the chapter-tree resets also zero their own index. This
     * keeps each index valid for a list that now holds only the placeholder.
     */
    private void cleanZhang() {
        mZhangList.clear();
        zhangIndex = 0;
        mZhangList.add(new ChapterBuSubject.ChapterBean("选择章"));
        tvZhang.setText(formatTitle(mZhangList.get(0).getTitle()));
    }

    private void cleanJie() {
        mJieList.clear();
        jieIndex = 0;
        mJieList.add(new ChapterBuSubject.ChapterBean.ChildrenBeanX("选择节"));
        tvJie.setText(formatTitle(mJieList.get(0).getTitle()));
    }

    private void cleanKeShi() {
        mKeshiList.clear();
        keshiIndex = 0;
        mKeshiList.add(new ChapterBuSubject.ChapterBean.ChildrenBeanX.ChildrenBean("选择课时"));
        tvKeshi.setText(formatTitle(mKeshiList.get(0).getTitle()));
    }


    //处理标题
    private String formatTitle(String txt) {
        return txt;
    }

}
