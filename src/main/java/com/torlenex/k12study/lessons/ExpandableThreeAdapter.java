/*
 * Feeds a three-level course catalogue to an ExpandableListView. Each top-level CatalogBean is a
 * group row showing its name, and each ChildBean under it is drawn as a fresh nested
 * ExpandableListView backed by a ChildAdapter holding just that one child. The nested list grows
 * to fit its rows when expanded and shrinks back to one row when collapsed. Clicks inside a nested
 * list are passed to OnChildTreeViewClickListener with the outer group index, the outer child
 * index and the child index inside the nested list. If no listener was set through
 * setOnChildTreeViewClickListener, the click is dropped.
 */
package com.torlenex.k12study.lessons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.ChildBean;
import com.torlenex.k12study.beans.LessonDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ExpandableThreeAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Stored by reference, so the caller's list and this adapter share one list.
     */
    private List<LessonDetailBean.CatalogBean> mParents;
    private OnChildTreeViewClickListener mTreeViewClickListener;
    private int zuotiId;
    /**
     * courseType through views are passed unchanged to every ChildAdapter built in getChildView.
     */
    private String courseType;
    private int courseId;
    private String price;
    private String type;
    private int buyed;
    private String views;

    /**
     * Receives, in this order, the outer group index, the outer child index and the child index
     * inside the nested list, whatever the parameter names suggest.
     */
    public interface OnChildTreeViewClickListener {
        void onClickPosition(int parentPosition, int groupPosition, int childPosition);
    }

    public ExpandableThreeAdapter(Context context, List<LessonDetailBean.CatalogBean> parents, int zuotiId, String courseType, int courseId,
                                  String price, String type, int buyed, String views) {
        this.mContext = context;
        this.mParents = parents;
        this.zuotiId = zuotiId;
        this.courseType = courseType;
        this.courseId = courseId;
        this.price = price;
        this.type = type;
        this.buyed = buyed;
        this.views = views;

    }

    @Override
    public ChildBean getChild(int groupPosition, int childPosition) {
        // Precondition: called only for positions that getChildrenCount reported, so the child
        // list is non-null here.
        return mParents.get(groupPosition).getChild().get(childPosition);
    }

    /**
     * 拿到子节点的长度
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as zero children, so the group row shows with nothing under it.
        int count = 0;
        if (mParents.get(groupPosition).getChild() != null) {
            count = mParents.get(groupPosition).getChild().size();
        }
        return count;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    /**
     * 返回每个Child的view
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is not reused: every call builds a new nested list and a new ChildAdapter,
        // so each child row carries its own listeners.
        final ExpandableListView eListView = getExpandableListView();
        ArrayList<ChildBean> list = new ArrayList<>();
        final ChildBean child = getChild(groupPosition, childPosition);
        list.add(child);
        // The ChildAdapter gets a one-element list, so the nested list has a single top-level row
        // for this child.
        ChildAdapter childAdapter = new ChildAdapter(mContext, list, courseType, courseId, price, type, buyed, views);
        eListView.setAdapter(childAdapter);

        eListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int t, int groupPosition2, long id) {
                if (mTreeViewClickListener != null) {
                    // Per the Android interface, the fourth argument (named groupPosition2) is the
                    // child index inside the nested list, and t is the nested group index, which
                    // is not forwarded. Returning false leaves the click unconsumed.
                    mTreeViewClickListener.onClickPosition(groupPosition, childPosition, groupPosition2);
                }
                return false;
            }
        });

        /**因为new ExpandableListView只有一个item,设置其LayoutParams是为了让这个new
         的ExpandableListView里面的gouprView全部显示
         **/
        eListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // The height is one dp62 row for the nested group plus one row per entry; with 3
                // entries, (3 + 1) × dp62 gives 4 rows. AbsListView.LayoutParams is used because
                // the nested list sits inside the outer list.
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (child.getChild().size() + 1) * (int) mContext.getResources().getDimension(R.dimen.dp62));
                eListView.setLayoutParams(lp);
            }
        });

        eListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Back to the single-row height set in getExpandableListView.
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) mContext.getResources().getDimension(R.dimen.dp62));
                eListView.setLayoutParams(lp);
            }
        });
        return eListView;
    }

    /**
     * 隐藏ExpandableListView中的indicate
     * 去掉分组标示
     */
    public ExpandableListView getExpandableListView() {
        // Starts one dp62 row tall; the expand and collapse listeners in getChildView resize it
        // later.
        ExpandableListView eListView = new ExpandableListView(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) mContext.getResources().getDimension(R.dimen.dp62));
        eListView.setLayoutParams(layoutParams);
        eListView.setDividerHeight(0);
        eListView.setChildDivider(null);
        eListView.setGroupIndicator(null);
        return eListView;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mParents.get(groupPosition);
    }

    /**
     * 获取一级标签数量
     */
    @Override
    public int getGroupCount() {
        int count = 0;
        if (mParents != null) {
            count = mParents.size();
        }
        return count;
    }

    /**
     * 返回一级标签的view
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            // Inflate once and keep a GroupHolder in the tag, so recycled rows skip findViewById.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lesson_group, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.update(mParents.get(groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Outer children are not selectable; clicks are handled by each nested list's own
        // child-click listener.
        return false;
    }

    /**
     * 对一级标签进行设置
     */
    class GroupHolder {
        private TextView parentGroupTV;

        public GroupHolder(View parentView) {
            parentGroupTV = (TextView) parentView.findViewById(R.id.tvTitle);
        }

        public void update(LessonDetailBean.CatalogBean bean) {
            parentGroupTV.setText(bean.getName());
        }
    }

    public void setOnChildTreeViewClickListener(OnChildTreeViewClickListener childTreeViewClickListener) {
        mTreeViewClickListener = childTreeViewClickListener;
    }
}
