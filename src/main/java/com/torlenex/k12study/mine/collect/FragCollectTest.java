/*
 * Shows the user's collected questions in a vertical list and loads them when the fragment starts.
 * A row's cancel removes that collection on the server, then fetches the list again instead of
 * deleting the row locally. Both requests put the user id into the URL through urlDecorate, post
 * the default parameters and show the progress dialog from getDialog.
 */
package com.torlenex.k12study.mine.collect;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dordafen.lib.base.BaseFragment;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.widget.MRecyclerView;
import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.CollectTestBean;
import com.torlenex.k12study.mine.student.collection.AdapterCollectTest;
import com.torlenex.k12study.utils.K12HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 收藏的试题: the user's collected questions (/app/userCollection.json, type 3). A row's cancel button removes
 * the collection (/app/cancelCollection.json) and reloads the list.
 */
public class FragCollectTest extends BaseFragment {

    /**
     * Built once in initMain; each successful fetch swaps in the new list with reset.
     */
    private AdapterCollectTest mAdapter;

    @Override
    protected int setupLayoutRes() {
        return R.layout.frag_collect;
    }

    @Override
    protected void initMain() {
        MRecyclerView rv = _rootView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(_baseActivity));
        // Row taps are given an empty handler and so have no effect. Only cancel is wired up.
        mAdapter = new AdapterCollectTest(_baseActivity, position -> {
        });
        // cancel gets the collection id of the tapped row as a string.
        mAdapter.setOnClickCallBack(this::cancel);
        rv.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        // Type 3 asks for questions; FragCollectLesson sends 1 to the same endpoint for courses.
        map.put("type", 3);
        Post(getDialog(), K12HttpUtil.urlDecorate(K12HttpUtil.API.USER_COLLECT, map), SHttpUtil.defaultParam(),
                CollectTestBean.class, new SHttpUtil.IHttpCallBack<CollectTestBean>() {
                    @Override
                    public void OnSuccess(String msg, ODataPage page, CollectTestBean data) {
                        // The fetched list replaces the old one, so a reload after cancel no
                        // longer shows the removed question.
                        mAdapter.reset(data.getList());
                    }

                    @Override
                    public void OnFailure(String msg) {
                        // On failure the shown rows stay as they were and the server message is
                        // shown.
                        showToast(msg);
                    }
                });
    }

    /**
     * Posts the single id under "ids" with the user id to remove one collected question.
     */
    private void cancel(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        map.put("ids", id);
        Post(getDialog(), K12HttpUtil.urlDecorate(K12HttpUtil.API.cancelCollect, map), SHttpUtil.defaultParam(),
                new SHttpUtil.IHttpCallBack() {
                    @Override
                    public void OnSuccess(String msg, ODataPage page, Object data) {
                        showToast("取消收藏成功");
                        // The list is fetched again, so the cancelled row goes away only when the
                        // new data arrives.
                        getData();
                    }

                    @Override
                    public void OnFailure(String msg) {
                        showToast(msg);
                    }
                });
    }
}
