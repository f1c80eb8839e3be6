/*
 * Shows a course's detail screen. It reads the course id, type and purchase flag from the
 * launching intent, fetches the course from the server when the screen resumes, and fills the
 * header, price bar, favourite and cart controls from the returned LessonDetailBean. The tab pager
 * is rebuilt after each fetch, with one set of tabs for unbought courses and another for bought or
 * free ones. Clicks lead to payment, service or question pages, the video player, a cart
 * confirmation popup, a share popup or a favourite toggle request. Several of those handlers read
 * detailBean, which is set only by a successful fetch.
 */
package com.torlenex.k12study.lessons;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActOrderPay;
import com.torlenex.k12study.acts.ActService;
import com.torlenex.k12study.acts.ActVideoPlayer;
import com.torlenex.k12study.beans.ChildBean;
import com.torlenex.k12study.beans.LessonDetailBean;
import com.torlenex.k12study.beans.RecommendBean;
import com.torlenex.k12study.dialogs.CustomPopWindow;
import com.torlenex.k12study.mine.student.question.ActFastQues;
import com.torlenex.k12study.mine.student.question.ActQuestion;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.utils.ShareUtils;
import com.torlenex.k12study.utils.TimeUtil;
import com.torlenex.k12study.utils.VideoTools;
import com.torlenex.k12study.widget.MagicIndicatorView;
import com.torlenex.k12study.widget.QuizDialog;
import com.google.gson.Gson;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.widget.RoundImageView;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 课程详情
 */
public class ActLessonDetailA extends ActBase {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.btnLesson)
    Button mBtnLesson;
    @BindView(R.id.btnCart)
    Button mBtnCart;
    @BindView(R.id.btnBuy)
    Button mBtnBuy;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvIntro)
    TextView mTvIntro;
    @BindView(R.id.ivShare)
    ImageView mIvShare;
    @BindView(R.id.layoutService)
    LinearLayout mLayoutService;
    @BindView(R.id.layoutAnswer)
    LinearLayout mLayoutAnswer;

    /**
     * Course id from the intent, or -1 when the extra is missing. It is sent with the detail,
     * favourite and cart requests and passed to payment, sharing and the player.
     */
    private int courseId;
    private String strType;
    /**
     * Defaults to "1" and is reset to "1" in initMain when the intent extra is empty, so requests
     * never carry an empty course type.
     */
    private String courseType = "1";
    private LessonDetailBean detailBean;
    private CustomPopWindow mPopOrder;
    private CustomPopWindow mPopShare;
    private View mView;
    private View mView2;
    private String url;
    /**
     * True until the first onResume. That first resume always triggers a fetch.
     */
    private boolean isFirst = true;
    /**
     * 0 means the course is not bought, which shows the buy bar and the introductory tabs. It
     * starts from the intent extra and is overwritten by the server value on each successful
     * fetch.
     */
    private int buyed;//是否购买
    @BindView(R.id.tvOrignPrice)
    TextView tvOrignPrice;
    @BindView(R.id.layout_ques)
    LinearLayout layoutQues;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvBuyed)
    TextView tvBuyed;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.layoutService2)
    LinearLayout layoutService2;
    @BindView(R.id.layout_ques2)
    LinearLayout layoutQues2;
    @BindView(R.id.layout_buy)
    RelativeLayout layoutBuy;
    @BindView(R.id.dayi)
    TextView dayi;

    @BindView(R.id.iv_cover)
    RoundImageView ivCover;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect2)
    TextView tvCollect2;
    @BindView(R.id.iv_collect2)
    ImageView ivCollect2;
    /**
     * Video of the first catalog entry, chosen in getData and played by the cover play button.
     */
    private String videoUrl;
    private String videoTitle;
    /**
     * Id of the first test item from the last fetch. It is handed to the catalogue fragment, the
     * player and the quick-question page.
     */
    private int zuotiId;
    /**
     * Pager pages; they must stay index-aligned with titleList, because the indicator labels tabs
     * from titleList while the adapter serves pages from mFragments.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private FragIntro mFragIntro;
    private FragTeacher mFragTeacher;
    private FragCatalogue mFragCatalogue;
    private FragPoint mFragPoint;
    private FragText mFragText;
    private FragAnswer mFragAnswer;
    private List<LessonDetailBean.CatalogBean> mSubjects = new ArrayList<>();
    /**
     * Cover image URL from the last fetch, used as the share image.
     */
    private String headImgUrl = "";
    /**
     * 1 when the course is in the user's favourites, otherwise 0. addCollect uses it to pick the
     * request and flips it on success.
     */
    private int collected = 0;

    /**
     * The extra keys written here are the same ones initMain reads back, so both places must
     * change together. bough seeds buyed until the server answers.
     */
    public static void start(Context context, int id, String type, String courseType, int bough) {
        Intent intent = new Intent(context, ActLessonDetailA.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("courseType", courseType);
        intent.putExtra("is_buy", bough);
        context.startActivity(intent);
    }

    @Override
    public int setViewRes() {
        return R.layout.act_lesson_detail_a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        // A missing extra gives courseId -1, buyed 0 and a null strType.
        courseId = getIntent().getIntExtra("id", -1);
        strType = getIntent().getStringExtra("type");
        courseType = getIntent().getStringExtra("courseType");
        buyed = getIntent().getIntExtra("is_buy", 0);
        if (TextUtils.isEmpty(courseType)) {
            courseType = "1";
        }
        mLayoutAnswer.setOnClickListener(v ->
                GO(ActQuestion.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume always loads. Later resumes reload only while buyed is 0, so returning
        // from payment refreshes an unbought course, but a bought or free one keeps its loaded
        // state.
        if (isFirst) {
            isFirst = false;
            getData();
        } else {
            if (buyed == 0) {
                getData();
            }
        }
    }

    private void getData() {
        //userId,courseId,courseType
        Map<String, Object> par = new HashMap<>();
        // The parameters are appended to the path by K12HttpUtil.urlDecorate and sent as a GET
        // with a progress dialog from getDialog().
        par.put("userId", KApp.getUserInfo().getId());
        par.put("courseId", courseId);
        par.put("courseType", courseType);
        Log.e("hm---userId", KApp.getUserInfo().getId());
        Log.e("hm---courseId", courseId + "");
        Log.e("hm---courseType", courseType);
        String path = K12HttpUtil.urlDecorate("/app/queryKnowledgeCourseToLearn.json?", par);
        Get(getDialog(), path, SHttpUtil.defaultParam(), LessonDetailBean.class, new SHttpUtil.IHttpCallBack<LessonDetailBean>() {
            @Override
            public void OnSuccess(String result, ODataPage page, LessonDetailBean data) {
                Log.e("hm----data", new Gson().toJson(data));
                detailBean = data;
                // The server's purchase flag replaces the intent value; init() reads buyed to
                // choose the tab set, so this assignment must come before init().
                buyed = detailBean.getBuyed();
                // zuotiId stays at its previous value (0 initially) when there are no test items.
                // It is set before init() so the catalogue fragment gets it, and is later passed to
                // the practice fragment, the quick-question page and the player.
                if (data.getTestItems() != null && data.getTestItems().size() > 0) {
                    zuotiId = data.getTestItems().get(0).getId();
                }
                init();
                // Unbought: hide the question shortcut, show the buy bar and both prices.
                // Otherwise show the question shortcut and a label, where chargeType 0 reads "免费"
                // and anything else reads "已购买".
                if (buyed == 0) {
                    layoutQues.setVisibility(View.GONE);
                    layoutBuy.setVisibility(View.VISIBLE);
                    tvOrignPrice.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvBuyed.setVisibility(View.GONE);
                } else {
                    layoutQues.setVisibility(View.VISIBLE);
                    layoutBuy.setVisibility(View.GONE);
                    tvOrignPrice.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.GONE);
                    tvBuyed.setVisibility(View.VISIBLE);
                    tvBuyed.setText(detailBean.getChargeType() == 0 ? "免费" : "已购买");
                }
                mTvTitle.setText(data.getName());
                headImgUrl = detailBean.getImg();
                GlideUtil.load(ActLessonDetailA.this, data.getImg(), R.drawable.lib_img_default, ivCover);
                // A useStatus of "long" means permanent validity; otherwise the validity is the
                // span endTime minus startTime, formatted in days by TimeUtil.
                if (data.getUseStatus().equals("long")) {
                    mTvIntro.setText("课程数" + data.getChapterNum() + "节,有效期为永久");
                } else {
                    mTvIntro.setText("课程数" + data.getChapterNum() + "节,有效期自购买" + TimeUtil.formatTimeToDay(data.getEndTime() - data.getStartTime()));
                }
                tvPrice.setText("¥" + data.getPayPrice());
                tvOrignPrice.setText("¥" + data.getPrice());
                // Strikes through the original price so it reads as the pre-discount amount next
                // to the pay price.
                tvOrignPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The first catalog entry supplies the play button's video. If it has no child
                // lessons, its own video and name are used; otherwise VideoTools picks the URL and
                // name from its children.
                if (data.getCatalog().get(0).getChild().size() == 0) {
                    videoUrl = data.getCatalog().get(0).getVideo();
                    videoTitle = data.getCatalog().get(0).getName();
                } else {
                    videoUrl = VideoTools.getVideoUrl(data.getCatalog().get(0).getChild());
                    videoTitle = VideoTools.getVideoName(data.getCatalog().get(0).getChild());
                }
                mBtnLesson.setText(detailBean.getType());
                mSubjects.clear();
                mSubjects.addAll(data.getCatalog());
                //是否收藏  0 未收藏  1 收藏
                collected = detailBean.getCollection();
                if (collected == 1) {
                    tvCollect.setText("取消收藏");
                    tvCollect2.setText("取消收藏");
                    ivCollect.setImageResource(R.mipmap.yishoucang);
                    ivCollect2.setImageResource(R.mipmap.yishoucang);
                } else {
                    tvCollect.setText("收藏");
                    tvCollect2.setText("收藏");
                    ivCollect.setImageResource(R.mipmap.shoucang);
                    ivCollect2.setImageResource(R.mipmap.shoucang);
                }
                //0 未加入购物车
                if (detailBean.getShopcar() == 0) {
                    mBtnCart.setText("加入购物车");
                    mBtnCart.setBackground(getResources().getDrawable(R.drawable.shape_button_purple));
                    mBtnCart.setEnabled(true);
                    mBtnCart.setClickable(true);
                } else {
                    mBtnCart.setText("已加入购物车");
                    mBtnCart.setBackground(getResources().getDrawable(R.drawable.shape_button_gray));
                    mBtnCart.setEnabled(false);
                    mBtnCart.setClickable(false);
                }
            }

            @Override
            public void OnFailure(String e) {
                Log.e("hm----详情", e);
                showToast(R.string.load_failure);
            }
        });
    }

    /**
     * Rebuilds the tabs from detailBean. The catalogue fragment receives the shared bundle
     * (catalog, zuotiId, courseType, courseId, price, type, buyed, views), and each other fragment
     * gets its own one-key bundle.
     */
    private void init() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) detailBean.getCatalog());
        bundle.putInt("zuotiId", zuotiId);
        bundle.putString("courseType", courseType);
        bundle.putInt("courseId", courseId);
        bundle.putString("price", detailBean.getPayPrice());
        bundle.putString("type", detailBean.getType());
        bundle.putInt("buyed", detailBean.getBuyed());
        bundle.putString("views", detailBean.getViews());
        // Both lists are cleared first because getData can run init() again on later resumes;
        // without this the tabs would be duplicated.
        titleList.clear();
        mFragments.clear();
        // Unbought courses get three tabs (intro, catalogue, teachers), and bought or free courses
        // get four (catalogue, knowledge points, test items, answers). For a bought course both
        // titleList and mFragments end with 4 entries.
        if (buyed == 0) {
            titleList.add("课程介绍");
            titleList.add("章节目录");
            titleList.add("主讲教师");
            mFragIntro = new FragIntro();
            mFragCatalogue = new FragCatalogue();
            mFragTeacher = new FragTeacher();
            Bundle b1 = new Bundle();
            b1.putSerializable("data", (Serializable) detailBean.getTeachers());
            mFragCatalogue.setArguments(bundle);
            mFragTeacher.setArguments(b1);
            Bundle bIntro = new Bundle();
            bIntro.putString("data", detailBean.getComment());
            mFragIntro.setArguments(bIntro);
            //课程介绍
            mFragments.add(mFragIntro);
            //章节目录
            mFragments.add(mFragCatalogue);
            //主讲教师
            mFragments.add(mFragTeacher);
        } else {
            titleList.add("目录");
            titleList.add("知识点");
            titleList.add("试题");
            titleList.add("答疑");
            mFragCatalogue = new FragCatalogue();
            mFragText = new FragText();
            mFragAnswer = new FragAnswer();
            mFragCatalogue.setArguments(bundle);
            //目录
            mFragments.add(mFragCatalogue);
            //知识点
            mFragPoint = new FragPoint();
            Bundle b2 = new Bundle();
            b2.putSerializable("data", (Serializable) detailBean.getKnowledges());
            mFragPoint.setArguments(b2);
            mFragments.add(mFragPoint);
            //试题
            Bundle b3 = new Bundle();
            b3.putSerializable("data", (Serializable) detailBean.getTestItems());
            Bundle b5 = new Bundle();
            // The answer fragment's key is "courseID" with capital letters, unlike the "courseId"
            // key in the shared bundle.
            b5.putSerializable("courseID", courseId);
            b5.putSerializable("courseType", courseType);
            mFragText.setArguments(b3);
            mFragAnswer.setArguments(b5);
            mFragments.add(mFragText);
            //答疑
            mFragments.add(mFragAnswer);
        }
        // The indicator is bound to the pager and titleList before the adapter is set, and both
        // are re-bound on every init().
        new MagicIndicatorView().init(this, mMagicIndicator, mViewPager, titleList, true);
        // A fresh adapter is installed on each rebuild, so the pager shows the new fragment list.
        // Only the current fragment is resumed.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int arg0) {
                return mFragments.get(arg0);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // The offscreen limit equals the page count, so every tab stays alive, for example 4 pages
        // give a limit of 4.
        mViewPager.setOffscreenPageLimit(mFragments.size());
    }

    @OnClick({R.id.back, R.id.btnCart, R.id.btnBuy, R.id.layoutService,
            R.id.layout_ques2, R.id.dayi, R.id.iv_play, R.id.ivShare, R.id.layoutCol,
            R.id.layoutCol2, R.id.layoutService2, R.id.layoutAnswer})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnCart://加入购物车
                // The cart popup reads detailBean, so nothing happens until a fetch has succeeded.
                if (detailBean != null) {
                    shoCarDialog();
                }
                break;
            case R.id.btnBuy://立即购买
                // Payment receives only the course id and type; the returning onResume refetches
                // while buyed is still 0.
                NEXT(new Intent(this, ActOrderPay.class)
                        .putExtra("id", courseId)
                        .putExtra("courseType", courseType));
                break;
            case R.id.layoutService:
            case R.id.layoutService2:
                GO(ActService.class);
                break;
            // The confirm callback opens the quick-question page with the current zuotiId; cancel
            // only closes the dialog.
            case R.id.layoutAnswer:
            case R.id.layout_ques2:
                //跳转到快速回答页面
                QuizDialog mQuizDialog = new QuizDialog(this);
                mQuizDialog.setOnClickCallBack(new QuizDialog.OnClickCallBack() {
                    @Override
                    public void confirm() {
                        Intent intent = new Intent(getApplicationContext(), ActFastQues.class);
                        intent.putExtra("mKeshiId", zuotiId);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                mQuizDialog.show();
                break;
            case R.id.dayi:
                //跳转到在线答疑页面
                GO(ActQuestion.class);
                break;
            case R.id.iv_play:
                play(videoUrl);
                break;
            case R.id.ivShare:
                // Share text is fixed; the title comes from the loaded course and the image from
                // headImgUrl.
                showShareDialog(detailBean.getName(),
                        "我要和你分享学习成绩提高的秘密，快来一起学习吧！~~",
                        courseId + "", courseType, headImgUrl);
                break;
            case R.id.layoutCol2:
            case R.id.layoutCol:
                addCollect();
                break;
        }
    }

    /**
     * Only updates the favourite widgets and toast from the already-flipped collected flag. The
     * network request lives in addCollect.
     */
    private void collect() {
        if (collected == 1) {
            showToast("收藏成功");
            tvCollect.setText("取消收藏");
            tvCollect2.setText("取消收藏");
            ivCollect.setImageResource(R.mipmap.yishoucang);
            ivCollect2.setImageResource(R.mipmap.yishoucang);
        } else {
            showToast("取消收藏");
            tvCollect.setText("收藏");
            tvCollect2.setText("收藏");
            ivCollect.setImageResource(R.mipmap.shoucang);
            ivCollect2.setImageResource(R.mipmap.shoucang);
        }
    }

    private void addCollect() {
        Map<String, Object> par = new HashMap<>();
        par.put("userId", KApp.getUserInfo().getId());
        par.put("sourceId", courseId);
        par.put("type", courseType);
        // The request is chosen from the current state: 0 sends "add" and 1 sends "cancel".
        if (collected == 0) {
            par.put("add", "add");
        } else {
            par.put("add", "cancel");
        }
        String path = K12HttpUtil.urlDecorate("http://www.lesson-host.example/app/course/addCollection.json", par);
        Post(getDialog(), path, SHttpUtil.defaultParam(), new SHttpUtil.IHttpCallBack() {
            @Override
            public void OnSuccess(String url, ODataPage page, Object data) {
                super.OnSuccess(url, page, data);
                // The flag is flipped only after the server confirms, then collect() redraws. For
                // example, collected 0 sends "add", succeeds, becomes 1, and the toast reads
                // "收藏成功".
                if (collected == 0) {
                    collected = 1;
                } else {
                    collected = 0;
                }
                collect();
            }

            @Override
            public void OnFailure(String e) {
                Log.e("hm---msg", e);
                showToast(R.string.load_failure);
            }
        });
    }

    /**
     * Requires a non-empty path and a non-null child list on the first catalog entry; either
     * failure shows a toast and returns without opening the player.
     */
    public void play(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            showToast("不正确的播放路径");
            return;
        }
        if (detailBean.getCatalog().get(0).getChild() == null) {
            showToast("不正确的播放路径");
            return;
        }
        ChildBean childBean;
        // The player needs a ChildBean. When the first entry has no children, one is built from
        // that entry's own id, pid, name, video and free-view time; otherwise its first child is
        // used.
        if (detailBean.getCatalog().get(0).getChild().size() == 0) {
            childBean = new ChildBean();
            childBean.setId(detailBean.getCatalog().get(0).getId());
            childBean.setPid(detailBean.getCatalog().get(0).getPid());
            childBean.setName(detailBean.getCatalog().get(0).getName());
            childBean.setVideo(detailBean.getCatalog().get(0).getVideo());
            childBean.setFreeViewTime(detailBean.getCatalog().get(0).getFreeViewTime());
        } else {
            childBean = detailBean.getCatalog().get(0).getChild().get(0);
        }
        try {
            URLEncoder.encode(videoPath, "GBK");
            // Passes the purchase flag, price, type and views from detailBean along with zuotiId,
            // so the player sees the same state as this screen.
            ActVideoPlayer.open(this, videoPath, zuotiId, detailBean.getBuyed(), childBean, courseType, courseId,
                    detailBean.getPayPrice(), detailBean.getType(), detailBean.getViews(), videoTitle);
        } catch (Exception e) {
        }
    }

    /**
     * The popup, its inflated view and its texts are built only on the first call; later calls
     * show the same popup again.
     */
    private void shoCarDialog() {
        if (null == mPopOrder) {
            mView = LayoutInflater.from(this).inflate(R.layout.pop_order, null);
            ImageView ivCover = (ImageView) mView.findViewById(R.id.iv_cover);
            ImageView ivClose = (ImageView) mView.findViewById(R.id.iv_close);
            TextView tvPrice = (TextView) mView.findViewById(R.id.tv_price);
            TextView tvName = (TextView) mView.findViewById(R.id.tv_name);
            TextView tvNum = (TextView) mView.findViewById(R.id.tv_num);
            TextView tvDays = (TextView) mView.findViewById(R.id.tv_days);
            Button button = (Button) mView.findViewById(R.id.btn_ok);
            // Close only dismisses. Confirm sends the add-to-cart request and then dismisses
            // without waiting for the reply.
            ivClose.setOnClickListener(v -> mPopOrder.dissmiss());
            button.setOnClickListener(v -> {
                addShopCar(detailBean.getId());
                mPopOrder.dissmiss();
            });
            tvName.setText(detailBean.getName());
            GlideUtil.load(this, detailBean.getImg(), R.drawable.lib_img_default, ivCover);
            tvNum.setText("课程数" + detailBean.getChapterNum() + "节/");
            if (detailBean.getUseStatus().equals("long")) {
                tvDays.setText("永久有效");
            } else {
                tvDays.setText("有效期自购买" + TimeUtil.formatTimeToDay(detailBean.getEndTime() - detailBean.getStartTime()));
            }
            tvPrice.setText("¥" + detailBean.getPayPrice());
            // Size -1 by -1 makes the popup fill the screen, with the background dimmed to alpha
            // 0.8.
            mPopOrder = new CustomPopWindow.PopupWindowBuilder(this)
                    .size(-1, -1)
                    .setView(mView)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.8f)
                    .create();
        }
        mPopOrder.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }

    //加入购物车
    private void addShopCar(int id) {
        // The request uses the courseId and courseType fields, not the id argument.
        Map<String, Object> par = new HashMap<>();
        par.put("userId", KApp.getUserInfo().getId());
        par.put("courseId", courseId);
        par.put("courseType", courseType);
        String path = K12HttpUtil.urlDecorate("/app/addMyShoppingCart.json?", par);
        Post(getDialog(), path, SHttpUtil.defaultParam(), LessonDetailBean.class, new SHttpUtil.IHttpCallBack<LessonDetailBean>() {
            @Override
            public void OnSuccess(String result, ODataPage page, LessonDetailBean data) {
                showToast("添加成功");
                addSubscription(2008, "");
                // On success the cart button is put into the same disabled gray state that getData
                // shows for a course already in the cart.
                mBtnCart.setText("已加入购物车");
                mBtnCart.setBackground(getResources().getDrawable(R.drawable.shape_button_gray));
                mBtnCart.setEnabled(false);
                mBtnCart.setClickable(false);
            }

            @Override
            public void OnFailure(String e) {
                showToast(R.string.load_failure);
            }
        });
    }

    /**
     * The popup is built only once, so its click handlers keep the id, title, text, course type
     * and image passed on the first call. Each target rebuilds the course page URL from those
     * values into the url field.
     */
    private void showShareDialog(String title, String text, String id, String courseType, String imgUrl) {
        if (null == mPopShare) {
            mView2 = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
            mView2.findViewById(R.id.share_weixin).setOnClickListener(v -> {
                url = "http://www.lesson-host.example/learning/detail.html?courseId=" + id + "&type=" + courseType;
                // The listener callbacks are empty, so the share result is ignored; the popup
                // closes right after the share call.
                ShareUtils.shareWechat(Wechat.NAME, title, text, url, imgUrl, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                mPopShare.dissmiss();
            });
            // The QQ target goes through ShareUtils.showShare instead of shareWechat and takes no
            // result listener.
            mView2.findViewById(R.id.share_qq).setOnClickListener(v -> {
                url = "http://www.lesson-host.example/learning/detail.html?courseId=" + id + "&type=" + courseType;
                ShareUtils.showShare(QQ.NAME, title, text, url, imgUrl);
                mPopShare.dissmiss();
            });
            mView2.findViewById(R.id.share_copy).setOnClickListener(v -> {
                url = "http://www.lesson-host.example/learning/detail.html?courseId=" + id + "&type=" + courseType;
                // This handler is bound to the share_copy button but shares to the WechatMoments
                // platform.
                ShareUtils.shareWechat(WechatMoments.NAME, title, text, url, imgUrl, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                mPopShare.dissmiss();
            });
            mView2.findViewById(R.id.btn_cancel).setOnClickListener(v -> mPopShare.dissmiss());
            // Unlike the cart popup, no background dim alpha is set here.
            mPopShare = new CustomPopWindow.PopupWindowBuilder(this)
                    .size(-1, -1)
                    .setView(mView2)
                    .enableBackgroundDark(true)
                    .create();
        }
        mPopShare.showAtLocation(mView2, Gravity.BOTTOM, 0, 0);
    }
}
