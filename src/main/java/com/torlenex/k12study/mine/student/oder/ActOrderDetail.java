/*
 * Shows one order's details and lets the user cancel it, rate it, or pay for it. initMain reads
 * the order and course ids from the launching Intent, then getData loads the order and fills the
 * bound views, storing the order number and coupon amount in fields that pay sends later. The pay
 * button runs getBalance, which fetches the account balance and opens the payment popup built in
 * showPay. That popup's pay button calls pay, which posts the confirmation and opens the result
 * screen whether it succeeds or fails. cancel and the rating dialog work apart from that chain.
 */
package com.torlenex.k12study.mine.student.oder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActPayResult;
import com.torlenex.k12study.beans.BalanceNBean;
import com.torlenex.k12study.beans.LessonDetailBean;
import com.torlenex.k12study.beans.OrderDetailBean;
import com.torlenex.k12study.dialogs.CustomPopWindow;
import com.torlenex.k12study.lessons.ActLessonDetailA;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.google.gson.Gson;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.tools.DensityUtil;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.utils.MDateUtils;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.widget.RoundImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.xutils.common.util.LogUtil;

/**
 * 订单详情
 */
public class ActOrderDetail extends ActBase {

    @Override
    public int setViewRes() {
        return R.layout.act_order_detail;
    }

    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.iv_cover)
    RoundImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.layout_choice)
    LinearLayout layoutChoice;
    @BindView(R.id.layout_commend)
    LinearLayout layoutCommend;

    @BindView(R.id.input_daibi)
    TextView inputDaibi;
    @BindView(R.id.btn_commend)
    Button btnCommend;

    /**
     * id is the order id sent by the detail and cancel requests; the other ints are course data
     * forwarded by gotoDetail, each -1 when the Intent lacks that extra.
     */
    private int id;
    private int courseId;
    private int courseType;
    private int buyed;
    private String attribute;
    /**
     * First course of the loaded order, set by getData and used only to fill the course views.
     */
    OrderDetailBean.CourseListBean courseBean;
    /**
     * Filled by getData and read by pay, so it stays null until the detail request succeeds.
     */
    private String orderSn;//订单编号
    /**
     * Coupon amount parsed from the order's coupon price text; pay rounds it to a whole number
     * before sending.
     */
    private Double usertoken = 0.00;


    /**
     * Opens the course detail for this order's course and closes this screen, but does nothing
     * when the launching Intent had no courseID. courseType goes out as a string, so 3 becomes
     * "3".
     */
    @OnClick(R.id.llDetail)
    void gotoDetail() {
        if (courseId == -1) return;
        Intent intent = new Intent(this, ActLessonDetailA.class);
        intent.putExtra("id", courseId);
        intent.putExtra("type", attribute);
        intent.putExtra("courseType", "" + courseType);
        intent.putExtra("is_buy", buyed);
        startActivity(new Intent(intent));
        finish();
    }


    @Override
    public void initMain() {
        ButterKnife.bind(this);
        // Missing extras fall back to -1, and attribute falls back to null.
        id = getIntent().getIntExtra("id", -1);
        courseId = getIntent().getIntExtra("courseID", -1);
        courseType = getIntent().getIntExtra("courseType", -1);
        buyed = getIntent().getIntExtra("is_buy", -1);
        attribute = getIntent().getStringExtra("type");
        // The callback given for action code 20004 closes this screen.
        addAction(20004, o -> {
            finish();
        });
        // The load runs once on start, and the views stay empty until it returns.
        getData();
    }

    private void getData() {
        Log.e("hm----id", id + "");
        // The order id travels in the query string, and the request runs with the progress dialog
        // from getDialog.
        Post(getDialog(), "/app/orderDetail.json?orderId=" + id, SHttpUtil.defaultParam(), OrderDetailBean.class, new SHttpUtil.IHttpCallBack<OrderDetailBean>() {
            @Override
            public void OnSuccess(String message, ODataPage page, OrderDetailBean data) {
                OrderDetailBean.OrderInfoBean infoBean = data.getOrderInfo();
                Log.e("hm----data", new Gson().toJson(data));
                orderSn = infoBean.getOrderSn();
                // Only the first course in the order's list is displayed.
                courseBean = data.getCourseList().get(0);
                String status = "";
                int pay = infoBean.getOrderStatus();
                // The coupon price arrives as text: "12.50" becomes 12.5 here, which pay later
                // sends as 13.
                usertoken = Double.parseDouble(infoBean.getCouponPrice());
                // Statuses 0 and 1 keep the pay label and differ only in colour and status text;
                // any other value is shown as cancelled and relabels the pay button for buying
                // again.
                if (pay == 0) {
                    tvStatus.setTextColor(getResources().getColor(R.color.red_fe72));
                    btnPay.setText("付款");
                    status = "未付款";
                } else if (pay == 1) {
                    tvStatus.setTextColor(getResources().getColor(R.color.main_color));
                    btnPay.setText("付款");
                    status = "已付款";
                } else {
                    tvStatus.setTextColor(getResources().getColor(R.color.grey_99));
                    btnPay.setText("重新购买");
                    status = "已取消";
                }
                // Status 0 shows the cancel button and the action row. Status 1 hides the row and
                // leaves the cancel button as the layout set it. Other statuses hide cancel but
                // keep the row, so the buy-again button stays reachable.
                if (pay == 0) {
                    btnCancel.setVisibility(View.VISIBLE);
                    layoutChoice.setVisibility(View.VISIBLE);
                } else if (pay == 1) {
                    layoutChoice.setVisibility(View.GONE);
                } else {
                    btnCancel.setVisibility(View.GONE);
                    layoutChoice.setVisibility(View.VISIBLE);
                }
                tvOrderNum.setText("订单号：" + infoBean.getOrderSn());
                tvStatus.setText(status);
                GlideUtil.load(ActOrderDetail.this, courseBean.getCourseImg(), R.drawable.lib_img_default, ivCover);
                tvName.setText(courseBean.getCourseName());
                // Both of these views show the order's creation time; tvDate below shows the
                // course start time in another format.
                tvDate2.setText(MDateUtils.longToStringDateYMD_HMS(infoBean.getCreateTime()));
                tvCreateTime.setText(MDateUtils.longToStringDateYMD_HMS(infoBean.getCreateTime()));
                tvTeacher.setText(courseBean.getTeacherName());
                tvDate.setText(MDateUtils.longToStringDate4(courseBean.getStartTime()));
                tvPrice.setText("¥ " + infoBean.getCoursePrice());
                tvCoupon.setText("-  ¥ " + infoBean.getCouponPrice());
                tvRealPrice.setText("¥ " + infoBean.getActualPrice());
                tvTotal.setText("共" + courseBean.getChapterNum() + "门课程");
                // The same coupon amount appears both in the coupon line and in the input_daibi
                // view.
                inputDaibi.setText("¥ " + infoBean.getCouponPrice());
            }

            @Override
            public void OnFailure(String errMsg) {
                showToast(errMsg);
                // finish is posted 500 ms later on the coupon view's queue, so the error toast is
                // raised before the screen closes.
                tvCoupon.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        });
    }

    /**
     * One handler serves the three bound buttons and dispatches on the view id.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_commend, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                cancel();
                break;
            case R.id.btn_commend:
                showCommendDialog();
                break;
            case R.id.btn_pay:
                Log.e("hm----id", id + "FF");
                // The price passed on is the displayed text of the real-price view, currency
                // prefix included (e.g. "¥ 99.00"), and it becomes the amount shown in the popup.
                getBalance(tvRealPrice.getText().toString());
                break;
        }
    }


    /**
     * Holds the five rating labels, filled when the dialog is first built.
     */
    private List<String> list = new ArrayList<>();//评价标签集合
    CustomPopWindow mPopOrder = null;

    /**
     * Builds the rating dialog on first use. Because mDialog stays set once created, later calls
     * only show the same dialog again.
     */
    public void showCommendDialog() {
        if (mDialog == null) {
            // Clearing first keeps the tag list at exactly five entries.
            list.clear();
            list.add("非常满意");
            list.add("满意");
            list.add("一般");
            list.add("不满意");
            list.add("糟糕");
            View view = View.inflate(this, R.layout.pop_commend, null);
            mDialog = new Dialog(this);
            // The content size is fixed at 295 by 286 dp, converted to pixels for the current
            // screen density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(this, 295),
                    DensityUtil.dip2px(this, 286));
            mDialog.addContentView(view, layoutParams);
            TagFlowLayout tagFlowLayout = (TagFlowLayout) mDialog.findViewById(R.id.id_flowlayout);
            tagFlowLayout.setAdapter(new TagAdapter<String>(list) {

                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // Each tag is a fresh TextView inflated from the tv layout and not attached to
                    // the flow layout at inflation.
                    TextView tv = (TextView) LayoutInflater.from(ActOrderDetail.this).inflate(R.layout.tv,
                            tagFlowLayout, false);
                    tv.setText(o);
                    return tv;
                }
            });
            ImageView ivClose = (ImageView) mDialog.findViewById(R.id.iv_close);
            Button btnCommit = (Button) mDialog.findViewById(R.id.btn_commit);

            ivClose.setOnClickListener(v -> {
                mDialog.dismiss();
            });
            // Commit only dismisses the dialog; no selected tag is read here.
            btnCommit.setOnClickListener(v -> {
                mDialog.dismiss();
            });

            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    LogUtil.e("pos:" + position);
                    return false;
                }
            });
        }
        mDialog.show();
    }

    /**
     * 取消
     */
    private void cancel() {
        // Cancels by order id. On success it toasts and closes the screen; on failure it only
        // toasts, so the user stays on the order.
        Post(getDialog(), "/app/cancelOrder.json?orderId=" + id, SHttpUtil.defaultParam(), new SHttpUtil.IHttpCallBack() {
            @Override
            public void OnSuccess(String message, ODataPage page, Object data) {
                showToast("取消成功");
                finish();
            }

            @Override
            public void OnFailure(String errMsg) {
                showToast("失败");
            }
        });
    }

    /**
     * Rating dialog, created lazily by showCommendDialog and then reused.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Requests the balance for the logged-in user, and Gson parses the raw response into
     * BalanceNBean. Code 0 opens the payment popup with the balance and the given price; any other
     * code shows the server's message.
     */
    private void getBalance(String price) {
        OkHttpUtils
                .post()
                .url("http://www.lessons-api.example/app/balanceAndTXRecord.json")
                .addParams("userId", KApp.getUserInfo().getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BalanceNBean bean = new Gson().fromJson(response, BalanceNBean.class);
                        if (bean.getCode() == 0) {
                            showPay("" + bean.getData().getBalance(), price);
                        } else {
                            showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds a new popup on each call: money fills the remaining-balance label and tip fills the
     * price label. The popup holds a confirm pane and a payment-method pane, and the handlers
     * below swap them by visibility.
     */
    private void showPay(String money, String tip) {
        View orderBuy = LayoutInflater.from(this)
                .inflate(R.layout.pop_order_buy, null);
        TextView tvname = orderBuy
                .findViewById(R.id.tv_name);
        TextView tvPrice = orderBuy
                .findViewById(R.id.tv_price);
        ImageView ivClose = orderBuy
                .findViewById(R.id.iv_close);
        Button btnRecharge = orderBuy
                .findViewById(R.id.btn_recharge);
        Button btnPay = orderBuy
                .findViewById(R.id.btn_pay);

        LinearLayout llPaytype = orderBuy
                .findViewById(R.id.payType);
        TextView tvBalance = orderBuy
                .findViewById(R.id.tv_rest_money);
        LinearLayout llConfirmPay = orderBuy
                .findViewById(R.id.llConfirmPay);
        LinearLayout llPayType = orderBuy
                .findViewById(R.id.llPaytype);
        ImageView payTypeBack = orderBuy
                .findViewById(R.id.payTypeBack);

        tvBalance.setText("(剩余:¥" + money + ")");
        LinearLayout llBalance = orderBuy
                .findViewById(R.id.llPayTypeBalance);
        LinearLayout llAliPay = orderBuy
                .findViewById(R.id.llPayTypeAliPay);
        LinearLayout llWeChatPay = orderBuy
                .findViewById(R.id.llPayTypeWeChatPay);

        tvPrice.setText(tip);

        // Tapping the payment-type row switches to the method list, and the back arrow switches
        // back.
        llPaytype.setOnClickListener((View v) -> {

            llConfirmPay.setVisibility(View.GONE);
            llPayType.setVisibility(View.VISIBLE);
        });
        payTypeBack.setOnClickListener((View v) -> {

            llConfirmPay.setVisibility(View.VISIBLE);
            llPayType.setVisibility(View.GONE);
        });

        // Each method row returns to the confirm pane and toasts which method was chosen.
        llBalance.setOnClickListener((View v) -> {
            llConfirmPay.setVisibility(View.VISIBLE);
            llPayType.setVisibility(View.GONE);
            showToast("选择了余额支付");
            //TODO:余额支付逻辑
        });

        llAliPay.setOnClickListener((View v) -> {
            llConfirmPay.setVisibility(View.VISIBLE);
            llPayType.setVisibility(View.GONE);
            showToast("选择了支付宝支付");
            //TODO:支付宝支付逻辑
        });

        llWeChatPay.setOnClickListener((View v) -> {
            llConfirmPay.setVisibility(View.VISIBLE);
            llPayType.setVisibility(View.GONE);
            showToast("选择了微信支付");
            //TODO:微信支付逻辑
        });

        btnRecharge.setOnClickListener((View v) -> {
            //TODO:金额不足，充值界面
            showToast("开发中...");
        });

        // pay sends payType "1" whichever method row was tapped.
        btnPay.setOnClickListener((View v) -> {
            pay();
        });

        // mPopOrder is read only when the close icon is tapped, by which time the assignment below
        // has run.
        ivClose.setOnClickListener((View v) -> {
            mPopOrder.dissmiss();
        });

        // The popup is full width and content height, dims the background to 0.7, and is centred
        // on screen.
        mPopOrder = new CustomPopWindow.PopupWindowBuilder(this)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setView(orderBuy)
                .setBgDarkAlpha(0.7f)
                .enableBackgroundDark(true)
                .create();

        mPopOrder.showAtLocation(orderBuy, Gravity.CENTER, 0, 0);
    }


    /**
     * Sends userId, the rounded coupon amount as userToken, payType "1" and the order number as
     * query parameters built by urlDecorate; for example, a coupon of 12.5 goes out as "13".
     * orderSn is only set once getData has succeeded.
     */
    private void pay() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("userId", KApp.getUserInfo().getId());
        maps.put("userToken", "" + Math.round(usertoken));
        maps.put("payType", "1");
        maps.put("orderSn", orderSn);
        String url = K12HttpUtil.urlDecorate("http://www.lessons-api.example/app/payconfirm.json?", maps);
        Post(getDialog(), url, SHttpUtil.defaultParam(), LessonDetailBean.class, new SHttpUtil.IHttpCallBack<LessonDetailBean>() {
            @Override
            public void OnSuccess(String message, ODataPage page, LessonDetailBean data) {
                // Calls addSubscription with code 2008 before opening the result screen flagged as
                // successful.
                addSubscription(2008, "");
                NEXT(new Intent(_this, ActPayResult.class).putExtra("is_success", true));
            }

            @Override
            public void OnFailure(String errMsg) {
                showToast(errMsg);
                // Failure also opens the result screen, flagged false, after the error toast.
                NEXT(new Intent(_this, ActPayResult.class).putExtra("is_success", false));
            }
        });
    }


    private void getDaiBi() {
    }
}
