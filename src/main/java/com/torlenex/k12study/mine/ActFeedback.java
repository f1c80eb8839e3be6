/*
 * Lists seven feedback categories; tapping one opens ActQuesDes with the category text passed as
 * the "type" extra, and back closes the screen.
 */
package com.torlenex.k12study.mine;

import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.ActBase;

/**
 * 意见反馈
 */
public class ActFeedback extends ActBase {
    @Override
    public int setViewRes() {
        return R.layout.act_feedback;
    }

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    @OnClick({R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4, R.id.layout_5, R.id.layout_6, R.id.layout_7})
    public void onViewClicked(View view) {
        // Each layout id maps to exactly one category string, so a new category needs both a new
        // id in the OnClick list and a case here.
        switch (view.getId()) {
            case R.id.layout_1:
                chooseType("软件闪退");
                break;
            case R.id.layout_2:
                chooseType("软件解析错误");
                break;
            case R.id.layout_3:
                chooseType("产品建议");
                break;
            case R.id.layout_4:
                chooseType("商城类问题");

                break;
            case R.id.layout_5:
                chooseType("订单类问题");

                break;
            case R.id.layout_6:
                chooseType("账号类问题");

                break;
            case R.id.layout_7:
                chooseType("其他");
                break;
        }
    }

    /**
     * The category text is sent as a String extra under the key "type".
     */
    private void chooseType(String type) {
        NEXT(new Intent(this, ActQuesDes.class).putExtra("type", type));
    }
}
