/*
 * Shows a rating dialog with five fixed choices in a grid and a free-text box, and passes the
 * chosen rating's id and the text to an OnClickCallBack on confirm. ButterKnife binds the views
 * and the close and confirm clicks in onCreate, and initView then builds the choices and tracks
 * the single selection in mPosition. Confirm is refused with a toast until a choice has been
 * tapped. setOnClickCallBack is expected before the user can confirm, since confirm calls callBack
 * directly.
 */
package com.torlenex.k12study.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.EvaluateTeacherBean;
import com.torlenex.k12study.dialogs.adater.EvaluateTeacherAdapter;
import com.torlenex.k12study.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateTeacherDialog extends Dialog {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.input_content)
    EditText inputContent;

    List<EvaluateTeacherBean> data;

    EvaluateTeacherAdapter adapter;
    /**
     * -1 means nothing has been chosen yet. Otherwise it holds the index into data of the selected
     * choice.
     */
    int mPosition = -1;

    Context context;

    OnClickCallBack callBack;

    public EvaluateTeacherDialog(Context context) {
        super(context, R.style.DialogStyle);

        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_evaluate_teacher);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        data = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            EvaluateTeacherBean bean = new EvaluateTeacherBean();
            // Ids run from 5 for the first choice down to 1 for the last, so i=0 gets id 5 and i=4
            // gets id 1. Confirm reports the id, not the grid position.
            bean.setId(5 - i);
            switch (i){

                case 0:

                    bean.setName("非常满意");
                    break;
                case 1:

                    bean.setName("满意");
                    break;
                case 2:

                    bean.setName("一般");
                    break;
                case 3:

                    bean.setName("不满意");
                    break;
                case 4:

                    bean.setName("糟糕");
                    break;
            }

            data.add(bean);
        }
        adapter = new EvaluateTeacherAdapter(context, data);
        gridView.setAdapter(adapter);

        adapter.setOnClickCallBack(new EvaluateTeacherAdapter.OnClickCallBack() {
            @Override
            public void onClick(int position) {

                // Marks the tapped choice and unmarks every other one, so at most one is selected,
                // then redraws the grid.
                data.get(position).setSelect(true);

                for (int i = 0; i < data.size(); i++) {

                    if (i != position) {
                        data.get(i).setSelect(false);
                    }
                }

                adapter.notifyDataSetChanged();
                mPosition = position;
            }
        });
    }

    @OnClick({R.id.close, R.id.confirm})
    public void onViewClicked(View view) {

        String content = "";
        switch (view.getId()) {
            case R.id.close:

                dismiss();
                break;

            case R.id.confirm:

                content = inputContent.getText().toString();

                if (mPosition == -1) {

                    Toast.makeText(context, "请选择对老师的评价", Toast.LENGTH_LONG).show();
                    return;
                }


                // The id goes out as a string, for example "3" for the middle choice, together
                // with the text as typed, which may be empty.
                callBack.confirm(data.get(mPosition).getId() + "", content);
                dismiss();
                break;

        }
    }

    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }


    public interface OnClickCallBack {
        void confirm(String value, String content);

        void cancel();
    }
}
