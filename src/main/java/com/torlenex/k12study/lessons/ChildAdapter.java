/*
 * Shows a course's chapters as an expandable list: each ChildBean in mChilds is a group, and its
 * getChild list supplies the rows under it. Groups with no children are playable lessons
 * themselves, as is every child row. Tapping play resolves a URL through VideoTools. A non-empty
 * URL opens ActVideoPlayer with the bean and the course fields given to the constructor; an empty
 * one shows a toast instead. When buyed is 0, each playable row shows either the free label or the
 * trial length in seconds.
 */
package com.torlenex.k12study.lessons;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActVideoPlayer;
import com.torlenex.k12study.beans.ChildBean;
import com.torlenex.k12study.utils.VideoTools;

import java.util.ArrayList;

public class ChildAdapter extends BaseExpandableListAdapter {

    private Context mContext;

    private ArrayList<ChildBean> mChilds;

    private String courseType;
    private int courseId;
    private String price;
    private String type;
    /**
     * The free and trial labels are written only when this is 0; the value is also passed on to
     * the player.
     */
    private int buyed;
    private String views;

    public ChildAdapter(Context context, ArrayList<ChildBean> childs, String courseType,int courseId,String price,String type,int buyed, String views) {
        this.mContext = context;
        this.mChilds = childs;
        this.courseType = courseType;
        this.courseId = courseId;
        this.price = price;
        this.type = type;
        this.buyed = buyed;
        this.views = views;
    }

    @Override
    public int getGroupCount() {

        return mChilds != null ? mChilds.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // This is reached only for a valid group index, so mChilds is non-null here; a null child
        // list counts as zero rows.
        return mChilds.get(groupPosition).getChild() != null ? mChilds.get(groupPosition).getChild().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mChilds != null && mChilds.size() > 0 ? mChilds.get(groupPosition) : null;
    }

    @Override
    public ChildBean getChild(int groupPosition, int childPosition) {
        // A null or empty child list returns null instead of indexing it; otherwise childPosition
        // must be in range.
        return mChilds.get(groupPosition).getChild() != null &&
                mChilds.get(groupPosition).getChild().size() > 0 ?
                mChilds.get(groupPosition).getChild().get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        // A reused row takes the GroupHolder stored in its tag; a new row inflates the layout and
        // stores its holder there.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lesson_child, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.update(mChilds.get(groupPosition));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lesson_child_child, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        holder.update(getChild(groupPosition, childPosition));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable; playback starts only from the play icon's click listener.
        return false;
    }

    /**
     * Holds a group row's three views, looked up once when the row is inflated.
     */
    class GroupHolder {

        private TextView childGroupTV;
        private TextView childChildFreeTV;
        private ImageView ivPlay;

        public GroupHolder(View item) {
            childGroupTV = (TextView) item.findViewById(R.id.tv1);
            childChildFreeTV = (TextView) item.findViewById(R.id.tv2);
            ivPlay = (ImageView) item.findViewById(R.id.iv_play);
        }

        public void update(ChildBean bean) {
            childGroupTV.setText(bean.getName());
            // Only leaf groups show the play icon and free-view text; parent groups hide the icon
            // and leave the text untouched, so a recycled view may keep text from an earlier row.
            if (bean.getChild() == null || bean.getChild().size() == 0) {
                ivPlay.setVisibility(View.VISIBLE);
                // For example, a leaf with getFreeViewTime 30 shows the trial label with 30
                // seconds and one with 0 shows the free label; when buyed is non-zero, neither
                // label is written.
                if (buyed == 0) {
                    if (bean.getFreeViewTime() == 0) {
                        childChildFreeTV.setText("免费观看");
                    } else {
                        childChildFreeTV.setText("试看时长：" + bean.getFreeViewTime() + "秒");
                    }
                }
                ivPlay.setOnClickListener(v -> {
                    // The URL is resolved on each tap rather than at bind time.
                    String url = VideoTools.getVideoUrl(bean);
                    if (TextUtils.isEmpty(url)) {
                        Toast.makeText(mContext, "不正确的播放路径", Toast.LENGTH_SHORT).show();
                        return;
                    }

                        ActVideoPlayer.open(mContext,url, bean.getId(), buyed,bean,courseType,courseId,price,type,views ,"");
                });
            } else {
                ivPlay.setVisibility(View.GONE);
                // Clearing the listener stops a reused parent row from still playing the lesson it
                // showed before.
                ivPlay.setOnClickListener(null);
            }
        }
    }

    /**
     * Like GroupHolder but for child rows; update always attaches the play listener, since child
     * rows have no further nesting.
     */
    class ChildHolder {

        private TextView childChildTV;
        private TextView childChildFreeTV;
        private ImageView ivPlay;

        public ChildHolder(View item) {
            childChildTV = (TextView) item.findViewById(R.id.tv1);
            childChildFreeTV = (TextView) item.findViewById(R.id.tv2);
            ivPlay = (ImageView) item.findViewById(R.id.iv_play);

        }

        public void update(ChildBean bean) {
            childChildTV.setText(bean.getName());
            // As in GroupHolder, when buyed is non-zero the label keeps whatever text the layout
            // or an earlier row left.
            if (buyed == 0) {
                if (bean.getFreeViewTime() == 0) {
                    childChildFreeTV.setText("免费观看");
                } else {
                    childChildFreeTV.setText("试看时长：" + bean.getFreeViewTime() + "秒");
                }
            }
            ivPlay.setOnClickListener(v -> {
                String url = VideoTools.getVideoUrl(bean);

                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(mContext, "不正确的播放路径", Toast.LENGTH_SHORT).show();
                    return;
                }
                    ActVideoPlayer.open(mContext,url, bean.getId(), buyed,bean,courseType,courseId,price,type,views,"");
            });
        }
    }
}
