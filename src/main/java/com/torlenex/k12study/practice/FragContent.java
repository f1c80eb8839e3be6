/*
 * Shows one photo-search result: the recognized question, its options and analysis, related
 * knowledge points and similar practice questions, all read from an AnswerBean in the fragment
 * arguments. initMain fills the views once. After that, user taps drive server calls through Post:
 * confirming the result, unlocking the answer with a secondary password, and sending a helpful or
 * not-helpful vote. A not-helpful vote first goes through a bottom pop-up where a grade and
 * subject are picked. Those lists are built from FragLessonNew.gradeAll and share the pending
 * tempGrade and tempSub picks with the pop-up adapters. The host is told through
 * OnclickListenerNextOne when the cancel button is tapped.
 */
package com.torlenex.k12study.practice;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActVideoPlayer;
import com.torlenex.k12study.adapter.AdapterGradeSub2;
import com.torlenex.k12study.beans.AnswerBean;
import com.torlenex.k12study.beans.GradeAll;
import com.torlenex.k12study.beans.GradeBean;
import com.torlenex.k12study.beans.KnowledgeBean;
import com.torlenex.k12study.beans.RecommendBean;
import com.torlenex.k12study.beans.SelectGradeBean;
import com.torlenex.k12study.dialogs.CustomPopWindow;
import com.torlenex.k12study.home.ActPhotoAnswer;
import com.torlenex.k12study.home.errorBook.AdapterMore;
import com.torlenex.k12study.home.errorBook.AdapterPoint;
import com.torlenex.k12study.lessons.FragLessonNew;
import com.torlenex.k12study.mine.student.question.ActQuestion;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.utils.StringUtil;
import com.torlenex.k12study.utils.bean.FlexibleRichTextData;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;
import com.dordafen.lib.base.BaseFragment;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.tools.DensityUtil;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.widget.MCheckableImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import photo.PhotoWallActivity;

public class FragContent extends BaseFragment {
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.rvPoint)
    RecyclerView rvPoint;
    @BindView(R.id.rvMore)
    RecyclerView rvMore;
    @BindView(R.id.tvCaseCount)
    TextView tvCaseCount;
    @BindView(R.id.tvCase)
    TextView tvCase;
    @BindView(R.id.tvQuestion)
    FlexibleRichTextView tvQuestion;
    @BindView(R.id.btnAnswer)
    Button btnAnswer;
    @BindView(R.id.btnPlay)
    Button btnPlay;
    @BindView(R.id.tvAnswer)
    FlexibleRichTextView tvAnswer;
    @BindView(R.id.tvAnswer2)
    FlexibleRichTextView tvAnswer2;
    @BindView(R.id.tvAnswer3)
    FlexibleRichTextView tvAnswer3;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.iv1)
    MCheckableImageView cbImgUseful;
    @BindView(R.id.iv2)
    MCheckableImageView cbImgUseless;
    @BindView(R.id.v_item2)
    View item2;
    @BindView(R.id.v_item3)
    View item3;
    @BindView(R.id.flexibleRichImg)
    ImageView flexibleRichImg;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.line_useful)
    View lineUseful;
    @BindView(R.id.line_useless)
    View lineUseless;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.llAnswerAna)
    View llAnswerAna;
    @BindView(R.id.tvAnswerAna)
    FlexibleRichTextView tvAnswerAna;
    /**
     * Sections kept hidden until the result is confirmed; comit makes every one of them visible in
     * one loop.
     */
    @BindViews({R.id.llAnswer2, R.id.llAnswer3, R.id.llTextCenter, R.id.llComment, R.id.llAnswer4, R.id.lltem4})
    View[] comitShowViews;
    @BindView(R.id.llAnswer4)
    View llAnswer4;
    @BindView(R.id.tvOption)
    FlexibleRichTextView tvAnswer4;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tvTab2)
    TextView tvTab2;
    @BindView(R.id.tvTab3)
    TextView tvTab3;
    @BindView(R.id.tvTextCenter)
    FlexibleRichTextView tvOptions;
    @BindView(R.id.llOption)
    View        llOption;
    @BindView(R.id.lltem4)
    View lltem4;
    private final String[] titles = { "题目解析", "知识点讲解", "举一反三" };
    /**
     * Id of the question from the AnswerBean, sent as questionId by both server calls and as the
     * id extra for the question-answer screen.
     */
    private int answerId;
    /**
     * True while a feedback request is in flight, which blocks a second request until OnSuccess or
     * OnFailure clears it.
     */
    private boolean bPostFeedback_ing;
    /**
     * Set only after a feedback request succeeds and never cleared, so each fragment instance
     * records at most one vote.
     */
    private boolean bPostFeedback_ed;
    private AdapterPoint mAdapterPoint;
    private AdapterMore mAdapterMore;

    private AdapterGradeSub2 mAdapterGradeSub, mAdapterGradeSub2;
    private CustomPopWindow mPopGrades;
    private Dialog          mDialog;
    /**
     * gradeId and subjectId are what feedback sends, while tempGrade and tempSub hold the pop-up
     * picks; the picks are copied into the sent values only when the pop-up's confirm button is
     * pressed.
     */
    private int gradeId, subjectId, tempGrade, tempSub;
    private View mView;
    // 年级科目数据
    private List<List<SelectGradeBean>> subs     = new ArrayList<>();
    /**
     * mGrade holds every grade of every GradeAll in one flat list, and subs holds one subject list
     * per grade in that same order, so subs.get(i) is the subject list of mGrade.get(i).
     */
    private List<SelectGradeBean>		mGrade	 = new ArrayList<SelectGradeBean>();
    /**
     * mSubject is the list shown in the subject grid. When a grade is picked it is cleared and
     * refilled from subs instead of replaced, so the list object given to the subject adapter
     * stays the same.
     */
    private List<SelectGradeBean>		mSubject = new ArrayList<SelectGradeBean>();

    /**
     * Names of the current pop-up picks, updated together with tempGrade and tempSub.
     */
    private String					mGradeName	= "一年级";
    private String					mSubName	= "语文";
    private String answer;
    private String answerAna;//解析;
    private String imgPath;
    /**
     * Index received from the arguments, passed to the photo wall and back to the host in cancle.
     */
    private int position;
    @OnClick(R.id.tvComit)
    void comit(){
            for (View view : comitShowViews) {
                view.setVisibility(View.VISIBLE);
            }
        llOption.setVisibility(View.GONE);
        tvTab2.setVisibility(View.VISIBLE);
        tvTab3.setVisibility(View.VISIBLE);
            resultSure();
    }
    @OnClick(R.id.tvCancle)
    void cancle(){
        // select is used without a null check, so setOnNextOneListener must be called before the
        // cancel button can be tapped.
        select.select(position);
    }
    OnclickListenerNextOne select;
    @Override
    protected int setupLayoutRes() {
        return R.layout.frag_photo_result;
    }

    @OnClick(R.id.ivPhoto)
    void gotoPhotoWall(){
        // The same one-item list holding imgPath is passed twice to the photo wall, together with
        // position.
        ArrayList<String> objects = new ArrayList<>();
        objects.add(imgPath);
        PhotoWallActivity.actionStart(getActivity(), position, objects,objects);
    }
    @OnClick({R.id.tvTab1, R.id.tvTab2, R.id.tvTab3})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTab1:
                mScrollView.fullScroll(NestedScrollView.FOCUS_UP);
                break;
            case R.id.tvTab2:
                // When lltem4 still has a top of 0, the view scrolls to the very bottom instead of
                // to a measured offset; otherwise tab 2 scrolls to the top of llAnswer4.
                if (lltem4.getTop() == 0) {
                    mScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                } else {
                    mScrollView.smoothScrollTo(0, llAnswer4.getTop());
                }
                break;
            case R.id.tvTab3:
                if (lltem4.getTop() == 0) {
                    mScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                } else {
                    // Tab 3 uses the same fallback but scrolls to the top of lltem4 itself.
                    mScrollView.smoothScrollTo(0, lltem4.getTop());
                }
                break;
        }
    }

    @Override
    protected void initMain() {
        ButterKnife.bind(this, _rootView);
        // llAnswer4 starts hidden; it is one of comitShowViews, so comit shows it again.
        llAnswer4.setVisibility(View.GONE);
        AnswerBean answerBean = (AnswerBean) getArguments().getSerializable("data");
        // Without a result bean only the empty text is shown and the method returns, so no other
        // view is filled and none of the listeners below are attached.
        if (answerBean == null) {
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        imgPath = getArguments().getString("imgPath");
        position = getArguments().getInt("position");
        // The photo preview is loaded only when a path was given.
        if (!TextUtils.isEmpty(imgPath)){
            GlideUtil.load(_baseActivity, imgPath, ivPhoto);
        }
        answerId = answerBean.getId();
        // answer and answerAna are kept in fields rather than shown, because getAnswer displays
        // them only after the password check succeeds.
        answer = answerBean.getAnswer();
        answerAna = answerBean.getAnswerAna();
        initAnswerAna(answerBean);
        initOptions(answerBean);
        initQuesAnswer(answerBean);
        initFeedback();
        // 知识点
        initPoint(answerBean.getKnowledge());
        // 举一反三
        init1to3(answerBean.getRecommend());
        // 同学已提问
        initQa(answerBean.getQaCount());

        // Builds the grade and subject lists and sets gradeId and subjectId to the first grade and
        // its first subject, which a helpful vote sends unchanged.
        initData();

        btnAnswer.setOnClickListener(view -> getAnswer());
        btnPlay.setOnClickListener(view -> GO(ActQuestion.class));
        tvCase.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ActQuestionAnswer.class);
            intent.putExtra("id", answerId + "");
            NEXT(intent);
        });

    }

    private void initAnswerAna(AnswerBean answerBean){
        // StringUtil.showImg turns raw text into FlexibleRichTextData, and its title is what the
        // rich text view renders; every rich field below follows the same pattern.
        tvAnswer4.setText(StringUtil.showImg(answerBean.getComment()).getTitle());
    }
    private void initOptions(AnswerBean answerBean){
        tvOptions.setText(StringUtil.showImg(answerBean.getPoints()).getTitle());
    }

    /**
     * 初始化题目和答案
     *
     * @param answerBean
     */
    private void initQuesAnswer(AnswerBean answerBean) {
        FlexibleRichTextData data = StringUtil.showImg(answerBean.getTitle());
        tvQuestion.setText(data.getTitle());
        // Options are serialized by StringUtil.toJson before the same conversion.
        data = StringUtil.showImg(StringUtil.toJson(answerBean.getOptions()));
        tvAnswer.setText(data.getTitle());
        tvAnswer2.setText(StringUtil.showImg(answerBean.getAnalysis()).getTitle());
    }

    /**
     * 初始化举一反三
     *
     * @param recommend
     */
    private void init1to3(List<RecommendBean> recommend) {
        // Tapping a similar question opens the practice screen with that item's id, degree and
        // name.
        mAdapterMore = new AdapterMore(_baseActivity, recommend, position -> {
            RecommendBean bean = mAdapterMore.getItem(position);
            ActZuoti.open(_baseActivity, bean.getId(), bean.getDegree(), 0, 2, bean.getName());
        });
        rvMore.setAdapter(mAdapterMore);
    }

    private void initQa(int qaCount) {
        tvCaseCount.setText(qaCount + "位同学已提问");
    }

    private void initPoint(List<KnowledgeBean> knowledge) {
        // Tapping a knowledge point opens the video player with that point's video, id and name.
        mAdapterPoint = new AdapterPoint(_baseActivity, knowledge, position1 -> {
            KnowledgeBean bean = knowledge.get(position1);
            Log.e("hm---", String.valueOf(bean.getVideo()));
            ActVideoPlayer.open(_baseActivity, knowledge.get(position1).getVideo(), knowledge.get(position1).getId(), 1,
					null, "1", -1, "", bean.getName());
        });
        rvPoint.setAdapter(mAdapterPoint);
    }

    private void initFeedback() {
        // Helpful posts a vote at once, while not helpful first opens the grade and subject
        // pop-up, whose confirm button sends the vote.
        _rootView.findViewById(R.id.layout_useful).setOnClickListener(view -> postFeedback(true));
        _rootView.findViewById(R.id.layout_useless).setOnClickListener(view -> showGradePop());
    }

    public void postFeedback(boolean ok) {
        // Shorthand that always shows the thank-you dialog after a successful vote.
        postFeedback(ok, true);
    }
    /**
     * Reports that this result was accepted. User, question and version are encoded into the URL
     * by urlDecorate, the body carries only the default parameters, and the server reply is not
     * used.
     */
    public void resultSure() {

        Map<String, Object> params = new HashMap<>();
        params.put("userId", KApp.getUserInfo().getId());
        params.put("questionId", answerId);
        params.put("version", ActPhotoAnswer.getInstance().getVersionStr());

        String url = K12HttpUtil.urlDecorate("/app/sureQuestion.json", params);
        Post(getDialog(), url, SHttpUtil.defaultParam(), new SHttpUtil.IHttpCallBack() {
            @Override
            public void OnSuccess(String message, ODataPage page, Object result) {


            }

            @Override
            public void OnFailure(String error) {

            }
        });
    }
    public void postFeedback(boolean ok, boolean isShowDialog) {
        // Returns at once if a vote is in flight or already recorded, so repeated taps and a
        // second vote are ignored.
        if (bPostFeedback_ing || bPostFeedback_ed) return;
        bPostFeedback_ing = true;

        Map<String, Object> params = new HashMap<>();
        params.put("userId", KApp.getUserInfo().getId());
        params.put("gradeId", gradeId);
        params.put("subjectId", subjectId);
        params.put("questionId", answerId);
        // isHelp is sent as Y or N. gradeId and subjectId are the initData defaults for a helpful
        // vote and the confirmed pop-up picks for an unhelpful one.
        params.put("isHelp", ok ? "Y" : "N");
        params.put("version", ActPhotoAnswer.getInstance().getVersionStr());

        String url = K12HttpUtil.urlDecorate("/app/searchQuestionIsHelp.json", params);
        Post(getDialog(), url, SHttpUtil.defaultParam(), new SHttpUtil.IHttpCallBack() {
            @Override
            public void OnSuccess(String message, ODataPage page, Object result) {
                showToast(TextUtils.isEmpty(message) ? "感谢您的反馈" : message);

                // Success clears the in-flight flag and marks the vote as done, then checks the
                // matching icon and shows its underline.
                bPostFeedback_ing = false;
                bPostFeedback_ed = true;

                if (ok) {
                    cbImgUseful.setChecked(true);
                    lineUseful.setVisibility(View.VISIBLE);
                }
                else {
                    cbImgUseless.setChecked(true);
                    lineUseless.setVisibility(View.VISIBLE);
                }

                if (isShowDialog) showDialog(ok);
            }

            @Override
            public void OnFailure(String error) {
                // Failure clears only the in-flight flag, so the user may vote again.
                bPostFeedback_ing = false;
            }
        });
    }

    /**
     * Checks the secondary password with the server. The stored answer and analysis are shown only
     * on a successful reply; otherwise the server's error text is shown as a toast. An empty entry
     * is rejected locally without a request.
     */
    private void getAnswer() {
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入二级密码");
            return;
        }

        // Unlike the feedback calls, the parameters here travel in the request body, added to the
        // default map.
        Map<String, Object> params = SHttpUtil.defaultParam();
        params.put("userId", KApp.getUserInfo().getId());
        params.put("password", pwd);

        String url = "/app/queryParentPwd.json";
        Post(getDialog(), url, params, new SHttpUtil.IHttpCallBack() {
            @Override
            public void OnSuccess(String message, ODataPage page, Object result) {
                tvAnswer3.setVisibility(View.VISIBLE);
                // The answer text is wrapped in color tags that the rich text view renders.
                tvAnswer3.setText("[color=#3c91fe]答案:" + StringUtil.showImg(answer).getTitle() + "[/color]");
                llAnswerAna.setVisibility(View.VISIBLE);
                tvAnswerAna.setText(StringUtil.showImg(answerAna).getTitle());
            }

            @Override
            public void OnFailure(String error) {
                showToast(error);
            }
        });
    }

    public void showDialog(boolean flag) {
        // The dialog is built once on first use and then reused. Its content area is 275 by 110
        // dp, converted to pixels for the current screen density.
        if (mDialog == null) {
            View          pop      = View.inflate(_baseActivity, R.layout.pop_helpful, null);
            mDialog = new Dialog(_baseActivity);
            LinearLayout.LayoutParams  lp       = new LinearLayout.LayoutParams(DensityUtil.dip2px(_baseActivity, 275), DensityUtil.dip2px(_baseActivity, 110));
            mDialog.addContentView(pop, lp);
        }

        TextView  content = (TextView) mDialog.findViewById(R.id.tv_content);
        TextView  tv_ok   = (TextView) mDialog.findViewById(R.id.tv_ok);
        ImageView iv_close = (ImageView) mDialog.findViewById(R.id.iv_close);

        if (flag)
            content.setText("谢谢，祝你学习进步！");
        else
            content.setText(" 您的问题已提交，请在问答记录中查看！");

        // Listeners are set again on each call, and both close the same dialog.
        tv_ok.setOnClickListener(v -> mDialog.dismiss());
        iv_close.setOnClickListener(v -> mDialog.dismiss());

        mDialog.show();
    }

    /**
     * Copies FragLessonNew.gradeAll, flattens the grades of every GradeAll into mGrade in order,
     * then builds the matching subject lists. For example, entries [A, B] and [C] give mGrade A,
     * B, C; A becomes both gradeId and tempGrade and is marked selected.
     */
    private void initData() {
        ArrayList<GradeAll> gradeAlls = new ArrayList<>();

        // 添加年级科目
        gradeAlls.addAll(FragLessonNew.gradeAll);

        SelectGradeBean gradeB = null;

        for (int i = 0; i < gradeAlls.size(); i++) {
            GradeAll bean = gradeAlls.get(i);
            for (int j = 0; j < bean.getGrade().size(); j++) {

                gradeB = new SelectGradeBean();
                gradeB.name = bean.getGrade().get(j).getGradeName();
                gradeB.id = bean.getGrade().get(j).getId();
                mGrade.add(gradeB);
            }

            // Runs after the first GradeAll's grades are added, so index 0 is the first grade of
            // the first entry; later passes leave the default alone.
            if (i == 0) {
                gradeId		= mGrade.get(0).id;
                tempGrade = gradeId;
                mGrade.get(0).selected = true;
            }
        }

        getSubject(gradeAlls);
    }

    /**
     * 初始化科目数据
     **/
    private void getSubject(ArrayList<GradeAll> gradeAlls) {
        // Walks the grades in the same order as initData and adds one subject list per grade to
        // subs, which keeps each subs index aligned with the mGrade index.
        SelectGradeBean subBean;
        GradeBean gb;
        for (int i = 0; i < gradeAlls.size(); i++) {
            GradeAll bean = gradeAlls.get(i);
            List<SelectGradeBean> ss;
            for (int j = 0; j < bean.getGrade().size(); j++) {
                gb = bean.getGrade().get(j);
                ss = new ArrayList<>();

                for (int k = 0; k < gb.getSubject().size(); k++) {
                    subBean = new SelectGradeBean();
                    subBean.name = gb.getSubject().get(k).getName();
                    subBean.id = gb.getSubject().get(k).getId();
                    ss.add(subBean);
                }
                // Only the very first grade's first subject is preselected and becomes subjectId
                // and tempSub, matching the default grade.
                if (i == 0 && j == 0) {
                    ss.get(0).selected = true;
                    subjectId = ss.get(0).id;
                    tempSub = subjectId;
                }
                subs.add(ss);
            }
        }
        // The subject grid starts with the first grade's subjects; with no grades, both lists stay
        // empty.
        if (subs.size() > 0)
            mSubject.addAll(subs.get(0));
    }


    public void showGradePop() {
        // The pop-up and its adapters are created on first use only, so later openings keep the
        // previous picks.
        if (mPopGrades == null) {
            mView = LayoutInflater.from(_baseActivity).inflate(R.layout.pop_grade2, null);
            handleOnClick();
            mPopGrades = new CustomPopWindow.PopupWindowBuilder(_baseActivity).size(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT).setView(mView).enableBackgroundDark(true).setBgDarkAlpha(0.8f).create();
        }

        mPopGrades.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }

    private void handleOnClick() {
        RecyclerView rv1 = (RecyclerView) mView.findViewById(R.id.rv1);
        RecyclerView rv2 = (RecyclerView) mView.findViewById(R.id.rv2);
        Button       btn_ok   = (Button) mView.findViewById(R.id.btn_ok);

        // Both grids show four items per row.
        rv1.setLayoutManager(new GridLayoutManager(_baseActivity, 4));
        rv2.setLayoutManager(new GridLayoutManager(_baseActivity, 4));

        // Picking a grade moves the selection mark to it and records it as tempGrade. It then
        // swaps in that grade's subjects from subs, with the first one preselected as tempSub.
        mAdapterGradeSub = new AdapterGradeSub2(_baseActivity, mGrade, position -> {
            for (int i = 0; i < mGrade.size(); i++) {
                mGrade.get(i).selected = false;
            }
            mGrade.get(position).selected = true;
            tempGrade = mGrade.get(position).id;
            mGradeName = mGrade.get(position).name;
            mAdapterGradeSub.notifyDataSetChanged();

            // Flags on the old subject beans are cleared before removal. The same bean objects
            // stay in subs, and without this they would still look selected when that grade is
            // chosen again.
            for (SelectGradeBean bean : mSubject) {
                bean.selected = false;
            }

            mSubject.clear();
            mSubject.addAll(subs.get(position));
            // A grade with no subjects leaves tempSub and mSubName as they were.
            if (!mSubject.isEmpty()) {
                mSubject.get(0).selected = true;
                tempSub = mSubject.get(0).id;
                mSubName = mSubject.get(0).name;
            }
            mAdapterGradeSub2.notifyDataSetChanged();
        });

        // Picking a subject moves the selection mark and updates only tempSub and mSubName.
        mAdapterGradeSub2 = new AdapterGradeSub2(_baseActivity, mSubject, position -> {
            for (int i = 0; i < mSubject.size(); i++) {
                mSubject.get(i).selected = false;
            }
            mSubject.get(position).selected = true;
            tempSub = mSubject.get(position).id;
            mSubName = mSubject.get(position).name;
            mAdapterGradeSub2.notifyDataSetChanged();
        });

        btn_ok.setOnClickListener(v -> {
            // The pending picks become the values sent with the vote only here; closing the pop-up
            // any other way leaves gradeId and subjectId unchanged.
            gradeId    = tempGrade;
            subjectId = tempSub;
            mPopGrades.dissmiss();
            postFeedback(false);
        });


        rv1.setAdapter(mAdapterGradeSub);
        rv2.setAdapter(mAdapterGradeSub2);
        rv1.setNestedScrollingEnabled(false);
        rv2.setNestedScrollingEnabled(false);
    }
    /**
     * Registers the host callback that the cancel button invokes.
     */
    public void setOnNextOneListener(OnclickListenerNextOne listener) {
        select = listener;
    }
    /**
     * Implemented by the host to receive the result index passed when the cancel button is tapped.
     */
    public interface OnclickListenerNextOne {
        void select(int position);
    }
}
