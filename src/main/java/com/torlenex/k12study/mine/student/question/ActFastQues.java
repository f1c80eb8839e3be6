/*
 * Collects a student's question and posts it to the server as an order. The user types a title and
 * question text, may attach images through ImagesUtil, and picks a grade and subject in a bottom
 * popup. A chapter, section and lesson are then picked through ZhangActivity screens, and their
 * results arrive in onActivityResult. Grades and per-grade subjects come from
 * FragLessonNew.gradeAll at start, while chapters come from a request for each chosen subject that
 * rebuilds three index-aligned nested lists. On commit, any attached images are uploaded first,
 * then commit() sends the chosen ids, with an empty string for any id still at -1.
 */
package com.torlenex.k12study.mine.student.question;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.adapter.AdapterGradeSub2;
import com.torlenex.k12study.beans.ChapterBuSubject;
import com.torlenex.k12study.beans.GradeAll;
import com.torlenex.k12study.beans.GradeBean;
import com.torlenex.k12study.beans.SelectGradeBean;
import com.torlenex.k12study.beans.SubjectBean;
import com.torlenex.k12study.dialogs.CustomPopWindow;
import com.torlenex.k12study.lessons.FragLessonNew;
import com.torlenex.k12study.pack2.fastquestion.ZhangActivity;
import com.torlenex.k12study.utils.ImagesUtil;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.google.gson.Gson;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.tools.DensityUtil;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * Activity whose layout comes from setViewRes() and whose setup runs in initMain(); Post, NEXT,
 * showToast and getDialog used below come from ActBase.
 */
public class ActFastQues extends ActBase {

    @BindView(R.id.layout_grade)
    RelativeLayout layoutGrade;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.layoutPay)
    LinearLayout layoutPay;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.layout_nickname)
    RelativeLayout layoutNickname;
    @BindView(R.id.et_ques)
    EditText etQues;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private CustomPopWindow mPopGrades;
    private View mView;
    private AdapterGradeSub2 mAdapterGradeSub;
    private AdapterGradeSub2 mAdapterGradeSub2;
    /**
     * gradeId and subjectId are what commit() and the teacher screen send, while tempGrade and
     * tempSub hold taps inside the popup until its OK button copies them over. -1 means nothing is
     * chosen. A subject tap also writes subjectId directly.
     */
    private int gradeId = -1;
    private int tempGrade = -1;
    private int subjectId = -1;
    private int tempSub = -1;
    /**
     * One subject list per grade, built in the same nested order as mGrade, so subs.get(pos) holds
     * the subjects of mGrade.get(pos). mSubject is the list the subject adapter shows, and it is
     * refilled from here on each grade tap.
     */
    private List<List<SelectGradeBean>> subs = new ArrayList<>();
    private List<SelectGradeBean> mGrade = new ArrayList<>();
    private List<SelectGradeBean> mSubject = new ArrayList<>();

    private RelativeLayout rlZhang;
    private RelativeLayout rlJie;
    private RelativeLayout rlKeshi;
    private TextView tvZhang;
    private TextView tvJie;
    private TextView tvKeshi;
    /**
     * mZhangPos indexes mZhang, mJiePos indexes mJie.get(mZhangPos), and mKeshiPos indexes
     * mKeshi.get(mZhangPos).get(mJiePos). An id field is -1 when its level has no entry. mKeshiId
     * is the value commit() sends as chapterId.
     */
    private int mZhangPos = 0;
    private int mJiePos = 0;
    private int mKeshiPos = 0;
    private int mZhangId = -1;
    private int mJieId = -1;
    private int mKeshiId = -1;
    private String mZhangName = "";
    private String mJieName = "";
    private String mKeshiName = "";

    /**
     * Parallel trees rebuilt by requestChapter(). mJie.get(i) holds the sections of chapter i, and
     * mKeshi.get(i).get(j) holds the lessons of section j of chapter i, so a pos returned by a
     * picker indexes straight into the next level.
     */
    private List<SelectGradeBean> mZhang = new ArrayList<>();
    private List<List<SelectGradeBean>> mJie = new ArrayList<>();
    private List<List<List<SelectGradeBean>>> mKeshi = new ArrayList<>();
    private ArrayList<ChapterBuSubject.ChapterBean> mZhangList = new ArrayList<>();
    private ArrayList<ChapterBuSubject.ChapterBean.ChildrenBeanX> mJieList = new ArrayList<>();
    private ArrayList<ChapterBuSubject.ChapterBean.ChildrenBeanX.ChildrenBean> mKeshiList = new ArrayList<>();
    /**
     * Names shown in tvPrice after the popup's OK. A grade tap replaces mGradeName and blanks
     * mSubName until a subject is tapped.
     */
    private String mGradeName = "一年级";
    private String mSubName = "语文";
    private ImagesUtil mImagesUtil;
    private int jieId;
    private int keshiId;
    private int zhangId;
    private AlertDialog mAlertDialog;
    private Dialog mDialog;
    private int chapterId;

    @Override
    public int setViewRes() {
        return R.layout.act_fast_ques;
    }

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        // Lesson id passed in by the caller. It is sent as chapterId unless the popup or a picker
        // replaces it first.
        mKeshiId = getIntent().getIntExtra("mKeshiId", -1);
        initData();
        // Shared progress dialog, shown during upload and submit and closed by commit()'s
        // callbacks or an upload failure.
        mAlertDialog = getDialog();
        mImagesUtil = new ImagesUtil(this, img, rv, 9);
        mImagesUtil.setOnClickCallBack(new ImagesUtil.OnClickCallBack() {
            @Override
            public void OnClick(int pos) {

            }
        });
    }


    @OnClick({R.id.btn_commit, R.id.layoutPay, R.id.layout_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:

                // With images attached, the upload runs first and its imgs string is passed to
                // commit(). Without images, commit() runs at once with null, so no img parameter
                // is sent.
                if (mImagesUtil.getSize() > 0) {
                    mAlertDialog.show();
                    // The button stays disabled while the upload runs, so a second tap cannot
                    // start a parallel upload. It is enabled again when the upload ends, or
                    // later in commit().
                    btnCommit.setEnabled(false);
                    try {
                        mImagesUtil.startUpload(new ImagesUtil.UploadCallBack() {
                            @Override
                            public void onSuccess(String imgs) {
                                commit(imgs);
                                btnCommit.setEnabled(true);
                            }

                            @Override
                            public void onFailure() {
                                // The failure path is wrapped in runOnUiThread because it touches
                                // the dialog and the button.
                                runOnUiThread(() -> {
                                    mAlertDialog.cancel();
                                    showToast("请上传2M以内的图片");
                                    btnCommit.setEnabled(true);
                                });
                            }
                        });
                    } catch (Exception e) {
                        mAlertDialog.cancel();
                        showToast("请上传2M以内的图片");
                        btnCommit.setEnabled(true);
                    }
                } else {
                    mAlertDialog.show();
                    commit(null);
                }


                break;
            case R.id.layoutPay:
                // gradeId and subjectId are passed as they stand, including -1 when nothing was
                // chosen.
                NEXT(new Intent(this, ActChooseTeacher.class)
                        .putExtra("gradeId", gradeId)
                        .putExtra("subjectId", subjectId));
                break;
            case R.id.layout_grade:
                showGradePop();
                break;
        }
    }

    private void commit(String imgs) {
        String userId = KApp.getUserInfo().getId();
        String nickName = etNickname.getText().toString();
        String content = etQues.getText().toString();
        // The button is enabled again before the request is sent, so it does not wait for the
        // server's reply.
        btnCommit.setEnabled(true);

        // The params are added to the URL by K12HttpUtil.urlDecorate. Ids still at -1 become empty
        // strings: with gradeId 3, subjectId -1 and mKeshiId 12, the request carries gradeId=3, an
        // empty subjectId and chapterId=12.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("source", "android");
        params.put("type", "2");
        params.put("gradeId", gradeId == -1 ? "" : gradeId);
        params.put("title", nickName);
        params.put("subjectId", subjectId == -1 ? "" : subjectId);
        params.put("chapterId", mKeshiId == -1 ? "" : mKeshiId);
        params.put("content", content);
        if (imgs != null)
            params.put("img", imgs);

        // No loading dialog is passed to Post here, so both callbacks dismiss mAlertDialog, which
        // was opened in onViewClicked. On success the result dialog follows; on failure the error
        // is logged and shown in a toast.
        Post(null, K12HttpUtil.urlDecorate("/app/addQaWordOrder.json?", params), SHttpUtil.defaultParam(), new SHttpUtil.IHttpCallBack() {
            @Override
            public void OnSuccess(String result, ODataPage oDataPage, Object obj) {
                mAlertDialog.dismiss();
                showResultDialog();
            }

            @Override
            public void OnFailure(String err) {
                mAlertDialog.dismiss();
                LogUtil.e(err);
                showToast("提交失败 :" + err);
            }
        });
    }

    public void showResultDialog() {
        // The dialog is built on the first call and reused afterwards, so later calls only refresh
        // the text and listeners. DensityUtil converts its 275 by 110 dp content size to pixels.
        if (mDialog == null) {
            View inflate = View.inflate(this, R.layout.pop_helpful, null);
            mDialog = new Dialog(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 275), DensityUtil.dip2px(this, 110));
            mDialog.addContentView(inflate, params);
        }

        TextView content = mDialog.findViewById(R.id.tv_content);
        TextView btnOk = mDialog.findViewById(R.id.tv_ok);
        ImageView iv_close = mDialog.findViewById(R.id.iv_close);
        content.setText("您的问题已提交，请在问答记录中查看！");

        // OK and close both dismiss the dialog and finish the activity, because the question has
        // already been submitted.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                finish();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                finish();
            }
        });

        mDialog.show();
    }

    private void initData() {
        // The shared grade groups are copied into a local list, and the grades from every group
        // are flattened into mGrade in order.
        ArrayList<GradeAll> gradeAll = new ArrayList<>();
        gradeAll.addAll(FragLessonNew.gradeAll);


        for (int i = 0; i < gradeAll.size(); i++) {
            GradeAll item = gradeAll.get(i);

            for (int j = 0; j < item.getGrade().size(); j++) {
                SelectGradeBean bean = new SelectGradeBean();
                bean.name = item.getGrade().get(j).getGradeName();
                bean.id = item.getGrade().get(j).getId();
                mGrade.add(bean);
            }
        }

        // getSubject walks the groups in the same order, which keeps subs aligned with mGrade by
        // index.
        getSubject(gradeAll);

    }

    private void getSubject(ArrayList<GradeAll> gradeAll) {

        for (int i = 0; i < gradeAll.size(); i++) {
            GradeAll item = gradeAll.get(i);
            for (int j = 0; j < item.getGrade().size(); j++) {
                GradeBean gradeBean = item.getGrade().get(j);

                List<SelectGradeBean> subItems = new ArrayList<>();
                for (int k = 0; k < gradeBean.getSubject().size(); k++) {
                    SelectGradeBean bean = new SelectGradeBean();
                    bean.name = gradeBean.getSubject().get(k).getName();
                    bean.id = gradeBean.getSubject().get(k).getId();
                    subItems.add(bean);
                }
                subs.add(subItems);
            }
        }

        // Chapters load here only if mSubject already holds items. Otherwise they load on the
        // first subject tap in the popup.
        if (!mSubject.isEmpty()) {
            requestChapter(mSubject.get(0).id + "");
        }


    }


    private void showGradePop() {
        // A fresh popup view is inflated on each open, and handleOnClick() rebinds the view fields
        // and adapters to it. The adapters share mGrade and mSubject, so selected flags from an
        // earlier open remain.
        mView = LayoutInflater.from(this).inflate(R.layout.pop_grade,
                null, false);
        LinearLayout zhangJieKeShi = mView.findViewById(R.id.llZhangJieKeshi);
        zhangJieKeShi.setVisibility(View.VISIBLE);

        handleOnClick();
        // size(-1, -2) gives full width and content height, the values of MATCH_PARENT and
        // WRAP_CONTENT.
        mPopGrades = new CustomPopWindow.PopupWindowBuilder(this).size(-1, -2)
                .setView(mView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create();
        mPopGrades.showAtLocation(mView, Gravity.BOTTOM, 0, 0);

        // Each open resets chapter, section and lesson to the first entries of the first chapter,
        // or to empty names and -1 when a level has none. This also replaces any mKeshiId received
        // through the intent.
        if (!mZhang.isEmpty()) {
            mZhangName = mZhang.get(0).name;
            mZhangId = mZhang.get(0).id;
        } else {
            mZhangName = "";
            mZhangId = -1;
        }
        mZhangPos = 0;
        tvZhang.setText(mZhangName);

        if (!mJie.isEmpty() && !mJie.get(mZhangPos).isEmpty() && mJiePos < mJie.get(mZhangPos).size()) {
            mJieName = mJie.get(mZhangPos).get(0).name;
            mJieId = mJie.get(mZhangPos).get(0).id;
        } else {
            mJieName = "";
            mJieId = -1;
        }
        mJiePos = 0;
        tvJie.setText(mJieName);

        if (!mKeshi.isEmpty() && !mKeshi.get(mZhangPos).isEmpty() && !mKeshi.get(mZhangPos).get(mJiePos).isEmpty() && mKeshiPos < mKeshi.get(mZhangPos).get(mJiePos).size()) {
            mKeshiName = mKeshi.get(mZhangPos).get(mJiePos).get(0).name;
            mKeshiId = mKeshi.get(mZhangPos).get(mJiePos).get(0).id;
        } else {
            mKeshiName = "";
            mKeshiId = -1;
        }
        mKeshiPos = 0;
        tvKeshi.setText(mKeshiName);
    }

    private void handleOnClick() {
        // rv1 lists the grades and rv2 the subjects, four items per row.
        RecyclerView rv1 = (RecyclerView) mView.findViewById(R.id.rv1);
        RecyclerView rv2 = (RecyclerView) mView.findViewById(R.id.rv2);
        Button btn = (Button) mView.findViewById(R.id.btn_ok);

        rlZhang = mView.findViewById(R.id.layout_zhang);
        rlJie = mView.findViewById(R.id.layout_jie);
        rlKeshi = mView.findViewById(R.id.layout_keshi);

        tvZhang = mView.findViewById(R.id.tv_zhang);
        tvJie = mView.findViewById(R.id.tv_jie);
        tvKeshi = mView.findViewById(R.id.tv_keshi);

        rv1.setLayoutManager(new GridLayoutManager(this, 4));
        rv2.setLayoutManager(new GridLayoutManager(this, 4));

        // A grade tap only stages tempGrade. gradeId is committed when OK is pressed. The subject
        // list is swapped for that grade's subjects, each swapped-in item has its selected flag
        // cleared, and the subject staged for the previous grade is dropped.
        mAdapterGradeSub = new AdapterGradeSub2(this, mGrade, pos -> {

            for (int i = 0; i < mGrade.size(); i++) {
                mGrade.get(i).selected = false;
            }
            mGrade.get(pos).selected = true;
            tempGrade = mGrade.get(pos).id;
            mGradeName = mGrade.get(pos).name;
            tempSub = -1;
            mSubName = "";
            mAdapterGradeSub.notifyDataSetChanged();

            for (SelectGradeBean item : mSubject) {
                item.selected = false;
            }
            mSubject.clear();
            mSubject.addAll(subs.get(pos));
            mAdapterGradeSub2.notifyDataSetChanged();
        });

        // A subject tap writes subjectId at once as well as tempSub. It also reloads the chapter
        // trees for that subject, and when the reply arrives the chapter, section and lesson
        // choices are cleared.
        mAdapterGradeSub2 = new AdapterGradeSub2(this, mSubject, pos -> {
            for (int i = 0; i < mSubject.size(); i++) {
                mSubject.get(i).selected = false;
            }
            mSubject.get(pos).selected = true;
            tempSub = mSubject.get(pos).id;
            subjectId = tempSub;
            mSubName = mSubject.get(pos).name;
            mAdapterGradeSub2.notifyDataSetChanged();

            requestChapter(tempSub + "");

        });

        // OK copies the staged values, so pressing it before any grade tap sets gradeId to -1.
        // After a grade tap with no subject tap, subjectId becomes -1 and tvPrice shows only the
        // grade name, because the two names are joined with no separator.
        btn.setOnClickListener(v -> {
            gradeId = tempGrade;
            subjectId = tempSub;
            tvPrice.setText(mGradeName + mSubName);
            mPopGrades.dissmiss();
        });

        rv1.setAdapter(mAdapterGradeSub);
        rv2.setAdapter(mAdapterGradeSub2);
        rv1.setNestedScrollingEnabled(false);
        rv2.setNestedScrollingEnabled(false);

        // Each picker gets its level's entries as SelectGradeBean JSON, plus a request code and a
        // reqCode extra of 0, 1 or 2. onActivityResult reads the level from resultCode.
        rlZhang.setOnClickListener(view -> {
            if (mZhang.isEmpty()) {
                showToast("无章");
                return;
            }
            Intent intent = new Intent(this, ZhangActivity.class);
            intent.putExtra("title", "选择章");
            intent.putExtra("data", new Gson().toJson(mZhang));
            intent.putExtra("reqCode", 0);
            startActivityForResult(intent, 0);

        });

        rlJie.setOnClickListener(view -> {
            // The section picker opens only when the current chapter has sections, and the lesson
            // picker only when the current section has lessons.
            if (mJie.size() > mZhangPos && !mJie.get(mZhangPos).isEmpty()) {
                Intent intent = new Intent(this, ZhangActivity.class);
                intent.putExtra("title", "选择节");
                intent.putExtra("data", new Gson().toJson(mJie.get(mZhangPos)));
                intent.putExtra("reqCode", 1);
                startActivityForResult(intent, 1);
            } else {
                showToast("无节");
            }

        });

        rlKeshi.setOnClickListener(view -> {
            if (mKeshi.size() > mZhangPos && mJiePos != -1 && !mKeshi.get(mZhangPos).isEmpty() && !mKeshi.get(mZhangPos).get(mJiePos).isEmpty()) {
                Intent intent = new Intent(this, ZhangActivity.class);
                intent.putExtra("title", "选择课时");
                intent.putExtra("data", new Gson().toJson(mKeshi.get(mZhangPos).get(mJiePos)));
                intent.putExtra("reqCode", 2);
                startActivityForResult(intent, 2);
            } else {
                showToast("无课时");
            }
        });

    }


    // resultCode: 0 = chapter, 1 = section, 2 = lesson
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back in the picker returns RESULT_CANCELED (also 0) with no data: nothing was chosen.
        if (data == null) return;
        // Dispatch is by resultCode, which the picker sets to the level, and id, name and pos come
        // back as extras. pos indexes the nested lists: pos 2 from the chapter picker makes
        // mJie.get(2) and mKeshi.get(2) the source for the lower levels.
        switch (resultCode) {
            case 0:
                // Choosing a chapter resets section and lesson to the first entries under it, or
                // to empty and -1.
                mZhangId = data.getIntExtra("id", 0);
                mZhangName = data.getStringExtra("name");
                mZhangPos = data.getIntExtra("pos", 0);
                tvZhang.setText(mZhangName);

                if (!mJie.isEmpty() && !mJie.get(mZhangPos).isEmpty()) {
                    mJieName = mJie.get(mZhangPos).get(0).name;
                    mJieId = mJie.get(mZhangPos).get(0).id;
                } else {
                    mJieName = "";
                    mJieId = -1;
                }
                mJiePos = 0;
                tvJie.setText(mJieName);

                if (!mKeshi.isEmpty() && !mKeshi.get(mZhangPos).isEmpty() && !mKeshi.get(mZhangPos).get(mJiePos).isEmpty()) {
                    mKeshiName = mKeshi.get(mZhangPos).get(mJiePos).get(0).name;
                    mKeshiId = mKeshi.get(mZhangPos).get(mJiePos).get(0).id;
                } else {
                    mKeshiName = "";
                    mKeshiId = -1;
                }
                mKeshiPos = 0;
                tvKeshi.setText(mKeshiName);
                break;
            case 1:
                // Choosing a section resets only the lesson to that section's first entry; the
                // chapter stays as it was.
                mJieId = data.getIntExtra("id", 0);
                mJieName = data.getStringExtra("name");
                mJiePos = data.getIntExtra("pos", 0);
                tvJie.setText(mJieName);

                if (!mKeshi.isEmpty() && !mKeshi.get(mZhangPos).isEmpty() && !mKeshi.get(mZhangPos).get(mJiePos).isEmpty()) {
                    mKeshiName = mKeshi.get(mZhangPos).get(mJiePos).get(0).name;
                    mKeshiId = mKeshi.get(mZhangPos).get(mJiePos).get(0).id;
                } else {
                    mKeshiName = "";
                    mKeshiId = -1;
                }
                mKeshiPos = 0;
                tvKeshi.setText(mKeshiName);

                break;
            case 2:
                // A lesson choice sets mKeshiId, the value commit() sends as chapterId.
                mKeshiId = data.getIntExtra("id", 0);
                mKeshiName = data.getStringExtra("name");
                mKeshiPos = data.getIntExtra("pos", 0);
                tvKeshi.setText(mKeshiName);
                break;
        }
    }

    private void requestChapter(String subId) {
        // Unlike commit(), this request hands its own loading dialog to Post, and the subject id
        // goes into the URL as subjectId.
        AlertDialog dialog = getDialog();
        String url = MTool.formatStr("/app/queryChapterBySubject.json");
        Map<String, Object> map = new HashMap<>();
        map.put("subjectId", subId);

        Post(dialog, K12HttpUtil.urlDecorate(url, map), SHttpUtil.defaultParam(), ChapterBuSubject.class, new SHttpUtil.IHttpCallBack<ChapterBuSubject>() {
            @Override
            public void OnSuccess(String result, ODataPage oDataPage, ChapterBuSubject chapterBuSubject) {
                // All selections are cleared before the lists are rebuilt. The text views stay
                // null until handleOnClick() has run, which is why each one is checked.
                mZhangName = "";
                mZhangId = -1;
                mZhangPos = 0;
                if (tvZhang != null)
                    tvZhang.setText(mZhangName);

                mJieName = "";
                mJieId = -1;
                mJiePos = 0;
                if (tvJie != null)
                    tvJie.setText(mJieName);

                mKeshiName = "";
                mKeshiId = -1;
                mKeshiPos = 0;
                if (tvKeshi != null)
                    tvKeshi.setText(mKeshiName);

                mZhangList.clear();
                mZhang.clear();
                mJie.clear();
                mKeshi.clear();

                if (chapterBuSubject != null) {
                    // The loops add one chapter, then its sections, then each section's lessons,
                    // so sizes match at every level. mJie.size() equals mZhang.size(), and
                    // mKeshi.get(i).size() equals mJie.get(i).size().
                    mZhangList.addAll(chapterBuSubject.getChapter());

                    for (int i = 0; i < mZhangList.size(); i++) {
                        SelectGradeBean bean0 = new SelectGradeBean();
                        bean0.id = mZhangList.get(i).getId();
                        bean0.name = mZhangList.get(i).getTitle();
                        bean0.selected = false;
                        mZhang.add(bean0);
                        mJie.add(new ArrayList<>());
                        mKeshi.add(new ArrayList<>());

                        for (int j = 0; j < mZhangList.get(i).getChildren().size(); j++) {
                            SelectGradeBean bean1 = new SelectGradeBean();
                            bean1.id = mZhangList.get(i).getChildren().get(j).getId();
                            bean1.name = mZhangList.get(i).getChildren().get(j).getTitle();
                            bean1.selected = false;
                            mJie.get(i).add(bean1);

                            mKeshi.get(i).add(new ArrayList<>());

                            for (int k = 0; k < mZhangList.get(i).getChildren().get(j).getChildren().size(); k++) {
                                SelectGradeBean bean2 = new SelectGradeBean();
                                bean2.id = mZhangList.get(i).getChildren().get(j).getChildren().get(k).getId();
                                bean2.name = mZhangList.get(i).getChildren().get(j).getChildren().get(k).getTitle();
                                bean2.selected = false;
                                mKeshi.get(i).get(j).add(bean2);
                            }
                        }
                    }

                    // After the rebuild the selections stay empty and -1. First entries are chosen
                    // only when the popup opens or a picker returns.
                    mZhangPos = 0;
                    if (tvZhang != null)
                        tvZhang.setText(mZhangName);

                    mJiePos = 0;

                    mKeshiPos = 0;
                    if (tvKeshi != null)
                        tvKeshi.setText(mKeshiName);
                }

            }

            @Override
            public void OnFailure(String err) {

            }
        });
    }
}
