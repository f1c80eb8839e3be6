/*
 * Shows a paged list of courses filtered by type, grade and subject, which are supplied through
 * the newInstance arguments, with pull-to-refresh and load-more. Both gestures call getData, which
 * posts for the page in mPage. On success it either replaces or extends mLessonBean, then pushes
 * the whole list to the adapter. mPage is shared state: refresh sets it to 1, and a failed
 * load-more leaves it where it was, so the next attempt asks for the same page again.
 */
package com.torlenex.k12study.lessons;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torlenex.k12study.R;
import com.torlenex.k12study.adapter.AdapterLessonHome;
import com.torlenex.k12study.beans.LessonHomeBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dordafen.lib.base.BaseLazyFragment;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class LessonFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener, OnRefreshListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private Unbinder unbinder;
    private AdapterLessonHome mAdapter;
    /**
     * Filters read from the arguments in initPage; each one defaults to 1 when absent.
     */
    private int mType;
    private int mGradeId;
    private int mSubject;
    private List<LessonHomeBean.ListBean> mLessonBean = new ArrayList<>();
    /**
     * Page numbers start at 1.
     */
    private int mPage = 1;

    /**
     * The argument keys here must match the ones initPage reads.
     */
    public static Fragment newInstance(int type, int grade_id, int subject) {
        LessonFragment fragment = new LessonFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("grade_id", grade_id);
        args.putInt("subject", subject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setFragContentViewRes() {
        return R.layout.fragment_lesson_home;
    }

    @Override
    public void initPage() {

        unbinder = ButterKnife.bind(this, _rootView);
        mType = getArguments().getInt("type", 1);
        mGradeId = getArguments().getInt("grade_id", 1);
        mSubject = getArguments().getInt("subject", 1);

        mAdapter = new AdapterLessonHome(_baseActivity);
        rv.setAdapter(mAdapter);
        // One listener covers both gestures, since this fragment implements both the refresh and
        // load-more callbacks.
        smartRefresh.setOnRefreshLoadMoreListener(this);

        // The first load is a refresh with mPage still at 1.
        getData(true);
    }

    private void getData(boolean refresh) {
        // Example: after two load-more gestures mPage is 3, so the query ends with page=3.
        String url = MTool.formatStr("/app/courses.json?type=%d&gradeId=%d&subject=%d&page=%d", mType, mGradeId, mSubject, mPage);

        Post(getDialog(), url, SHttpUtil.defaultParam(), LessonHomeBean.class, new SHttpUtil.IHttpCallBack<LessonHomeBean>() {
            @Override
            public void OnSuccess(String httpResult, ODataPage dataPage, LessonHomeBean o) {
                LogUtil.e("ODataPage:" + dataPage.getTotal() + ",,,:" + dataPage.getTotalPages());
                if (refresh) {
                    // A refresh clears the list so that pages from before it are dropped, while
                    // load-more appends. For example, a refresh returning 10 items followed by a
                    // load-more returning 10 leaves 20.
                    mLessonBean.clear();
                }

                Log.e("hm----buyed", new Gson().toJson(o));

                mLessonBean.addAll(o.getList());

                // The whole accumulated list goes to the adapter each time, not just the new page.
                mAdapter.reset(mLessonBean);
                // A refresh ends through finishRefresh, a load-more through finishLoadMore.
                if (refresh) {
                    smartRefresh.finishRefresh(true);
                } else {
                    smartRefresh.finishLoadMore();
                }
            }

            @Override
            public void OnFailure(String message) {
                showToast(message);
                if (refresh) {
                    smartRefresh.finishRefresh(false);
                } else {
                    // Example: a load-more for page 3 fails and mPage goes back to 2, so the next
                    // load-more asks for page 3 again.
                    mPage--;
                    smartRefresh.finishLoadMore();
                }
            }
        });

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request and steps back if the request fails.
        mPage++;
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reset happens before the request, so a refresh always asks for page 1.
        mPage = 1;
        getData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
