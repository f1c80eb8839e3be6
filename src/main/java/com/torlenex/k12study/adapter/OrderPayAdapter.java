/*
 * Binds a list of course records to rows showing a cover image, a lesson count with a validity
 * period, and a price, and passes taps on two buttons in each row to a callback the caller
 * supplies. The constructor stores the context and the course list. Each bind reads one record by
 * position and wires both buttons to report that position. setOnClickCallBack must run before any
 * button is tapped, because the listeners read callBack only at click time.
 */
package com.torlenex.k12study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.PayOrderBean;
import com.torlenex.k12study.utils.TimeUtil;
import com.torlenex.k12study.viewholder.OrderPayViewHolder;
import com.dordafen.lib.utils.GlideUtil;

import java.util.List;

public class OrderPayAdapter extends RecyclerView.Adapter<OrderPayViewHolder> {

    private List<PayOrderBean.CoursesBean> courses;
    Context context;

    public OrderPayAdapter(Context context, List<PayOrderBean.CoursesBean> courses) {
        this.context = context;
        this.courses = courses;
    }

    @NonNull
    @Override
    public OrderPayViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_pay_item, null);
        return new OrderPayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderPayViewHolder dHolder, final int position) {
        // courses must be non-null and position within its size, or get throws.
        PayOrderBean.CoursesBean coursesBean = courses.get(position);
        GlideUtil.load(context,
                coursesBean.getCourseImg(), R.drawable.lib_img_default, dHolder.ivCover);
        // getUseStatus() must not return null, since equals is called on it; the value "long"
        // selects the permanent-validity text, and any other value selects the computed span.
        if (coursesBean.getUseStatus().equals("long")) {
            dHolder.tvName.setText("课程数：共" + coursesBean.getChapterNum() + "节," + "有效期为永久");
        } else {
            // The span passed to TimeUtil.formatTimeToDay is endTime minus startTime; for example,
            // start 1000 and end 5000 give 4000.
            dHolder.tvName.setText("课程数：共" + coursesBean.getChapterNum() + "节," + "有效期为" + TimeUtil.formatTimeToDay(coursesBean.getEndTime() - coursesBean.getStartTime()));
        }
        dHolder.tvPrice.setText("¥" + coursesBean.getCoursePrice());
        dHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position this holder was bound with, captured from the final
                // parameter.
                callBack.add(position);
            }
        });
        dHolder.ivJiaoshao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.jianShao(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    OnClickCallBack callBack;

    public void setOnClickCallBack(OnClickCallBack connectToDiZhi) {
        this.callBack = connectToDiZhi;
    }

    public interface OnClickCallBack {
        public void add(int position);

        public void jianShao(int position);
    }
}
