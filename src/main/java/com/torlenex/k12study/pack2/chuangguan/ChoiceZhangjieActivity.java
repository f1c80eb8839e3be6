/*
 * Lets the user pick a grade, subject and knowledge point, then shows that point's chapters, each
 * opening a video or an order screen. Loading runs as a chain of requests: reqNianji fills the
 * grade tree and starts getSubject for the grade matching the incoming xueduanId, getSubject loads
 * subjects and starts getKnowledges for the first one, getKnowledges resets the selection to its
 * first item and starts getGuanKa, and getGuanKa fills the chapter list. The grade dialog, subject
 * taps, knowledge taps and the page arrows re-enter that chain at their own level. mCourseId and
 * kechengPosition carry the current selection between steps, and isRefresh makes onResume reload
 * chapters after returning from a chapter.
 */
package com.torlenex.k12study.pack2.chuangguan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torlenex.k12study.acts.ActOrderPay;
import com.torlenex.k12study.beans.GradleBean;
import com.torlenex.k12study.beans.SubjectBean;
import com.torlenex.k12study.home.errorBook.ActErrorBook;
import com.torlenex.k12study.pack2.adapter.ZhangjieAdapter;
import com.torlenex.k12study.pack2.adapter.ZhangjieKeMuAdapter;
import com.torlenex.k12study.pack2.adapter.ZhishidianAdapter;
import com.torlenex.k12study.pack2.bean.GuanKaBean;
import com.torlenex.k12study.pack2.bean.KnowLedgesBean;
import com.torlenex.k12study.pack2.dialogs.ChoiceNianjiDialog;
import com.torlenex.k12study.pack2.member.MemberSummaryActivity;
import com.torlenex.k12study.pack2.view.CenterLayoutManager;
import com.torlenex.k12study.pack2.view.ItemDecorationPowerful;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.google.gson.Gson;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class ChoiceZhangjieActivity extends ActBase implements CustomAdapt {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.llKemu)
    LinearLayout llKemu;
    @BindView(R.id.tv_nianji)
    TextView tvNianji;
    @BindView(R.id.rv_kecheng)
    RecyclerView rvKecheng;
    @BindView(R.id.rv_zhangjie)
    RecyclerView rvZhangjie;
    @BindView(R.id.rv_kemu)
    RecyclerView rvKemu;
    @BindView(R.id.llVip)
    LinearLayout llVip;
    @BindView(R.id.llCuoti)
    LinearLayout llCuoti;
    @BindView(R.id.rl_nianji)
    RelativeLayout rlNianji;
    @BindView(R.id.iv_last_page)
    ImageView ivLastPage;
    @BindView(R.id.iv_next_page)
    ImageView ivNextPage;
    @BindView(R.id.llKeCheng)
    RelativeLayout llKeCheng;
    /**
     * Set when a chapter screen is opened, so onResume fetches chapters again on the way back.
     */
    private boolean isRefresh = false;
    /**
     * Chapter rows; the same list object is handed to the chapter adapter and cleared and refilled
     * in place.
     */
    private List<GuanKaBean.ListBean> mList = new ArrayList<>();
    /**
     * The last non-null chapter response, passed whole to the video screen.
     */
    private GuanKaBean guanKaBean;
    private ZhangjieAdapter mAdapter;
    private ZhishidianAdapter mZhishidianAdapter;
    private ZhangjieKeMuAdapter mKemuAdapter;
    private int xueduanId;
    /**
     * Difficulty from the Intent, mapped to the degree extra when a chapter opens.
     */
    private int nandu;
    private List<SubjectBean> mSubjects = new ArrayList<>();
    private List<KnowLedgesBean> mKnowLedgeList = new ArrayList<>();
    /**
     * Index of the highlighted item in mKnowLedgeList, moved by taps and the arrows and reset to 0
     * on each new list.
     */
    private int kechengPosition = 0;
    /**
     * Id of the highlighted knowledge point, sent as courseId by getGuanKa; it stays 0 until a
     * knowledge list arrives.
     */
    private int mCourseId = 0;
    /**
     * Grade tree from reqNianji, handed to the grade dialog as its data.
     */
    private ArrayList<GradleBean> mGradleAllList = new ArrayList<>();

    @Override
    public void initMain() {
        MTool.setStatusBarFullTransparent(getWindow());
        MTool.setStatusBarTextColor(getWindow(), false);
        MTool.hideNavigarionBar(getWindow());
        // Both extras default to 0 when absent.
        xueduanId = getIntent().getIntExtra("xueduanId", 0);
        nandu = getIntent().getIntExtra("nandu", 0);

        // Started before the lists below are created; its callback chain touches those adapters,
        // so it depends on the reply arriving after initMain returns.
        reqNianji();

        rvKecheng = findViewById(R.id.rv_kecheng);
        ivLastPage = findViewById(R.id.iv_last_page);
        ivNextPage = findViewById(R.id.iv_next_page);
        ivLastPage.setOnClickListener(v -> {
            // Clamped at 0: on the first item a tap re-selects it and reloads the same chapters.
            if (mKnowLedgeList.isEmpty()) return;
            if (kechengPosition > 0) kechengPosition--;
            rvKecheng.smoothScrollToPosition(kechengPosition);
            // Leaves exactly one item flagged, the one at kechengPosition.
            for (int i = 0; i < mKnowLedgeList.size(); i++) {
                if (i == kechengPosition) {
                    mKnowLedgeList.get(i).setSelected(true);
                } else {
                    mKnowLedgeList.get(i).setSelected(false);
                }
            }
            mZhishidianAdapter.setNewData(mKnowLedgeList);
            mCourseId = mKnowLedgeList.get(kechengPosition).getId();
            getGuanKa();
        });
        ivNextPage.setOnClickListener(v -> {
            if (mKnowLedgeList.isEmpty()) return;
            // Clamped at the last index: with 3 items and position 2, a tap keeps 2 and reloads
            // its chapters.
            if (kechengPosition < mKnowLedgeList.size() - 1) kechengPosition++;
            rvKecheng.smoothScrollToPosition(kechengPosition);
            for (int i = 0; i < mKnowLedgeList.size(); i++) {
                if (i == kechengPosition) {
                    mKnowLedgeList.get(i).setSelected(true);
                } else {
                    mKnowLedgeList.get(i).setSelected(false);
                }
            }
            mZhishidianAdapter.setNewData(mKnowLedgeList);
            mCourseId = mKnowLedgeList.get(kechengPosition).getId();
            getGuanKa();
        });

        mZhishidianAdapter = new ZhishidianAdapter(this);
        CenterLayoutManager zhishidianLayoutManager = new CenterLayoutManager(this);
        rvKecheng.setLayoutManager(zhishidianLayoutManager);
        zhishidianLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvKecheng.setAdapter(mZhishidianAdapter);
        rvKecheng.addItemDecoration(new ItemDecorationPowerful(0,0, AutoSizeUtils.dp2px(this, 10)));

        mZhishidianAdapter.setOnClickCallBack(new ZhishidianAdapter.OnClickCallBack() {
            @Override
            public void onItemChildClickCallBack(int position) {
                // getGuanKa only reads mCourseId, so calling it before the flags are updated does
                // not change what is requested.
                kechengPosition = position;
                mCourseId = mKnowLedgeList.get(position).getId();
                getGuanKa();
                for (int i = 0; i < mKnowLedgeList.size(); i++) {
                    if (i == position) {
                        mKnowLedgeList.get(i).setSelected(true);
                    } else {
                        mKnowLedgeList.get(i).setSelected(false);
                    }
                }
                mZhishidianAdapter.setNewData(mKnowLedgeList);
            }
        });

        rvZhangjie = findViewById(R.id.rv_zhangjie);
        LinearLayoutManager zhangjieLayoutManager = new LinearLayoutManager(this);
        rvZhangjie.setLayoutManager(zhangjieLayoutManager);
        zhangjieLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvZhangjie.addItemDecoration(new ItemDecorationPowerful(0,0, AutoSizeUtils.dp2px(this, 0)));
        mAdapter = new ZhangjieAdapter(this);
        rvZhangjie.setAdapter(mAdapter);
        mAdapter.setNewData(mList);

        mAdapter.setOnClickCallBack(new ZhangjieAdapter.OnClickCallBack() {
            @Override
            public void onItemChildClickCallBack(int position, int chapterId) {
                // getIsBuy() == 0 opens the chapter video; any other value sends the user to the
                // order screen with this chapter's id.
                if (mList.get(position).getIsBuy() == 0) {
                    int level = 0;
                    // A nandu outside 0..3 matches no case, so degree stays 0.
                    switch (nandu) {
                        case 0:
                            level = 6;
                            break;
                        case 1:
                            level = 7;
                            break;
                        case 2:
                            level = 8;
                            break;
                        case 3:
                            level = 9;
                            break;
                    }
                    Intent intent = new Intent(ChoiceZhangjieActivity.this, VideoActivity.class);
                    intent.putExtra("url", mList.get(position).getVideo());
                    intent.putExtra("title", mList.get(position).getName());
                    intent.putExtra("type", 1);
                    intent.putExtra("degree", level);
                    intent.putExtra("chapterId", chapterId);
                    // degree 由难度 nandu 0-3 对应为 6-9
                    intent.putExtra("data", guanKaBean);
                    intent.putExtra("position", position);
                    NEXT(intent);
                    // Marks the list stale so onResume reloads it after the video screen closes.
                    isRefresh = true;
                } else {
                    NEXT(new Intent(ChoiceZhangjieActivity.this, ActOrderPay.class)
                            .putExtra("id", mList.get(position).getId())
                            .putExtra("courseType", "2")
                            .putExtra("type", "game"));
                    // Same reload after returning from the order screen.
                    isRefresh = true;
                }
            }
        });

        rvKemu = findViewById(R.id.rv_kemu);
        LinearLayoutManager kemuLayoutManager = new LinearLayoutManager(this);
        rvKemu.setLayoutManager(kemuLayoutManager);
        kemuLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvKemu.addItemDecoration(new ItemDecorationPowerful(1,0, AutoSizeUtils.dp2px(this, 10)));
        mKemuAdapter = new ZhangjieKeMuAdapter(this);
        rvKemu.setAdapter(mKemuAdapter);
        mKemuAdapter.setNewData(mSubjects);
        // A subject tap loads that subject's knowledge points, which in turn reloads chapters for
        // the first point.
        mKemuAdapter.setOnClickCallBack(position -> getKnowledges(mSubjects.get(position).getId()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads once per return from a chapter or order screen, then clears the flag so ordinary
        // resumes do not refetch.
        if (isRefresh) {
            getGuanKa();
            isRefresh = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int setViewRes() {
        return R.layout.activity_choice_zhangjie;
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth false, AutoSize scales layouts so the screen height equals 375 design
        // dp.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @OnClick({R.id.imgBack, R.id.llCuoti, R.id.llVip, R.id.rl_nianji})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.llCuoti:
                GO(ActErrorBook.class);
                break;
            case R.id.llVip:
                GO(MemberSummaryActivity.class);
                break;
            case R.id.rl_nianji:
                // The dialog gets the shared grade tree; confirming shows the chosen name and
                // reloads subjects for that grade id, which can cascade down to chapters.
                ChoiceNianjiDialog dialog = new ChoiceNianjiDialog(this, xueduanId);
                dialog.show();
                dialog.setData(mGradleAllList);
                dialog.setOnClickCallBack(new ChoiceNianjiDialog.OnClickCallBack() {
                    @Override
                    public void confirm(int id, String gradleName) {
                        tvNianji.setText(gradleName);
                        getSubject(id);
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    private void getSubject(int id) {
        // The grade id goes into the URL through %d; this request shows no loading dialog, and
        // failures are ignored, leaving the old lists in place.
        Get(MTool.formatStr("/app/queryAllSubject.json?gradeId=%d", id), SHttpUtil.defaultParam(), SubjectBean.class, new SHttpUtil.IHttpCallBack<SubjectBean>() {
            @Override
            public void OnFailure(String errMsg) {
            }

            @Override
            public void OnMoreSuccess(String msg, ODataPage fullPage, ArrayList<SubjectBean> dataList) {
                mSubjects.clear();
                mSubjects.addAll(dataList);
                mKemuAdapter.setNewData(mSubjects);

                // Knowledge points of the previous grade are cleared at once, so none stay visible
                // while the new subject's points load.
                mKnowLedgeList.clear();
                mZhishidianAdapter.setNewData(mKnowLedgeList);

                // With no subjects the chain stops here and the chapter list keeps whatever it
                // showed before.
                if (!mSubjects.isEmpty()) {
                    getKnowledges(mSubjects.get(0).getId());
                    mSubjects.get(0).setSelected(true);
                }
            }
        });
    }

    private void getKnowledges(int id) {
        Post("/app/gamesKnowledges.json?subjectId=" + id, SHttpUtil.defaultParam(), KnowLedgesBean.class, new SHttpUtil.IHttpCallBack<KnowLedgesBean>() {
            @Override
            public void OnFailure(String errMsg) {
            }

            @Override
            public void OnMoreSuccess(String msg, ODataPage fullPage, ArrayList<KnowLedgesBean> dataList) {
                super.OnMoreSuccess(msg, fullPage, dataList);
                mKnowLedgeList.clear();
                mKnowLedgeList.addAll(dataList);
                // A new list always starts on its first item; without this reset the arrows could
                // index past a shorter list.
                kechengPosition = 0;
                mZhishidianAdapter.setNewData(mKnowLedgeList);

                if (!mKnowLedgeList.isEmpty()) {
                    mCourseId = mKnowLedgeList.get(0).getId();
                    getGuanKa();
                    // The flag is set after setNewData, but the adapter holds this same list and
                    // rebinds on the next layout pass, so the first item shows highlighted.
                    mKnowLedgeList.get(0).setSelected(true);
                }


            }
        });
    }

    private void getGuanKa() {
        Map<String, Object> map = new HashMap<>();
        // userId comes from the logged-in user held by KApp and courseId from the current
        // selection; urlDecorate adds the map to the URL.
        map.put("userId", KApp.getUserInfo().getId());
        map.put("courseId", mCourseId);
        String url = K12HttpUtil.urlDecorate("/app/gamesCourseChapter.json", map);
        Post(getDialog(), url, SHttpUtil.defaultParam(), GuanKaBean.class, new SHttpUtil.IHttpCallBack<GuanKaBean>() {
            @Override
            public void OnFailure(String errMsg) {
            }

            @Override
            public void OnSuccess(String msg, ODataPage fullList, GuanKaBean pojo) {
                super.OnSuccess(msg, fullList, pojo);
                // The list is cleared before the null check, so a null reply shows no chapters
                // while guanKaBean keeps the previous response.
                mList.clear();
                if (pojo != null) {
                    guanKaBean = pojo;
                    mList.addAll(pojo.getList());
                }
                mAdapter.setNewData(mList);
            }
        });
    }

    private void reqNianji() {
        // One loading dialog shared by both callbacks, each dismissing it.
        AlertDialog dialog = getDialog();
        Get(dialog, "/app/queryAllGradle.json", SHttpUtil.defaultParam(), GradleBean.class, new SHttpUtil.IHttpCallBack<GradleBean>() {
            @Override
            public void OnFailure(String errMsg) {
                dialog.dismiss();
            }

            @Override
            public void OnMoreSuccess(String msg, ODataPage fullPage, ArrayList<GradleBean> dataList) {
                Log.e("k12dev", "OnSuccess" + new Gson().toJson(dataList));
                dialog.dismiss();
                // An empty reply leaves the old grade tree and label as they were and loads
                // nothing further.
                if (!dataList.isEmpty()) {
                    mGradleAllList.clear();
                    mGradleAllList.addAll(dataList);
                    for (int i = 0; i < mGradleAllList.size(); i++) {
                        // Only the stage whose id equals xueduanId is checked, and in every stage
                        // the first grade is checked and the rest cleared.
                        mGradleAllList.get(i).setChecked(mGradleAllList.get(i).getId() == xueduanId);
                        for (int j = 0; j < mGradleAllList.get(i).getGrade().size(); j++) {
                            mGradleAllList.get(i).getGrade().get(j).setChecked(j == 0);
                        }
                        // For the matching stage the label shows the stage name and subjects load
                        // for its first grade; for example, xueduanId 2 with stages 1, 2, 3 loads
                        // stage 2's first grade. If no stage matches, no subjects load.
                        if (xueduanId == mGradleAllList.get(i).getId()) {
                            tvNianji.setText(mGradleAllList.get(i).getName());
                            getSubject(mGradleAllList.get(i).getGrade().get(0).getId());
                        }
                    }
                }
            }
        });
    }
}
