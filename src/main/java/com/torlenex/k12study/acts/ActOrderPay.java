/*
 * Runs the checkout screen for a course order (by "id" and "courseType") or a shop order (by
 * "ids"), asking the server to create the order and listing its items. The user can apply tokens,
 * capped at their total, and the displayed amount drops to match. The confirm button first fetches
 * the wallet balance, then opens a pay sheet where the user picks balance or Alipay and confirms.
 * pay() then calls the pay-confirm endpoint with the order number from the stored PayOrderBean.
 * Balance payments and Alipay callbacks both lead to ActPayResult, which can send event 2007 back
 * to close this screen.
 */
package com.torlenex.k12study.acts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.BalanceNBean;
import com.torlenex.k12study.beans.BaseBean;
import com.torlenex.k12study.beans.PayInfoBean;
import com.torlenex.k12study.beans.PayOrderBean;
import com.torlenex.k12study.dialogs.CustomPopWindow;
import com.torlenex.k12study.helper.AlipayHelper;
import com.torlenex.k12study.helper.PayResult;
import com.torlenex.k12study.mine.wallet.RechargeActivity;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.google.gson.Gson;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.inter.CommonItemClickListener;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActOrderPay extends ActBase {


    /**
     * Item count for the order; both order requests refuse to run when it is below 1, and only the
     * course request sends it.
     */
    private int num = 1;
    /**
     * Order source sent to the course request and passed to the item adapter; initMain replaces it
     * with the "type" extra when one is given.
     */
    private String type = "course";
    /**
     * Actual order price parsed from the server's order; the token watcher subtracts tokens from
     * it to get the amount shown.
     */
    private double price = 0;
    /**
     * Tokens to apply, kept between 0 and totleUserToken by the watcher; pay() sends it rounded to
     * a whole number.
     */
    private double userToken = 0;
    /**
     * The user's token total from the order response, used as the upper cap for the token input.
     */
    private double totleUserToken = 0;
    /**
     * Chosen payment method: "1" pays from balance and "2" goes through Alipay; showPay resets it
     * to "1" each time the sheet opens.
     */
    private String payType = "1";
    /**
     * Receives the Alipay result map posted back by AlipayHelper; built with no looper argument
     * during construction, so it runs on the thread that created the activity.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            // Status "9000" is the only one treated as success: it posts event 2008 and opens the
            // result screen in success mode. Any other status stays here and shows a toast.
            if (TextUtils.equals(resultStatus, "9000")) {
                addSubscription(2008, "");
                NEXT(new Intent(_this, ActPayResult.class).putExtra("is_success", true));
            } else {
                // When the result text is empty, the memo is shown instead, so the toast is not
                // blank.
                if (payResult.getResult().equals("")) {
                    Toast.makeText(ActOrderPay.this, payResult.getMemo(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ActOrderPay.this, payResult.getResult(), Toast.LENGTH_LONG).show();
                }
            }

        }
    };
    CustomPopWindow mPopOrder = null;
    private PayOrderBean mPayOrderBean;
    private String ids;
    private int courseId;
    private String courseType;

    @Override
    public int setViewRes() {
        return R.layout.act_order_pay;
    }

    @Override
    public void initMain() {
        ButterKnife.bind(this);

        /**
         * 订单来源type，未传时默认course
         * */
        if (getIntent().getStringExtra("type") == null) {
            type = "course";
        } else {
            type = getIntent().getStringExtra("type");
        }

        // An "ids" extra selects the shop order request; without it the course request runs with
        // "id" (default -1) and "courseType".
        if (getIntent().hasExtra("ids")) {
            ids = getIntent().getStringExtra("ids");
            getDatas();
        } else {
            courseId = getIntent().getIntExtra("id", -1);
            courseType = getIntent().getStringExtra("courseType");
            getData();
        }

        // ActPayResult posts 2007 from its back button, so this checkout closes as well rather
        // than staying under the result page.
        addAction(2007, msg -> {
            finish();
        });


        etToken.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the payable amount on each edit. Example: price 59.9, token total 20,
                // input 30 gives userToken 20 and shows ¥39.90. An empty input counts as 0 tokens.
                try {
                    if (s.toString().equals("")) {
                        userToken = 0;
                    } else {
                        userToken = Double.parseDouble(s.toString()) > totleUserToken ? totleUserToken : Double.parseDouble(s.toString());
                    }
                    // The amount never goes below zero: with 70 tokens against a price of 59.9 it
                    // shows ¥0.00.
                    double a = price - userToken > 0 ? price - userToken : 0;
                    tv5.setText("¥" + String.format("%.2f", a).toString());
                } catch (Exception e) {
                    // Text that is not a number sets the tokens back to 0 but leaves the amount
                    // shown from the last valid input.
                    userToken = 0;
                }
            }
        });
    }

    /**
     * 课程下单
     * */
    private void getData() {
        if (num < 1) {
            showToast("课程数不小于1");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        map.put("courseId", courseId + "");
        map.put("num", num + "");
        map.put("courseType", courseType + "");
        map.put("type", type);

        String url = K12HttpUtil.urlDecorate("/app/course/OrderBuy.json?", map);

        // Sends the order request with the progress dialog; the confirm button is shown only on
        // success and hidden on failure, so the user cannot pay without a loaded order.
        Post(getDialog(), url, SHttpUtil.defaultParam(), PayOrderBean.class, new SHttpUtil.IHttpCallBack<PayOrderBean>() {
            @Override
            public void OnSuccess(String msg, ODataPage page, PayOrderBean dataList) {

                btnOk.setVisibility(View.VISIBLE);

                mPayOrderBean = dataList;

                dataList.getOrder();
                PayOrderBean.CoursesBean coursesBean = dataList.getCourses().get(0);

                // Caps later token input at this total; both numbers in tv2 show the same total.
                totleUserToken = mPayOrderBean.getUserToken();
                tv2.setText("(共" + mPayOrderBean.getUserToken() + "个，可用" + mPayOrderBean.getUserToken() + "个)");

                AdapterConfirmOrder adapter = new AdapterConfirmOrder(ActOrderPay.this, type, new CommonItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
                orderRecyclerView.setLayoutManager(new LinearLayoutManager(ActOrderPay.this));
                orderRecyclerView.setAdapter(adapter);
                adapter.reset(dataList.getCourses());

                tvAccount.setText(dataList.getAccount());

                // Throws if the server's actual price is not numeric; no later line in this
                // callback runs in that case.
                price = Double.parseDouble(dataList.getOrder().getActualPrice());
                tv5.setText("¥" + price);


                // Pre-fills the tokens as min(total, ceil(price)). Example: price 12.3 with 50
                // tokens puts in 13.0. setText fires the watcher right away, which overwrites the
                // plain price shown just above with the amount left, here ¥0.00.
                if (mPayOrderBean.getUserToken() < price) {
                    etToken.setText(mPayOrderBean.getUserToken() + "");
                    userToken = mPayOrderBean.getUserToken();
                } else {
                    etToken.setText(Math.ceil(price) + "");
                    userToken = Math.ceil(price);
                }

            }

            @Override
            public void OnFailure(String msg) {
                // The course request shows a generic load-failure text, while the shop request
                // below shows the server message.
                btnOk.setVisibility(View.GONE);
                Log.e("hm----msg", msg + "FF");
                showToast(R.string.load_failure);
            }
        });
    }

    /**
     * 商城按ids下单
     * */
    private void getDatas() {
        if (num < 1) {
            showToast("课程数不小于1");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        map.put("ids", ids);

        String url = K12HttpUtil.urlDecorate("/app/shopBuy/OrderBuy.json?", map);

        // Same handling as the course request, except that nothing reads the first course and the
        // failure toast shows the server message.
        Post(getDialog(), url, SHttpUtil.defaultParam(), PayOrderBean.class, new SHttpUtil.IHttpCallBack<PayOrderBean>() {
            @Override
            public void OnSuccess(String msg, ODataPage page, PayOrderBean dataList) {

                btnOk.setVisibility(View.VISIBLE);

                mPayOrderBean = dataList;

                totleUserToken = mPayOrderBean.getUserToken();
                tv2.setText("(共" + mPayOrderBean.getUserToken() + "个，可用" + mPayOrderBean.getUserToken() + "个)");

                AdapterConfirmOrder adapter = new AdapterConfirmOrder(ActOrderPay.this, type, new CommonItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
                orderRecyclerView.setLayoutManager(new LinearLayoutManager(ActOrderPay.this));
                orderRecyclerView.setAdapter(adapter);
                adapter.reset(dataList.getCourses());

                tvAccount.setText(dataList.getAccount());

                price = Double.parseDouble(dataList.getOrder().getActualPrice());
                tv5.setText("¥" + price);

                if (mPayOrderBean.getUserToken() < price) {
                    etToken.setText(mPayOrderBean.getUserToken() + "");
                    userToken = mPayOrderBean.getUserToken();
                } else {
                    etToken.setText(Math.ceil(price) + "");
                    userToken = Math.ceil(price);
                }
            }

            @Override
            public void OnFailure(String msg) {
                btnOk.setVisibility(View.GONE);
                Log.e("hm--msg", msg);
                showToast(msg);
            }
        });
    }

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.et_token)
    EditText etToken;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.orderRecyclerView)
    RecyclerView orderRecyclerView;


    /**
     * Sums each item's sale price as text parsed to double; an empty list gives 0.0 and any
     * non-numeric price throws NumberFormatException.
     */
    private double getTotalPrice(List<PayOrderBean.CoursesBean> data) {
        double size = 0.0;
        for (int i = 0; i < data.size(); i++) {
            size += Double.parseDouble(data.get(i).getSalePrice());
        }
        return size;
    }

    /**
     * Same summation as getTotalPrice but over the game sale price of each item.
     */
    private double getTotalGamePrice(List<PayOrderBean.CoursesBean> data) {
        double size = 0.0;
        for (int i = 0; i < data.size(); i++) {
            size += Double.parseDouble(data.get(i).getGameSalesPrice());
        }
        return size;
    }

    /**
     * Confirms payment for the loaded order and does nothing until an order response has been
     * stored. The balance argument is not sent.
     */
    private void pay(String balance) {
        if (mPayOrderBean != null) {
            OkHttpUtils
                    .post()
                    .url("https://www.study-portal.example/app/payconfirm.json?")
                    .addParams("userId", KApp.getUserInfo().getId())
                    .addParams("userToken", Math.round(userToken) + "")
                    .addParams("payType", payType)
                    .addParams("orderSn", mPayOrderBean.getOrder().getOrderSn())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("hm---购买课程", e.toString());
                            // A network error goes straight to the result screen in failure mode.
                            NEXT(new Intent(_this, ActPayResult.class).putExtra("is_success", false));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The response is read according to payType. Balance mode expects code
                            // 0 for success and otherwise stays on the sheet with a toast. Alipay
                            // mode hands the order string to the Alipay SDK, and the outcome later
                            // arrives in mHandler. Any other value leaves the response unused.
                            if (payType.equals("1")) {
                                BaseBean result = new Gson().fromJson(response, BaseBean.class);
                                if (result.getCode() != 0) {
                                    showToast(result.getMessage());
                                    return;
                                }
                                addSubscription(2008, "");
                                NEXT(new Intent(_this, ActPayResult.class).putExtra("is_success", true));
                            } else if (payType.equals("2")) {
                                PayInfoBean payInfoBean = new Gson().fromJson(response, PayInfoBean.class);
                                AlipayHelper.callAlipay(mHandler, ActOrderPay.this, payInfoBean.getData().getOrder());
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        // The button fetches the balance first; the pay sheet opens only after that request
        // returns code 0.
        switch (view.getId()) {
            case R.id.btn_ok:
                getBalance();
                break;
            default:
                break;
        }
    }

    /**
     * Builds and shows the pay sheet. It has two panels in one view, the confirmation panel and
     * the method list, and the listeners swap their visibility. Each choice sets payType, which
     * btnPay's pay() reads when tapped.
     */
    private void showPay(String balance) {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_order_buy, null);

        TextView tvName = popView.findViewById(R.id.tv_name);
        TextView tvType = popView.findViewById(R.id.tv_type);
        ImageView ivType = popView.findViewById(R.id.iv_type);
        TextView tvPrice = popView.findViewById(R.id.tv_price);
        TextView tvPayTypeBalance = popView.findViewById(R.id.tvPayTypeBalance);
        ImageView ivClose = popView.findViewById(R.id.iv_close);
        Button btnRecharge = popView.findViewById(R.id.btn_recharge);
        Button btnPay = popView.findViewById(R.id.btn_pay);
        LinearLayout llPayType = popView.findViewById(R.id.payType);
        TextView tvRestMoney = popView.findViewById(R.id.tv_rest_money);
        LinearLayout llConfirmPay = popView.findViewById(R.id.llConfirmPay);
        LinearLayout llPaytype = popView.findViewById(R.id.llPaytype);
        ImageView ivPayTypeBack = popView.findViewById(R.id.payTypeBack);

        tvRestMoney.setText("(剩余:¥" + balance + ")");
        // Each new sheet starts in balance mode, whatever was picked on an earlier sheet.
        payType = "1";

        LinearLayout llPayTypeBalance = popView.findViewById(R.id.llPayTypeBalance);
        LinearLayout llPayTypeAliPay = popView.findViewById(R.id.llPayTypeAliPay);
        LinearLayout llPayTypeWeChatPay = popView.findViewById(R.id.llPayTypeWeChatPay);

        // Copies the amount after tokens from tv5, so the sheet shows what will be charged beyond
        // the tokens.
        tvPrice.setText(tv5.getText().toString());

        llPayType.setOnClickListener(v -> {
            llConfirmPay.setVisibility(View.GONE);
            llPaytype.setVisibility(View.VISIBLE);
        });
        ivPayTypeBack.setOnClickListener(v -> {
            llConfirmPay.setVisibility(View.VISIBLE);
            llPaytype.setVisibility(View.GONE);
        });
        llPayTypeBalance.setOnClickListener(v -> {
            llConfirmPay.setVisibility(View.VISIBLE);
            llPaytype.setVisibility(View.GONE);
            tvRestMoney.setVisibility(View.VISIBLE);
            tvType.setText("余额支付");
            ivType.setBackground(getResources().getDrawable(R.drawable.yue));
            payType = "1";
            showToast("选择了余额支付");
        });
        llPayTypeAliPay.setOnClickListener(new ShowPayClickListener(this, llConfirmPay, llPaytype, tvRestMoney, tvType, ivType));
        // Choosing WeChat only returns to the confirmation panel and leaves payType, icon and
        // label as they were.
        llPayTypeWeChatPay.setOnClickListener(v -> {
            llConfirmPay.setVisibility(View.VISIBLE);
            llPaytype.setVisibility(View.GONE);
            showToast("选择了微信支付");
        });

        // Recharge opens the wallet top-up screen while the sheet stays open.
        btnRecharge.setOnClickListener(v -> GO(RechargeActivity.class));

        btnPay.setOnClickListener(v -> pay(balance));

        ivClose.setOnClickListener(v -> mPopOrder.dissmiss());

        // A new popup replaces mPopOrder on each open; the close icon dismisses whichever one was
        // created last.
        mPopOrder = new CustomPopWindow.PopupWindowBuilder(this)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setView(popView)
                .setBgDarkAlpha(0.7f)
                .enableBackgroundDark(true)
                .create();

        mPopOrder.showAtLocation(popView, Gravity.CENTER, 0, 0);
    }

    /**
     * Switches the sheet to Alipay: hides the remaining-balance line, changes the label and icon,
     * and sets payType to "2" so pay() takes the Alipay branch.
     */
    void _lambda$showPay$3$ActOrderPay(LinearLayout llConfirmPay, LinearLayout llPaytype, TextView tvRestMoney, TextView tvType, ImageView ivType, View v) {
        llConfirmPay.setVisibility(View.VISIBLE);
        llPaytype.setVisibility(View.GONE);
        tvRestMoney.setVisibility(View.GONE);
        tvType.setText("支付宝支付");
        ivType.setBackground(getResources().getDrawable(R.drawable.ssdk_oks_classic_alipay));
        payType = "2";
        showToast("选择了支付宝支付");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * Fetches the wallet balance for the current user. On code 0 it opens the pay sheet with that
     * balance; otherwise it shows the server message. A network error shows nothing.
     */
    private void getBalance() {
        OkHttpUtils
                .post()
                .url("https://www.study-portal.example/app/balanceAndTXRecord.json")
                .addParams("userId", KApp.getUserInfo().getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BalanceNBean balanceNBean = new Gson().fromJson(response, BalanceNBean.class);

                        if (balanceNBean.getCode() == 0) {
                            showPay("" + balanceNBean.getData().getBalance());
                        } else {
                            showToast(balanceNBean.getMessage());
                        }
                    }
                });
    }

}
