/*
 * Shows the details of one question order and lets the student send follow-up questions with up to
 * three images and rate the teacher. onCreate binds the views, reads the order id from the intent
 * and sets up the chat list, the strip of picked images and the character counter; loadData then
 * fetches the order and showView fills the screen. submit uploads any picked images first and
 * passes the returned URLs to reply; with no images it calls reply directly. After a successful
 * reply or comment, loadData runs again, so the screen is redrawn from the server's data.
 */
package com.torlenex.k12study.mine.questions;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.UploadImageMoreBean;
import com.torlenex.k12study.dialogs.EvaluateTeacherDialog;
import com.torlenex.k12study.mine.questions.adapter.ChatAdapter;
import com.torlenex.k12study.mine.questions.adapter.CoursewareAdapter;
import com.torlenex.k12study.mine.questions.beans.WorkOrderBean;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.utils.TimeUtil;
import com.torlenex.k12study.widget.HorizontalListView;
import com.torlenex.k12study.widget.MyListView;
import com.google.gson.Gson;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.base.ActPhotoGallery;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.models.RxImgPath;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.utils.MGlobal;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import org.xutils.http.RequestParams;

import photo.PhotoWallActivity;

/**
 * 问题详情
 */

public class QuestionsDetailsZhiZhuActivity extends ActBase {
    /**
     * Image cap used for the "n/3" counter, for the number of picks still allowed that is passed
     * to the gallery, and for hiding the add button.
     */
    int MAX_IMGE = 3;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_time)
    TextView orderTime;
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
    @BindView(R.id.ll_img)
    View llImg;
    @BindView(R.id.pinglun_teacher)
    TextView pinglunTeacher;
    @BindView(R.id.degree)
    TextView degree;
    @BindView(R.id.p_time)
    TextView pTime;
    @BindView(R.id.p_content)
    TextView pContent;
    @BindView(R.id.horiz_list_view)
    HorizontalListView horizListView;
    @BindView(R.id.comment_ll)
    LinearLayout commentLl;
    @BindView(R.id.add_img)
    RelativeLayout addImg;
    @BindView(R.id.input_text)
    EditText inputText;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.submit_qu)
    TextView submitQu;
    @BindView(R.id.list_view)
    MyListView listView;
    @BindView(R.id.image_number)
    TextView imageNumber;
    @BindView(R.id.evaluate_ll)
    LinearLayout evaluateLl;
    @BindView(R.id.zhui_wen)
    TextView zhuiWen;

    /**
     * Backing list for ChatAdapter, refilled in place by showView so the adapter keeps the same
     * list instance.
     */
    private List<WorkOrderBean.RecordList> recordList;
    ChatAdapter adapter;
    CoursewareAdapter coursewareAdapter;
    /**
     * Local file paths of the picked images, shared with CoursewareAdapter and cleared only after
     * reply succeeds.
     */
    List<String> imagers;
    /**
     * Fallback order id, used only when the intent carries no "id" extra; every request sends this
     * field.
     */
    int id = 209;
    /**
     * Set by showView only when the order has an image, and a click on t_image opens a preview
     * only when it is set.
     */
    String imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which uses the bound views.
        ButterKnife.bind(this);
        id=getIntent().getIntExtra("id",id);
        initView();
        // Runs after initView because the response path writes into the list and adapters that
        // initView creates.
        loadData();
    }

    @Override
    public void initMain() {
    }

    private void initView() {
        recordList = new ArrayList<>();
        adapter = new ChatAdapter(this, recordList);
        listView.setAdapter(adapter);
        adapter.setOnClickCallBack(new ChatAdapter.OnClickCallBack() {
            @Override
            public void onClick(int position) {

            }
        });
        imagers = new ArrayList<>();
        coursewareAdapter = new CoursewareAdapter(this, imagers);
        horizListView.setAdapter(coursewareAdapter);
        // The strip reports a position to delete, and the counter, strip visibility and add button
        // are then recomputed. Example: with 3 images, deleting one shows "2/3"; the add button
        // reappears because 2 is not above MAX_IMGE - 1 = 2.
        coursewareAdapter.setCallBack(new CoursewareAdapter.CallBack() {
            @Override
            public void getResult(int p) {
                imagers.remove(p);
                coursewareAdapter.notifyDataSetChanged();
                imageNumber.setText(imagers.size() + "/" + MAX_IMGE);
                if (imagers.size() == 0) {
                    horizListView.setVisibility(View.GONE);
                } else {
                    horizListView.setVisibility(View.VISIBLE);
                }
                if (imagers.size() > MAX_IMGE - 1) {
                    addImg.setVisibility(View.GONE);
                } else {
                    addImg.setVisibility(View.VISIBLE);
                }
            }
        });
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length out of 300; for example, 12 characters shows "12/300".
                number.setText(s.length() + "/" + 300);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public int setViewRes() {
        return R.layout.activity_questions_details;
    }

    @OnClick({R.id.add_img, R.id.pinglun_teacher, R.id.submit_qu, R.id.t_image, R.id.zhui_wen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_img:
                // The picker opens while fewer than nine paths are held, and chooseCardA
                // separately tells the gallery how many picks remain under MAX_IMGE.
                if (imagers.size() < 9) {
                    chooseCardA();
                } else {
                    showToast("最多只能上传" + MAX_IMGE + "张图片");
                }
                break;
            case R.id.pinglun_teacher:
                // The dialog's confirm passes the chosen degree and text to addComment, and cancel
                // does nothing.
                EvaluateTeacherDialog dialog = new EvaluateTeacherDialog(_this);
                dialog.setOnClickCallBack(new EvaluateTeacherDialog.OnClickCallBack() {
                    @Override
                    public void confirm(String degree, String content) {
                        addComment(degree, content);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();
                break;
            case R.id.submit_qu:
                submit();
                break;
            case R.id.t_image:
                // With no order image there is nothing to preview, so the click is ignored.
                if (!TextUtils.isEmpty(imgUrl)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(imgUrl);
                    // The single URL is passed as both list arguments, starting at index 0.
                    PhotoWallActivity.actionStart(_this, 0, list, list);
                }
                break;
        }
    }

    /**
     * When images are held they are uploaded first, and the empty-text check happens only inside
     * the upload's success callback.
     */
    private void submit() {
        if (imagers.size() != 0) {
            uploadImage(imagers);
        } else {
            String qu = inputText.getText().toString();
            if (TextUtils.isEmpty(qu)) {
                showToast("请输入追问类容");
                return;
            } else {
                reply(qu, "");
            }
        }
    }

    /**
     * The consumer is registered under a key in MGlobal before the gallery starts, and removes
     * itself from that key once it has handled a result.
     */
    private void chooseCardA() {
        Consumer<RxImgPath> consumer = imgPathEntity -> {
            // Closes the activity carried in the result before the strip is updated.
            imgPathEntity.mActivity.finish();
            // An empty selection leaves the list and views unchanged, but the key is still removed
            // below.
            if (imgPathEntity.pathList.size() > 0) {
                imagers.addAll(imgPathEntity.pathList);
                coursewareAdapter.notifyDataSetChanged();
                imageNumber.setText(imagers.size() + "/" + MAX_IMGE);
                if (imagers.size() == 0) {
                    horizListView.setVisibility(View.GONE);
                } else {
                    horizListView.setVisibility(View.VISIBLE);
                }
                if (imagers.size() > MAX_IMGE - 1) {
                    addImg.setVisibility(View.GONE);
                } else {
                    addImg.setVisibility(View.VISIBLE);
                }
            }
            MGlobal.get().delAction(12345);
        };
        MGlobal.get().addAction(12345, consumer);
        Intent intent = new Intent(_this, ActPhotoGallery.class);
        // Passes the number of slots left; for example, with 1 image held the gallery receives 3 -
        // 1 = 2.
        intent.putExtra("option2", MAX_IMGE - imagers.size());
        startActivity(intent);
    }


    /**
     * Fetches the order by the id field. onError is empty, so a failed request leaves the screen
     * as it was; the id parameter in the callbacks is separate from the field.
     */
    private void loadData() {
        OkHttpUtils.post().url("http://www.study-service.example/app/qaOrderDetailRecord.json")
                .addParams("id", id + "")
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("hm----response", "response");
                        // The whole JSON body is parsed into WorkOrderBean, and only its data part
                        // is drawn.
                        WorkOrderBean bean = new Gson().fromJson(response, WorkOrderBean.class);
                        showView(bean.getData());
                    }
                });
    }

    /**
     * Sets the status label: "0" gives pending, "2" gives resolved, and "1" splits on procStatus.
     * For example, procStatus 2 gives the awaiting-reply label and 3 gives the replied label;
     * other status codes leave the label unchanged.
     */
    private void showView(WorkOrderBean.Data data) {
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
        tType.setText("问题类别: " + data.getType());
        tTitle.setText(data.getTitle());
        tSource.setText("问题来源：" + data.getSource());
        describe.setText(data.getDesc());
        // For a resolved order (status "2") the follow-up input area is hidden, and for any other
        // status it is shown.
        if (data.getStatus().equals("2")) {
            commentLl.setVisibility(View.GONE);
        } else {
            commentLl.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(data.getImg())) {
            imgUrl = data.getImg();
            tImage.setVisibility(View.VISIBLE);
            GlideUtil.load(_this, data.getImg(), tImage);
        } else {
            tImage.setVisibility(View.GONE);
        }

        // For the single type name compared here, the image-adding controls and the image row are
        // hidden; for all other types they are shown.
        if (data.getType().toString().equals("自主题")) {
            addImg.setVisibility(View.GONE);
            imageNumber.setVisibility(View.GONE);
            llImg.setVisibility(View.GONE);
        } else {
            addImg.setVisibility(View.VISIBLE);
            imageNumber.setVisibility(View.VISIBLE);
            llImg.setVisibility(View.VISIBLE);
        }

        // The same list is cleared and refilled so that the adapter, which holds this instance,
        // sees the new records.
        if (recordList.size() != 0) {
            recordList.clear();
        }
        recordList.addAll(data.getRecordList());
        adapter.notifyDataSetChanged();

        // When a comment exists, the rating button is replaced by the first comment's time, text
        // and star label. Stars 1 to 5 map to five labels; any other value leaves the previous
        // degree text.
        if (data.getComment()!=null&&data.getComment().size() != 0) {
            pinglunTeacher.setVisibility(View.GONE);
            evaluateLl.setVisibility(View.VISIBLE);
            pTime.setText(TimeUtil.timeCompareYMDHMinSFigure("" + data.getComment().get(0).getCreateTime()));
            pContent.setText(data.getComment().get(0).getContent() + "");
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
            // With no comment, the rating button appears only if some record's type is not 1. For
            // example, types [1, 1] hide it and [1, 2] show it.
            List<WorkOrderBean.RecordList> lists = new ArrayList<>();
            for (WorkOrderBean.RecordList records : data.getRecordList()) {
                if (records.getType() != 1) {
                    lists.add(records);
                }
            }
            if (lists.size() > 0) {
                pinglunTeacher.setVisibility(View.VISIBLE);
            } else {
                pinglunTeacher.setVisibility(View.GONE);
            }
            evaluateLl.setVisibility(View.GONE);
        }
    }

    /**
     * id, userId, content and the joined image URLs (empty when there are none) go into the URL
     * through urlDecorate, with the default parameters as the body. On success the text, the
     * picked images and the counter are reset, and the order is reloaded.
     */
    private void reply(String content, String uploadImg) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", KApp.getUserInfo().getId());
        params.put("content", content);
        params.put("img", uploadImg);
        String url = K12HttpUtil.urlDecorate("/app/qaStuReply.json", params);
        Post(getDialog(), url, SHttpUtil.defaultParam(), new SHttpUtil.IHttpCallBack() {
            @Override
            public void OnSuccess(String requestUrl, ODataPage page, Object result) {
                Log.e("hm----追问", "" + result.toString());
                showToast("追问成功");
                inputText.setText("");
                imagers.clear();
                coursewareAdapter.notifyDataSetChanged();
                imageNumber.setText(imagers.size() + "/" + MAX_IMGE);
                horizListView.setVisibility(View.GONE);
                addImg.setVisibility(View.VISIBLE);
                loadData();
            }

            @Override
            public void OnFailure(String msg) {
                showToast(msg);
            }
        });

    }


    private void uploadImage(List<String> strs) {
        RequestParams params = new RequestParams();
        params.setMultipart(true);
        params.setHeader("Content-Type", "application/x-www-form-urlencoded");
        for (int i = 0; i < strs.size(); i++) {
            // Each picked file is Base64-encoded into a repeated imageBase64 part, in the order of
            // the list.
            params.addBodyParameter("imageBase64", MTool.fileToBase64(new File(strs.get(i))));
        }
        Post("/app/imageArray/upload?", params, UploadImageMoreBean.class, new SHttpUtil.IHttpCallBack<UploadImageMoreBean>() {
            @Override
            public void OnSuccess(String requestUrl, ODataPage page, UploadImageMoreBean result) {
                Log.e("hm----上传多张照片", new Gson().toJson(result) + "D");
                String content = inputText.getText().toString();
                // If the text is empty at this point, no reply is sent and the picked images stay
                // held.
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入追问类容");
                    return;
                }
                String uploadImg = "";
                // Each URL is followed by a comma, so a and b give "a,b,".
                for (int i = 0; i < result.getUrl().size(); i++) {
                    uploadImg += result.getUrl().get(i) + ",";
                }
                reply(content, uploadImg);
            }

            @Override
            public void OnFailure(String msg) {
                // Closes the progress dialog from getDialog before the failure message is shown.
                getDialog().dismiss();
                showToast("失败");
            }
        });
    }

    /**
     * Sends the rating with the order id and the user id. A JSON code of 0 counts as success: it
     * hides the rating button and the follow-up area, then reloads. Any other code shows the
     * server's message, and a body that is not valid JSON is dropped without a message.
     */
    private void addComment(String degree, String content) {
        OkHttpUtils.post().url("http://www.study-service.example/app/addQaWordComment.json")
                .addParams("id", id + "")
                .addParams("star", degree)
                .addParams("userId", KApp.getUserInfo().getId())
                .addParams("content", content)
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("hm---评论老师", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("hm---评论老师", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("code") == 0) {
                                showToast("评论成功");
                                pinglunTeacher.setVisibility(View.GONE);
                                commentLl.setVisibility(View.GONE);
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
