/*
 * Shows a question's answer options as HTML-formatted text. An option whose isSel() is true gets
 * the selected background and no new click listener. The other options get the plain background
 * and a listener that reports the option's position to OnClickCallBack. The list may be null, in
 * which case no items are shown, and setNewData swaps the list and redraws.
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

public class DatiShitiOptionsAdapter extends RecyclerView.Adapter<DatiShitiOptionsAdapter.OptionsViewHodler> {
    Context context;
    List<OptionItemBean> optionItemBeans;

    public DatiShitiOptionsAdapter(Context context, List<OptionItemBean> optionItemBeans) {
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

        // Html.fromHtml renders tags in the option name, so markup shows as formatting rather than
        // as literal text.
        viewHolder.answer.setText(Html.fromHtml(optionItemBeans.get(pos).getName()));

        if (optionItemBeans.get(pos).isSel()) {
            viewHolder.answer.setBackgroundResource(R.drawable.shiti_options_selected);
        } else {
            viewHolder.answer.setBackgroundResource(R.drawable.shiti_options_selected3);
        }

        // Only unselected options report taps; the callBack field is read at click time, so it
        // must be set before the user taps.
        if (!optionItemBeans.get(pos).isSel()) {
            viewHolder.answer.setOnClickListener(v -> callBack.onItemChildClickCallBack(pos));
        }

    }

    @Override
    public int getItemCount() {
        Log.e("getItemCount", (optionItemBeans == null ? 0 : optionItemBeans.size()) + "");
        return optionItemBeans != null ? optionItemBeans.size() : 0;
    }

    DatiShitiOptionsAdapter.OnClickCallBack callBack;

    public void setOnClickCallBack(DatiShitiOptionsAdapter.OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * pos is the option's index in the current list.
     */
    public interface OnClickCallBack {
        void onItemChildClickCallBack(int pos);
    }

}
