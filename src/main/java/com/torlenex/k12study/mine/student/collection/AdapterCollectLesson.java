/*
 * Binds collected-course rows and tracks which of them the user has ticked. onBindView fills a row
 * from its course and wires the cancel button to the OnClickCallBack. It also wires the checkbox
 * to a listener that updates both the bean's selected flag and the id map, and then reports the
 * row position to the CommonItemClickListener. hasSelectItem, getSelectIds and setSelectedAll read
 * or rewrite that same map, so the owning screen can count, send or bulk-toggle the selection.
 * setOnClickCallBack must be called before any cancel button is tapped.
 */
package com.torlenex.k12study.mine.student.collection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.CollectLessonBean;
import com.torlenex.k12study.utils.TimeUtil;
import com.torlenex.k12study.widget.RoundCheckBox;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.inter.CommonItemClickListener;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.widget.RoundImageView;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 收藏课程的适配器
 */
public class AdapterCollectLesson extends MBaseAdapter<CollectLessonBean.ListBean, AdapterCollectLesson.Holder> {
    private CommonItemClickListener mListener;
    /**
     * Selected ids keyed by their decimal string, so ticking the same row twice keeps a single
     * entry.
     */
    private Map<String, Integer> map = new HashMap<>();

    public AdapterCollectLesson(Context context, CommonItemClickListener listener) {
        super(context, listener);
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup viewGroup, int i) {
        return new Holder(defaultOnCreateView(viewGroup, i));
    }

    @Override
    public void onBindView(CollectLessonBean.ListBean model, Holder holder, int position) {
        CollectLessonBean.ListBean.CourseBean course = model.getCourse();
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.btnCancel.setOnClickListener(null);
        // Rows with no course get their content cleared, so a recycled holder does not show an
        // earlier row's content.
        if (course != null) {
            holder.checkbox.setChecked(model.isSelected());
            GlideUtil.load(_Context, course.getCourseImg(), R.drawable.lib_img_default, holder.ivCover);
            holder.tvTitle.setText(course.getCourseName());
            // Courses whose use status is "long" are shown as valid forever; any other status
            // shows the span from start time to end time, formatted by TimeUtil.
            if (course.getUseStatus().equals("long")) {
                holder.tvIntro.setText("课程数：共" + course.getChapterNum() + "节,有效期为永久");
            } else {
                holder.tvIntro.setText("课程数：共" + course.getChapterNum() + "节,有效期为"
                        + TimeUtil.formatTimeToDay(Long.valueOf(course.getEndTime() - course.getStartTime())));
            }
            // The price is shown with a ¥ prefix unless it is null, empty or exactly "0.0", and
            // those cases display 免费. A value such as "0" or "0.00" does not match and is shown as
            // ¥0 or ¥0.00.
            if (course.getCoursePrice() != null && !course.getCoursePrice().isEmpty()
                    && !course.getCoursePrice().equals("0.0")) {
                holder.tvPrice.setText("¥" + course.getCoursePrice());
            } else {
                holder.tvPrice.setText("免费");
            }

            holder.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the collection id as a string rather than the position; for example,
                    // id 42 is sent as "42".
                    callBack.onItemChildClickCallBack(model.getId() + "");
                }
            });
            // The listener is set after setChecked, so restoring the saved state during binding
            // does not fire it. A recycled holder's old listener is removed before setChecked
            // runs.
            holder.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                int id = model.getId();
                if (isChecked) {
                    model.setSelected(true);
                    map.put(id + "", id);
                } else {
                    model.setSelected(false);
                    map.remove(id + "");
                }
                // Reported after the map is updated, so a listener that calls hasSelectItem sees
                // the new count.
                mListener.onItemClick(position);
            });
        } else {
            // Without a course, the checkbox still mirrors the bean's flag but has no listener, so
            // ticking it leaves the map unchanged.
            holder.checkbox.setChecked(model.isSelected());
            holder.ivCover.setImageResource(R.drawable.lib_img_default);
            holder.tvTitle.setText("");
            holder.tvIntro.setText("");
            holder.tvPrice.setText("");
        }
    }

    /**
     * Counts the ticked ids in the map, not the rows on screen.
     */
    public int hasSelectItem() {
        return map.size();
    }

    /**
     * Writes each selected id followed by a comma, in HashMap order. Ids 5 and 12 give "5,12," or
     * "12,5,", and an empty selection gives an empty string.
     */
    public String getSelectIds() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            sb.append(entry.getValue()).append(",");
        }
        LogUtil.e("选择的id:" + sb.toString());
        return sb.toString();
    }

    public void setSelectedAll(boolean isSelect) {
        // Selecting all adds every id in the adapter's list to the map, and clearing empties the
        // map as well as each bean's flag. notifyDataSetChanged then rebinds the rows, so the
        // checkboxes show the new flags without any listener firing.
        for (CollectLessonBean.ListBean bean : getList()) {
            if (isSelect) {
                bean.setSelected(true);
                map.put(bean.getId() + "", bean.getId());
            } else {
                bean.setSelected(false);
                map.clear();
            }
        }
        notifyDataSetChanged();

    }

    static class Holder extends BaseHolder {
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
        @BindView(R.id.btn_cancel)
        Button btnCancel;
        @BindView(R.id.layout)
        ConstraintLayout layout;

        public Holder(View itemView) {
            super(itemView);
        }
    }

    OnClickCallBack callBack;

    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnClickCallBack {
        void onItemChildClickCallBack(String id);

    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_collect_lesson;
    }
}
