/*
 * Shows one message's title and content. initMain binds the views, reads the "id" intent extra and
 * calls getData. getData posts to the message-detail endpoint and fills both text views on
 * success. A failed request is only logged. The back view closes the screen.
 */
package com.torlenex.k12study;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.beans.MsgDetailBean;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;

import org.xutils.common.util.LogUtil;

/**
 * 消息详情
 */

public class ActMsgDetail extends ActBase {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Message id from the intent extra "id". It is -1 when the extra is absent, and it is still
     * sent as is.
     */
    private int id;

    @Override
    public int setViewRes() {
        return R.layout.act_msg_detail;
    }

    @Override
    public void initMain() {
        // Binding must run before getData, because the success callback writes to tvPageTitle and
        // tvContent.
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", -1);
        getData();
    }

    private void getData() {
        // The id is appended to the path, e.g. id 7 gives "/app/systemMsgDetail.json?id=7".
        Post(getDialog(), "/app/systemMsgDetail.json?id=" + id, SHttpUtil.defaultParam(), MsgDetailBean.class, new SHttpUtil.IHttpCallBack<MsgDetailBean>() {
            @Override
            public void OnSuccess(String s, ODataPage oPage, MsgDetailBean fatherBeanDefault) {
                MsgDetailBean.DataBean data = fatherBeanDefault.getData();
                // The header's title text is replaced by the message's own title.
                tvPageTitle.setText(data.getTitle());
                tvContent.setText(data.getContent());
            }

            @Override
            public void OnFailure(String s) {
                // On failure the views keep their layout text.
                LogUtil.e(s);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        this.finish();
    }
}
