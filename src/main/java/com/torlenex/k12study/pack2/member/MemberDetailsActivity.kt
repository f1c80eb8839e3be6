/*
 * Lets the user pick a VIP type and a validity period, optionally offset the price with tokens,
 * and pay by balance or Alipay. On start it loads the plan list and the user's token total.
 * Choosing a type rebuilds the period and time rows, choosing a period sets price and m, and p
 * holds the type index. The buy button first fetches the balance, then opens a popup where the
 * payment choice sets payType. Confirming posts the selected ids, token count and payType; a
 * balance payment finishes on a good reply, and an Alipay reply's order goes to AlipayHelper,
 * whose result returns through mHandler.
 */
package com.torlenex.k12study.pack2.member

import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.torlenex.k12study.KApp
import com.torlenex.k12study.R
import com.torlenex.k12study.beans.BalanceNBean
import com.torlenex.k12study.beans.BaseBean
import com.torlenex.k12study.beans.PayInfoBean
import com.torlenex.k12study.beans.UserInfoBean
import com.torlenex.k12study.databinding.ActivityMemberDetailsBinding
import com.torlenex.k12study.dialogs.CustomPopWindow
import com.torlenex.k12study.helper.AlipayHelper
import com.torlenex.k12study.helper.PayResult
import com.torlenex.k12study.mine.wallet.RechargeActivity
import com.torlenex.k12study.pack2.bean.VipListBean
import com.google.gson.Gson
import com.dordafen.lib.base.ActBase
import com.dordafen.lib.models.ODataPage
import com.dordafen.lib.utils.MTool
import com.dordafen.lib.utils.SHttpUtil
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import kotlinx.android.synthetic.main.activity_member_details.*

import me.jessyan.autosize.utils.AutoSizeUtils

import okhttp3.Call

import org.json.JSONObject

class MemberDetailsActivity : ActBase() {
    private lateinit var bind: ActivityMemberDetailsBinding
    // 成员变量
    var m: Int = 0
    /**
     * Index of the checked type within mTypeList; together with m it selects the ids sent by
     * buyVip.
     */
    var p: Int = 0
    /**
     * Undiscounted price of the checked period, parsed from its price string; the token watcher
     * subtracts userToken from it.
     */
    private var price = 0.0
    /**
     * Token total from getData; stays 0 until that reply arrives, so any amount typed earlier is
     * clamped to 0.
     */
    private var totleUserToken: Long = 0
    /**
     * Tokens to spend, always kept between 0 and totleUserToken by the watcher, and sent as the
     * "token" param.
     */
    private var userToken:Long = 0
    // 类型
    private var mTypeList = ArrayList<VipListBean.ListBean>()
    // 支付类型(默认余额支付)
    var payType = "1"
    /**
     * Listeners are attached before the two requests start, because the replies fill rows and
     * totals that the listeners read.
     */
    override fun initMain() {
        bind =DataBindingUtil.setContentView(this,setViewRes())
        MTool.setStatusBarFullTransparent(window)
        MTool.setStatusBarTextColor(window, true)
        KApp.setStatusBarHeightConstraint(bind.vStatusBar)

        btn_buy.setOnClickListener {
            getBalance()
        }
        et_token.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                try {
                    // Empty text means 0. A value above the total is clamped to it; for example,
                    // typing 100 with a total of 50 gives 50.
                    userToken = if(s.toString()==""){
                        0
                    }else{
                        if(s.toString().toLong()>totleUserToken){
                            totleUserToken
                        }else{
                            s.toString().toLong()
                        }
                    }
                    // The shown price never goes below zero. With price 30.0 and userToken 12 the
                    // label reads "¥18.0"; with userToken 50 it reads "¥0.0".
                    val temP = if(price-userToken.toDouble()>0){
                        price-userToken.toDouble()
                    }else{
                        0.0
                    }
                    try {
                        tvPrice.text = "¥$temP"
                    }catch (e:Exception){
                        userToken = 0L
                    }
                }catch (e:Exception){
                    userToken = 0L
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        reqVipList()
        getData()
    }

    /**
     * id and typeId come from mTypeList[p] and its types[m]. payType and userToken are read at the
     * moment of sending, so the popup's last choice applies.
     */
    private fun buyVip(id: Int,typeId :Int) {
        val builder = OkHttpUtils
                .post()
                .url("http://www.study-api.example/app/vip/pay.json")
                .addParams("id", id.toString())
                .addParams("typeId", typeId.toString())
                .addParams("token", userToken.toString())
                .addParams("payType", payType)//支付类型：1：余额支付，2支付宝
        builder.addParams("userId", KApp.getUserInfo().id).build()
                .execute(object:StringCallback(){
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                    }

                    override fun onResponse(response: String?, id: Int) {
                        Log.e("hm----vip",response)
                        val bean= Gson().fromJson<BaseBean>(response, BaseBean::class.java)
                        // A non-zero code shows the server message and keeps the activity open.
                        if (bean.code != 0) {
                            showToast(bean.message)
                            return
                        }
                        // For balance payment, an empty message counts as success. Any other
                        // message is shown, and the activity closes in both cases.
                        if (payType.equals("1")){
                            if(bean.message.equals("")){
                                KApp.getUserInfo().userLevel=0
                                showToast("购买成功")
                            }else{
                                showToast(bean.message)
                            }
                            finish()
                        }else{
                            //传过来的是已经签好的订单了
                            val bean1= Gson().fromJson<PayInfoBean>(response, PayInfoBean::class.java)
                            AlipayHelper.callAlipay(mHandler,this@MemberDetailsActivity,bean1.data.order)
                        }
                    }
                })
    }

    private fun reqVipList() {
        // http请求
        val s = MTool.formatStr("/app/vip/list.json")

        // Post comes from ActBase and uses the dialog from getDialog(); _dialog is dismissed on
        // both failure and success.
        Post(getDialog(), s, VipListBean::class.java, object : SHttpUtil.IHttpCallBack<VipListBean>() {
            override fun OnFailure(msg: String) {
                _dialog.dismiss()
            }

            override fun OnSuccess(msg: String?, page: ODataPage?, data: VipListBean?) {
                _dialog.dismiss()
                // The list is replaced only when data and its list are non-null, so the p and m
                // indexes then refer to the new entries.
                if (data != null && data.list != null) {
                    mTypeList.clear()
                    mTypeList.addAll(data.list)
                    setRadioButton(mTypeList)
                }
            }
        })
    }

    /**
     * 获取个人信息
     */
    private fun getData() {
        val builder = OkHttpUtils
            .post()
            .url("http://www.study-api.example/app/userIndex.json?")
        builder.addParams("userId", KApp.getUserInfo().id).build()
            .execute(object:StringCallback(){
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    if (e != null) {
                        Log.e("hm----vip",e.message.toString())
                    }
                }

                override fun onResponse(response: String?, id: Int) {
                    Log.e("hm----vip",response)
                    // Throws if the body is null, not JSON, or lacks a "data" object. The token
                    // total is read from data.user.userToken.
                    val jsonp= JSONObject(response)
                    val bean= Gson().fromJson<UserInfoBean>(jsonp.getJSONObject("data").toString(), UserInfoBean::class.java)
                    totleUserToken= bean.user.userToken.toLong()
                    bind.tv2.text= "(共${totleUserToken}个，可用${totleUserToken}个)"
                }

            })
    }

    /**
     * Builds one styled, tagged button per type in rgType. Each tag holds the button's index,
     * which its listener turns into p and the period rows.
     */
    private fun setRadioButton(data: List<VipListBean.ListBean>) {
        val list = ArrayList<RadioButton>()
        for ((i, netBean) in data.withIndex()) {
            val rb = RadioButton(this)
            rb.setButtonDrawable(null)
            rb.background = ContextCompat.getDrawable(this, R.drawable.member_type_selector)
            rb.setTextColor(ContextCompat.getColorStateList(this, R.color.member_type_text_color))
            val p_h = AutoSizeUtils.dp2px(this, 5F)
            val p_v = AutoSizeUtils.dp2px(this, 2.5F)
            rb.setPadding(p_h, p_v, p_h, p_v)
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.leftMargin = AutoSizeUtils.dp2px(this, 5F)
            lp.rightMargin = AutoSizeUtils.dp2px(this, 5F)
            lp.topMargin = AutoSizeUtils.dp2px(this, 5F)
            lp.bottomMargin = AutoSizeUtils.dp2px(this, 5F)
            rb.layoutParams = lp
            rb.text = netBean.name
            rb.tag = i
            rb.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    setValidPeriod(rb.tag as Int)//动态创建有效期
                    p = rb.tag as Int
                }
            }
            list.add(rb)
        }
        bind.rgType.removeAllViews()
        for (rb in list) { bind.rgType.addView(rb) }
        // Needs at least one entry. Checking it fires its listener, which already runs
        // setValidPeriod(0) and sets p to 0; the next line then rebuilds the same period rows
        // again.
        list[0].isChecked = true
        setValidPeriod(0)
    }
    /**
     * Fills rgYouxiaoqi with the periods of mTypeList[index], then checks the first one. Each
     * button's tag is its period index.
     */
    private fun setValidPeriod(index: Int){
        val list = ArrayList<RadioButton>()
        for ((i, netBean) in mTypeList[index].types.withIndex()) {
            val rb = RadioButton(this)
            rb.setButtonDrawable(null)
            rb.background = ContextCompat.getDrawable(this, R.drawable.member_type_selector)
            rb.setTextColor(ContextCompat.getColorStateList(this, R.color.member_type_text_color))
            val p_h = AutoSizeUtils.dp2px(this, 5F)
            val p_v = AutoSizeUtils.dp2px(this, 2.5F)
            rb.setPadding(p_h, p_v, p_h, p_v)
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.leftMargin = AutoSizeUtils.dp2px(this, 5F)
            lp.rightMargin = AutoSizeUtils.dp2px(this, 5F)
            lp.topMargin = AutoSizeUtils.dp2px(this, 5F)
            lp.bottomMargin = AutoSizeUtils.dp2px(this, 5F)
            rb.layoutParams = lp
            rb.text = netBean.name
            rb.tag = i
            rb.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    setValidPeriodTime(index,rb.tag as Int)
                    // Writes the plain period price to tvPrice, without any token deduction. The
                    // deducted figure appears again only after et_token is edited.
                    tvPrice.text=mTypeList[index].types[rb.tag as Int].price
                    price = mTypeList[index].types[rb.tag as Int].price.toDouble()
                    m = rb.tag as Int
                }
            }
            list.add(rb)
        }
        bind.rgYouxiaoqi.removeAllViews()
        for (rb in list) { bind.rgYouxiaoqi.addView(rb) }
        // Checking the first period fires its listener, which sets m to 0, the time row and the
        // price. The three lines after it repeat the time row and price for index 0.
        list[0].isChecked = true
        setValidPeriodTime(index,0)
        tvPrice.text=mTypeList[index].types[0].price
        price = mTypeList[index].types[0].price.toDouble()
    }
    /**
     * Shows the time of every period of mTypeList[index] as disabled buttons and checks the one at
     * ch. This row only mirrors the period selection, and ch must be a valid index into types.
     */
    private fun setValidPeriodTime(index: Int,ch:Int){
        val list = ArrayList<RadioButton>()
        for (netBean in mTypeList[index].types) {
            val rb = RadioButton(this)
            rb.setButtonDrawable(null)
            rb.background = ContextCompat.getDrawable(this, R.drawable.member_type_selector)
            rb.setTextColor(ContextCompat.getColorStateList(this, R.color.member_type_text_color))
            val p_h = AutoSizeUtils.dp2px(this, 5F)
            val p_v = AutoSizeUtils.dp2px(this, 2.5F)
            rb.setPadding(p_h, p_v, p_h, p_v)
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.leftMargin = AutoSizeUtils.dp2px(this, 5F)
            lp.rightMargin = AutoSizeUtils.dp2px(this, 5F)
            lp.topMargin = AutoSizeUtils.dp2px(this, 5F)
            lp.bottomMargin = AutoSizeUtils.dp2px(this, 5F)
            rb.layoutParams = lp
            rb.text = netBean.time
            rb.isEnabled = false
            rb.setOnCheckedChangeListener { buttonView, isChecked -> }
            list.add(rb)
        }
        bind.rgYouxiaoqiTime.removeAllViews()
        for (rb in list) { bind.rgYouxiaoqiTime.addView(rb) }
        list[ch].isChecked = true
    }
    /**
     * Created with the no-argument Handler while the activity is built, so it posts to the main
     * thread's looper. AlipayHelper receives it in buyVip.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Expects msg.obj to be a map of strings; PayResult takes resultStatus, result and
            // memo from it.
            val resultMap = msg.obj as Map<String?, String?>
            val payResult = PayResult(resultMap)
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            val resultStatus = payResult.resultStatus
            // 判断resultStatus 为9000则代表支付成功
            if ("9000".equals(resultStatus)) {  //支付成功
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                // 改Vip
                KApp.getUserInfo().userLevel=0
                showToast("购买成功")
                finish()
            } else {
                // When result is empty, memo is shown instead, so the toast never goes blank
                // because of result alone.
                if(payResult.result==""){
                    Toast.makeText(this@MemberDetailsActivity, payResult.memo, Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(this@MemberDetailsActivity, payResult.result, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
    /**
     * The payment popup opens only after this request returns code 0. onError does nothing, so a
     * failed request leaves the screen unchanged.
     */
    private fun getBalance() {
        val builder = OkHttpUtils
            .post()
            .url("http://www.study-api.example/app/balanceAndTXRecord.json")
        builder.addParams("userId", KApp.getUserInfo().id).build()
            .execute(object:StringCallback(){
                override fun onError(call: Call, e: Exception, id: Int) {
                }

                override fun onResponse(response: String, id: Int) {
                    val bean= Gson().fromJson<BalanceNBean>(response, BalanceNBean::class.java)
                    if (bean.code == 0) {
                        // The balance is passed as text and only shown in the popup; it is not
                        // compared with the price here.
                        showPay(""+bean.data.balance.toString())
                    } else {
                        showToast(bean.message)
                    }
                }
            })
    }
    // ----------------------------支付方式pop弹框-----------------------------------------
    //支付类型：1：余额支付，2支付宝
    private fun showPay(balance:String) {
        val contentView = LayoutInflater.from(this).inflate(R.layout.pop_order_buy, null)
        val tv_name = contentView.findViewById<TextView>(R.id.tv_name)
        val tv_type = contentView.findViewById<TextView>(R.id.tv_type)
        val iv_type = contentView.findViewById<ImageView>(R.id.iv_type)
        val tv_price = contentView.findViewById<TextView>(R.id.tv_price)
        val iv_close = contentView.findViewById<ImageView>(R.id.iv_close)
        val btn_recharge = contentView.findViewById<Button>(R.id.btn_recharge)
        val btn_pay = contentView.findViewById<Button>(R.id.btn_pay)
        val payTypeLayout = contentView.findViewById<LinearLayout>(R.id.payType)
        val tv_rest_money = contentView.findViewById<TextView>(R.id.tv_rest_money)
        val llConfirmPay = contentView.findViewById<LinearLayout>(R.id.llConfirmPay)
        val llPaytype = contentView.findViewById<LinearLayout>(R.id.llPaytype)
        val payTypeBack = contentView.findViewById<ImageView>(R.id.payTypeBack)
        // Displays the balance fetched by getBalance.
        tv_rest_money.text="(剩余:¥${balance})"
        //选择类型框
        val llPayTypeBalance = contentView.findViewById<LinearLayout>(R.id.llPayTypeBalance)
        val llPayTypeAliPay = contentView.findViewById<LinearLayout>(R.id.llPayTypeAliPay)
        val llPayTypeWeChatPay = contentView.findViewById<LinearLayout>(R.id.llPayTypeWeChatPay)

        // Copies whatever tvPrice shows right now, including any token deduction, into the popup.
        tv_price.text=tvPrice.text.toString()
        // llConfirmPay and llPaytype are two panels of one popup: this shows the method list, and
        // payTypeBack returns to the confirm panel.
        payTypeLayout.setOnClickListener {
            llConfirmPay.visibility = View.GONE
            llPaytype.visibility = View.VISIBLE
        }
        payTypeBack.setOnClickListener {
            llConfirmPay.visibility = View.VISIBLE
            llPaytype.visibility = View.GONE
        }
        llPayTypeBalance.setOnClickListener {
            llConfirmPay.visibility = View.VISIBLE
            llPaytype.visibility = View.GONE
            tv_rest_money.visibility = View.VISIBLE
            tv_type.text="余额支付"
            iv_type.background = resources.getDrawable(R.drawable.yue)
            // Writes the activity field, so the choice survives until buyVip sends it and stays in
            // effect for later popups.
            payType="1"
            showToast("选择了余额支付")
        }
        llPayTypeAliPay.setOnClickListener {
            llConfirmPay.visibility = View.VISIBLE
            llPaytype.visibility = View.GONE
            tv_rest_money.visibility = View.GONE
            tv_type.text="支付宝支付"
            iv_type.background = resources.getDrawable(R.drawable.ssdk_oks_classic_alipay)
            // "2" makes buyVip take the Alipay branch, and the remaining-balance line is hidden.
            payType="2"
            showToast("选择了支付宝支付")
        }
        // This option only switches panels and shows a toast; payType keeps its previous value.
        llPayTypeWeChatPay.setOnClickListener {
            llConfirmPay.visibility = View.VISIBLE
            llPaytype.visibility = View.GONE
            showToast("选择了微信支付")
        }

        btn_recharge.setOnClickListener {
            GO(RechargeActivity::class.java)    // 充值
        }
        // Uses the current p and m, so the request matches the type and period checked when the
        // button is pressed.
        btn_pay.setOnClickListener {
            //buyVip
            buyVip(mTypeList[p].id,mTypeList[p].types[m].typeId)
        }
        val popOrder = CustomPopWindow.PopupWindowBuilder(this@MemberDetailsActivity)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setView(contentView).setBgDarkAlpha(0.7f).enableBackgroundDark(true)
                .create()
        // 显示视图
        popOrder.showAtLocation(contentView, Gravity.CENTER, 0, 0)
        // Only this button dismisses the popup; the purchase paths instead close the whole
        // activity.
        iv_close.setOnClickListener { popOrder.dissmiss() }
    }
     /**
      * ActBase uses this layout, and initMain passes it to DataBindingUtil.
      */
     override fun setViewRes(): Int {
        return R.layout.activity_member_details
    }

}
