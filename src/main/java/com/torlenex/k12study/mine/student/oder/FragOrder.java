/*
 * Shows one page of the user's orders, filtered by a status taken from the "type" argument, with
 * pull-to-refresh, paging and actions on each row. initPage wires the adapter callbacks and
 * refresh listeners, then loads page 1. getData posts the status, page and page size, then either
 * replaces or appends rows depending on clear. Cancelling an order or submitting a rating posts to
 * the server and, on success, reloads from page 1. mPage, star and commentPos are shared between
 * the callbacks, and one rating dialog is built once and reused.
 */
package com.torlenex.k12study.mine.student.oder;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.OrdersBean;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dordafen.lib.base.BaseLazyFragment;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.tools.DensityUtil;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.widget.MRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class FragOrder extends BaseLazyFragment implements OnRefreshListener, OnRefreshLoadMoreListener {
    /**
     * -1 means all statuses, and initPage overwrites it with the "type" argument.
     */
    private int orderStatus = -1;
    /**
     * Rating labels shown in the dialog, filled only when the dialog is first built.
     */
    private List<String> list = new ArrayList<>();
    private Unbinder mUnbinder;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private AdapterOrders mAdapter;
    /**
     * Tag index 0..4 (非常满意..糟糕) is stored as 5 - position, so 5..1; -5 stays until a tag is tapped.
     */
    private int star = -5;
    /**
     * Number of the page last requested, starting at 1.
     */
    private int mPage = 1;
    private Dialog mDialog;
    // Item the reused comment dialog currently refers to
    private int commentPos;

    @Override
    public int setFragContentViewRes() {
        return R.layout.frag_order;
    }

    @Override
    public void initPage() {
        // The arguments must carry "type", which ActOrders always sets, and a null getArguments()
        // would throw here.
        orderStatus = getArguments().getInt("type");
        mUnbinder = ButterKnife.bind(this, _rootView);
        // Every callback resolves the row with mAdapter.getItem(pos), so pos must still be valid
        // when a click arrives.
        mAdapter = new AdapterOrders(_baseActivity, new AdapterOrders.OrderListener() {
            @Override
            public void onItemClick(int pos) {
                // Opens the order detail with the order id, the course id, the purchase flag, the
                // course attribute as "type" and the course type.
                NEXT(new Intent(_baseActivity, ActOrderDetail.class).putExtra("id", mAdapter.getItem(pos).getOrder().getId()).putExtra("courseID", mAdapter.getItem(pos).getCourse().getId()).putExtra("is_buy",mAdapter.getItem(pos).getCourse().getBuyed()).putExtra("type",mAdapter.getItem(pos).getCourse().getAttribute()).putExtra("courseType",mAdapter.getItem(pos).getCourse().getCourseType()));
            }

            @Override
            public void onOrderCancel(int pos) {
                cancel(mAdapter.getItem(pos).getOrder().getId());
            }

            @Override
            public void onOrderPay(int pos) {
                Log.e("hm---id",mAdapter.getItem(pos).getOrder().getId()+"FF");
                // Paying goes to the same detail screen with the same extras as a tap on the row.
                NEXT(new Intent(_baseActivity, ActOrderDetail.class).putExtra("id", mAdapter.getItem(pos).getOrder().getId()).putExtra("courseID", mAdapter.getItem(pos).getCourse().getId()).putExtra("is_buy",mAdapter.getItem(pos).getCourse().getBuyed()).putExtra("type",mAdapter.getItem(pos).getCourse().getAttribute()).putExtra("courseType",mAdapter.getItem(pos).getCourse().getCourseType()));
            }

            @Override
            public void onCommend(int pos, int complete) {
                // A zero comment count allows one rating, otherwise the user is told that only one
                // rating is possible.
                if (complete == 0) {
                    showDialog(pos);
                } else {
                    showToast("只能评价一次");
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(_baseActivity));
        rv.setAdapter(mAdapter);
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // The first load replaces the list, starting from page 1.
        getData(true);
    }

    public void showDialog(int pos) {
        // Set on every call, before the cached-dialog check, so the commit handler built the first
        // time rates the latest row.
        commentPos = pos;
        if (mDialog == null) {
            list.clear();
            list.add("非常满意");
            list.add("满意");
            list.add("一般");
            list.add("不满意");
            list.add("糟糕");
            View view = View.inflate(_baseActivity, R.layout.pop_commend, null);
            mDialog = new Dialog(_baseActivity);
            // The content is sized to 295 by 286 dp, converted to pixels for this screen.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dip2px(_baseActivity, 295), DensityUtil.dip2px(_baseActivity, 286));
            mDialog.addContentView(view, lp);
            TagFlowLayout flowLayout = mDialog.findViewById(R.id.id_flowlayout);
            flowLayout.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(_baseActivity).inflate(R.layout.tv, flowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
            ImageView iv_close = mDialog.findViewById(R.id.iv_close);
            Button btnCommit = mDialog.findViewById(R.id.btn_commit);
            iv_close.setOnClickListener(v -> mDialog.dismiss());
            // Reads commentPos when tapped instead of capturing pos, because this listener is
            // created only once.
            btnCommit.setOnClickListener(v -> {
                comment(commentPos);
            });
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    LogUtil.e("pos:" + position);
                    // For example, tapping "满意" at index 1 sends star 4.
                    star = 5 - position;
                    return false;
                }
            });
        }
        mDialog.show();
    }

    private void comment(int pos) {
        // Blocks the submission until a tag has been tapped, since star starts at -5.
        if (star < 1) {
            showToast("请选择评价");
            return;
        }
        OrdersBean.ListBean.CourseBean course = mAdapter.getItem(pos).getCourse();
        Map<String, Object> map = new HashMap<>();
        // The rating fields go to urlDecorate along with the path, and the request body gets only
        // the default parameters.
        map.put("userId", KApp.getUserInfo().getId());
        map.put("courseId", course.getId());
        map.put("courseType", course.getCourseType());
        map.put("star", star);

        String url = K12HttpUtil.urlDecorate("/app/course/comment.json", map);
        Post(getDialog(), url, SHttpUtil.defaultParam(), new SHttpUtil.IHttpCallBack() {
            @Override
            public void OnSuccess(String code, ODataPage pageInfo, Object data) {
                showToast("提交成功");
                mDialog.dismiss();
                // Reloading from page 1 replaces the list instead of appending to it.
                mPage = 1;
                getData(true);
            }

            @Override
            public void OnFailure(String error_msg) {
                showToast("提交失败");
            }
        });
    }

    private void cancel(int id) {
        // The order id is appended directly to the query string.
        String url = "/app/cancelOrder.json?orderId=" + id;
        Post(getDialog(), url, SHttpUtil.defaultParam(), new SHttpUtil.IHttpCallBack() {
            @Override
            public void OnSuccess(String code, ODataPage pageInfo, Object data) {
                showToast("取消成功");
                // The list is reloaded with clear from page 1.
                mPage = 1;
                getData(true);
            }

            @Override
            public void OnFailure(String error_msg) {
                showToast("失败");
            }
        });
    }

    private void getData(boolean clear) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        // The filter is left out for -1, so the first tab requests every status.
        if (orderStatus != -1) {
            map.put("orderStatus", orderStatus);
        }
        map.put("page", mPage);
        // Fixed page size of 15 entries per request.
        map.put("limit", 15);
        String url = K12HttpUtil.urlDecorate("/app/userOrder.json?", map);
        Post(getDialog(), url, SHttpUtil.defaultParam(), OrdersBean.class, new SHttpUtil.IHttpCallBack<OrdersBean>() {
            @Override
            public void OnSuccess(String code, ODataPage pageInfo, OrdersBean data) {
                Log.e("hm----data11", new Gson().toJson(data));
                // clear tells a refresh, which replaces the rows, apart from a load-more, which
                // appends them.
                if (clear) {
                    mAdapter.reset(data.getList());
                } else {
                    mAdapter.addList(data.getList());
                }
                loadComplete();
            }

            @Override
            public void OnFailure(String error_msg) {
                Log.e("hm----data",error_msg);
                showToast(error_msg);
                // Only a load-more advanced mPage, so only that case steps it back; for example, a
                // failed fetch of page 3 leaves mPage at 2 for the next attempt.
                if (!clear) {
                    mPage--;
                }
                // Both indicators are finished on every outcome, whichever gesture started the
                // request.
                loadComplete();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // mPage advances before the request and is rolled back on failure.
        mPage++;
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh resets paging and replaces the rows.
        mPage = 1;
        getData(true);
    }

    private void loadComplete() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mUnbinder is assigned in initPage, so this expects initPage to have run.
        mUnbinder.unbind();
    }
}
