/*
 * Shows titled groups with lesson rows beneath them, taking titles from groupArray and rows from
 * the same index of childArray. The two lists are parallel, so childArray must have one inner list
 * per title. Each lesson row shows its name and trial length, and the last row of the last group
 * switches which divider is visible. Views are inflated once and reused through the holder kept in
 * each view's tag.
 */
package com.torlenex.k12study.lessons;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.ChildBean;
import com.torlenex.k12study.utils.VideoTools;
import com.dordafen.lib.base.BaseHolder;

import java.util.List;

public class ExpandableAdapter extends BaseExpandableListAdapter {
    private Context activity;
    private List<String> groupArray;
    private List<List<ChildBean>> childArray;

    private int zuotiId;
    private String courseType;
    private int courseId;
    private String price;



    public ExpandableAdapter(Context activity,
                             List<String> groupArray,
                             List<List<ChildBean>> childArray,
                             int zuotiId, String courseType, int courseId, String price) {
        this.activity = activity;
        this.groupArray = groupArray;
        this.childArray = childArray;
        this.zuotiId = zuotiId;
        this.courseType = courseType;
        this.courseId = courseId;
        this.price = price;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childArray.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View arg2,
                             ViewGroup arg3) {
        ChildBean child = childArray.get(groupPosition).get(childPosition);
        ChildVH vh;
        if (arg2 == null) {
            arg2 = View.inflate(activity, R.layout.item_lesson_child, null);
            vh = new ChildVH(arg2);
            arg2.setTag(vh);
        } else {
            vh = (ChildVH) arg2.getTag();
        }
        vh.tv1.setText(child.getName());
        // The trial label is always written, with no purchase check; for example, 60 shows the
        // trial text with 60 seconds, and 0 shows it with 0.
        vh.tv2.setText("试看时长：" + child.getFreeViewTime() + "秒");
        // The URL is resolved when the icon is tapped, and an empty result shows a toast.
        vh.ivPlay.setOnClickListener(v -> {
            String url = VideoTools.getVideoUrl(child);
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(activity, "不正确的播放路径", Toast.LENGTH_SHORT).show();
                return;
            }
        });

        // Only the final row of the final group shows line2; for example, with 3 groups and 4 rows
        // in the last group, only group 2, row 3 does. Both branches set both lines, so reused
        // rows are reset.
        if (groupPosition == groupArray.size() - 1 && childPosition == childArray.get(groupPosition).size() - 1) {
            vh.line.setVisibility(View.INVISIBLE);
            vh.line2.setVisibility(View.VISIBLE);
        } else {
            vh.line.setVisibility(View.VISIBLE);
            vh.line2.setVisibility(View.INVISIBLE);
        }
        return arg2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null childArray counts as zero rows; otherwise groupPosition must index an existing
        // inner list.
        return childArray == null ? 0 : childArray.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupArray.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // The group count comes from the titles alone, which is why childArray must match it in
        // length.
        return groupArray == null ? 0 : groupArray.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View arg2, ViewGroup arg3) {
        String title = groupArray.get(groupPosition);
        GroupVH vh;
        if (arg2 == null) {
            arg2 = View.inflate(activity, R.layout.item_lesson_group, null);
            vh = new GroupVH(arg2);
            arg2.setTag(vh);
        } else {
            vh = (GroupVH) arg2.getTag();
        }
        // Only the title is set; ivArrow is bound but stays as the layout defines it, whatever
        // isExpanded is.
        vh.tvTitle.setText(title);

        return arg2;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver child click events to its child click listener.
        return true;
    }


    /**
     * The fields are filled by ExpandableAdapter$GroupVH_ViewBinding.
     */
    public class GroupVH extends BaseHolder {


        @BindView(R.id.ivArrow)
        ImageView ivArrow;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public GroupVH(View view) {
            super(view);
        }
    }

    /**
     * The fields are filled by ExpandableAdapter$ChildVH_ViewBinding; line and line2 are the two
     * dividers that getChildView switches between.
     */
    public class ChildVH extends BaseHolder {


        @BindView(R.id.line)
        View line;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.v1)
        View v1;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.iv_play)
        ImageView ivPlay;


        public ChildVH(View view) {
            super(view);
        }
    }
}
