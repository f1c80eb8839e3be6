/*
 * Shows the top-level list of collection categories. initMain binds the views, creates an
 * AdapterCollection whose row taps open ActCollectionList, and fills it with three placeholder
 * TestBean rows. The back button closes the activity. ButterKnife.bind has to run first in
 * initMain, because every later step reads the bound rv field.
 */
package com.torlenex.k12study.mine.student.collection;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;
import com.torlenex.k12study.TestBean;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.inter.CommonItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏类型列表
 */
public class ActCollection extends ActBase {
    private AdapterCollection mAdapter;
    /**
     * Backing list handed to the adapter through reset; the only entries it gets are the three
     * empty TestBean objects added in initMain.
     */
    private List<TestBean> mList = new ArrayList<>();

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        mAdapter = new AdapterCollection(ActCollection.this, new CommonItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Whichever row is tapped, the same fixed "type" extra is sent, and
                // ActCollectionList shows it as its page title.
                NEXT(new Intent(ActCollection.this, ActCollectionList.class).putExtra("type","语文"));
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(ActCollection.this));
        rv.setAdapter(mAdapter);

        mList.add(new TestBean());
        mList.add(new TestBean());
        mList.add(new TestBean());

        mAdapter.reset(mList);

    }

    @Override
    public int setViewRes() {
        return R.layout.act_collection;
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
