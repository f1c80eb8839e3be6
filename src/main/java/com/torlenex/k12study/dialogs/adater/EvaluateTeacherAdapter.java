/*
 * Supplies grid cells for a list of EvaluateTeacherBean, each showing the bean's name; selected
 * beans are drawn blue with white text, others grey with black text. The adapter only reports taps
 * by position and never changes a bean's selection itself, so a cell's look changes only when the
 * data changes and the grid redraws.
 */
package com.torlenex.k12study.dialogs.adater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.EvaluateTeacherBean;

import java.util.List;

/**
 * 评价老师对话框里的等级格子：显示名称，选中的格子高亮，点击时回调位置。
 */
public class EvaluateTeacherAdapter extends BaseAdapter {

    private final Context context;
    private final List<EvaluateTeacherBean> data;
    private OnClickCallBack callBack;

    public EvaluateTeacherAdapter(Context context, List<EvaluateTeacherBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return data == null ? 0 : data.size();
    }

    @Override
    public EvaluateTeacherBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when given one; every property below is set in both cases, so
        // nothing carries over from the cell's previous position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluate_teacher, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        EvaluateTeacherBean bean = data.get(position);
        tvName.setText(bean.getName());
        // Selected state, background and text colour all follow isSelect and are set together on
        // each bind.
        tvName.setSelected(bean.isSelect());
        tvName.setBackgroundResource(bean.isSelect() ? R.drawable.shape_round_blue : R.drawable.shape_round_grey);
        tvName.setTextColor(context.getResources().getColor(bean.isSelect() ? R.color.white : R.color.black_33));
        // The listener is replaced on each bind, so its captured position matches the bean now
        // shown rather than the one the cell was first made for.
        convertView.setOnClickListener(v -> {
            // Taps made before a callback is set are ignored.
            if (callBack != null) {
                callBack.onClick(position);
            }
        });
        return convertView;
    }

    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnClickCallBack {
        void onClick(int position);
    }
}
