/*
 * Shows each cart entry as a row with a checkbox, cover, title, chapter and term text, and sale
 * and list prices. It keeps the selection in two fields that all rows share: a map of selected
 * cart ids and a BigDecimal total. Checkbox toggles and setSelectedAll update both, then call the
 * listener passed in by the owner, which reads them back through hasSelectItem, getTotalPrice and
 * getSelectIds. reset empties both before handing the new list to the base adapter.
 */
package com.torlenex.k12study.shoppingCar;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.ShopCarBean;
import com.torlenex.k12study.utils.TimeUtil;
import com.torlenex.k12study.widget.RoundCheckBox;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.inter.CommonItemClickListener;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.widget.RoundImageView;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class AdapterShoppingCar extends MBaseAdapter<ShopCarBean.ListBean, AdapterShoppingCar.Holder> {
    /**
     * Called after every selection change: a toggle passes its row position and setSelectedAll
     * passes -1.
     */
    private CommonItemClickListener mListener;

    public AdapterShoppingCar(Context context, CommonItemClickListener listener) {
        super(context);
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(defaultOnCreateView(parent, viewType));
    }


    /**
     * Running total of checked rows, changed by checkbox toggles, recomputed by setSelectedAll and
     * cleared with the ids by a data reset.
     */
    private BigDecimal price = new BigDecimal("0");
    /**
     * Selected cart ids, keyed by their decimal string. A repeated id overwrites its entry, so the
     * size counts distinct ids.
     */
    private Map<String, Integer> map = new HashMap<>();

    @Override
    public void reset(Collection<ShopCarBean.ListBean> list) {
        map.clear();
        price = new BigDecimal("0");
        super.reset(list);
    }

    @Override
    public void onBindView(ShopCarBean.ListBean info, Holder holder, int position) {
        ShopCarBean.ListBean.CourseBean course = info.getCourse();
        ShopCarBean.ListBean.CartBean cart = info.getCart();
        // The previous row's listener is detached before the checked state is set, so binding a
        // recycled holder does not change the selection.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(info.isSelected());

        GlideUtil.load(_Context, course.getCourseImg(), R.drawable.lib_img_default, holder.ivCover);
        holder.tvTitle.setText(course.getCourseName());

        // useStatus must not be null here, or equals throws. Any value other than "long" shows the
        // span from start to end time, formatted by TimeUtil.formatTimeToDay.
        if (course.getUseStatus().equals("long")) {
            holder.tvIntro.setText("课程数：共" + course.getChapterNum() + "节,有效期为永久");
        } else {
            holder.tvIntro.setText("课程数：共" + course.getChapterNum() + "节,有效期为" + TimeUtil.formatTimeToDay(course.getEndTime() - course.getStartTime()));
        }
        // A null, empty or exactly "0.0" price shows the fixed label instead of an amount. "0" or
        // "0.00" still show as ¥0 and ¥0.00.
        if (course.getSalePrice() == null || course.getSalePrice().isEmpty() || course.getSalePrice().equals("0.0")) {
            holder.tvPrice.setText("免费");
        } else {
            holder.tvPrice.setText("¥" + course.getSalePrice());
        }
        if (course.getCoursePrice() == null || course.getCoursePrice().isEmpty() || course.getCoursePrice().equals("0.0")) {
            holder.tvOrignPrice.setText("免费");
        } else {
            holder.tvOrignPrice.setText("¥" + course.getCoursePrice());
        }
        holder.tvOrignPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The lambda captures this row's cart and position, and it fires for setChecked calls
        // made after binding.
        holder.checkbox.setOnCheckedChangeListener((button, isChecked) -> {
            // A toggle on a bean that is no longer in the current list is ignored, so it cannot
            // touch the map or total built for the new list.
            if (!getList().contains(info)) return;
            info.setSelected(isChecked);
            int id = cart.getId();
            if (isChecked) {
                map.put("" + id, id);
                try {
                    // Example: a total of 19.90 plus a cart price of 9.9 gives 29.80. setScale(2)
                    // has no rounding mode, so a sum such as 10.009 throws. Any exception,
                    // including one from a null price, sets the total to zero.
                    price = price.add(cart.getPrice()).setScale(2);
                } catch (Exception ignore) {
                    price = new BigDecimal("0");
                }
            } else {
                map.remove(("" + id));
                try {
                    price = price.subtract(cart.getPrice()).setScale(2);
                } catch (Exception ignore) {
                    price = new BigDecimal("0");
                }
            }
            // The owner's listener runs 200 ms later through the price view's handler, with the
            // position captured at bind time.
            holder.tvPrice.postDelayed(() -> mListener.onItemClick(position), 200);

        });
    }

    public int hasSelectItem() {
        return map.size();
    }

    public String getTotalPrice() {
        Log.e("hm---选择111", "" + price);
        return String.valueOf(price);
    }

    /**
     * Writes every selected id followed by a comma. For example, ids 5 and 12 give "5,12," or
     * "12,5,", because HashMap order is not defined. With no selection the result is an empty
     * string.
     */
    public String getSelectIds() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Integer> stringIntegerEntry : map.entrySet()) {
            sb.append(stringIntegerEntry.getValue()).append(",");
        }
        LogUtil.e("选择的id:" + sb.toString());
        return sb.toString();
    }

    /**
     * Selecting all adds every row's cart id; deselecting clears the map. The price total is
     * recomputed here.
     */
    public void setSelectedAll(boolean isSelected) {
        List<ShopCarBean.ListBean> list = getList();
        price = new BigDecimal("0");
        for (ShopCarBean.ListBean bean : list) {
            // Selecting sums each row's price from zero. A row whose add throws is skipped here,
            // and the rows before and after it still count.
            if (isSelected) {
                bean.setSelected(true);
                ShopCarBean.ListBean.CartBean cart = bean.getCart();
                map.put(("" + cart.getId()), cart.getId());
                try {
                    price = price.add(cart.getPrice()).setScale(2);
                } catch (Exception ignore) {
                }
            } else {
                bean.setSelected(false);
                // The map is cleared inside the loop, so an empty list with isSelected false
                // leaves the map as it was.
                map.clear();
            }
        }
        // Rebinding the rows runs each row's setChecked with its listener detached, so the
        // listener is told here.
        notifyDataSetChanged();
        mListener.onItemClick(-1);
    }

    @Override
    public int setItemViewRes(int parent) {
        return R.layout.item_shopping_car;
    }

    /**
     * AdapterShoppingCar$Holder_ViewBinding assigns these fields directly, so they cannot be
     * private.
     */
    public static class Holder extends BaseHolder {
        @BindView(R.id.checkbox)
        RoundCheckBox checkbox;
        @BindView(R.id.iv_cover)
        RoundImageView ivCover;
        @BindView(R.id.tv_Time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.layout)
        ConstraintLayout layout;
        @BindView(R.id.tvOrignPrice)
        TextView tvOrignPrice;

        public Holder(View parent) {
            super(parent);
        }
    }
}
