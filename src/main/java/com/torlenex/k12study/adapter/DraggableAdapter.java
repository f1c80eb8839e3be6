package com.torlenex.k12study.adapter;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dordafen.lib.base.BaseBaseAdapter;
import com.dordafen.lib.base.BaseHolder;
import com.torlenex.k12study.home.apps.ItemDragHelperCallBack;

import java.util.Collections;

/**
 * RecyclerView adapter whose items can be reordered by dragging: a long press on an item (see addDragListener)
 * starts the drag, and each step of the drag moves the item in _List (onItemMove). Items for which
 * getNoDragCondition holds can neither be dragged nor be dropped on.
 */
public abstract class DraggableAdapter<Bean, H extends BaseHolder> extends BaseBaseAdapter<Bean>
        implements OnItemDragListener, OnStartDragListener {

    public ImgGalleryListener mGalleryListener;
    private final ItemTouchHelper mItemTouchHelper;

    public DraggableAdapter(Context context, RecyclerView recyclerView) {
        super(context);
        // Every drag step is handed to onItemMove.
        mItemTouchHelper = new ItemTouchHelper(new ItemDragHelperCallBack(this::onItemMove) {
            @Override
            protected boolean isFixed(RecyclerView.ViewHolder holder) {
                return getNoDragCondition(holder);
            }

            // Long-press dragging is off, so drags start only through addDragListener, which
            // checks getNoDragCondition at the press.
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        });
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public abstract void onBindView(Bean bean, H holder, int position);

    @SuppressWarnings("unchecked")
    @Override
    public void onBindView(Bean bean, RecyclerView.ViewHolder holder, int position) {
        // The holder must be the H type the subclass creates, or this cast fails.
        onBindView(bean, (H) holder, position);
    }

    /** True for an item that must stay where it is (it can't be dragged, nor others dropped on it). */
    public boolean getNoDragCondition(RecyclerView.ViewHolder holder) {
        return false;
    }

    /** A long press on the holder's item starts dragging it, unless getNoDragCondition holds. */
    public void addDragListener(final RecyclerView.ViewHolder holder) {
        holder.itemView.setOnLongClickListener(v -> {
            if (getNoDragCondition(holder)) {
                return false;
            }
            startDrag(holder);
            return true;
        });
    }

    public void removeAt(int position) {
        if (position >= 0 && position < _List.size()) {
            _List.remove(position);
            notifyItemRemoved(position);
            // Rebinds the items from position to the end so their positions are current. For
            // example, removing 2 of 5 refreshes positions 2 and 3.
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Out-of-range moves are ignored.
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= _List.size() || toPosition >= _List.size()) {
            return;
        }
        // Adjacent swaps shift the items in between by one. For example, moving 1 to 4 turns
        // [a,b,c,d,e] into [a,c,d,e,b].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(_List, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(_List, i, i - 1);
            }
        }
        // A single move notice matches that shift.
        notifyItemMoved(fromPosition, toPosition);
    }
}
