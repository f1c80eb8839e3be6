/*
 * Detail screen for one system activity. initMain reads the id passed by the list screen and posts
 * for its detail. On success, the HTML content is rendered into tvContent with MImageGetter
 * supplying images. A failure is only logged, and the back button closes the screen.
 */
package com.torlenex.k12study.mine.student.myactivity;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.SystemActiveDetailBean;
import com.torlenex.k12study.utils.MImageGetter;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;

import org.xutils.common.util.LogUtil;

public class ActSystemActiveDetail extends ActBase {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv)
    ImageView mImageView;

    private int id;

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        // Falls back to -1 when the launching Intent has no "id" extra, and that value is then
        // sent as it is.
        id = getIntent().getIntExtra("id", -1);
        getData();
    }

    private void getData() {

        // The id is appended directly to the path and is not taken from the default parameters.
        Post(getDialog(), "/app/systemActiveDetail.json?id=" + id, SHttpUtil.defaultParam(), SystemActiveDetailBean.class, new SHttpUtil.IHttpCallBack<SystemActiveDetailBean>() {
            @Override
            public void OnSuccess(String simpleMessage, ODataPage page, SystemActiveDetailBean bean) {
                SystemActiveDetailBean.DataBean data = bean.getData();

                // Html.fromHtml calls the MImageGetter for each img tag it finds; the null
                // argument means there is no custom tag handler.
                tvContent.setText(Html.fromHtml(data.getContent(),
                        new MImageGetter(tvContent, ActSystemActiveDetail.this), null));
            }

            @Override
            public void OnFailure(String message) {
                // The failure is only written to the log, so the content area stays empty and no
                // toast is shown.
                LogUtil.e(message);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int setViewRes() {
        return R.layout.act_system_active_detail;
    }
}
