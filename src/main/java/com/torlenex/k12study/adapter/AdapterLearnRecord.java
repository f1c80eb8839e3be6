/*
 * Binds each learning record entry to a course row showing its image, name, subject, lesson count,
 * minutes learned and progress. The adapter owns its list, and reset replaces it wholesale.
 */
package com.torlenex.k12study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.mine.bean.CollectBean;
import com.torlenex.k12study.mine.course.viewholder.CourseViewHolder;
import com.dordafen.lib.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The learning record of ActStudentInfo (and CourseActivity): per course, its subject, lessons, minutes spent
 * and progress.
 */
public class AdapterLearnRecord extends RecyclerView.Adapter<CourseViewHolder> {

    private final Context mContext;
    private final List<CollectBean.DataList> mList = new ArrayList<>();

    public AdapterLearnRecord(Context context) {
        mContext = context;
    }

    /**
     * Copies the given items into the adapter's own list, so later additions or removals in the
     * caller's list don't show here; null clears the list.
     */
    public void reset(List<CollectBean.DataList> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        CollectBean.DataList bean = mList.get(position);
        GlideUtil.load(mContext, bean.getImage(), R.drawable.lib_img_default, holder.ivImg);
        holder.title.setText(bean.getName());
        holder.kemu.setText(bean.getSubject());
        holder.keshi.setText(bean.getChapterNum() + "课时");
        // A learn time of 90, for example, shows "90分钟".
        holder.shichang.setText(bean.getLearnTime() + "分钟");
        // The same value drives both the bar and the text; for example, 45 sets the bar's progress
        // to 45 and shows "45%".
        holder.progress.setProgress(bean.getProgress());
        holder.baifenbi.setText(bean.getProgress() + "%");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
