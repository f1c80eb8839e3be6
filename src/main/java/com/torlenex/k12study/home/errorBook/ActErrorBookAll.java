/*
 * Screen with a back button, date and type labels and a review button; onViewClicked closes it on
 * back and opens ActTextDetail on review.
 */
package com.torlenex.k12study.home.errorBook;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.ActBase;

public class ActErrorBookAll extends ActBase {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.edit)
    ImageView mEdit;
    @BindView(R.id.timeEnd)
    TextView mTimeEnd;
    @BindView(R.id.timeStart)
    TextView mTimeStart;
    @BindView(R.id.tvType)
    TextView mTvType;
    @BindView(R.id.btnReview)
    Button mBtnReview;

    @Override
    public void initMain() {
        // Attaches the annotated fields and click handlers; nothing in the class reads them before
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    public int setViewRes() {
        return R.layout.act_error_book_all;
    }

    @OnClick({R.id.back, R.id.timeEnd, R.id.timeStart, R.id.btnReview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnReview:
                GO(ActTextDetail.class);
                break;
        }
    }
}
