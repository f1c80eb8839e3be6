/*
 * Lists the options of a question being answered, highlighting the selected ones without judging
 * them, and shows the first image found in each option's description. onBindView takes the letter
 * from getAbc, splits the description through StringUtil.getImgUrl into title text and a picture
 * list, and loads one picture with GlideUtil. Taps go by position to the OnClickCallBack.
 * answerIndex is set from outside through setAnswerIndex and read by isDone.
 */
package com.torlenex.k12study.practice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.utils.StringUtil;
import com.torlenex.k12study.utils.bean.FlexibleRichTextData;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.utils.GlideUtil;

import org.xutils.common.util.LogUtil;

//做题
public class AdapterTimuOptions extends MBaseAdapter<FragTimu.TimuOption, AdapterTimuOptions.HolderTimuOption> {

    OnClickCallBack callBack;
    /**
     * -1 means no answer is recorded; any other value set through setAnswerIndex makes isDone
     * return true.
     */
    private int answerIndex = -1;
    private int timuIndex;
    private String mOption;
    private Context context;

    public AdapterTimuOptions(Context context, int timuIndex) {
        super(context);
        this.timuIndex = timuIndex;
        this.context =context;
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.act_timu_option;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new HolderTimuOption(defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(FragTimu.TimuOption timuOption, HolderTimuOption holder, final int position) {
        String abc = timuOption.getAbc();

        // A selected row gets the green border and shows ivRight; tvOption and ivError keep
        // whatever visibility the recycled row already had.
        if (timuOption.isSel()) {
            holder.itemView.setBackgroundResource(R.drawable.shape_green_border);
            holder.ivRight.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_grey_border);
            holder.tvOption.setVisibility(View.VISIBLE);
            holder.ivRight.setVisibility(View.GONE);
            holder.ivError.setVisibility(View.GONE);
        }
        holder.tvOption.setText(abc);
        FlexibleRichTextData richTextData = StringUtil.getImgUrl(timuOption.getDesc());
        holder.tvDesc.setText(richTextData.getTitle());

      // Only the first picture is shown: a description with two image URLs loads pics.get(0) and
      // drops the second. With no pictures the image view is hidden, so a recycled row shows no
      // old picture.
      if (richTextData.getPics().size()>0){
          holder.flexibleRichImg.setVisibility(View.VISIBLE);
          GlideUtil.load(context,richTextData.getPics().get(0),holder.flexibleRichImg);
      }else {
          holder.flexibleRichImg.setVisibility(View.GONE);
      }

        holder.itemView.setOnClickListener(view -> {
            LogUtil.e("选择了答案：" + abc);
            // callBack must be set through setOnClickCallBack before any tap, since it is used
            // without a null check; position is the index captured at this bind.
            callBack.click(position);
        });
    }

    public void setAnswerIndex(int i) {
        this.answerIndex = i;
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
        RelativeLayout ivRight;
        @BindView(R.id.ivError)
        RelativeLayout ivError;
        @BindView(R.id.tv_option)
        TextView tvOption;
        @BindView(R.id.tv_desc)
        FlexibleRichTextView tvDesc;
        @BindView(R.id.flexibleRichImg)
        ImageView flexibleRichImg;

        public HolderTimuOption(View itemView) {
            super(itemView);
        }
    }
}
