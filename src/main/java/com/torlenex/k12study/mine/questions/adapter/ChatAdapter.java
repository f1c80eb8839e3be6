/*
 * Fills a list with question-thread records, one row per record, and tells student follow-ups
 * apart from teacher replies. getView builds a new row and holder for each position and fills in
 * the head image, label, time, content and an image strip. Taps on the evaluate button are
 * forwarded to the callback set with setOnClickCallBack. The caller's record list is used
 * directly, not copied.
 */
package com.torlenex.k12study.mine.questions.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlenex.k12study.R;
import com.torlenex.k12study.mine.questions.beans.WorkOrderBean;
import com.torlenex.k12study.utils.StringUtil;
import com.torlenex.k12study.utils.TimeUtil;
import com.torlenex.k12study.utils.bean.FlexibleRichTextData;
import com.torlenex.k12study.widget.HorizontalListView;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.widget.RoundImageView;

import java.net.URL;
import java.util.List;

public class ChatAdapter extends BaseAdapter {
    Context context;
    private List<WorkOrderBean.RecordList> recordList;

    public ChatAdapter(Context context, List<WorkOrderBean.RecordList> recordList) {
        this.context = context;
        this.recordList = recordList;
    }

    @Override
    public int getCount() {
        // Reads the size of the shared list on each call, so the count follows changes made by the
        // list's owner.
        return recordList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the passed convertView is not reused. Each
        // position therefore gets its own holder and listeners.
        convertView = LayoutInflater.from(context).inflate(R.layout.chat_item, null);
        ViewHolder holder = new ViewHolder(convertView);
        GlideUtil.load(context, recordList.get(position).getHeadImg(), R.mipmap.ic_launcher, holder.ivHead);
        // Type 1 marks a student follow-up: the label and the time prefix say so, and the evaluate
        // button is hidden. Any other type is shown as a teacher reply, with the button left as
        // the layout sets it.
        if (recordList.get(position).getType()==1) {
            holder.questionType.setText("学生追问：");
            holder.evaluateTeacher.setVisibility(View.GONE);
            holder.replyTime.setText("追问时间：" + TimeUtil.timeCompareYMDHMinSFigure(recordList.get(position).getCreateTime()));
        } else {
            holder.questionType.setText("老师答复：");
            holder.replyTime.setText("答复时间：" + TimeUtil.timeCompareYMDHMinSFigure(recordList.get(position).getCreateTime()));
        }
        Html.ImageGetter imgGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = null;
                URL url;
                try {
                    url = new URL(source);
                    drawable = Drawable.createFromStream(url.openStream(), ""); // 获取网路图片
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                return drawable;
            }
        };
        // StringUtil.showImg turns the raw content into rich-text data, and only its title is
        // shown in the row.
        FlexibleRichTextData data = StringUtil.showImg(recordList.get(position).getContent());
        holder.replyContent.setText(data.getTitle());
        ImageAdapter adapter = new ImageAdapter(context);
        holder.horizListView.setAdapter(adapter);
        // The click passes the row position, not a record id, so the receiver has to look the
        // record up in the same list. A callback must be set before any tap, because it is called
        // without a check.
        holder.evaluateTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClick(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_head)
        RoundImageView ivHead;
        @BindView(R.id.question_type)
        TextView questionType;
        @BindView(R.id.reply_time)
        TextView replyTime;
        @BindView(R.id.evaluate_teacher)
        TextView evaluateTeacher;
        @BindView(R.id.reply_content)
        FlexibleRichTextView replyContent;
        @BindView(R.id.horiz_list_view)
        HorizontalListView horizListView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickCallBack {
        void onClick(int poaition);
    }

    OnClickCallBack callBack;

    public void setOnClickCallBack(OnClickCallBack callback) {
        this.callBack = callback;
    }
}
