/*
 * Builds the teacher side of the "mine" profile tab. Once the layout is bound, it posts the
 * current user's id to the teacher index endpoint and fills the avatar, name, rank, school, fan
 * and follow counts from the returned UserInfoBean. The result is cached both in a field and in
 * KApp.mInfoBean, and the field also acts as a gate: any tap before the first successful load
 * sends the user back to login. Pull-to-refresh and action 20003 re-run the same request. Taps on
 * the many profile entries are routed by view id to other screens, a role switch, or a share popup
 * that is built the first time it is needed.
 */
package com.torlenex.k12study.mine.teacher;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActMain;
import com.torlenex.k12study.beans.UserInfoBean;
import com.torlenex.k12study.dialogs.CustomPopWindow;
import com.torlenex.k12study.mine.ActAccountSafe;
import com.torlenex.k12study.mine.ActFans;
import com.torlenex.k12study.mine.ActFeedback;
import com.torlenex.k12study.mine.ActFollow;
import com.torlenex.k12study.mine.ActInviteCode;
import com.torlenex.k12study.mine.ActMsg;
import com.torlenex.k12study.mine.ActRebate;
import com.torlenex.k12study.mine.ActWithdrawRecord;
import com.torlenex.k12study.mine.ActZujuan;
import com.torlenex.k12study.mine.questions.QuestionsAndAnswersActivity;
import com.torlenex.k12study.mine.student.ActPracticeRecord;
import com.torlenex.k12study.mine.student.myactivity.ActMyActivity;
import com.torlenex.k12study.mine.student.oder.ActOrders;
import com.torlenex.k12study.mine.teacher.authen.ActTeacherAuthentication;
import com.torlenex.k12study.mine.wallet.MyWalletActivity;
import com.torlenex.k12study.pack2.ShortBoardActivity;
import com.torlenex.k12study.pack2.SmartChartActivity;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dordafen.lib.base.BaseFragment;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.utils.SPHelper;
import com.dordafen.lib.widget.RoundImageView;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * Teacher profile fragment whose views are bound by ButterKnife and filled by getData.
 */
public class FragMineTeacher extends BaseFragment {

    /**
     * Holds the ButterKnife binding made in initMain; onDestroyView releases it, so initMain must
     * have run before the view is destroyed.
     */
    private Unbinder unbinder;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_bind_invite_code)
    TextView tvBindInviteCode;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_share_qr)
    TextView tvShareQr;
    @BindView(R.id.iv_grade)
    ImageView ivGrade;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    /**
     * Null until the first successful teacherIndex response; onViewClicked treats null as not
     * logged in.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Built on the first share tap and reused afterwards, together with mView, which holds its
     * inflated layout.
     */
    private CustomPopWindow mPopShare;
    private View mView;


    @Override
    protected int setupLayoutRes() {
        return R.layout.frag_mine_teacher;
    }

    @Override
    protected void initMain() {
        // Binds the annotated views against the root view; every later field access relies on this
        // having run first.
        unbinder = ButterKnife.bind(this, _rootView);

        KApp.setStatusBarHeightLinear(statusBar);

        // Only pull-down refresh is used, since the page shows a single profile rather than a list
        // that could load more.
        smartRefresh.setEnableLoadMore(false);
        // Pulling down re-requests the profile; getData ends the refresh animation in both its
        // success and failure callbacks.
        smartRefresh.setOnRefreshListener((RefreshLayout refreshLayout) -> getData());

        // Any action posted with code 20003 also reloads the profile.
        addAction(20003, msgBean -> {
            getData();
        });

        smartRefresh.setOnRefreshListener(refreshLayout -> getData());

        // Initial load, made as soon as the views are bound.
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the view hierarchy goes away, so the fragment keeps no
        // references to destroyed views.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_wenda, R.id.tv_follow, R.id.tv_2, R.id.layout_zujuan, R.id.layout_fans, R.id.layout_feedback,
            R.id.layout_practice_record, R.id.layout_wallet, R.id.tv_3, R.id.iv_question, R.id.back, R.id.iv_setting,
            R.id.iv_msg, R.id.iv_head, R.id.tv_name, R.id.iv_grade, R.id.tv_grade, R.id.tv_address, R.id.tv_share_qr,
            R.id.tv_bind_invite_code, R.id.group_follow, R.id.group_info, R.id.group_share, R.id.group_fans,
            R.id.layout_expand, R.id.layout_orders, R.id.layout_activity_center, R.id.layout_rebate, R.id.layout_msg,
            R.id.layout_follow, R.id.layout_qualification, R.id.layout_profile, R.id.tv_jilu, R.id.tv_fenxi,
            R.id.layout_account_safe, R.id.layout_address})
    public void onViewClicked(View view) {
        // Until the profile has loaded once, every tap, including the back arrow, leads to the
        // login screen instead of its target page.
        if (null == mUserInfoBean) {
            ActMain.getInstance().backToLogin(false);
            return;
        }

        switch (view.getId()) {

            case R.id.tv_fenxi:
                // A user level of 1 blocks the analysis page with a VIP toast, and any other level
                // opens it. The level is read from KApp's user info, not from mUserInfoBean.
                if(KApp.getUserInfo().getUserLevel()==1) {
                    showToast("该功能需要购买VIP权限后才能继续使用");
                }else {
                    GO(ShortBoardActivity.class);
                }
                break;
            case R.id.layout_wallet:
                NEXT(new Intent(_baseActivity, MyWalletActivity.class));
                break;
            case R.id.tv_jilu:
                GO(SmartChartActivity.class);
                break;
            case R.id.iv_msg:
                GO(ActMsg.class);
                break;
            case R.id.back:
                ActMain.getInstance().backToLogin(false);
                break;

            case R.id.iv_question:
            case R.id.tv_wenda:
            case R.id.tv_3:
                GO(QuestionsAndAnswersActivity.class);
                break;

            case R.id.tv_share_qr:
                showShareDialog();
                break;
            case R.id.layout_zujuan:
                GO(ActZujuan.class);
                break;

            case R.id.tv_follow:
            case R.id.tv_2:
                // Screens that need an extra get an explicit Intent through NEXT, here with type
                // 2, as for fans and practice record; plain targets go through GO.
                NEXT(new Intent(_baseActivity, ActFollow.class).putExtra("type", 2));
                break;

            case R.id.group_fans:
                NEXT(new Intent(_baseActivity, ActFans.class).putExtra("type", 2));
                break;

            //粉丝
            case R.id.layout_fans:
                NEXT(new Intent(_baseActivity, ActFans.class).putExtra("type", 2));
                break;

            //切换为学生端
            case R.id.iv_setting:
                // The preference is written before the tabs are rebuilt, so the new value is
                // already stored when initTab runs.
                SPHelper.putBoolean("is_teacher", false);
                ActMain.getInstance().initTab();
                break;

            //消息
            case R.id.layout_msg:
                GO(ActMsg.class);
                break;

            //反馈
            case R.id.layout_feedback:
                GO(ActFeedback.class);
                break;

            //推广提现
            case R.id.layout_rebate:
                GO(ActWithdrawRecord.class);
                break;

            //订单
            case R.id.layout_orders:
                GO(ActOrders.class);
                break;

            case R.id.layout_qualification:
                GO(ActTeacherAuthentication.class);
                break;

            // 个人资料
            case R.id.iv_grade:
            case R.id.iv_head:
            case R.id.tv_name:
            case R.id.tv_grade:
            case R.id.tv_address:
                GO(ActTeacherInfo.class);
                break;

            case R.id.layout_account_safe:
                GO(ActAccountSafe.class);
                break;

            case R.id.layout_expand:
                GO(ActRebate.class);
                break;

            case R.id.tv_bind_invite_code:
                GO(ActInviteCode.class);
                break;

            case R.id.layout_practice_record:
                NEXT(new Intent(_baseActivity, ActPracticeRecord.class).putExtra("type", 2));
                break;

            case R.id.layout_activity_center:
                GO(ActMyActivity.class);
                break;

        }
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // The only request parameter is the logged-in user's id from KApp; urlDecorate combines it
        // with the teacherIndex path.
        map.put("userId", KApp.getUserInfo().getId());

        Post(K12HttpUtil.urlDecorate("/app/teacherIndex.json?", map), UserInfoBean.class, new SHttpUtil.IHttpCallBack<UserInfoBean>() {
            @Override
            public void OnSuccess(String code, ODataPage dataPage, UserInfoBean mInfoBean) {

                // The response is kept globally in KApp.mInfoBean and locally in mUserInfoBean;
                // setting the local copy is what unlocks onViewClicked.
                KApp.mInfoBean = mInfoBean;
                mUserInfoBean = mInfoBean;
                UserInfoBean.UserBean user = mInfoBean.getUser();

                //头像
                GlideUtil.load(_baseActivity, user.getImage(), R.drawable.ic_placeholder, ivHead);

                // 昵称
                tvName.setText(StringUtil.getString(user.getUsername()));

                // Whether the rank text is set at all depends on the grade name: when it is empty,
                // tvGrade keeps its previous text.
                if (TextUtils.isEmpty(user.getGradeName())) {
                    tvGrade.setVisibility(View.GONE);
                } else {
                    tvGrade.setText(StringUtil.getString(user.getTeacherRankName()));
                    tvGrade.setVisibility(View.VISIBLE);
                }

                // 学校
                tvAddress.setText(StringUtil.getString(user.getSchool()));

                // 粉丝
                tvFans.setText(StringUtil.getString(mInfoBean.getFansCount() + ""));

                // 关注
                tvFollow.setText(StringUtil.getString(mInfoBean.getFollowCount() + ""));

                // tvGrade's final visibility depends only on whether a teacher rank name exists.
                // For example, with an empty grade name and a rank name present, the label is
                // first hidden above and then made visible here.
                if (TextUtils.isEmpty(user.getTeacherRankName())) {
                    tvGrade.setVisibility(View.GONE);
                } else {
                    tvGrade.setVisibility(View.VISIBLE);
                }
                // Stops the pull-to-refresh spinner once all views are filled in.
                smartRefresh.finishRefresh();
            }

            @Override
            public void OnFailure(String msg) {
                // On failure the message is only logged; the views and mUserInfoBean keep their
                // previous values, so taps stay blocked if no load has ever succeeded.
                LogUtil.e(msg);
                smartRefresh.finishRefresh();
            }
        });
    }

    private void showShareDialog() {
        // The popup and its view are created only on the first share tap; later taps go straight
        // to showing the existing one.
        if (null == mPopShare) {
            mView = LayoutInflater.from(_baseActivity).inflate(R.layout.pop_share, null);
            // Each of the four buttons only closes the popup. The lambdas read mPopShare when
            // clicked, and it is assigned before the popup can ever be shown.
            mView.findViewById(R.id.share_weixin).setOnClickListener(view -> mPopShare.dissmiss());
            mView.findViewById(R.id.share_qq).setOnClickListener(view -> mPopShare.dissmiss());
            mView.findViewById(R.id.share_copy).setOnClickListener(view -> mPopShare.dissmiss());
            mView.findViewById(R.id.btn_cancel).setOnClickListener(view -> mPopShare.dissmiss());
            // The popup is full-screen with a darkened background behind the share sheet.
            mPopShare = new CustomPopWindow.PopupWindowBuilder(_baseActivity)
                    .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                    .setView(mView).enableBackgroundDark(true)
                    .create();
        }
        // Shown with bottom gravity and zero offsets, using the popup's own view as the anchor.
        mPopShare.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }

}
