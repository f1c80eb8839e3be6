/*
 * Lists HomeBean.KnowledgeBean entries as ranked rows with a number badge and a course name, built
 * on the shared MBaseAdapter base. onCreateView wraps the base adapter's default row view in a
 * Holder. onBindView then numbers the row from its position and sets up the click that opens the
 * lesson detail screen.
 */
package com.torlenex.k12study.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.HomeBean;
import com.torlenex.k12study.lessons.ActLessonDetailA;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;

public class AdapterPointHome extends MBaseAdapter<HomeBean.KnowledgeBean, AdapterPointHome.Holder> {

    public AdapterPointHome(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup viewGroup, int viewType) {
        return new Holder(defaultOnCreateView(viewGroup, viewType));
    }

    @Override
    public void onBindView(final HomeBean.KnowledgeBean model, Holder holder, int position) {
        // The shown number is one-based: position 0 shows "1" and position 3 shows "4".
        int index = position + 1;
        //设置序号---- 如果是前三位数字显示为红色  其它几位显示为灰色
        if (index == 1 || index == 2 || index == 3) {
            // Index 1 to 3 gets the red badge, so position 2 (index 3) is red and position 3
            // (index 4) is grey.
            holder.tvNum.setBackground(ContextCompat.getDrawable(_Context, R.drawable.shape_radius_red));
        } else {
            holder.tvNum.setBackground(ContextCompat.getDrawable(_Context, R.drawable.shape_radius_grey));
        }
        // Concatenating with an empty string turns the int into the badge text.
        holder.tvNum.setText(index + "");
        //设置课程名称
        holder.tvTitle.setText(model.getCourseName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every entry opens the detail screen with its id and the same fixed type
                // arguments, whatever its own fields say.
                ActLessonDetailA.start(_Context, model.getId(), "", "2", 1);
            }
        });

    }

    public class Holder extends BaseHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public Holder(View view) {
            super(view);
        }
    }

    @Override
    public int setItemViewRes(int viewType) {
        // Supplies item_error_home to the base adapter as the layout for every view type.
        return R.layout.item_error_home;
    }
}
