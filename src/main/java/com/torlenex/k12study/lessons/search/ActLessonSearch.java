/*
 * Course search screen: a keyword is typed or spoken, sent as a paged query, and the matching
 * courses are listed with pull-to-refresh and load-more. The keyboard search key, the search
 * button and a final speech result each store the keyword in name, reset mPage to 1 and call
 * getLessonInfo with loading true, which replaces the list. Load-more reuses name with the next
 * page and appends the results. For speech, the speak icon requests microphone permission and
 * opens a popup; pressing and releasing its icon sends asr.start and asr.stop, and onEvent passes
 * final results to getResult.
 */
package com.torlenex.k12study.lessons.search;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.aip.asrwakeup3.core.mini.AutoCheck;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.torlenex.k12study.R;
import com.torlenex.k12study.adapter.AdapterLessonHome;
import com.torlenex.k12study.beans.LessonHomeBean;
import com.torlenex.k12study.dialogs.CustomPopWindow;
import com.torlenex.k12study.lessons.ActLessonChapter;
import com.torlenex.k12study.lessons.ActLessonDetailA;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.DialogFactory;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActLessonSearch extends ActBase implements OnRefreshListener, OnRefreshLoadMoreListener, EventListener {

    @BindView(R.id.recyclerView)
    RecyclerView listView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.et_search)
    EditText etSearch;
    private Unbinder unbinder;
    /**
     * Page number sent as "page", starting at 1.
     */
    private int mPage = 1;
    /**
     * First recognised phrase, kept between recognitions and reset to an empty string when a
     * result cannot be parsed.
     */
    private String resultKeyword;
    private AdapterLessonHome mAdapterLessonHome;
    private View mView;
    private CustomPopWindow mPopVideo;
    /**
     * Last searched keyword, shared by refresh and load-more; while it is empty both only show a
     * toast.
     */
    private String name;
    private RxPermissions rxPermissions;
    /**
     * Gates the popup's touch listener and is set only by checkPermission.
     */
    private boolean goPermissionSet = false;
    private boolean logTime = true;
    protected boolean enableOffline = false; // 测试离线命令词，需要改成true

    @Override
    public int setViewRes() {
        return R.layout.act_lesson_search;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy assumes initMain has run, because unbinder and asr are only set there.
        // Cancelling and unregistering stops recognizer events from reaching a destroyed screen.
        unbinder.unbind();
        asr.send("asr.cancel", "{}", null, 0, 0);
        asr.unregisterListener(this);
    }

    @Override
    public void initMain() {
        // Binding must come first because init and initListener use listView, smartRefresh and
        // etSearch.
        unbinder=ButterKnife.bind(this);
        initBaiduAI();
        init();
        initListener();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (TextUtils.isEmpty(name)){
            showToast("请输入要搜索课程名字");
            // loadComplete is still needed on the early return, or the refresh indicator would
            // keep spinning.
            loadComplete();
            return;
        }
        mPage=1;
        getLessonInfo(true,name);
    }





    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (TextUtils.isEmpty(name)){
            showToast("请输入要搜索课程名字");
            loadComplete();
            return;
        }
        // The page is raised before the request and lowered again if it fails, so the next load
        // more asks for it again.
        mPage++;
        getLessonInfo(false,name);
    }

    private void init() {
        listView.setLayoutManager(new LinearLayoutManager(this));
        // pos indexes the adapter's current list; the item there supplies the id, name and type
        // for the chapter screen.
        mAdapterLessonHome=new AdapterLessonHome(this,pos->{
            Intent intent=new Intent(this,ActLessonChapter.class);
            intent.putExtra("id",mAdapterLessonHome.getItem(pos).getId());
            intent.putExtra("fname",mAdapterLessonHome.getItem(pos).getName());
            intent.putExtra("type",mAdapterLessonHome.getItem(pos).getType());
            startActivity(new Intent(intent));
        });
        // The start action opens the detail screen instead, passing an empty type together with
        // the item's course type and bought flag.
        mAdapterLessonHome.setOnStartListener(new AdapterLessonHome.OnclickListenerStart() {
            @Override
            public void start(int pos) {
                Intent intent=new Intent(ActLessonSearch.this,ActLessonDetailA.class);
                intent.putExtra("id",mAdapterLessonHome.getItem(pos).getId());
                intent.putExtra("type","");
                intent.putExtra("courseType",mAdapterLessonHome.getItem(pos).getCourseType());
                intent.putExtra("is_buy",mAdapterLessonHome.getItem(pos).getBuyed());
                startActivity(new Intent(intent));
            }
        });
        listView.setAdapter(mAdapterLessonHome);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId==EditorInfo.IME_ACTION_SEARCH){
                    hideSoftKeyboard();
                    // name is overwritten even when the field is empty, so later refresh and
                    // load-more attempts also stop at the toast.
                    name=etSearch.getText().toString();
                    if (TextUtils.isEmpty(name)){
                        showToast("请输入要搜索课程名字");
                        // Returning false for the empty case and for other actions leaves the
                        // event unconsumed.
                        return false;
                    }
                    closeKeyWord();
                    mPage=1;
                    getLessonInfo(true,name);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Query values go into the URL via urlDecorate, and the POST body is only the default
     * parameters. For example, after a new search mPage is 1, and two load-mores then ask for
     * pages 2 and 3, each limited to 20 courses.
     */
    private void getLessonInfo(boolean loading,String fname){
        Map<String,Object>map=new HashMap<>();
        map.put("page",mPage);
        map.put("limit",20);
        map.put("courseName",fname);

        String url= K12HttpUtil.urlDecorate("/app/courses.json?",map);
        Post(getDialog(), url, SHttpUtil.defaultParam(), LessonHomeBean.class, new SHttpUtil.IHttpCallBack<LessonHomeBean>() {
            @Override
            public void OnSuccess(String message, ODataPage dataPage, LessonHomeBean data) {
                Log.e("hm----dataasdas",new Gson().toJson(data));
                if (loading){
                    mAdapterLessonHome.reset(data.getList());
                }else {
                    mAdapterLessonHome.addList(data.getList());
                }
                loadComplete();
            }
            @Override
            public void OnFailure(String message) {
                showToast(message);
                // Only a failed load-more restores the page; a failed first-page search leaves
                // mPage at 1.
                if (!loading)
                    mPage--;
                loadComplete();
            }
        });
    }

    private EventManager asr;
    /**
     * 初始化语音识别引擎
     */
    private void initBaiduAI() {
        // The listener registered here receives every recognizer callback through onEvent.
        asr = EventManagerFactory.create(this, "asr");
        asr.registerListener(this);
    }

    private void showVideoPop(){
        // A fresh popup is inflated on every tap, and mView must be set before handleOnClick,
        // which looks up the icon and notice text inside it.
        mView= LayoutInflater.from(this).inflate(R.layout.pop_video,null);
        handleOnClick();
        mPopVideo=new CustomPopWindow.PopupWindowBuilder(this)
                .size(-1,-2)
                .setView(mView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.8f)
                .create();
        mPopVideo.showAtLocation(mView, Gravity.BOTTOM,0,0);
    }
    private void handleOnClick(){
        ImageView ivVideo=mView.findViewById(R.id.ivVideo);
        final TextView tvNotice=mView.findViewById(R.id.tv_notice);
        ivVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Until goPermissionSet is true, touches start nothing; the listener always
                // returns false, leaving the event unconsumed.
                if (!goPermissionSet){
                    return false;
                }
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    Log.v("OnTouchListener","Down");
                    start();
                    tvNotice.setText("正在输入。。。");
                }else  if(event.getAction()==MotionEvent.ACTION_UP){
                    tvNotice.setText("按住图标说出想搜索的内容");
                    stop();
                }
                return false;
            }
        });
    }

    private void initListener() {
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
    }

    /**
     * Finishes both kinds of loading because callers do not track whether a refresh or a load-more
     * is active.
     */
    private void loadComplete() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @OnClick({R.id.ivSpeak,R.id.btn_search,R.id.rlBack})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rlBack:
                finish();
                break;
            case R.id.btn_search:
                name=etSearch.getText().toString();
                if (TextUtils.isEmpty(name)){
                    showToast("请输入要搜索课程名字");
                    return;
                }
                closeKeyWord();
                mPage=1;
                getLessonInfo(true,name);
                break;
            case R.id.ivSpeak:
                // The permission request completes asynchronously while the popup opens at once,
                // so the speak icon stays inert until the result sets goPermissionSet.
                checkPermission();
                showVideoPop();
                break;
        }
    }


    /**
     * Uses the decor view's window token, so it works even when no view has focus.
     */
    public void closeKeyWord() {
        final View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        // Returns early when nothing has focus, since getCurrentFocus would be null in the next
        // call.
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN || getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }



    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        String logTxt = "name: " + name;


        // Only "asr.partial" events carrying final_result start a search. nlu_result is checked
        // first, so params containing it never reach getResult, and partial results are ignored.
        if (name.equals("asr.partial")) {
            if (params != null && !params.isEmpty()) {
                if (params.contains("\"nlu_result\"")) {
                    // The length check avoids building a string from an empty buffer.
                    if (length > 0 && data.length > 0) {
                        logTxt += ", 语义解析结果：" + new String(data, offset, length);
                    }
                } else if (params.contains("\"partial_result\"")) {
                    // 临时识别结果，不处理
                } else if ( params.contains("\"final_result\"")) {
                    // 最终识别结果
                    getResult(params);
                } else {
                    logTxt += " ;params :" + params;
                    if (data != null) {
                        logTxt += " ;data length=" + data.length;
                    }
                }

            }
        } else {
            if (params != null && !params.isEmpty()) {
                logTxt += " ;params :" + params;
            }
            if (data != null) {
                logTxt += " ;data length=" + data.length;
            }
        }
    }



    /**
     * android 6.0 以上需要动态申请权限
     */
    private void checkPermission() {

        // Created once and reused by later taps.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
            if (granted) { // 用户已经同意该权限
                goPermissionSet = true;
            } else {
                AlertDialog mDialog = DialogFactory.NewDialog(ActLessonSearch.this,
                        R.string.permission_camera, "去开启", (dialog, which) -> {
                            dialog.dismiss();
                            // The flag is set before the user leaves for the permissions page, so
                            // touches are enabled on return whether or not access was granted
                            // there.
                            goPermissionSet=true;
                            MTool.jumpPermissionPage(this);
                        }, "取消", (dialog, which) -> dialog.dismiss());
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.show();
            }
        });
    }



    // 发送开始事件
    private void start() {
        Map<String, Object> params = new LinkedHashMap<String, Object>();

        // In offline mode, start adds the decoder entry and passes the same flag to AutoCheck.
        if (enableOffline) {
            params.put("decoder", 2);

        }
        params.put("accept-audio-volume", false);
        // 自动检测错误
        AutoCheck autoCheck = new AutoCheck(getApplicationContext(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        autoCheck.obtainErrorMessage();
                    }
                }
            }
        }, enableOffline);
        // checkAsr receives the same params map before it is turned into the JSON sent with
        // asr.start.
        autoCheck.checkAsr(params);
        String json = new JSONObject(params).toString();
        asr.send("asr.start", json, null, 0, 0);

    }

    // 发送停止事件
    private void stop() {
        // Stopping ends the recording; the final result arrives later through onEvent.
        asr.send("asr.stop", null, null, 0, 0);
    }

    /**
     * Example: params {"results_recognition":["algebra。"]} gives resultKeyword "algebra", which is
     * placed in the search field and searched from page 1, and the popup then closes.
     */
    private void getResult(String json){

        try {
            JSONObject jsonn = new JSONObject(json);
            JSONArray jsons = jsonn.optJSONArray("results_recognition");
            // If results_recognition is missing or empty, resultKeyword keeps its earlier value,
            // so the previous phrase is searched again.
            if (jsons != null) {
                // All entries are copied, but only the first one is used.
                String[] results = new String[jsons.length()];
                for (int i = 0; i < jsons.length(); i++) {
                    results[i] = jsons.getString(i);
                }
                int length = results.length;
                if (length > 0) {
                    resultKeyword = jsons.getString(0);
                    if (resultKeyword.endsWith("。")) {
                        resultKeyword = resultKeyword.substring(0, resultKeyword.length() - 1);
                    }
                }
            }

            etSearch.setText(resultKeyword);
            name=etSearch.getText().toString();
            if (TextUtils.isEmpty(name)){
                showToast("请说出想搜索的内容");
                return;
            }
            mPage=1;
            getLessonInfo(true,name);
            // The popup closes only after a non-empty search, so an empty result leaves it open
            // for another try.
            mPopVideo.dissmiss();

        } catch (Exception ex) {
            // Any parse error clears resultKeyword so a later result without phrases does not
            // reuse an old one.
            resultKeyword = "";

        }
    }
}
