/*
 * Shows one reviewed question per page. Each page holds the title split by StringUtil.getImgUrl
 * into text and a first picture, the correct answer, the user's answers joined with spaces, and
 * the HTML analysis. Below them the options sit in a two-column grid of JieXiItemAdapter cells,
 * coloured by each option's type. Option taps pass through the inner adapter's callback to the
 * stored AnswerAdapter.OnClickCallBack as (question index, option index). setNewData replaces the
 * list and redraws, and a null list shows no pages.
 */
package com.torlenex.k12study.pack2.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.QuestionsBean;
import com.torlenex.k12study.pack2.view.ItemDecorationPowerful;
import com.torlenex.k12study.pack2.viewholder.JieXiViewHolder;
import com.torlenex.k12study.utils.StringUtil;
import com.torlenex.k12study.utils.bean.FlexibleRichTextData;
import com.dordafen.lib.utils.GlideUtil;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 解析adapter
 */
public class JieXiAdapter extends RecyclerView.Adapter<JieXiViewHolder> {
    private List<QuestionsBean.Question> question;
    Context context;

    public JieXiAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<QuestionsBean.Question> question) {
        this.question = question;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public JieXiViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.jiexi_vp_shiti_item_view, viewGroup, false);
        return new JieXiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JieXiViewHolder viewHolder, int i) {

        FlexibleRichTextData imgUrl = StringUtil.getImgUrl(question.get(i).getTitle());
        viewHolder.topic.setText("" + imgUrl.getTitle());
        if (imgUrl.getPics().size() > 0) {
            viewHolder.flexibleRichImg.setVisibility(View.VISIBLE);
            GlideUtil.load(context, imgUrl.getPics().get(0), viewHolder.flexibleRichImg);
        } else {
            // GONE, so a reused page does not keep empty space for a picture the new question
            // lacks.
            viewHolder.flexibleRichImg.setVisibility(View.GONE);
        }


        viewHolder.zhengQueDaAn.setText(question.get(i).getAnswer());
        // Each answer is followed by one space, so answers A and C give "A C " with a trailing
        // space; an empty answer list leaves the text empty.
        String momDaAn = "";
        for (int index = 0; index < question.get(i).getAnswers().size(); index++) {
            momDaAn = momDaAn + question.get(i).getAnswers().get(index) + " ";
        }
        viewHolder.woDeDaAn.setText(momDaAn);

        viewHolder.analysis.setText(Html.fromHtml(question.get(i).getAnalysis()));

        // A new option adapter per bind keeps the option colours tied to the question being bound.
        JieXiItemAdapter datiShitiOptionsAdapter = new JieXiItemAdapter(context, question.get(i).getOptionItemBeans());
        viewHolder.rv_options.setAdapter(datiShitiOptionsAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        viewHolder.rv_options.setLayoutManager(gridLayoutManager);
        // Spacing is added only on a holder's first bind, since decorations on a reused
        // RecyclerView would otherwise stack and widen the gaps each time.
        if (viewHolder.rv_options.getItemDecorationCount() == 0) {
            viewHolder.rv_options.addItemDecoration(new ItemDecorationPowerful(2, 0, AutoSizeUtils.dp2px(context, 20)));
        }
        datiShitiOptionsAdapter.setNewData(question.get(i).getOptionItemBeans());
        // A tap on an option goes to this adapter's callback, when one is set, as (question, option).
        datiShitiOptionsAdapter.setOnClickCallBack(position1 -> {
            if (callBack != null) {
                callBack.onItemChildClickCallBack(i, position1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return question == null ? 0 : question.size();
    }

    /**
     * The stored callback uses the AnswerAdapter interface, not the interface declared in this
     * class.
     */
    AnswerAdapter.OnClickCallBack callBack;

    public void setOnClickCallBack(AnswerAdapter.OnClickCallBack callBack) {
        this.callBack = callBack;
    }


    public interface OnClickCallBack {
        void onItemChildClickCallBack(int position, int type);
    }

}
