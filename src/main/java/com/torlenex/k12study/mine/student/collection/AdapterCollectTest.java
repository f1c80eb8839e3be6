/*
 * Binds collected-question rows and keeps the set of ticked question ids. Each bind renders the
 * question title and its options through StringUtil.showImg and shows the collect time. It wires
 * the cancel button to OnClickCallBack, and the checkbox to a listener that updates the bean flag
 * and the id map before reporting the position to the CommonItemClickListener. The counting,
 * joining and bulk-select methods all work from that same map.
 */
package com.torlenex.k12study.mine.student.collection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.CollectTestBean;
import com.torlenex.k12study.utils.BaseUtils;
import com.torlenex.k12study.utils.StringUtil;
import com.torlenex.k12study.utils.bean.FlexibleRichTextData;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.inter.CommonItemClickListener;
import com.dordafen.lib.utils.MDateUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 收藏习题的适配器
 */
public class AdapterCollectTest extends MBaseAdapter<CollectTestBean.ListBean, AdapterCollectTest.Holder> {
    private CommonItemClickListener mListener;
    private Context context;
    /**
     * Selected ids keyed by their decimal string, so ticking one row again keeps a single entry.
     */
    private Map<String, Integer> map = new HashMap<>();

    public AdapterCollectTest(Context context, CommonItemClickListener listener) {
        super(context, listener);
        mListener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup viewGroup, int i) {
        return new Holder(defaultOnCreateView(viewGroup, i));
    }

    @Override
    public void onBindView(CollectTestBean.ListBean model, Holder holder, int position) {
        String title = "";
        // When questions is null, title and tvAnswer are left untouched, so a recycled holder
        // keeps the text of the row it showed before.
        if (model.getQuestions() != null) {
            FlexibleRichTextData imgData = StringUtil.showImg(model.getQuestions().getTitle());
            title = imgData.getTitle();

            holder.title.setText("" + title);
            // BaseUtils.getOptions first turns the options into text, which then goes through the
            // same showImg step as the title.
            FlexibleRichTextData bean = StringUtil.showImg(BaseUtils.getOptions(model.getQuestions().getOption()));
            holder.tvAnswer.setText(bean.getTitle());
        }
        holder.data.setText(MDateUtils.longToStringDate7(model.getCreateTime()));

        // The old listener is removed before setChecked, so restoring this row's saved state
        // cannot fire a listener left over from a recycled row and change the map.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(model.isSelected());

        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onItemChildClickCallBack(model.getId() + "");
            }
        });
        holder.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int id = model.getId();
            if (isChecked) {
                model.setSelected(true);
                map.put(id + "", id);
            } else {
                model.setSelected(false);
                map.remove(id + "");
            }
            // Called after the map is updated, so the listener can read the new count from
            // hasSelectItem.
            mListener.onItemClick(position);
        });

    }

    public int hasSelectItem() {
        return map.size();
    }

    /**
     * Writes each selected id followed by a comma, in HashMap order. A selection of id 8 alone
     * gives "8,", and no selection gives an empty string.
     */
    public String getSelectIds() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            sb.append(entry.getValue()).append(",");
        }
        LogUtil.e("选择的id:" + sb.toString());
        return sb.toString();
    }

    /**
     * Selecting all puts every listed id into the map, while deselecting clears the map and each
     * bean's flag. The rebind that follows notifyDataSetChanged shows the new flags without firing
     * any listener.
     */
    public void setSelectedAll(boolean isSelect) {
        for (CollectTestBean.ListBean bean : getList()) {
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
        CheckBox checkbox;
        @BindView(R.id.flexibleRichImg)
        ImageView flexibleRichImg;
        @BindView(R.id.data)
        TextView data;
        @BindView(R.id.title)
        FlexibleRichTextView title;
        @BindView(R.id.tvAnswer)
        FlexibleRichTextView tvAnswer;
        @BindView(R.id.btn_cancel)
        Button btnCancel;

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
        return R.layout.item_collect_test;
    }
}
