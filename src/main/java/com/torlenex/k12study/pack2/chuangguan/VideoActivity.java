package com.torlenex.k12study.pack2.chuangguan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.ActBase;

/**
 * The video of a level, played with Android's VideoView. Extras: "url" and "title". Opened from the
 * level map (ChoiceZhangjieActivity) with "type" 1 and the level ("degree", "chapterId", "data" =
 * GuanKaBean, "position"): when the video ends, or on "开始闯关", the level's questions open in
 * DatiActivity. Opened from DatiActivity with only url and title, it just plays the video.
 */
public class VideoActivity extends ActBase {

    private VideoView mVideoView;

    @Override
    public int setViewRes() {
        return R.layout.activity_video;
    }

    @Override
    public void initMain() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        mVideoView = findViewById(R.id.video_view);
        mVideoView.setMediaController(new MediaController(this));
        View start = findViewById(R.id.btnStart);
        // Only 1 (from the level map) offers the level start; any other value, or none, just
        // plays.
        if (getIntent().getIntExtra("type", 0) == 1) {
            start.setVisibility(View.VISIBLE);
            start.setOnClickListener(v -> startLevel());
            // Reaching the end of the video opens the level just as the button does.
            mVideoView.setOnCompletionListener(mp -> startLevel());
        } else {
            start.setVisibility(View.GONE);
        }
        String url = getIntent().getStringExtra("url");
        // Returns before playing; in type 1 the start button is still shown and still opens the
        // level.
        if (TextUtils.isEmpty(url)) {
            showToast("不正确的播放路径");
            return;
        }
        mVideoView.setVideoPath(url);
        mVideoView.start();
    }

    /** Opens the level's questions in place of the video. */
    private void startLevel() {
        Intent in = getIntent();
        // Extras are copied one by one; an absent int arrives as 0 in the new intent.
        NEXT(new Intent(this, DatiActivity.class)
                .putExtra("degree", in.getIntExtra("degree", 0))
                .putExtra("chapterId", in.getIntExtra("chapterId", 0))
                .putExtra("position", in.getIntExtra("position", 0))
                .putExtra("data", in.getSerializableExtra("data")));
        // Closes the video so that going back from DatiActivity does not return to it.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses on leaving the screen so playback does not go on in the background.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }
}
