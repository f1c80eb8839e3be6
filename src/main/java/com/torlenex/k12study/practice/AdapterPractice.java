/*
 * Lists the answer options of one practice question and marks the selected ones right or wrong
 * against the answer text given to the constructor. Rows use AdapterTimuOptions.HolderTimuOption
 * on the act_timu_option layout. onBindView sets the option letter and description, then picks the
 * background and which of the right icon, wrong icon or letter is visible. Taps are passed on by
 * position to the OnClickCallBack, and the adapter never changes isSel itself.
 */
package com.torlenex.k12study.practice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.utils.StringUtil;
import com.torlenex.k12study.utils.bean.FlexibleRichTextData;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;

import org.xutils.common.util.LogUtil;

//练习
public class AdapterPractice extends MBaseAdapter<FragTimu.TimuOption, AdapterTimuOptions.HolderTimuOption> {

    OnClickCallBack callBack;
    private int answerIndex = -1;
    private int timuIndex;
    private String mOption;
    private String answer;

    /**
     * answer is read on every bind of a selected row, so it must not be null once any item is
     * selected.
     */
    public AdapterPractice(Context _Context, int timuIndex,String answer) {
        super(_Context);
        this.timuIndex = timuIndex;
        this.answer = answer;
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.act_timu_option;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        // Because the holder is AdapterTimuOptions.HolderTimuOption, ivRight and ivError here are
        // RelativeLayout views, and the row's flexibleRichImg is left untouched by this adapter.
        return new AdapterTimuOptions.HolderTimuOption(defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(FragTimu.TimuOption timuOption, AdapterTimuOptions.HolderTimuOption holder, final int position) {
        String abc = timuOption.getAbc();
        holder.tvOption.setText(abc);
        FlexibleRichTextData richTextData = StringUtil.showImg(timuOption.getDesc());
        holder.tvDesc.setText(richTextData.getTitle());
        if (timuOption.isSel()) {
            // This is a substring test: with answer "AC", options "A" and "C" get the right icon
            // and "B" gets the wrong icon.
            if (answer.contains(timuOption.getAbc())) {
                holder.itemView.setBackgroundResource(R.drawable.shape_green_border);
                holder.ivRight.setVisibility(View.VISIBLE);
                holder.ivError.setVisibility(View.GONE);
                holder.tvOption.setVisibility(View.GONE);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.shape_green_border);
                holder.ivError.setVisibility(View.VISIBLE);
                holder.ivRight.setVisibility(View.GONE);
                holder.tvOption.setVisibility(View.GONE);
            }
        } else {
            // Unselected rows reset all three visibilities, which a recycled row that was marked
            // before needs.
            holder.itemView.setBackgroundResource(R.drawable.shape_grey_border);
            holder.tvOption.setVisibility(View.VISIBLE);
            holder.ivRight.setVisibility(View.GONE);
            holder.ivError.setVisibility(View.GONE);
        }
        // position is the index captured at bind time; setOnClickCallBack must run before any tap,
        // since callBack is called with no null check.
        holder.itemView.setOnClickListener(view -> {
            LogUtil.e("选择了答案：" + abc);
            callBack.click(position);
        });
    }

    public boolean isDone() {
        return answerIndex != -1;
    }

    public String getAnswer() {
        return mOption;
    }

    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnClickCallBack {
        void click(int position);
    }

    static class HolderTimuOption extends BaseHolder {
        @BindView(R.id.ivRight)
        ImageView ivRight;
        @BindView(R.id.ivError)
        ImageView ivError;
        @BindView(R.id.tv_option)
        TextView tvOption;
        @BindView(R.id.tv_desc)
        FlexibleRichTextView tvDesc;

        public HolderTimuOption(View itemView) {
            super(itemView);
        }
    }
}
