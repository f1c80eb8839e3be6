/*
 * Shows an error-book list of ErrorBean.ListBean items and reports taps back to its owner through
 * OnItemChildClickCallBack. The base MBaseAdapter uses setItemViewRes and onCreateView to build
 * each row, and onBindView fills it. Every tapped part of a row calls either onClickTitle or
 * onClickReview with that row's position. setOnItemChildClickCallBack must be called before the
 * list can be tapped, because the constructor leaves the callback unset.
 */
package com.torlenex.k12study.home.errorBook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.ErrorBean;
import com.torlenex.k12study.utils.StringUtil;
import com.torlenex.k12study.utils.bean.FlexibleRichTextData;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.Attachment;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.inter.CommonItemClickListener;
import com.dordafen.lib.utils.MDateUtils;

public class AdapterError extends MBaseAdapter<ErrorBean.ListBean, AdapterError.Holder> {
    /**
     * Receiver for all row taps; it stays null until setOnItemChildClickCallBack runs.
     */
    private OnItemChildClickCallBack callBack;
    private Context context;

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_error;
    }

    public AdapterError(Context context, CommonItemClickListener mBaseClickListener) {
        super(context, mBaseClickListener);
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(this.defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(ErrorBean.ListBean bean, Holder mHolder, final int position) {
        mHolder.data.setText(MDateUtils.longToStringDate7(bean.getCreateTime()));
        // Title and options both pass through StringUtil.showImg to get FlexibleRichTextData. The
        // options are first turned into a JSON string by StringUtil.toJson, so the answer area
        // shows text derived from that JSON.
        FlexibleRichTextData data = StringUtil.showImg(bean.getTitle());
        FlexibleRichTextData data1 = StringUtil.showImg(StringUtil.toJson(bean.getOption()));
        mHolder.title.setText(data.getTitle());
        mHolder.tvAnswer.setText(data1.getTitle());
        // The row root, the date and the answer all report onClickTitle; only btnReview reports
        // onClickReview.
        mHolder.root.setOnClickListener(view -> callBack.onClickTitle(position));
        mHolder.data.setOnClickListener(view -> callBack.onClickTitle(position));
        mHolder.tvAnswer.setOnClickListener(view -> callBack.onClickTitle(position));

        mHolder.btnReview.setOnClickListener(view -> callBack.onClickReview(position));
        mHolder.title.setClickable(true);
        mHolder.title.setOnClickListener(view -> callBack.onClickTitle(position));

        // The title also gets a rich-text listener, so taps on its images, attachments or quote
        // buttons report onClickTitle as well.
        mHolder.title.setOnClickListener(new FlexibleRichTextView.OnViewClickListener() {

            @Override
            public void onImgClick(ImageView view) {
                callBack.onClickTitle(position);
            }

            @Override
            public void onAttClick(Attachment attachment) {
                callBack.onClickTitle(position);
            }

            @Override
            public void onQuoteButtonClick(View view, boolean isExpanded) {
                callBack.onClickTitle(position);
            }
        });
    }

    void setOnItemChildClickCallBack(OnItemChildClickCallBack callBack) {
        this.callBack = callBack;
    }

    public class Holder extends BaseHolder {
        @BindView(R.id.rlRoot)
        View root;//子试题解构


        @BindView(R.id.data)
        TextView data;


        @BindView(R.id.title)
        FlexibleRichTextView title;


        @BindView(R.id.flexibleRichImg)
        ImageView flexibleRichImg;

        @BindView(R.id.tvAnswer)
        FlexibleRichTextView tvAnswer;





        @BindView(R.id.btnReview)
        Button btnReview;

        public Holder(final View view) {
            super(view);

        }
    }

    /**
     * Implemented by the owner of the list; both methods receive the position captured when the
     * row was bound.
     */
    interface OnItemChildClickCallBack {
        void onClickTitle(int position);

        void onClickReview(int Position);
    }
}
