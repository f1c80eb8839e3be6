/*
 * Shows one quiz question per page: each bind splits the question title with StringUtil.getImgUrl
 * into text and a picture list, shows only the first picture if there is one, and fills a
 * two-column grid of options through a new DatiShitiOptionsAdapter. A tap on an option travels up
 * from that inner adapter to this adapter's OnClickCallBack as (question index, option index).
 * setNewData replaces the whole list and redraws. Before setNewData runs, the list is null and no
 * pages are shown.
 */
package com.torlenex.k12study.pack2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.QuestionsBean;
import com.torlenex.k12study.pack2.view.ItemDecorationPowerful;
import com.torlenex.k12study.utils.StringUtil;
import com.torlenex.k12study.utils.bean.FlexibleRichTextData;
import com.dordafen.lib.utils.GlideUtil;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 答题界面
 */
public class AnswerAdapter extends RecyclerView.Adapter<ViewPagerViewHolder> {
    private List<QuestionsBean.Question> question;
    Context context;

    public AnswerAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<QuestionsBean.Question> question) {
        this.question = question;
        notifyDataSetChanged();
    }

    @Override
    public ViewPagerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.dati_vp_shiti_item_view, viewGroup, false);
        return new ViewPagerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewPagerViewHolder viewHolder, int i) {

        FlexibleRichTextData imgUrl = StringUtil.getImgUrl(question.get(i).getTitle());

        viewHolder.topic.setText("" + imgUrl.getTitle());
        if (imgUrl.getPics().size() > 0) {
            viewHolder.flexibleRichImg.setVisibility(View.VISIBLE);
            GlideUtil.load(context, imgUrl.getPics().get(0), viewHolder.flexibleRichImg);
        } else {
            // GONE rather than INVISIBLE, so a reused page does not keep blank space for a picture
            // the new question lacks.
            viewHolder.flexibleRichImg.setVisibility(View.GONE);
        }


        DatiShitiOptionsAdapter datiShitiOptionsAdapter = new DatiShitiOptionsAdapter(context, question.get(i).getOptionItemBeans());
        viewHolder.rv_options.setAdapter(datiShitiOptionsAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        viewHolder.rv_options.setLayoutManager(gridLayoutManager);
        // A reused RecyclerView keeps its decorations, so the 20 dp spacing is added only on a
        // holder's first bind; adding it every time would stack the spacing and widen the gaps.
        if (viewHolder.rv_options.getItemDecorationCount() == 0) {
            viewHolder.rv_options.addItemDecoration(new ItemDecorationPowerful(2, 0, AutoSizeUtils.dp2px(context, 20)));
        }


        datiShitiOptionsAdapter.setNewData(question.get(i).getOptionItemBeans());
        datiShitiOptionsAdapter.setOnClickCallBack(new DatiShitiOptionsAdapter.OnClickCallBack() {
            @Override
            public void onItemChildClickCallBack(int position1) {
                // callBack is read when the option is tapped, with no null check, so it must be
                // set before any tap.
                callBack.onItemChildClickCallBack(i, position1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return question == null ? 0 : question.size();
    }

    OnClickCallBack callBack;

    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnClickCallBack {
        void onItemChildClickCallBack(int position, int type);
    }

}
