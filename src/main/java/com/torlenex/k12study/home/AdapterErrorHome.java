/*
 * Binds home page questions into item_error_home rows through MBaseAdapter's hooks: setItemViewRes
 * picks the layout, onCreateView wraps the view from defaultOnCreateView in a Holder, and
 * onBindView fills it. The number shown comes from the adapter position, not from the question
 * itself.
 */
package com.torlenex.k12study.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.HomeBean;
import com.torlenex.k12study.utils.StringUtil;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;

/**
 * Shows the home page questions, numbered from 1; the first three numbers are red, the rest grey.
 */
public class AdapterErrorHome extends MBaseAdapter<HomeBean.QuestionsBean, AdapterErrorHome.Holder> {

    public AdapterErrorHome(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup viewGroup, int viewType) {
        return new Holder(defaultOnCreateView(viewGroup, viewType));
    }

    @Override
    public void onBindView(HomeBean.QuestionsBean model, Holder holder, int position) {
        // Position is 0-based, so adding 1 gives the shown number: positions 0 to 2 show 1 to 3
        // with the red badge, and position 3 shows 4 in grey.
        int index = position + 1;
        holder.tvNum.setBackground(ContextCompat.getDrawable(_Context,
                index <= 3 ? R.drawable.shape_radius_red : R.drawable.shape_radius_grey));
        // Concatenating turns the int into text; a bare int would be taken by setText as a string
        // resource id.
        holder.tvNum.setText(index + "");
        // The title may hold <img> tags; only its text is shown here.
        holder.tvTitle.setText(model.getTitle() == null ? "" : StringUtil.getImgUrl(model.getTitle()).getTitle());
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_error_home;
    }

    /**
     * Both views are looked up once per holder, so binding doesn't search the row again each time.
     */
    public class Holder extends BaseHolder {
        TextView tvNum;
        TextView tvTitle;

        public Holder(View view) {
            super(view);
            tvNum = view.findViewById(R.id.tv_num);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
