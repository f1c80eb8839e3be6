/*
 * Feeds a RecyclerView with work-order summaries. Each card shows the title, content, creation
 * time, a status label, an optional image and an optional latest reply. Data comes in through
 * setNewData, which replaces the list, or addNewData, which appends to it. Taps on the card, on
 * its details button and on its evaluate button go to the callback set with setOnClickCallBack.
 * That callback gets the order id, and for details also the type and the comment count.
 */
package com.torlenex.k12study.mine.questions.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.WorkOrderBean;
import com.torlenex.k12study.mine.questions.viewholder.FreeViewHolder;
import com.torlenex.k12study.utils.StringUtil;
import com.dordafen.lib.utils.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import photo.PhotoWallActivity;

public class FreeAdapter extends RecyclerView.Adapter<FreeViewHolder> {
    Context context;
    /**
     * After setNewData this field holds the caller's own list, so a later addNewData appends into
     * that same list object.
     */
    List<WorkOrderBean.DataBean> data = new ArrayList<>();

    public FreeAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<WorkOrderBean.DataBean> newData) {
        data = newData;
        notifyDataSetChanged();
    }

    public void addNewData(List<WorkOrderBean.DataBean> addData) {
        data.addAll(addData);
        notifyDataSetChanged();
    }

    @Override
    public FreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.free_item,null);
        FreeViewHolder holder = new FreeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(FreeViewHolder holder, final int position) {
        holder.teacherPinjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.toEvaluate(data.get(position).getId());
            }
        });
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // A card tap and a details tap do the same thing. The type is stored as a string
               // and parsed here, so a non-numeric type throws when the card is tapped.
               callBack.toDetails(Integer.parseInt(data.get(position).getType()), data.get(position).getId(),data.get(position).getComments());
           }
       });
        holder.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.toDetails(Integer.parseInt(data.get(position).getType()), data.get(position).getId(),data.get(position).getComments());
            }
        });

        WorkOrderBean.DataBean item = data.get(position);
        // A null title leaves the title view as it was from the holder's earlier use. An empty
        // title hides the view; any other title shows it.
        if (item.getTitle()!=null){
            holder.title.setVisibility(item.getTitle().equals("")?View.GONE:View.VISIBLE);
            holder.title.setText(item.getTitle());
        }
        holder.content.setText(item.getWordOrderContent());
        // createTime is a string of epoch milliseconds. Long.valueOf turns it into a Number, which
        // DateFormat formats as a date in the device's time zone; for example, "0" prints as the
        // epoch instant in that zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        holder.time.setText(format.format(Long.valueOf(item.getCreateTime())));
        // Status 0 is shown as unsolved and status 2 as solved. For status 1 the label depends on
        // procStatus: 2 reads as awaiting reply, and 3 or more reads as replied. Any other status
        // leaves the previous text.
        if (item.getStatus() == 0) {
            holder.status.setText("待解决");
        } else if (item.getStatus() == 1) {
            if (item.getProcStatus() < 3) {
                holder.status.setText("待回复");
            } else {
                holder.status.setText("已回复");
            }
        } else if (item.getStatus() == 2) {
            holder.status.setText("已解决");
        }
        if (!TextUtils.isEmpty(item.getWordOrderImg())) {
            holder.imageT.setVisibility(View.VISIBLE);
            GlideUtil.load(context, item.getWordOrderImg(), holder.imageT);
            // Opens the photo viewer at index 0 with a one-element list holding this card's image,
            // passed as both list arguments.
            holder.imageT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> images = new ArrayList<>();
                    images.add(item.getWordOrderImg());
                    PhotoWallActivity.actionStart(context, 0, images, images);
                }
            });
        } else {
            holder.imageT.setVisibility(View.GONE);
        }
        // When reply data is present, the reply block is shown with the replier's head image, the
        // reply time and the rich-text title. Without reply data the whole block is hidden.
        if (item.getContentHF() != null) {
            holder.hufu_ll.setVisibility(View.VISIBLE);
            GlideUtil.load(context, item.getContentHF().getHeadImg(), R.mipmap.ic_launcher, holder.ivHead);
            holder.replyTime.setText(format.format(Long.valueOf(item.getContentHF().getCreateTime())));
            holder.replyContent.setText(StringUtil.showImg(item.getContentHF().getContent()).getTitle());
        } else {
            holder.hufu_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnClickCallBack {
        void toDetails(int type, int id,int comments);

        void toEvaluate(int id);
    }

    OnClickCallBack callBack;

    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }
}
