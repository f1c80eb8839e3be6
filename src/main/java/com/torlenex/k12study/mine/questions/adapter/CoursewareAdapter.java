/*
 * Shows a list of image addresses as rows; each row loads its picture with Glide and has a delete
 * button. A tap on delete reports the row position through the callback set with setCallBack, and
 * the adapter itself removes nothing. A null list produces zero rows.
 */
package com.torlenex.k12study.mine.questions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torlenex.k12study.R;

import java.util.List;

public class CoursewareAdapter extends BaseAdapter {
    Context context;
    List<String> imagers;

    public CoursewareAdapter(Context context, List<String> imagers) {
        this.context = context;
        this.imagers = imagers;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows nothing instead of failing.
        if (imagers != null) {
            return imagers.size();
        }
        return 0;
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
        View itemView = null;
        // With a null list no row is built. getCount returns 0 in that case, so no position is
        // requested.
        if (imagers!=null){
            itemView = LayoutInflater.from(context).inflate(R.layout.courseware_item_layout, null);
            ViewHolder holder = new ViewHolder(itemView);
            Glide.with(context).load(imagers.get(position)).into(holder.ivImg);
            holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback receives the position, which the caller can use as an index
                    // into its own list. setCallBack must have been called first, because this
                    // call is unchecked.
                    callBack.getResult(position);
                }
            });
        }
        return itemView;
    }




    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.delete_image)
        ImageView deleteImage;
        @BindView(R.id.rela_big)
        RelativeLayout relaBig;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface CallBack{
        void getResult(int poaition);
    }


    CallBack callBack;
    public void setCallBack(CallBack c){
        this.callBack=c;
    }
}
