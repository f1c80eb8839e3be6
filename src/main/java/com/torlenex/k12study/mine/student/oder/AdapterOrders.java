/*
 * Renders each order entry as a list row and turns taps on the row into callbacks. onBindView
 * reads the entry's order and course parts and picks the status text, colour and action visibility
 * from the numeric order status. It then fills the text and cover image and attaches click
 * handlers that report the row position through OrderListener, and the owner looks that position
 * up in the adapter's own data.
 */
package com.torlenex.k12study.mine.student.oder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.OrdersBean;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.utils.MDateUtils;
import com.dordafen.lib.widget.RoundImageView;

public class AdapterOrders extends MBaseAdapter<OrdersBean.ListBean, AdapterOrders.Holder> {
    private OrderListener listener;

    /**
     * listener must be non-null, because the click handlers call it without checking.
     */
    public AdapterOrders(Context context, OrderListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        // Every row uses the Holder below, whatever the viewType.
        return new Holder(defaultOnCreateView(parent, viewType));
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_order;
    }

    @Override
    public void onBindView(OrdersBean.ListBean data, Holder viewHolder, int position) {
        OrdersBean.ListBean.OrderBean order = data.getOrder();
        OrdersBean.ListBean.CourseBean course = data.getCourse();
        String statusStr = "";
        // Status 0 is unpaid and 1 is paid, while any other value, including 2 from the cancelled
        // tab, falls through to the cancelled text and grey colour.
        int orderStatus = order.getOrderStatus();
        if (orderStatus == 0) {
            statusStr = "未付款";
            viewHolder.tvStatus.setTextColor(_Context.getResources().getColor(R.color.red_fe72));
        } else if(orderStatus == 1){
            statusStr = "已付款";
            viewHolder.tvStatus.setTextColor(_Context.getResources().getColor(R.color.main_color));
        } else {
            statusStr = "已取消";
            viewHolder.tvStatus.setTextColor(_Context.getResources().getColor(R.color.grey_99));
        }
        // Only unpaid rows show the group_1 views, and both branches set visibility, so a recycled
        // row never keeps the previous order's state.
        if (orderStatus == 0) {
            viewHolder.group1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.group1.setVisibility(View.GONE);
        }
        viewHolder.tvOrderNum.setText("订单号：" + order.getOrderSn());
        viewHolder.tvStatus.setText(statusStr);
        GlideUtil.load(_Context, course.getCourseImg(), R.drawable.lib_img_default, viewHolder.ivCover);
        viewHolder.tvName.setText(course.getCourseName());
        viewHolder.tvDate.setText(MDateUtils.longToStringDate2(order.getCreateTime()));
        viewHolder.tvTeacher.setText(course.getTeacherName());
        // The text is built by concatenation, so the chapter count and sale price print in their
        // default string form.
        viewHolder.tvTotal.setText("共" + course.getChapterNum() + "门课程");
        viewHolder.tvPrice.setText(course.getSalePrice() + "");
        // The handlers capture the position from this bind, and the listener looks the order up
        // again by that index.
        viewHolder.tvCancel.setOnClickListener(view -> listener.onOrderCancel(position));
        viewHolder.tvPay.setOnClickListener(view -> {
            listener.onOrderPay(position);
        });
        viewHolder.itemView.setOnClickListener(view -> listener.onItemClick(position));
        viewHolder.tvCommend.setOnClickListener((view -> {
            // commentTotal is passed as the second argument, and FragOrder treats 0 as not yet
            // rated.
            listener.onCommend(position, data.getCommentTotal());
        }));
    }


    /**
     * Its fields are filled by AdapterOrders$Holder_ViewBinding from the row's view.
     */
    static class Holder extends BaseHolder {
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_cover)
        RoundImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;

        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.tv_commend)
        TextView tvCommend;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.group_1)
        Group group1;

        public Holder(View view) {
            super(view);
        }
    }

    /**
     * Callbacks from a row, each keyed by adapter position, and onCommend also receives the
     * entry's comment count.
     */
    public interface OrderListener {
        void onItemClick(int pos);

        void onOrderCancel(int pos);

        void onOrderPay(int pos);

        void onCommend(int pos, int complete);
    }
}
