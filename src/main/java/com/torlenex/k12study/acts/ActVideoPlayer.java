/*
 * Plays a lesson video taken from the intent extras. For a trial, it posts a check to the main
 * thread that stops playback once the position passes the free view time and then reveals the buy
 * layout. open packs the extras, and initMain reads them, fills the header and the buy notice, and
 * starts playback. The check reposts itself until the trial ends, and onDestroy removes any
 * pending check.
 */
package com.torlenex.k12study.acts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.ChildBean;
import com.torlenex.k12study.utils.VideoTools;
import com.dordafen.lib.base.ActBase;

/**
 * 视频播放: plays a lesson's video with Android's VideoView. A course that isn't bought (buyed 0)
 * plays only the lesson's free view time (试看, seconds from its ChildBean); then the video stops
 * and the buy prompt leads to ActOrderPay. A free view time of 0 is shown as "免费观看" by the
 * catalogue and plays whole.
 */
public class ActVideoPlayer extends ActBase {

    /**
     * This is the time in milliseconds between trial checks, so playback can run up to about half
     * a second past the free time before it stops.
     */
    private static final long CHECK_INTERVAL = 500;

    private VideoView mVideoView;
    private View mLayoutBuy;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int buyed;
    private int freeViewTime;
    private int courseId;
    private String courseType;

    public static void open(Context context, String url, int id, int buyed, ChildBean bean, String courseType,
                            int courseId, String price, String title) {
        // The short form passes empty type and views, so the views line is shown blank.
        open(context, url, id, buyed, bean, courseType, courseId, price, "", "", title);
    }

    public static void open(Context context, String url, int id, int buyed, ChildBean bean, String courseType,
                            int courseId, String price, String type, String views, String title) {
        Intent intent = new Intent(context, ActVideoPlayer.class)
                .putExtra("url", url)
                .putExtra("id", id)
                .putExtra("buyed", buyed)
                .putExtra("bean", bean)
                .putExtra("courseType", courseType)
                .putExtra("courseId", courseId)
                .putExtra("price", price)
                .putExtra("type", type)
                .putExtra("views", views)
                .putExtra("title", title);
        // Starting an activity from a context that isn't an Activity, such as an application or
        // service context, needs the new task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int setViewRes() {
        return R.layout.act_video_player;
    }

    @Override
    public void initMain() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        String views = intent.getStringExtra("views");
        String price = intent.getStringExtra("price");
        ChildBean bean = (ChildBean) intent.getSerializableExtra("bean");
        buyed = intent.getIntExtra("buyed", 0);
        // -1 marks a missing course id, and it is passed on to ActOrderPay as is.
        courseId = intent.getIntExtra("courseId", -1);
        courseType = intent.getStringExtra("courseType");
        if (TextUtils.isEmpty(title) && bean != null) {
            title = VideoTools.getVideoName(bean);
        }
        // Without a bean the free time is 0, so isTrial is false and the video plays whole even
        // for an unbought course.
        freeViewTime = bean == null ? 0 : VideoTools.getfreeViewTime(bean);

        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_views)).setText(TextUtils.isEmpty(views) ? "" : views + "人学习");
        ((TextView) findViewById(R.id.tv_buy_notice)).setText("试看结束，购买后观看完整课程" +
                (TextUtils.isEmpty(price) ? "" : "（¥" + price + "）"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        mLayoutBuy = findViewById(R.id.layout_buy);
        findViewById(R.id.btn_buy).setOnClickListener(v -> {
            NEXT(new Intent(this, ActOrderPay.class)
                    .putExtra("id", courseId)
                    .putExtra("courseType", courseType));
        });

        mVideoView = findViewById(R.id.video_view);
        mVideoView.setMediaController(new MediaController(this));
        // With no url, neither playback nor the trial check is started; the screen keeps its
        // header and shows a toast.
        if (TextUtils.isEmpty(url)) {
            showToast("不正确的播放路径");
            return;
        }
        mVideoView.setVideoPath(url);
        mVideoView.start();
        if (isTrial()) {
            showToast("试看时长：" + freeViewTime + "秒");
            mHandler.postDelayed(mTrialCheck, CHECK_INTERVAL);
        }
    }

    /** Only an unbought course with a free view time is cut off. */
    private boolean isTrial() {
        return buyed == 0 && freeViewTime > 0;
    }

    private final Runnable mTrialCheck = new Runnable() {
        @Override
        public void run() {
            // freeViewTime is in seconds and the position is in milliseconds. For example, 30 s
            // gives a limit of 30000 ms, and the long multiply keeps large values from overflowing
            // int.
            if (mVideoView.getCurrentPosition() >= freeViewTime * 1000L) {
                endTrial();
            } else {
                mHandler.postDelayed(this, CHECK_INTERVAL);
            }
        }
    };

    /**
     * The check is not reposted after this runs, so playback stays stopped and only the buy layout
     * is left to act on.
     */
    private void endTrial() {
        mVideoView.stopPlayback();
        mLayoutBuy.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes a pending check so that it never runs against the player of a destroyed screen.
        mHandler.removeCallbacks(mTrialCheck);
        super.onDestroy();
    }
}
