/*
 * Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves. A layout
 * that holds its content (the first child): dragging the content down past its top starts a refresh, dragging it
 * up past its bottom starts a load-more (each only while enabled and not already busy), and autoRefresh() starts a
 * refresh; the listeners are called, and finishRefresh()/finishLoadMore() end them. No header or footer is drawn:
 * the content follows the finger and springs back.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** How far (in dp) the content must be dragged for a refresh or load-more to start. */
    private static final float TRIGGER_DP = 60;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private final float trigger;
    private float downY;
    /** 1 while pulling down for a refresh, -1 while pulling up for a load-more, 0 otherwise. */
    private int pulling;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    /** Starts a refresh as if pulled (the listener is called from the main loop); false when it can't start. */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        // SmartRefreshLayout opens the header with an animation before calling the listener; this
        // stub just posts the start to the main loop.
        new Handler(Looper.getMainLooper()).post(() -> {
            refreshing = false;
            startRefresh();
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored here. SmartRefreshLayout shows it in the header and closes
        // the header with an animation, while this stub only clears the busy flag.
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Ends at once with no footer to close, unlike SmartRefreshLayout, which animates the
        // footer away.
        loading = false;
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPullDown() {
        View content = content();
        return enableRefresh && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = content();
        if (!enableLoadMore || content == null || content.canScrollVertically(1)) {
            return false;
        }
        // content that fills the layout can scroll back up once it is at its bottom
        boolean full = content.canScrollVertically(-1);
        return full || enableLoadMoreWhenContentNotFull;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (refreshing || loading) {
                    break;
                }
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullDown()) {
                    pulling = 1;
                } else if (dy < -touchSlop && canPullUp()) {
                    pulling = -1;
                }
                break;
            default:
                break;
        }
        return pulling != 0 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling == 0 && !refreshing && !loading) {
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && canPullDown()) {
                        pulling = 1;
                    } else if (dy < -touchSlop && canPullUp()) {
                        pulling = -1;
                    }
                }
                if (pulling != 0 && content != null) {
                    float dy = ev.getY() - downY;
                    // the content follows the finger at half speed, only in the pulled direction
                    content.setTranslationY(pulling > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float offset = content == null ? 0 : content.getTranslationY();
                if (content != null) {
                    content.setTranslationY(0);
                }
                int was = pulling;
                pulling = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(offset) >= trigger) {
                    if (was > 0) {
                        startRefresh();
                    } else if (was < 0) {
                        startLoadMore();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startRefresh() {
        if (refreshing || loading) {
            return;
        }
        // with no listener there is nothing to wait for: the refresh ends at once
        if (refreshListener != null) {
            refreshing = true;
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (refreshing || loading) {
            return;
        }
        if (loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }
}
