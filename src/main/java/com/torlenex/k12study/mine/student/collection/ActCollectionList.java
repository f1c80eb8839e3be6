/*
 * Lists the collected items of one category. initMain reads the "type" extra sent by
 * ActCollection, shows it as the page title, and fills an AdapterCollectionList with three
 * placeholder TestBean rows whose taps open ActCollectionDetail. Views must be bound before the
 * title is set, since tvPageTitle is null until ButterKnife.bind runs.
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
 * 收藏列表
 */
public class ActCollectionList extends ActBase {
    private AdapterCollectionList mAdapter;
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
        // This is null when the activity is started without the extra, and TextView.setText treats
        // null as empty, so the title is then blank.
        String type = getIntent().getStringExtra("type");

        tvPageTitle.setText(type);


        mAdapter = new AdapterCollectionList(ActCollectionList.this, new CommonItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The detail screen gets the same fixed type extra for every row; the tapped
                // position is not passed on.
                NEXT(new Intent(ActCollectionList.this, ActCollectionDetail.class).putExtra("type","语文"));
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(ActCollectionList.this));
        rv.setAdapter(mAdapter);

        mList.add(new TestBean());
        mList.add(new TestBean());
        mList.add(new TestBean());

        mAdapter.reset(mList);
    }

    @Override
    public int setViewRes() {
        return R.layout.act_collection_list;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
