/*
 * Shows a list of KeyValue pairs, one row per pair, with the key and value in two text views
 * beside a copy icon. MBaseAdapter drives creation and binding, while this class supplies the row
 * layout, wraps each inflated row in a Holder and fills it from the pair.
 */
package com.torlenex.k12study.home.learnTools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.utils.StringUtil;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.models.KeyValue;

public class AdapterUnitResult extends MBaseAdapter<KeyValue, AdapterUnitResult.Holder> {
    public AdapterUnitResult(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(final KeyValue data, Holder holder, int position) {
        holder.tvUnit.setText(data.getKey());
        holder.tvNum.setText(data.getValue());
        // The copied text is the value followed directly by the key with no separator, so value
        // "12" and key "cm" give "12cm". Because data is final, the listener keeps this row's
        // pair.
        holder.ivCopy.setOnClickListener(view -> StringUtil.copyText(_Context, data.getValue() + data.getKey()));
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_unit_result;
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_copy)
        ImageView ivCopy;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
