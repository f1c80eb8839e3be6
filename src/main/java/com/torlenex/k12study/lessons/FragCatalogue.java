/*
 * Shows a course's catalogue as an expandable list driven by ExpandableThreeAdapter. initPage
 * reads the catalogue and the course details from the fragment arguments, builds the adapter and
 * opens the first group. As the expand listener it keeps at most one group open. As the adapter's
 * click listener it shows a toast with the clicked indices and the item.
 */
package com.torlenex.k12study.lessons;

import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.ChildBean;
import com.torlenex.k12study.beans.LessonDetailBean;
import com.dordafen.lib.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程目录.
 */
public class FragCatalogue extends BaseLazyFragment implements ExpandableListView.OnGroupExpandListener, ExpandableThreeAdapter.OnChildTreeViewClickListener {

    @BindView(R.id.expand_catalogue)
    ExpandableListView expandableListView;
    private ExpandableThreeAdapter adapter;

    private List<String> groupArray = new ArrayList<>();
    private List<List<ChildBean>> childArray = new ArrayList<>();
    private Unbinder unbinder;
    private List<LessonDetailBean.CatalogBean> catalogBean = new ArrayList<>();
    private int zuotiId;
    private int courseId;
    private String courseType;
    private String price;
    private String type;
    private int buyed;
    private String views;

    @Override
    public int setFragContentViewRes() {
        return R.layout.frag_catalogue;
    }

    @Override
    public void initPage() {
        unbinder = ButterKnife.bind(this, _rootView);
        // Unchecked cast: the "data" argument must be a serializable List of CatalogBean.
        catalogBean = (List<LessonDetailBean.CatalogBean>) getArguments().getSerializable("data");
        zuotiId = getArguments().getInt("zuotiId");
        courseId = getArguments().getInt("courseId");
        courseType = getArguments().getString("courseType");
        price = getArguments().getString("price");
        type = getArguments().getString("type");
        buyed = getArguments().getInt("buyed");
        views = getArguments().getString("views");
        // Registered before expandGroup(0) below, so the first expansion also runs the collapse
        // loop.
        expandableListView.setOnGroupExpandListener(this);
        adapter = new ExpandableThreeAdapter(_baseActivity, catalogBean, zuotiId, courseType, courseId, price, type, buyed, views);
        expandableListView.setAdapter(adapter);
        adapter.setOnChildTreeViewClickListener(this);
        // getCount counts visible rows; with nothing expanded yet that equals the group count, so
        // this step is skipped for an empty catalogue.
        if (expandableListView.getCount() > 0) {
            expandableListView.expandGroup(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Collapses every other group, so expanding group 2 closes groups 0, 1, 3 and onward;
        // collapsing a group that is already closed has no effect.
        for (int i = 0; i < catalogBean.size(); i++) {
            if (i != groupPosition) {
                expandableListView.collapseGroup(i);
            }
        }
    }


    @Override
    public void onClickPosition(int parentPosition, int groupPosition, int childPosition) {
        // Indices arrive in the order the adapter sends them; parentPosition=1, groupPosition=0,
        // childPosition=2 reads catalogBean[1].child[0].child[2].
        String toast = catalogBean.get(parentPosition).getChild().get(groupPosition).getChild().get(childPosition).toString();
        String strShow = "点击的下标为： parentPosition=" + parentPosition + "   groupPosition=" +
                groupPosition + "   childPosition=" + childPosition + "\n" + "点击的是：" + toast;
        Toast.makeText(_baseActivity, strShow, Toast.LENGTH_SHORT).show();
    }
}
