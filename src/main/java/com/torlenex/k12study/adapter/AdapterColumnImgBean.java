package com.torlenex.k12study.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.models.OImageBase;
import com.dordafen.lib.utils.GlideUtil;

public class AdapterColumnImgBean extends DraggableAdapter<OImageBase, AdapterColumnImgBean.HolderImg> {
    private boolean needImgIndex;
    private boolean deleteEnable;
    /**
     * Upper bound on images. With maxCount 6 and 4 images, getItemCount is 5 and position 4 is the
     * add tile; with 6 images it is 6 and there is no add tile.
     */
    public int maxCount;
    private int imgColumns;

    public AdapterColumnImgBean(Context context, RecyclerView recyclerView,
                                ImgGalleryListener galleryListener) {
        // Defaults: delete badge shown, no index label, three columns, at most six images.
        this(context, recyclerView, true, false, 3, 6, galleryListener);
    }

    public AdapterColumnImgBean(Context context, RecyclerView recyclerView, int maxCount,
                                ImgGalleryListener galleryListener) {
        this(context, recyclerView, true, false, 3, maxCount, galleryListener);
    }


    public AdapterColumnImgBean(Context context, RecyclerView recyclerView,
                                boolean deleteEnable, boolean needImgIndex, int imgColumns,
                                int maxCount, ImgGalleryListener mGalleryListener) {
        super(context, recyclerView);
        this.deleteEnable = deleteEnable;
        this.needImgIndex = needImgIndex;
        this.imgColumns = imgColumns;
        this.maxCount = maxCount;
        // mGalleryListener is not declared in this class, so it is the inherited field. It may be
        // null, and both uses below check for that.
        this.mGalleryListener = mGalleryListener;

    }

    @Override
    public int setItemViewRes(int viewType) {
        // Only 4 and 6 have their own layouts; any other count, including 3, falls to the
        // three-column layout.
        return imgColumns == 4 ? R.layout.item_four_imgs :
                imgColumns == 6 ? R.layout.item_six_imgs :
                        R.layout.item_three_imgs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new HolderImg(defaultOnCreateView(parent, viewType));
    }

    private boolean disableState(int p) {
        return hasAddDrawable() && p == _List.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add tile sits at index _List.size(), which has no backing item, so null is bound in
        // place of one.
        if (disableState(position)) {
            onBindView(null, (HolderImg) holder, position);
        } else {
            onBindView(getItem(position), (HolderImg) holder, position);
        }
        addDragListener(holder);
    }

    @Override
    public void onBindView(OImageBase item, HolderImg hd, int p) {
        if (hasAddDrawable() && p == _List.size()) {
            hd.imageView.setImageResource(getAddImgRes());
            hd.itemView.setOnClickListener(v -> {
                if (mGalleryListener != null) {
                    mGalleryListener.onClickAdd();
                }
            });
            hd.delView.setVisibility(View.GONE);
            hd.tvIndex.setVisibility(View.GONE);
        } else {
            GlideUtil.load(_Context, item.getLocalPath(), R.drawable.lib_img_default, hd.imageView);
            if (needImgIndex) {
                hd.tvIndex.setVisibility(View.VISIBLE);
                // Shows the total count over the limit, for example "4/6". The label is the same
                // on every tile, not each tile's own position.
                String title = _List.size() + "/" + maxCount;
                hd.tvIndex.setText(title);
            }
            hd.delView.setVisibility(deleteEnable ? View.VISIBLE : View.GONE);
            if (deleteEnable) {
                hd.delView.setOnClickListener(v -> {
                    // Removes the item first, then reports p, the position captured when this row
                    // was bound.
                    removeAt(p);
                    if (mGalleryListener != null)
                        mGalleryListener.onClickDelete(p);
                });
            }
            hd.itemView.setOnClickListener(v -> GlideUtil.showPopImgs44(_Context, v, _List, p));
        }
        // Hides the right divider at positions 2, 4, 6 and so on; positions 0, 1, 3 and 5 keep it.
        if (p!=0&&p % 2 == 0) {
            hd.vRight.setVisibility(View.GONE);
        } else {
            hd.vRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean getNoDragCondition(RecyclerView.ViewHolder holder) {
            return hasAddDrawable() && holder.getLayoutPosition() == _List.size();
    }

    private boolean hasAddDrawable() {
        return maxCount > _List.size();
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row; with maxCount 6 that row at position 0 is the add
        // tile.
        if (_List.size() == 0) return 1;
        if (hasAddDrawable()) return _List.size() + 1;
        else return _List.size();
    }

    public int getAddImgRes() {
        return R.drawable.lib_img_add;
    }

    static class HolderImg extends BaseHolder {

        ImageView imageView;

        TextView tvIndex;

        View delView, vRight;

        public HolderImg(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            tvIndex = itemView.findViewById(R.id.tv_index);
            delView = itemView.findViewById(R.id.ll_delImg);
            vRight = itemView.findViewById(R.id.v_right);
        }
    }
}
