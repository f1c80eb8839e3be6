/*
 * Shows a reviewed question's options as HTML text and chooses each background from the option's
 * type: 0, 1 and 2 each map to their own drawable. Unselected options get a click listener that
 * reports the position to OnClickCallBack. A null list shows nothing, and setNewData swaps the
 * list and redraws.
 */
package com.torlenex.k12study.pack2.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.pack2.bean.OptionItemBean;

import java.util.List;

public class JieXiItemAdapter extends RecyclerView.Adapter<JieXiItemAdapter.OptionsViewHodler> {
    Context context;
    List<OptionItemBean> optionItemBeans;

    public JieXiItemAdapter(Context context, List<OptionItemBean> optionItemBeans) {
        this.context = context;
        this.optionItemBeans = optionItemBeans;
    }

    public void setNewData(List<OptionItemBean> optionItemBeans) {
        this.optionItemBeans = optionItemBeans;
        notifyDataSetChanged();
    }

    class OptionsViewHodler extends RecyclerView.ViewHolder {
        TextView answer;

        public OptionsViewHodler(@NonNull View itemView) {
            super(itemView);
            answer = itemView.findViewById(R.id.answer);
        }
    }

    @NonNull
    @Override
    public OptionsViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.dati_shiti_options_item, null);
        return new OptionsViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsViewHodler viewHolder, int pos) {

        viewHolder.answer.setText(Html.fromHtml(optionItemBeans.get(pos).getName()));
        // A type other than 0, 1 or 2 sets no background, so a recycled cell keeps whatever
        // background its previous option had.
        if (optionItemBeans.get(pos).getType() == 0) {
            viewHolder.answer.setBackgroundResource(R.drawable.shiti_options_selected3);
        } else if (optionItemBeans.get(pos).getType() == 1) {
            viewHolder.answer.setBackgroundResource(R.drawable.shiti_options_selected1);
        } else if (optionItemBeans.get(pos).getType() == 2) {
            viewHolder.answer.setBackgroundResource(R.drawable.shiti_options_selected2);
        }

        // Selected options get no new listener; the callBack field is read at tap time, so it must
        // be set before any unselected option is tapped.
        if (!optionItemBeans.get(pos).isSel()) {
            viewHolder.answer.setOnClickListener(v -> callBack.onItemChildClickCallBack(pos));
        }

    }

    @Override
    public int getItemCount() {
        Log.e("getItemCount", (optionItemBeans == null ? 0 : optionItemBeans.size()) + "");
        return optionItemBeans != null ? optionItemBeans.size() : 0;
    }

    JieXiItemAdapter.OnClickCallBack callBack;

    public void setOnClickCallBack(JieXiItemAdapter.OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * pos is the option's index in the current list.
     */
    public interface OnClickCallBack {
        void onItemChildClickCallBack(int pos);
    }

}
