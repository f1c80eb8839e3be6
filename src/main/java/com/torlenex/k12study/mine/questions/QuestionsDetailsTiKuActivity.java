/*
 * Shows one question-bank work order fetched by its id, and lets the student open its image, send
 * a follow-up question and rate the teacher. onCreate binds the views, reads the id from the
 * intent and calls loadData. loadData posts that id and passes a code-0 response to showView,
 * which fills in the status, the order details, the teacher's reply block and any existing
 * evaluation. reply and addComment each post to the server and, on success, call loadData again so
 * the page is redrawn from fresh data. The id field is shared by all three requests, and showView
 * sets imgUrl for the image click handler.
 */
package com.torlenex.k12study.mine.questions;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.OptionsBean;
import com.torlenex.k12study.dialogs.EvaluateTeacherDialog;
import com.torlenex.k12study.mine.questions.beans.WorkOrderBean;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.utils.StringUtil;
import com.torlenex.k12study.utils.TimeUtil;
import com.torlenex.k12study.utils.bean.FlexibleRichTextData;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;
import com.google.gson.Gson;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.widget.RoundImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import photo.PhotoWallActivity;

/**
 * 题库工单详情页
 */
public class QuestionsDetailsTiKuActivity extends ActBase {

    @BindView(R.id.tvPoints)
    FlexibleRichTextView tvPoints;
    @BindView(R.id.tvAnalysis)
    FlexibleRichTextView tvAnalysis;
    @BindView(R.id.answerAna)
    FlexibleRichTextView answerAna;
    @BindView(R.id.tvComment)
    FlexibleRichTextView tvComment;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.t_type)
    TextView tType;
    @BindView(R.id.t_title)
    TextView tTitle;
    @BindView(R.id.t_source)
    TextView tSource;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.t_image)
    ImageView tImage;
    @BindView(R.id.zhui_wen)
    TextView zhuiWen;
    @BindView(R.id.teacher_name)
    TextView teacherName;
    @BindView(R.id.reply_time)
    TextView replyTime;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.qu_title)
    FlexibleRichTextView quTitle;
    @BindView(R.id.options)
    FlexibleRichTextView options;
    @BindView(R.id.answer)
    FlexibleRichTextView answer;
    @BindView(R.id.pinglun_teacher)
    TextView pinglunTeacher;
    @BindView(R.id.degree)
    TextView degree;
    @BindView(R.id.p_time)
    TextView pTime;
    @BindView(R.id.p_content)
    TextView pContent;
    @BindView(R.id.evaluate_ll)
    LinearLayout evaluateLl;
    @BindView(R.id.llReply)
    LinearLayout llReply;

    /**
     * Used as the work-order id only when the launching intent carries no "id" extra; onCreate
     * otherwise overwrites it before any request is made.
     */
    int id = 190;

    /**
     * Set by showView only when the order has a non-empty image, so a tap on the image does
     * nothing until such data has arrived.
     */
    String imgUrl;

    @Override
    public int setViewRes() {
        return R.layout.activity_questions_details_ti_ku;
    }

    @Override
    public void initMain() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before loadData, because its asynchronous callback writes straight
        // into the bound views.
        ButterKnife.bind(this);
        // The current value of id is passed as the fallback, so a missing extra keeps the default.
        id = getIntent().getIntExtra("id", id);
        loadData();
    }

    /**
     * A single handler serves the image, the follow-up and the rate-teacher views, told apart by
     * view id.
     */
    @OnClick({R.id.t_image, R.id.zhui_wen, R.id.pinglun_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.t_image:
                if (!TextUtils.isEmpty(imgUrl)) {
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(imgUrl);
                    // The single image URL is put in one list that is passed twice, with start
                    // index 0.
                    PhotoWallActivity.actionStart(this, 0, imgs, imgs);
                }
                break;
            case R.id.pinglun_teacher:
                // Only confirm does any work: it forwards the dialog's star type and text to
                // addComment, while cancel leaves the page unchanged.
                EvaluateTeacherDialog dialog = new EvaluateTeacherDialog(this);
                dialog.setOnClickCallBack(new EvaluateTeacherDialog.OnClickCallBack() {
                    @Override
                    public void confirm(String type, String content) {
                        addComment(type, content);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();
                break;
            case R.id.zhui_wen:
                // A fresh input field is built on each tap, and its text is sent to reply with an
                // empty image string; empty text is not checked before sending.
                EditText input = new EditText(this);
                new AlertDialog.Builder(this).setTitle("追问").setView(input)
                        .setPositiveButton("提交", (d, which) -> reply(input.getText().toString(), ""))
                        .setNegativeButton("取消", null)
                        .create().show();
                break;
        }
    }

    /**
     * Sends the work-order id as a form parameter; network errors are only logged, and the page
     * keeps whatever it showed before.
     */
    private void loadData() {
        OkHttpUtils
                .post()
                .url("http://www.study-host.example/app/qaOrderDetailRecord.json")
                .addParams("id", id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("hm----response", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("hm----response", response);
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response);
                            // org.json's optInt returns 0 when "code" is absent, so a body without
                            // a code takes the success branch.
                            int code = object.optInt("code");
                            if (code == 0) {
                                // The same response text is parsed a second time, by Gson, into
                                // the typed bean; a body that is not valid JSON ends in the empty
                                // catch with no message.
                                WorkOrderBean bean = new Gson().fromJson(response, WorkOrderBean.class);
                                showView(bean.getData());
                            } else {
                                showToast(object.optString("message"));
                            }
                        } catch (JSONException e) {
                        }
                    }
                });
    }

    private void showView(WorkOrderBean.Data data) {
        // Status "0" reads as pending, and "2" as resolved. For "1", procStatus splits the label:
        // procStatus 2 shows "awaiting reply", while 3 or more shows "replied". Any other status
        // leaves the previous text in place.
        if (data.getStatus().equals("0")) {
            status.setText("待解决");
        } else if (data.getStatus().equals("1")) {
            if (data.getProcStatus() < 3) {
                status.setText("待回复");
            } else {
                status.setText("已回复");
            }

        } else if (data.getStatus().equals("2")) {
            status.setText("已解决");
        }
        orderNumber.setText("订单号：" + data.getQaWordId());
        orderTime.setText("订单时间：" + TimeUtil.timeCompareYMDHMinSFigure(data.getCreateTime()));
        tType.setText("问题类别:" + data.getType());
        tTitle.setText(data.getTitle());
        tSource.setText("问题来源：" + data.getSource());
        describe.setText(data.getDesc());
        // The image URL is remembered for the click handler, and the view is hidden when the order
        // has no image.
        if (!TextUtils.isEmpty(data.getImg())) {
            imgUrl = data.getImg();
            tImage.setVisibility(View.VISIBLE);
            GlideUtil.load(this, data.getImg(), tImage);
        } else {
            tImage.setVisibility(View.GONE);
        }

        // A non-null question means the teacher has replied, so the reply block is shown and
        // filled in.
        if (data.getQuestion() != null) {
            llReply.setVisibility(View.VISIBLE);
            // The options come as a JSON string. Each non-null option from A to D becomes one
            // "X:text" line ending in CRLF, so with only A and C set, opt is "A:…\r\nC:…\r\n". If
            // parsing yields null, opt stays empty.
            OptionsBean optionsBean = new Gson().fromJson(data.getQuestion().getOptions(), OptionsBean.class);
            String opt = "";
            if (optionsBean != null) {
                if (optionsBean.getA() != null) {
                    opt += "A:" + optionsBean.getA() + "\r\n";
                }
                if (optionsBean.getB() != null) {
                    opt += "B:" + optionsBean.getB() + "\r\n";
                }
                if (optionsBean.getC() != null) {
                    opt += "C:" + optionsBean.getC() + "\r\n";
                }
                if (optionsBean.getD() != null) {
                    opt += "D:" + optionsBean.getD() + "\r\n";
                }
            }


            GlideUtil.load(this, data.getQuestion().getHeadImg(), R.mipmap.ic_launcher, ivHead);
            teacherName.setText(data.getQuestion().getUserName());
            replyTime.setText(TimeUtil.timeCompareYMDHMinSFigure(data.getQuestion().getCreateTime()));

            // Each rich-text field goes through StringUtil.showImg, and only the title of the
            // returned data is shown.
            FlexibleRichTextData txt = StringUtil.showImg(data.getQuestion().getTitle());
            quTitle.setText(txt.getTitle());
            FlexibleRichTextData optTxt = StringUtil.showImg(opt);
            options.setText(optTxt.getTitle());
            answer.setText(StringUtil.showImg(data.getQuestion().getAnswer()).getTitle());
            tvPoints.setText(StringUtil.showImg(data.getQuestion().getPoints()).getTitle());
            tvAnalysis.setText(StringUtil.showImg(data.getQuestion().getAnalysis()).getTitle());
            answerAna.setText(StringUtil.showImg(data.getQuestion().getAnswerAna()).getTitle());
            tvComment.setText(StringUtil.showImg(data.getQuestion().getComment()).getTitle());

        } else {
            llReply.setVisibility(View.GONE);
        }
        // Only the first comment in the list is shown. An existing comment hides the rate button
        // and shows the evaluation panel instead.
        if (data.getComment() != null && data.getComment().size() != 0) {
            pinglunTeacher.setVisibility(View.GONE);
            evaluateLl.setVisibility(View.VISIBLE);
            pTime.setText(TimeUtil.timeCompareYMDHMinSFigure("" + data.getComment().get(0).getCreateTime()));
            pContent.setText("" + data.getComment().get(0).getContent());
            // Star values 1 to 5 map to labels that run from "terrible" to "very satisfied"; any
            // other value leaves degree unchanged.
            switch (data.getComment().get(0).getStar()) {
                case 1:
                    degree.setText("糟糕");
                    break;
                case 2:
                    degree.setText("不满意");
                    break;
                case 3:
                    degree.setText("一般");
                    break;
                case 4:
                    degree.setText("满意");
                    break;
                case 5:
                    degree.setText("非常满意");
                    break;
            }
        } else {
            // With no comment yet, the rate button is offered and the evaluation panel stays
            // hidden.
            pinglunTeacher.setVisibility(View.VISIBLE);
            evaluateLl.setVisibility(View.GONE);

        }
    }

    /**
     * Unlike the other two requests, this one encodes its fields into the URL through
     * K12HttpUtil.urlDecorate, and sends SHttpUtil's default parameters as the body.
     */
    private void reply(String content, String img) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", KApp.getUserInfo().getId());
        params.put("content", content);
        params.put("img", img);
        String request_url = K12HttpUtil.urlDecorate("/app/qaStuReply.json", params);
        Post(getDialog(), request_url, SHttpUtil.defaultParam(),
                new SHttpUtil.IHttpCallBack() {
                    @Override
                    public void OnSuccess(String rawDataStr, ODataPage oDataPage, Object o) {
                        Log.e("hm----追问", "" + o.toString());
                        showToast("追问成功");
                        // Reloads the detail so the new follow-up and the updated status appear.
                        loadData();
                    }

                    @Override
                    public void OnFailure(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * The star value is the type string chosen in EvaluateTeacherDialog, and it is sent unchanged
     * as "star".
     */
    private void addComment(String type, String comment) {
        OkHttpUtils
                .post()
                .url("http://www.study-host.example/app/addQaWordComment.json")
                .addParams("id", id + "")
                .addParams("star", type)
                .addParams("userId", KApp.getUserInfo().getId())
                .addParams("content", comment)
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
                            if (object.optInt("code") == 0) {
                                showToast("评论成功");
                                // The button is hidden at once, before loadData's response
                                // arrives; showView then sets both the button and the evaluation
                                // panel again from the fresh data.
                                pinglunTeacher.setVisibility(View.GONE);
                                loadData();
                            } else {
                                showToast(object.optString("message"));
                            }
                        } catch (JSONException e) {
                        }
                    }
                });
    }
}
