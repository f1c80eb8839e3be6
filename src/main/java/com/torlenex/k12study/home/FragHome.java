/*
 * Builds a home screen: it binds views with ButterKnife, sets up a horizontally paged app-icon
 * slider with a dot indicator, and fills five vertical lists from a hot-course request sent on
 * creation and on each pull-to-refresh. On every resume, onResume fetches user info into
 * KApp.mInfoBean, which the teacher-entry click later reads. The photo flow is a chain of
 * asynchronous steps: permission request, then camera capture into cameraFile, then the image
 * editor saving to editFile, then compression into fileUploadImg, then a base64 upload that opens
 * ActPhotoAnswer. Each step reads the file field that the step before it set, so the order cannot
 * change.
 */
package com.torlenex.k12study.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActMain;
import com.torlenex.k12study.beans.HomeBean;
import com.torlenex.k12study.beans.MessageEvent;
import com.torlenex.k12study.beans.UploadImgBackBean;
import com.torlenex.k12study.beans.UserInfoBean;
import com.torlenex.k12study.home.apps.AppBeanAdded;
import com.torlenex.k12study.home.apps.AppManager;
import com.torlenex.k12study.home.enter.TeacherEnterActivity;
import com.torlenex.k12study.home.enter.TeacherSucceedActivity;
import com.torlenex.k12study.home.enter.TreacherAuthenticationActivity;
import com.torlenex.k12study.home.errorBook.ActErrorBook;
import com.torlenex.k12study.home.topViewPager.AdapterAppContainer;
import com.torlenex.k12study.lessons.search.ActLessonSearch;
import com.torlenex.k12study.pack2.member.MemberSummaryActivity;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dordafen.lib.base.BaseFragment;
import com.dordafen.lib.inter.CompressImgCallBack;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.tools.DensityUtil;
import com.dordafen.lib.utils.DialogFactory;
import com.dordafen.lib.utils.FilePath;
import com.dordafen.lib.utils.FileUtil;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.widget.AdIndicatorView;
import com.dordafen.lib.widget.MRecyclerView;
import com.dordafen.lib.widget.RoundImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.kareluo.imaging.IMGEditActivity;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class FragHome extends BaseFragment implements OnRefreshListener {
    /**
     * Request code that onActivityResult matches for the camera result. The editor uses the
     * literal 666, so the two codes must stay different.
     */
    private static final int REQUEST_TAKE_PHONE = 12345;


    @BindView(R.id.v_statusBar)
    View mVStatusBar;


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Adapter for the horizontal app pager. Each of its items is one page of app beans, built by
     * initAppSlider.
     */
    AdapterAppContainer mAdapterAppContainer;


    private AdapterLessonHot mAdapterHot;
    private AdapterLessonHot2 mAdapterHot2;
    private AdapterErrorHome mAdapterError;
    private AdapterPointHome mAdapterPoint;
    private AdapterTeacher mAdapterTeacher;
    /**
     * Backing list passed by reference to mAdapterHot. getHotData changes it in place and then
     * notifies the adapter, so the field must not be reassigned to a new list.
     */
    private List<HomeBean.HotBean> mListHot = new ArrayList<>();
    /**
     * Shared with mAdapterHot2 in the same way as mListHot, and filled from the hotKnowledge part
     * of the same response.
     */
    private List<HomeBean.HotKnowledgeBean> mListHot2 = new ArrayList<>();
    String testData = "{\"count\":5,\"list\":[{\"answer\":\"B\",\"qaCount\":1,\"options\":\"{\\\"A\\\":\\\"3元\\\",\\\"B\\\":\\\"1.7元\\\",\\\"C\\\":\\\"1.3元\\\"}\",\"recommend\":[{\"name\":\"小数的计算\",\"degree\":\"难\",\"id\":1,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"10:10\",\"views\":0,\"videoSize\":\"1024\"},{\"name\":\"小数点\",\"degree\":\"易\",\"id\":2,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"0\",\"views\":0,\"videoSize\":\"0\"}],\"id\":1882,\"title\":\"奶奶拿了7.5去文具，花了5.8元，还剩（\u3000\u3000）元．\",\"type\":1,\"analysis\":\"整数、小数的加减算法的分析\",\"knowledge\":[{\"name\":\"小数的计算\",\"degree\":\"难\",\"id\":1,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"10:10\",\"views\":0,\"videoSize\":\"1024\"},{\"name\":\"小数点\",\"degree\":\"易\",\"id\":2,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"0\",\"views\":0,\"videoSize\":\"0\"}]},{\"answer\":\"B\",\"qaCount\":1,\"options\":\"{\\\"A\\\":\\\"3元\\\",\\\"B\\\":\\\"1.7元\\\",\\\"C\\\":\\\"1.3元\\\"}\",\"recommend\":[{\"name\":\"小数的计算\",\"degree\":\"难\",\"id\":1,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"10:10\",\"views\":0,\"videoSize\":\"1024\"},{\"name\":\"小数点\",\"degree\":\"易\",\"id\":2,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"0\",\"views\":0,\"videoSize\":\"0\"}],\"id\":1882,\"title\":\"奶奶拿了7.5去文具，花了5.8元，还剩（\u3000\u3000）元．\",\"type\":1,\"analysis\":\"整数、小数的加减算法的分析\",\"knowledge\":[{\"name\":\"小数的计算\",\"degree\":\"难\",\"id\":1,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"10:10\",\"views\":0,\"videoSize\":\"1024\"},{\"name\":\"小数点\",\"degree\":\"易\",\"id\":2,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"0\",\"views\":0,\"videoSize\":\"0\"}]},{\"answer\":\"B\",\"qaCount\":1,\"options\":\"{\\\"A\\\":\\\"3元\\\",\\\"B\\\":\\\"1.7元\\\",\\\"C\\\":\\\"1.3元\\\"}\",\"recommend\":[{\"name\":\"小数的计算\",\"degree\":\"难\",\"id\":1,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"10:10\",\"views\":0,\"videoSize\":\"1024\"},{\"name\":\"小数点\",\"degree\":\"易\",\"id\":2,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"0\",\"views\":0,\"videoSize\":\"0\"}],\"id\":1882,\"title\":\"奶奶拿了7.5去文具，花了5.8元，还剩（\u3000\u3000）元．\",\"type\":1,\"analysis\":\"整数、小数的加减算法的分析\",\"knowledge\":[{\"name\":\"小数的计算\",\"degree\":\"难\",\"id\":1,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"10:10\",\"views\":0,\"videoSize\":\"1024\"},{\"name\":\"小数点\",\"degree\":\"易\",\"id\":2,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"0\",\"views\":0,\"videoSize\":\"0\"}]},{\"answer\":\"B\",\"qaCount\":1,\"options\":\"{\\\"A\\\":\\\"3元\\\",\\\"B\\\":\\\"1.7元\\\",\\\"C\\\":\\\"1.3元\\\"}\",\"recommend\":[{\"name\":\"小数的计算\",\"degree\":\"难\",\"id\":1,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"10:10\",\"views\":0,\"videoSize\":\"1024\"},{\"name\":\"小数点\",\"degree\":\"易\",\"id\":2,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"0\",\"views\":0,\"videoSize\":\"0\"}],\"id\":1882,\"title\":\"奶奶拿了7.5去文具，花了5.8元，还剩（\u3000\u3000）元．\",\"type\":1,\"analysis\":\"整数、小数的加减算法的分析\",\"knowledge\":[{\"name\":\"小数的计算\",\"degree\":\"难\",\"id\":1,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"10:10\",\"views\":0,\"videoSize\":\"1024\"},{\"name\":\"小数点\",\"degree\":\"易\",\"id\":2,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"0\",\"views\":0,\"videoSize\":\"0\"}]},{\"answer\":\"B\",\"qaCount\":1,\"options\":\"{\\\"A\\\":\\\"3元\\\",\\\"B\\\":\\\"1.7元\\\",\\\"C\\\":\\\"1.3元\\\"}\",\"recommend\":[{\"name\":\"小数的计算\",\"degree\":\"难\",\"id\":1,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"10:10\",\"views\":0,\"videoSize\":\"1024\"},{\"name\":\"小数点\",\"degree\":\"易\",\"id\":2,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"0\",\"views\":0,\"videoSize\":\"0\"}],\"id\":1882,\"title\":\"奶奶拿了7.5去文具，花了5.8元，还剩（\u3000\u3000）元．\",\"type\":1,\"analysis\":\"整数、小数的加减算法的分析\",\"knowledge\":[{\"name\":\"小数的计算\",\"degree\":\"难\",\"id\":1,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"10:10\",\"views\":0,\"videoSize\":\"1024\"},{\"name\":\"小数点\",\"degree\":\"易\",\"id\":2,\"video\":\"http://203.0.113.10:8088/static/2362.mp4\",\"pic\":\"http://backend.example/upload/images/84/b_1567243523201242.jpg\",\"videoTime\":\"0\",\"views\":0,\"videoSize\":\"0\"}]}],\"version\":\"\"}";

    /**
     * Set by ButterKnife.bind in initMain and released in onDestroyView.
     */
    private Unbinder unbinder;
    @BindView(R.id.indicator)
    AdIndicatorView mIndicator;
    @BindView(R.id.rvHot)
    MRecyclerView mRvHot;


    @BindView(R.id.ivSpeak)
    ImageView mIvSpeak;
    @BindView(R.id.ivPhoto)
    ImageView mIvPhoto;
    @BindView(R.id.ivRecord)
    ImageView mIvRecord;

    @BindView(R.id.rvError)
    MRecyclerView rvError;
    @BindView(R.id.rvPoint)
    MRecyclerView rvPoint;
    @BindView(R.id.rvSnap)
    MRecyclerView mRvSnap;
    @BindView(R.id.rvTeacher)
    MRecyclerView rvTeacher;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.layoutVip)
    RelativeLayout mLayoutVip;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.ivLogout)
    RoundImageView ivLogout;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.hotMore)
    TextView mHotMore;
    @BindView(R.id.snapMore)
    TextView mSnapMore;
    @BindView(R.id.layoutTeacher)
    RelativeLayout layoutTeacher;
    @BindView(R.id.layout_logout)
    LinearLayout layoutLogout;

    @Override
    protected int setupLayoutRes() {
        return R.layout.frag_home;
    }

    @Override
    protected void initMain() {
        // Has to run first, because every @BindView field stays null until this binding.
        unbinder = ButterKnife.bind(this, _rootView);
        KApp.setStatusBarHeightLinear(mVStatusBar);
        // Creates the list adapters that getHotData's callback later updates, so it must come
        // before getHotData(true).
        init();
        // AppContainer
        mAdapterAppContainer = new AdapterAppContainer(_baseActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_baseActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapterAppContainer);
        // Makes each fling settle on exactly one page of the app pager, which keeps the indicator
        // dots in step with the pages.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRecyclerView);
        //init数据
        initAppSlider(AppManager.getInstance().getAppConfig());
        AppManager.getInstance().release();

        // Registers a handler under action key 1000 that receives a new app list. It rebuilds the
        // pages and, through post, scrolls back to page 0 after the next layout, because the
        // previous page index may no longer exist.
        addAction(1000, (ArrayList<AppBeanAdded> list) -> {
            LogUtil.e("刷新图标数据");
            initAppSlider(list);
            mRecyclerView.post(() -> mRecyclerView.scrollToPosition(0));
            AppManager.getInstance().release();
        });

        smartRefresh.setOnRefreshListener(this);
        // Only pull-to-refresh is used. Paging is turned off, so refreshing always reloads
        // everything.
        smartRefresh.setEnableLoadMore(false);
        // Passing true makes the first load replace the lists instead of appending to them.
        getHotData(true);

    }

    /**
     * Loads the home content for the current user and spreads it over the five lists. The clear
     * flag chooses between replacing and appending; both callers in this class pass true.
     */
    private void getHotData(boolean clear) {
        Map<String, Object> map = new HashMap<>();
        Log.e("hm----uid", KApp.getUserInfo().getId());
        // The id is joined to an empty string, so a null id is sent as the text "null" rather than
        // being left out.
        map.put("userId", KApp.getUserInfo().getId() + "");
        String url = K12HttpUtil.urlDecorate("/app/queryHotCourse.json", map);
        Post(getDialog(), url, new RequestParams(), HomeBean.class, new SHttpUtil.IHttpCallBack<HomeBean>() {
            @Override
            public void OnSuccess(String token, ODataPage _oDataPage, HomeBean bean) {
                // Clearing before addAll stops a refresh from doubling the entries. Without it,
                // two refreshes would show each hot course twice.
                if (clear) {
                    mListHot.clear();
                    mListHot2.clear();
                }
                Log.e("hm---home1", new Gson().toJson(bean));
                mListHot.addAll(bean.getHot());
                mListHot2.addAll(bean.getHotKnowledge());
                // notifyDataSetChanged is needed because the two lists were changed in place. The
                // other three adapters take their new data through reset instead.
                mAdapterHot.notifyDataSetChanged();
                mAdapterHot2.notifyDataSetChanged();

                mAdapterError.reset(bean.getQuestions());
                mAdapterPoint.reset(bean.getKnowledge());
                mAdapterTeacher.reset(bean.getTeachers());
                // Called on both success and failure so the refresh spinner always stops.
                smartRefresh.finishRefresh();
            }

            @Override
            public void OnFailure(String error) {
                LogUtil.e(error);
                Log.e("hm---home", error);
                smartRefresh.finishRefresh();
            }
        });
    }


    /**
     * Splits the flat app list into pages and binds the indicator to the pager. It may be called
     * again with a new list from the action-1000 handler.
     */
    private void initAppSlider(ArrayList<AppBeanAdded> allBeans) {
        // When the slider is rebuilt, the old dots and the scroll listener attached earlier are
        // removed first, so listeners don't pile up on the pager.
        if (mIndicator.getChildCount() > 0) {
            mIndicator.removeAllViews();
            mRecyclerView.removeOnScrollListener(mIndicator.getOnScrollListener());
        }

        ArrayList<ArrayList<AppBeanAdded>> listViewLists = new ArrayList<>();

        // The page count comes from the list size with 4 as the page argument. The same count sets
        // both the number of pages and the number of indicator dots.
        int pageCount = MTool.getTotalPageWithTotalCount(allBeans.size(), 4);
        // Page numbers passed to getBeansListByPage start at 1 and run up to and including
        // pageCount.
        for (int i = 1; i <= pageCount; i++) {
            listViewLists.add(MTool.getBeansListByPage(i, allBeans));
        }
        LogUtil.e("AllBeans:" + allBeans.toString());

        mAdapterAppContainer.reset(listViewLists);
        mIndicator.setCount(pageCount);
        mIndicator.bindWithRecyclerView(mRecyclerView);
    }


    /**
     * Creates the five list adapters and attaches each to its RecyclerView with a layout manager.
     * The teacher list is a three-column vertical grid.
     */
    private void init() {
        mAdapterHot = new AdapterLessonHot(_baseActivity, mListHot);
        mAdapterHot2 = new AdapterLessonHot2(_baseActivity, mListHot2);
        mAdapterError = new AdapterErrorHome(_baseActivity);
        mAdapterPoint = new AdapterPointHome(_baseActivity);
        mAdapterTeacher = new AdapterTeacher(_baseActivity);

        mRvSnap.setLayoutManager(new LinearLayoutManager(_baseActivity));
        mRvHot.setLayoutManager(new LinearLayoutManager(_baseActivity));
        rvError.setLayoutManager(new LinearLayoutManager(_baseActivity));
        rvPoint.setLayoutManager(new LinearLayoutManager(_baseActivity));
        rvTeacher.setLayoutManager(new GridLayoutManager(_baseActivity, 3, GridLayoutManager.VERTICAL, false));

        mRvHot.setAdapter(mAdapterHot);
        mRvSnap.setAdapter(mAdapterHot2);
        rvError.setAdapter(mAdapterError);
        rvPoint.setAdapter(mAdapterPoint);
        rvTeacher.setAdapter(mAdapterTeacher);

        // Nested scrolling is turned off on every inner list so that they move with the outer
        // refresh content instead of scrolling on their own.
        mRvSnap.setNestedScrollingEnabled(false);
        mRvHot.setNestedScrollingEnabled(false);
        rvError.setNestedScrollingEnabled(false);
        rvPoint.setNestedScrollingEnabled(false);
        rvTeacher.setNestedScrollingEnabled(false);

    }


    /**
     * One handler for all clickable header and section views, routed by view id.
     */
    @OnClick({R.id.hotMore, R.id.ivPhoto, R.id.ivRecord, R.id.ivSpeak, R.id.snapMore, R.id.layoutVip, R.id.layout_logout, R.id.layoutTeacher})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Both "more" links post the same MessageEvent(200) on the default EventBus. Whatever
            // subscribes to it decides where to go.
            case R.id.snapMore:
            case R.id.hotMore:
                EventBus.getDefault().post(new MessageEvent(200));

                break;
            case R.id.ivRecord:
                GO(ActErrorBook.class);
                break;
            case R.id.ivSpeak:
                GO(ActLessonSearch.class);
                break;
            case R.id.ivPhoto:
                checkCameraPermission();
                break;
            case R.id.layout_logout:
                // Asks for confirmation before logging out. The positive button casts the host
                // activity to ActMain, so this fragment must be hosted by ActMain.
                new AlertDialog.Builder(_baseActivity).setMessage("确定退出登录吗？")
                        .setPositiveButton("确定", (dialog, which) -> {
                            ((ActMain) getActivity()).backToLogin(false);
                        })
                        .setNegativeButton("取消", (dialog, which) -> {
                        })
                        .create().show();
                break;
            case R.id.layoutVip:
                GO(MemberSummaryActivity.class);
                break;
            case R.id.layoutTeacher:
                // Chooses the teacher screen from KApp.mInfoBean, which getData stores on each
                // resume. Type "teach" shows a toast. A checkStatus of -1 or 2 opens
                // authentication when the user id is non-empty, and TeacherEnterActivity
                // otherwise. A checkStatus of 0 opens TeacherSucceedActivity, and any other status
                // shows the toast. For example, checkStatus 2 with id "15" starts
                // TreacherAuthenticationActivity with type "1".
                if (KApp.mInfoBean.getUser().getType() != null && KApp.mInfoBean.getUser().getType().equals("teach")) {
                    showToast("您已经是老师了");
                } else {
                    if (KApp.mInfoBean.getCheckStatus() == -1 || KApp.mInfoBean.getCheckStatus() == 2) {
                        if (KApp.getUserInfo() != null && KApp.getUserInfo().getId() != null && !KApp.getUserInfo().getId().isEmpty()) {
                            Intent intent = new Intent(getActivity(), TreacherAuthenticationActivity.class);
                            intent.putExtra("type", "1");
                            getActivity().startActivity(intent);
                        } else {
                            GO(TeacherEnterActivity.class);
                        }
                    } else if (KApp.mInfoBean.getCheckStatus() == 0) {
                        GO(TeacherSucceedActivity.class);
                    } else {
                        showToast("您已经是老师了");
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so that views from a destroyed layout are not kept.
        unbinder.unbind();
    }


    /**
     * Created on first use and then reused for later permission requests.
     */
    private RxPermissions rxPermissions;

    private void checkCameraPermission() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // Asks for camera and storage access together. With RxPermissions, the subscriber gets a
        // single true only when every requested permission is granted.
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        turnCamera();
                    } else {
                        androidx.appcompat.app.AlertDialog dialog = DialogFactory.NewDialog(_baseActivity, R.string.permission_camera, "去开启", (a, b) -> {
                            a.dismiss();
                            // Setting this flag makes onResume ask again once the user comes back
                            // from the settings page.
                            goPermissionSet = true;
                            MTool.jumpPermissionPage(_baseActivity);
                        }, "取消", (e, f) -> e.dismiss());
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                });
    }

    /**
     * Creates the output file first and then starts the camera. EXTRA_OUTPUT makes the camera
     * write the full image to that file, so onActivityResult reads cameraFile rather than the
     * returned intent.
     */
    private void turnCamera() {
        try {
            cameraFile = FileUtil.setUpPhotoFile();
            LogUtil.e("cameraFile path=" + cameraFile.getAbsolutePath() + ",exist=" + cameraFile.exists());

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, MTool.getUri(_baseActivity, cameraFile));
            startActivityForResult(intent, REQUEST_TAKE_PHONE);
        } catch (IOException e) {
            // If the photo file cannot be created, the error is only logged and the camera is not
            // opened.
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // This branch is reached when no app can handle ACTION_IMAGE_CAPTURE.
            showToast("相机设备异常");
        }
    }

    /**
     * Shows the limit dialog when an upload fails with the free-uses-exhausted message. The dialog
     * is inflated and sized to 275 by 110 dp once, then reused. Its button listeners are set again
     * on each call.
     */
    public void showDialog() {
        if (mDialog == null) {
            View view = View.inflate(_baseActivity, R.layout.pop_limit, null);
            mDialog = new Dialog(_baseActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(_baseActivity, 275), DensityUtil.dip2px(_baseActivity, 110));
            //设置自定义dialog内容
            mDialog.addContentView(view, params);
        }

        // 设置自定义dialog的属性

        TextView tv_vip = mDialog.findViewById(R.id.tv_vip);
        TextView tv_ok = mDialog.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(v -> mDialog.dismiss());
        tv_vip.setOnClickListener(v -> {
            GO(MemberSummaryActivity.class);
        });
        mDialog.show();

    }

    /**
     * Lazily built by showDialog and kept for later calls.
     */
    private Dialog mDialog;
    /**
     * cameraFile holds the raw capture, editFile the edited image, and fileUploadImg the
     * compressed or original file that is uploaded.
     */
    private File cameraFile, editFile, fileUploadImg;
    /**
     * Set when the user is sent to the system permission page, and cleared by onResume.
     */
    private boolean goPermissionSet;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads user info on every resume, so the avatar and the teacher status stay current
        // after returning from other screens.
        getData();
        if (goPermissionSet) {
            goPermissionSet = false;
            checkCameraPermission();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, the camera result opens the editor, and the editor result (code 666)
        // starts the upload.
        if (resultCode == Activity.RESULT_OK) {
            if (REQUEST_TAKE_PHONE == requestCode) {
                //启动编辑页面
                if (cameraFile == null) {
                    LogUtil.e("cameraFile is null");
                    return;
                }
                //设置编辑后的文件存放路径
                editFile = new File(FilePath.getTempPicturePath(), UUID.randomUUID().toString() + ".jpg");
                LogUtil.e("edit file path:" + editFile.getAbsolutePath());
                Intent intent = new Intent(_baseActivity, IMGEditActivity.class);
                intent.putExtra("IMAGE_URI", Uri.fromFile(cameraFile));
                intent.putExtra("IMAGE_SAVE_PATH", editFile.getAbsolutePath());
                // 666 marks the editor result that the branch below handles.
                startActivityForResult(intent, 666);
            } else if (requestCode == 666) {
                startUpload();
            }
        } else if (requestCode == REQUEST_TAKE_PHONE) {
            LogUtil.e("相机拍照取消");
            if (cameraFile != null && cameraFile.exists()) {
                LogUtil.e("删除cache文件");
                cameraFile.delete();
            }
        }
    }

    /**
     * Shows the progress dialog, then compresses editFile. Either compression result moves on to
     * uploadImage, and a failure closes the dialog with a toast. The name callback ignores the
     * source path and returns a UUID-based name.
     */
    public void startUpload() {
        getDialog().show();
        MTool.compressImage(_baseActivity, editFile, 2048, originPath -> MTool.getUuidFileName(), new CompressImgCallBack() {

            @Override
            public void onSuccess(File file) {
                fileUploadImg = file;
                LogUtil.e("压缩成功：" + MTool.getFileLength(fileUploadImg));
                uploadImage();
            }

            @Override
            public void onSkip(String message, File origin) {
                // When compression is skipped, the original edited file is uploaded unchanged.
                fileUploadImg = origin;
                LogUtil.e("跳过压缩：" + MTool.getFileLength(fileUploadImg));
                uploadImage();
            }

            @Override
            public void onFail(String filePath, String thrMsg) {
                getDialog().dismiss();
                showToast("图片处理失败");
            }
        });
    }

    /**
     * Encodes fileUploadImg as base64. A null result stops the chain here, after closing the
     * dialog that startUpload opened.
     */
    private void uploadImage() {
        String base64 = MTool.fileToBase64(fileUploadImg);
        if (base64 == null) {
            LogUtil.e("获取64出错");
            getDialog().dismiss();
            showToast("图片处理失败");
            return;
        }

        doUpload(base64);
    }

    /**
     * Sends the image as a body parameter, with the user id in the URL query. Success opens
     * ActPhotoAnswer with the local file path and the server response.
     */
    private void doUpload(String base64) {
        RequestParams params = new RequestParams();
        params.setMultipart(true);
        params.setHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addBodyParameter("imageBase64", base64);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        String url = K12HttpUtil.urlDecorate("/app/updateQuestionPhoto.json", map);

        SHttpUtil.IHttpCallBack<UploadImgBackBean> httpCallBack = new SHttpUtil.IHttpCallBack<UploadImgBackBean>() {
            @Override
            public void OnSuccess(String s, ODataPage oDataPage, UploadImgBackBean bean) {
                // The progress dialog is closed in both callbacks, so it never stays on screen
                // after the request ends.
                getDialog().dismiss();
                showToast("成功");
                final String path = fileUploadImg.getAbsolutePath();
                Intent intent = new Intent(_baseActivity, ActPhotoAnswer.class);
                intent.putExtra("path", path);
                intent.putExtra("data", bean);
                NEXT(intent);
            }

            @Override
            public void OnFailure(String error) {
                getDialog().dismiss();
                // Only the exact network-failure text is shown as it is. A message containing the
                // free-uses-exhausted text opens the limit dialog instead, and anything else shows
                // a generic busy message.
                if (error.equals("网络连接失败，请检查手机网络后重试")) {
                    showToast(error);
                } else if (error.contains("免费次数已耗尽")) {
                    showDialog();
                } else {
                    showToast("网络繁忙，请稍后再试");
                }
            }
        };

        Post(url, params, UploadImgBackBean.class, httpCallBack);
    }


    /**
     * Pull-to-refresh reloads the home lists with clear set to true.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getHotData(true);
    }

    /**
     * Fetches the current user's index data. It stores the result in KApp.mInfoBean for the
     * teacher-entry branching, then loads the avatar into ivLogout with a placeholder.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        String url = K12HttpUtil.urlDecorate("/app/userIndex.json?", map);

        Post(url, UserInfoBean.class, new SHttpUtil.IHttpCallBack<UserInfoBean>() {
            @Override
            public void OnSuccess(String s, ODataPage oDataPage, UserInfoBean infoBean) {
                KApp.mInfoBean = infoBean;
                Log.e("hm---userIndex", new Gson().toJson(infoBean));
                UserInfoBean.UserBean userBean = infoBean.getUser();
                GlideUtil.load(_baseActivity, userBean.getImage(), R.drawable.ic_placeholder, ivLogout);
            }

            @Override
            public void OnFailure(String error) {
                LogUtil.e(error);
                // The failure path stops the refresh spinner, the same as getHotData does.
                smartRefresh.finishRefresh();
            }
        });
    }
}
