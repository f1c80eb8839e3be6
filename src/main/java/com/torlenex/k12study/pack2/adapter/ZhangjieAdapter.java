/*
 * Lays out levels three to every two rows and reports a tap on a level's number with that level's
 * index and id. setNewData sizes the row list from the level count. onBindViewHolder turns each
 * row position into one or two level indices and chooses what to show from the row's view type.
 * showType paints each level's number badge and star row. Row 0 uses the first layout, odd rows
 * use the second, and the other even rows use the third.
 */
package com.torlenex.k12study.pack2.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.pack2.bean.GuanKaBean;

import java.util.ArrayList;
import java.util.List;

public class ZhangjieAdapter  extends RecyclerView.Adapter<ZhangjieAdapter.ZhangJieViewHodler>{
    /**
     * Holds the levels shown by the rows. setNewData replaces this list, and it is indexed by the
     * level numbers worked out in onBindViewHolder.
     */
    List<GuanKaBean.ListBean> data=new ArrayList<>();
    /**
     * Holds one empty placeholder per row, and only its size is used, as the item count.
     */
    List<String> itemList=new ArrayList<>();
    OnClickCallBack callBack;
    public ZhangjieAdapter(Context context){
        this.context=context;
    }
    Context context;
    public void setNewData(List<GuanKaBean.ListBean> data){
        this.data=data;
        itemList.clear();
        // Every three levels take two rows; a remainder takes one more row
        int count;
        // Six levels give 6/3*2 = 4 rows. Seven give 7/3+1+7/3 = 5 and five give 5/3+1+5/3 = 3, so
        // both remainders use the same formula. An empty list gives 0 rows.
        if (this.data.size()%3==0){
            count=this.data.size()/3*2;
        }else if ((this.data.size()+2)%3==0){
            count=this.data.size()/3+1+this.data.size()/3;
        }else if ((this.data.size()+1)%3==0){
            count=this.data.size()/3+1+this.data.size()/3;
        }else {
            count=0;
        }
        // itemList is cleared before it is refilled, so calling setNewData again never leaves
        // extra rows.
        for (int i=0;i<count;i++){
            itemList.add("");
        }
        notifyDataSetChanged();
    }
    @Override
    public ZhangJieViewHodler onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The view type from getItemViewType picks one of three layouts. All three are read
        // through the same holder, which looks up every id it might need.
        View view=null;
        if (viewType==1){
            view=LayoutInflater.from(context).inflate(R.layout.chuangguan_zhangjie_item_one,null);
        }else if (viewType==2){
            view=LayoutInflater.from(context).inflate(R.layout.chuangguan_zhangjie_item_two,null);
        }else if (viewType==3){
            view=LayoutInflater.from(context).inflate(R.layout.chuangguan_zhangjie_item_three,null);
        }
        ZhangJieViewHodler hodler=new ZhangJieViewHodler(view);
        return hodler;
    }
    @Override
    public void onBindViewHolder(ZhangJieViewHodler hodler, final int position) {
        // Tracing the mapping: row 0 shows levels 0 and 1, row 1 shows level 2, row 2 shows levels
        // 3 and 4, row 3 shows level 5, and row 4 shows levels 6 and 7. So the top level is
        // position/2+position+1, and on even rows the bottom level is one less.
        int viewType=getItemViewType(position);
        int indexBottomL=0;
        int indexTopR=0;
        // Row position maps to level indices: three levels per pair of rows
        switch (viewType){
            case 1:
                indexTopR=position/2+position+1;
                // If the list is too short for a top level, the whole top-left group is hidden.
                // With a single level, row 0 shows only level 0.
                if (data.size()-1>=indexTopR){
                    hodler.llTopL.setVisibility(View.VISIBLE);
                    hodler.tvTopNameL.setText(data.get(indexTopR).getName());
                    hodler.tvTopNum.setText(String.valueOf(indexTopR+1));
                    showType(hodler.tvTopNum,hodler.llStar1,data.get(indexTopR).getIsUsed(), data.get(indexTopR).getIsBuy(),hodler.imStarts1,data.get(indexTopR).getTrueNum());
                }else {
                    hodler.llTopL.setVisibility(View.GONE);
                }
                // Both branches show level 0 at the bottom of row 0. With one level the formula
                // gives index 0; otherwise the first bean is read directly and indexBottomL keeps
                // its start value of 0.
                if (data.size()==1){
                    indexBottomL=position/2+position;
                    if (data.size()-1==indexBottomL){
                        hodler.tvBottomNameL.setText(data.get(indexBottomL).getName());
                        hodler.tvBottomNum.setText(String.valueOf(indexBottomL+1));
                        showType(hodler.tvBottomNum,hodler.llStar2,data.get(indexBottomL).getIsUsed(), data.get(indexBottomL).getIsBuy(),hodler.imStarts2,data.get(indexBottomL).getTrueNum());
                    }

                }else {
                    hodler.tvBottomNameL.setText(data.get(0).getName());
                    hodler.tvBottomNum.setText(String.valueOf(0+1));
                    showType(hodler.tvBottomNum,hodler.llStar2,data.get(0).getIsUsed(), data.get(0).getIsBuy(),hodler.imStarts2,data.get(0).getTrueNum());
                }
                Log.e("lihua",indexBottomL+"");
                Log.e("lihua",indexTopR+"");
                // Copying the indices into effectively final locals lets the click listeners
                // capture them. Each tap sends the level index and its bean's id to the callback,
                // which has to be set beforehand.
                int finalIndexBottomL = indexBottomL;
                hodler.tvBottomNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onItemChildClickCallBack(finalIndexBottomL,data.get(finalIndexBottomL).getId());
                    }
                });
                int finalIndexTopR = indexTopR;
                hodler.tvTopNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onItemChildClickCallBack(finalIndexTopR,data.get(finalIndexTopR).getId());

                    }
                });
                break;
            case 2:
                indexTopR=position/2+position+1;
               // With the row count from setNewData this index is always in range. For example,
               // row 3 of six levels shows level 5, the last one.
               if (data.size()-1>=indexTopR){
                   hodler.tvCenterName.setText(data.get(indexTopR).getName());
                   hodler.tvTopNum.setText(String.valueOf(indexTopR+1));
                   showType(hodler.tvTopNum,hodler.llStar1,data.get(indexTopR).getIsUsed(), data.get(indexTopR).getIsBuy(),hodler.imStarts1,data.get(indexTopR).getTrueNum());
               }
                Log.e("lihua",indexTopR+"");
                int finalIndexTopR1 = indexTopR;
                hodler.tvTopNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onItemChildClickCallBack(finalIndexTopR1,data.get(finalIndexTopR1).getId());

                    }
                });
                break;
            case 3:
                indexTopR=position/2+position+1;
                // On even rows past 0, the top-right group hides when the list ends at the bottom
                // level. With four levels, row 2 shows level 3 and hides the top.
                if (data.size()-1>=indexTopR){
                    hodler.llTopR.setVisibility(View.VISIBLE);
                    hodler.tvTopNameR.setText(data.get(indexTopR).getName());
                    hodler.tvTopNum.setText(String.valueOf(indexTopR+1));
                    showType(hodler.tvTopNum,hodler.llStar1,data.get(indexTopR).getIsUsed(), data.get(indexTopR).getIsBuy(),hodler.imStarts1,data.get(indexTopR).getTrueNum());
                }else {
                    hodler.llTopR.setVisibility(View.GONE);
                }
                indexBottomL=position/2+position;
                // setNewData never creates a row whose bottom index is past the end. So only the
                // top slot of the last row can be missing, and only when the level count leaves a
                // remainder of 1 after dividing by 3.
                if (data.size()-1>=indexBottomL){
                    hodler.tvBottomNameR.setText(data.get(indexBottomL).getName());
                    hodler.tvBottomNum.setText(String.valueOf(indexBottomL+1));
                    showType(hodler.tvBottomNum,hodler.llStar2,data.get(indexBottomL).getIsUsed(), data.get(indexBottomL).getIsBuy(),hodler.imStarts2,data.get(indexBottomL).getTrueNum());
                }

                Log.e("lihua",indexBottomL+"");
                Log.e("lihua",indexTopR+"");
                int finalIndexBottomL1 = indexBottomL;
                hodler.tvBottomNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onItemChildClickCallBack(finalIndexBottomL1,data.get(finalIndexBottomL1).getId());
                    }
                });
                int finalIndexTopR2 = indexTopR;
                hodler.tvTopNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onItemChildClickCallBack(finalIndexTopR2,data.get(finalIndexTopR2).getId());

                    }
                });
               break;
        }

    }
    /**
     * Paints one level's number badge and star row. A trueType of 0 picks a blue badge when type
     * is 0 and a yellow one otherwise, and shows the stars. Any other trueType uses the blue icon
     * and makes the star row invisible while keeping its space. Callers pass the bean's isUsed as
     * type, isBuy as trueType and trueNum as start.
     */
    private void showType(TextView view, LinearLayout layout, int type, int trueType, List<ImageView> liststar,int start){
        if (trueType   == 0){
            int count = 0;
            if (type == 0){
                view.setBackground(context.getResources().getDrawable(R.drawable.chuangguan_yuan_blue));
                layout.setVisibility(View.VISIBLE);
            }else {
                view.setBackground(context.getResources().getDrawable(R.drawable.chuangguan_yuan_yellow));
                layout.setVisibility(View.VISIBLE);

            }
            // Only the first five stars exist, so a count of 7 lights stars 0 to 4 and ignores the
            // rest. Stars are first put back to the unlit star, then lit here.
            for (ImageView star : liststar){
                star.setBackground(context.getResources().getDrawable(R.mipmap.star));
            }
            for (int i = 0; i<start; i++){
                if (count<=4) {
                    liststar.get(count).setBackground(context.getResources().getDrawable(R.mipmap.stary));
                }
                count=count+1;
            }
        }else {
            view.setBackground(context.getResources().getDrawable(R.mipmap.icon_yuan_blue));
            layout.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public int getItemCount() {
        // Counts the placeholder rows from setNewData, not the levels.
        return itemList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Position 0 gives type 1, odd positions give type 2 and other even positions give type 3.
        // onCreateViewHolder and onBindViewHolder both switch on these numbers.
        if (position!=0&&position%2==0){
            return 3;
        }else if (position==0){
            return 1;
        }else {
            return 2;
        }

    }

    /**
     * Looks up every view that any of the three layouts might hold, and an id missing from the
     * inflated layout yields null. imStarts1 holds the five stars of the top level and imStarts2
     * those of the bottom level, in order, because showType lights them from index 0.
     */
    class ZhangJieViewHodler extends RecyclerView.ViewHolder{
        TextView tvTopNameL,tvBottomNameL,tvTopNameR,tvBottomNameR,tvCenterName;
        LinearLayout llTopL,llTopR;
        TextView tvTopNum,tvBottomNum;
        LinearLayout llStar1,llStar2;
        ImageView imStart1,imStart2,imStart3,imStart4,imStart5;
        List<ImageView> imStarts1;
        ImageView imStart6,imStart7,imStart8,imStart9,imStart10;
        List<ImageView> imStarts2;
        public ZhangJieViewHodler(View itemView) {
            super(itemView);
            tvTopNameL = (TextView) itemView.findViewById(R.id.tvTopNameL);
            tvBottomNameL = (TextView) itemView.findViewById(R.id.tvBottomNameL);
            tvTopNameR = (TextView) itemView.findViewById(R.id.tvTopNameR);
            tvBottomNameR = (TextView) itemView.findViewById(R.id.tvBottomNameR);
            tvCenterName = (TextView) itemView.findViewById(R.id.tvCenterName);
            llTopL = (LinearLayout) itemView.findViewById(R.id.llTopL);
            llTopR= (LinearLayout) itemView.findViewById(R.id.llTopR);
            tvTopNum = (TextView) itemView.findViewById(R.id.tvNumTop);
            tvBottomNum = (TextView) itemView.findViewById(R.id.tvNumBottom);
            llStar1 = (LinearLayout) itemView.findViewById(R.id.llStar1);
            llStar2 = (LinearLayout) itemView.findViewById(R.id.llStar2);

            imStart1 = (ImageView) itemView.findViewById(R.id.imStart1);
            imStart2 = (ImageView) itemView.findViewById(R.id.imStart2);
            imStart3 = (ImageView) itemView.findViewById(R.id.imStart3);
            imStart4 = (ImageView) itemView.findViewById(R.id.imStart4);
            imStart5 = (ImageView) itemView.findViewById(R.id.imStart5);
            imStarts1=new ArrayList<>();
            imStarts1.add(imStart1);
            imStarts1.add(imStart2);
            imStarts1.add(imStart3);
            imStarts1.add(imStart4);
            imStarts1.add(imStart5);

            imStart6 = (ImageView) itemView.findViewById(R.id.imStart6);
            imStart7 = (ImageView) itemView.findViewById(R.id.imStart7);
            imStart8 = (ImageView) itemView.findViewById(R.id.imStart8);
            imStart9 = (ImageView) itemView.findViewById(R.id.imStart9);
            imStart10 = (ImageView) itemView.findViewById(R.id.imStart10);
            imStarts2=new ArrayList<>();
            imStarts2.add(imStart6);
            imStarts2.add(imStart7);
            imStarts2.add(imStart8);
            imStarts2.add(imStart9);
            imStarts2.add(imStart10);
        }
    }
    public void setOnClickCallBack(OnClickCallBack callBackWww){
        this.callBack=callBackWww;
    }
    public interface OnClickCallBack{
        /**
         * Receives the tapped level's index in data and that bean's id.
         */
        void onItemChildClickCallBack(int position,int id);
    }
}
