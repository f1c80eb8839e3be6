/*
 * Checks ActVideoPlayer through Robolectric's ShadowVideoView, which records the path and the play
 * state. play opens the player from a started intent and asserts it began that intent's url.
 * watchTo then seeks and advances the main looper by a second so the player's timed check can act.
 * Unbought course 1 stops at 30 s and shows a buy bar that leads to the order. Bought course 2,
 * and a lesson with no trial limit, keep playing at 600 s.
 */
package com.torlenex.k12study.lessons;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.VideoView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActOrderPay;
import com.torlenex.k12study.acts.ActVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

import server.StudyServer;

import static android.os.Looper.getMainLooper;
import static com.torlenex.k12study.TestSupport.click;
import static com.torlenex.k12study.TestSupport.closeAll;
import static com.torlenex.k12study.TestSupport.next;
import static com.torlenex.k12study.TestSupport.open;
import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.lessons.LessonKit.detail;
import static com.torlenex.k12study.lessons.LessonKit.page;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Playing a lesson: the VideoView player and its free trial for courses the user hasn't bought. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /**
     * No handle is kept here because no test reads the server's records.
     */
    @Before
    public void setUp() {
        StudyServer.start();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Every player opened here must already be started on the url from its intent.
     */
    private static ActVideoPlayer play(Intent intent) {
        ActVideoPlayer p = open(ActVideoPlayer.class, intent);
        assertEquals(intent.getStringExtra("url"), shadow(p).getVideoPath());
        assertEquals(ShadowVideoView.START, shadow(p).getCurrentVideoState());
        return p;
    }

    /**
     * Gives the shadow of the player's VideoView, through which path and state are read.
     */
    private static ShadowVideoView shadow(ActVideoPlayer p) {
        return shadowOf((VideoView) p.findViewById(R.id.video_view));
    }

    /** Plays the video up to the second and lets the player's check run. */
    private static void watchTo(ActVideoPlayer p, int seconds) {
        ((VideoView) p.findViewById(R.id.video_view)).seekTo(seconds * 1000);
        // seekTo sets the position the player reads. Idling the main looper for one second runs
        // tasks posted for that span, so a check scheduled within a second sees the new position.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Unbought: the cover's play button plays the first lesson, which stops at its 30 s and offers to buy. */
    @Test
    public void unboughtCourseStopsAfterFreeTrial() {
        ActLessonDetailA a = detail(0);
        click(a.ivPlay);
        ActVideoPlayer p = play(next(ActVideoPlayer.class));
        assertEquals("/video/c1-1.mp4", shadow(p).getVideoPath());
        // At 29 s the trial is not yet over, so the video still plays and the buy bar stays
        // hidden.
        watchTo(p, 29);
        assertEquals(ShadowVideoView.START, shadow(p).getCurrentVideoState());
        assertEquals(View.GONE, p.findViewById(R.id.layout_buy).getVisibility());
        // At 30 s the trial ends: the video stops and the buy bar shows.
        watchTo(p, 30);
        assertEquals(ShadowVideoView.STOP, shadow(p).getCurrentVideoState());
        assertEquals(View.VISIBLE, p.findViewById(R.id.layout_buy).getVisibility());
        // The bar's buy button opens the order for course 1 with course type "1", the same extras
        // buy now passes on the detail screen.
        click(p.findViewById(R.id.btn_buy));
        Intent order = next(ActOrderPay.class);
        assertEquals(1, order.getIntExtra("id", -1));
        assertEquals("1", order.getStringExtra("courseType"));
    }

    /** Bought: the whole video plays. */
    @Test
    public void boughtCoursePlaysWhole() {
        ActLessonDetailA a = detail(1);
        click(a.ivPlay);
        ActVideoPlayer p = play(next(ActVideoPlayer.class));
        // For a bought course, 600 s is far past the 30 s trial, and the video still plays with no
        // buy bar.
        watchTo(p, 600);
        assertEquals(ShadowVideoView.START, shadow(p).getCurrentVideoState());
        assertEquals(View.GONE, p.findViewById(R.id.layout_buy).getVisibility());
    }

    /** The catalogue labels each lesson's trial; a lesson with free view time 0 plays whole even unbought. */
    @Test
    public void catalogueLessonsAndTheirTrials() {
        ActLessonDetailA a = detail(0);
        FragCatalogue c = page(a, 1);
        ExpandableListView list = c.expandableListView;
        ExpandableListAdapter chapters = list.getExpandableListAdapter();
        // Each chapter's child views are themselves expandable lists. Child 1 of group 0 holds the
        // lesson row checked here, and child 0 holds the one checked below.
        ExpandableListView chapter = (ExpandableListView) chapters.getChildView(0, 1, false, null, list);
        View lesson = chapter.getExpandableListAdapter().getGroupView(0, false, null, chapter);
        assertEquals("第2节 组词", text(lesson, R.id.tv1));
        // This lesson is labelled as free to view, and it plays past 600 s although course 1 is
        // unbought.
        assertEquals("免费观看", text(lesson, R.id.tv2));
        click(lesson.findViewById(R.id.iv_play));
        ActVideoPlayer p = play(next(ActVideoPlayer.class));
        watchTo(p, 600);
        assertEquals(ShadowVideoView.START, shadow(p).getCurrentVideoState());

        chapter = (ExpandableListView) chapters.getChildView(0, 0, false, null, list);
        lesson = chapter.getExpandableListAdapter().getGroupView(0, false, null, chapter);
        // The other lesson shows its 30-second trial label.
        assertEquals("试看时长：30秒", text(lesson, R.id.tv2));
    }
}
