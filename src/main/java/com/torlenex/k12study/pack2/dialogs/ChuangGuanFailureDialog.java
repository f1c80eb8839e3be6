/*
 * Shows a result dialog with a horizontal row of stars built from the given StarBean list, a top
 * image chosen by the stars' statuses, and four buttons that forward to an OnClickCallBack. The
 * constructor computes isok from the list before any view exists. initView, run from onCreate
 * after binding, then uses isok to pick the image. The close icon dismisses the dialog, while the
 * other buttons call the callback and leave the dialog open.
 */
package com.torlenex.k12study.pack2.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;
import com.torlenex.k12study.pack2.adapter.ResultStarAdapter;
import com.torlenex.k12study.pack2.bean.StarBean;

import java.util.List;

public class ChuangGuanFailureDialog extends Dialog {


    Context context;
    @BindView(R.id.top_iv)
    ImageView topIv;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    ResultStarAdapter adapter;
    @BindView(R.id.analysis)
    Button analysis;
    @BindView(R.id.intrude)
    Button intrude;
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.centerView)
    RelativeLayout centerView;
    @BindView(R.id.close)
    ImageView close;

    private List<StarBean> starBeans;
    /**
     * True unless some star has status 0 or 2. An empty list leaves it true, which shows the
     * success image.
     */
    boolean isok =true;

    /**
     * starBeans must not be null, because it is scanned right away.
     */
    public ChuangGuanFailureDialog(Context context, List<StarBean> starBeans) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.starBeans=starBeans;
        // Stops at the first star with status 0 or 2. Example: statuses 1, 2 and 1 set isok to
        // false at the second star.
        for(int i=0;i<starBeans.size();i++){
            if (starBeans.get(i).getStatus()==0||starBeans.get(i).getStatus()==2){
                isok=false;
                break;
            }
        }
    }

    /**
     * Needs to be set before any of the four buttons is tapped, because the calls below do not
     * check for null.
     */
    OnClickCallBack callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chuanguan_failure_dialog);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向滑动。
        // The adapter gets the same list that the constructor scanned.
        adapter = new ResultStarAdapter(context, starBeans);
        recyclerView.setAdapter(adapter);

        if (isok){
            topIv.setImageResource(R.mipmap.success);
        }else {
            topIv.setImageResource(R.mipmap.fai);
        }

    }

    /**
     * analysis calls confirm and intrude calls cancel, while back and next call the methods of the
     * same names.
     */
    @OnClick({R.id.close,R.id.analysis, R.id.intrude, R.id.back, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.analysis:
                callBack.confirm();
                break;
            case R.id.intrude:
                callBack.cancel();
                break;
            case R.id.back:
                callBack.back();
                break;
            case R.id.next:
                callBack.next();
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }


    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnClickCallBack {
        void confirm();

        void cancel();

        void back();

        void next();
    }

}
