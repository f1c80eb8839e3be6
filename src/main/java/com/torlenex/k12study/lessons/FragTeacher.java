/*
 * Lists the teachers passed in the arguments and lets the user follow or unfollow each one. A tap
 * reaches the adapter's attention callback, which reads the teacher's guanzhu value to decide the
 * current state. changeFollow then posts to the cancel or add endpoint, and only on success flips
 * that value and refreshes the adapter. The same data list serves both the click lookup and the
 * success update, so positions must keep matching the adapter's rows.
 */
package com.torlenex.k12study.lessons;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.LessonDetailBean;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.google.gson.Gson;
import com.dordafen.lib.base.BaseFragment;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragTeacher extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    private Unbinder unbinder;
    private AdapterLessonTeacher mAdapter;
    /**
     * Read from the arguments in initMain and null before that runs.
     */
    List<LessonDetailBean.TeachersBean> data;

    /**
     * Message 0 refreshes the adapter; any other code is ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    protected int setupLayoutRes() {
        return R.layout.frag_teacher;
    }

    @Override
    protected void initMain() {
        unbinder = ButterKnife.bind(this, _rootView);

        // Expects a serializable List of TeachersBean under the key "data".
        data= (List<LessonDetailBean.TeachersBean>) getArguments().getSerializable("data");

        Log.e("hm---data",new Gson().toJson(data));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new AdapterLessonTeacher(_baseActivity, data);
        rv.setAdapter(mAdapter);

        mAdapter.setOnClickCallBack(new AdapterLessonTeacher.OnClickCallBack() {
            @Override
            public void attention(int position) {
                boolean isFollow = false;
                // Both null and 0 count as not followed, and any other value counts as followed.
                // For example, guanzhu 1 gives isFollow true, which sends the cancel request.
                if (data.get(position).getGuanzhu() == null || data.get(position).getGuanzhu() == 0) {
                    isFollow = false;
                } else {
                    isFollow = true;
                }

                // indexId is turned into a string and sent as the teacher id.
                changeFollow(position, data.get(position).getIndexId() + "", isFollow);

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * isFollow is the state before the request: true sends a cancel request and false sends an add
     * request.
     */
    private void changeFollow(int position, String teacher_id, boolean isFollow) {

        Map<String, Object> params = new HashMap<>();
        // KApp.getUserInfo() is dereferenced here, so a user record must be present before any
        // follow tap.
        params.put("userId", KApp.getUserInfo().getId());
        params.put("sourceId", teacher_id);

        Log.e("hm---teacherId",teacher_id);

        String url;
        if (isFollow) {
            Log.e("hm---关注", "取消关注");
            // The user and teacher ids are passed to urlDecorate along with the path; the post
            // body carries only the default parameters.
            url = K12HttpUtil.urlDecorate("/app/cancelFollow.json?", params);
        } else {
            Log.e("hm---关注", "关注");
            url = K12HttpUtil.urlDecorate("/app/addFollow.json?", params);
        }

        Post(getDialog(), url, SHttpUtil.defaultParam(), new SHttpUtil.IHttpCallBack() {
            @Override
            public void OnSuccess(String httpResult, ODataPage dataPage, Object o) {
                Log.e("hm--msg", o.toString() + "");

                // On success the stored value flips to the opposite state: 1 becomes 0 after a
                // cancel, and null or 0 becomes 1 after an add. The position used is the one
                // captured at tap time.
                if (isFollow) {
                    data.get(position).setGuanzhu(0);
                } else {
                    data.get(position).setGuanzhu(1);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnFailure(String message) {
                Log.e("hm--msg", message);
                // On failure the item is left unchanged, so the row keeps showing its old follow
                // state.
                showToast(message);
            }
        });
    }

}
