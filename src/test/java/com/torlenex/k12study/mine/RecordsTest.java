/*
 * Robolectric tests of the practice-record, collection and activity-centre screens. Each test
 * starts the server first and closes all activities afterwards. Some tests reach their screen
 * through MineKit.mineTab as the teacher, and others log in as the student and open the activity
 * directly by intent. Each test follows one chain of screens, such as list, then detail or result,
 * then the next screen, and checks the shown texts and the started intents.
 */
package com.torlenex.k12study.mine;

import static com.torlenex.k12study.TestSupport.click;
import static com.torlenex.k12study.TestSupport.closeAll;
import static com.torlenex.k12study.TestSupport.next;
import static com.torlenex.k12study.TestSupport.open;
import static com.torlenex.k12study.TestSupport.row;
import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.mine.MineKit.click;
import static com.torlenex.k12study.mine.MineKit.frag;
import static com.torlenex.k12study.mine.MineKit.layout;
import static com.torlenex.k12study.mine.MineKit.openNext;
import static com.torlenex.k12study.mine.MineKit.waitRows;
import static com.torlenex.k12study.mine.MineKit.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.mine.ActCollect;
import com.torlenex.k12study.mine.collect.FragCollectLesson;
import com.torlenex.k12study.mine.collect.FragCollectTest;
import com.torlenex.k12study.mine.student.ActPracticeRecord;
import com.torlenex.k12study.mine.student.ActPracticeRecordResult;
import com.torlenex.k12study.mine.student.collection.ActCollection;
import com.torlenex.k12study.mine.student.collection.ActCollectionDetail;
import com.torlenex.k12study.mine.student.collection.ActCollectionList;
import com.torlenex.k12study.mine.student.myactivity.ActMyActivity;
import com.torlenex.k12study.mine.student.myactivity.ActSystemActiveDetail;
import com.torlenex.k12study.practice.ActZuoti;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StudyServer;

/** Practice records, collections and the activity centre. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Before
    public void setUp() {
        StudyServer.start();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void aPracticeRecordShowsItsResultAndPractisesAgain() {
        click(MineKit.mineTab(), R.id.layout_practice_record);
        ActPracticeRecord records = openNext(ActPracticeRecord.class);
        RecyclerView rv = records.findViewById(R.id.rv);
        // The server's data holds two practice records for this list.
        waitRows(rv, 2);
        assertEquals("有理数的加法", text(row(rv, 0), R.id.tv_title));
        click(row(rv, 0));
        ActPracticeRecordResult result = openNext(ActPracticeRecordResult.class);
        // Three correct and one error give 3 / (3 + 1) = 75%, and the grid holds one cell per
        // question, four in all.
        assertEquals("3", text(result, R.id.tv_correct));
        assertEquals("1", text(result, R.id.tv_error));
        assertEquals("75%", text(result, R.id.tv_rate));
        RecyclerView grid = result.findViewById(R.id.recyclerView);
        assertEquals(4, grid.getAdapter().getItemCount());
        click(result, R.id.btnOk);
        Intent again = next(ActZuoti.class);
        // The practice screen is restarted for record 111. The extra key quesiton carries the
        // questions as a string that contains the quoted id "502".
        assertEquals(111, again.getIntExtra("id", -1));
        assertTrue(again.getStringExtra("quesiton").contains("\"502\""));
    }

    @Test
    public void collectionsAreListedAndCancelled() {
        TestSupport.loginAs("student");
        // The student's collection screen is opened by intent here, not from a tab.
        ActCollect collect = open(ActCollect.class, new Intent(RuntimeEnvironment.getApplication(), ActCollect.class));
        // Laying out the whole window lets both fragments' lists measure. frag returns the first
        // added fragment of each class.
        layout(collect.getWindow().getDecorView());
        RecyclerView lessons = frag(collect, FragCollectLesson.class).getView().findViewById(R.id.rv);
        RecyclerView tests = frag(collect, FragCollectTest.class).getView().findViewById(R.id.rv);
        waitRows(lessons, 1);
        waitRows(tests, 1);
        assertEquals("三年级数学·计算专项", text(row(lessons, 0), R.id.tv_title));
        click(row(lessons, 0), R.id.btn_cancel);
        waitToast("取消收藏成功");
        // Cancelling empties the lesson list and deletes collection 1 on the server, so row
        // returns null.
        waitRows(lessons, 0);
        assertNull(MineKit.row("collections", 1));
    }

    @Test
    public void collectionScreensOpenEachOther() {
        TestSupport.loginAs("student");
        ActCollection types = open(ActCollection.class, new Intent(RuntimeEnvironment.getApplication(), ActCollection.class));
        RecyclerView rv = types.findViewById(R.id.rv);
        // The layout view of the first row is clicked, and it opens the list whose title reads 语文.
        click(row(rv, 0), R.id.layout);
        ActCollectionList list = openNext(ActCollectionList.class);
        assertEquals("语文", text(list, R.id.tvPageTitle));
        click(row(list.findViewById(R.id.rv), 0));
        // Only the start of the detail screen is checked.
        next(ActCollectionDetail.class);
    }

    @Test
    public void anActivityOfTheCentreIsOpened() {
        click(MineKit.mineTab(), R.id.layout_activity_center);
        ActMyActivity centre = openNext(ActMyActivity.class);
        RecyclerView rv = centre.findViewById(R.id.rv);
        // The centre lists two activities.
        waitRows(rv, 2);
        assertEquals("国庆学习打卡赢学币", text(row(rv, 0), R.id.tv_status));
        click(row(rv, 0));
        ActSystemActiveDetail detail = openNext(ActSystemActiveDetail.class);
        // The detail text arrives later, so the test waits until it mentions 10 学币.
        TestSupport.waitFor("the content", () -> text(detail, R.id.tv_content).contains("10 学币"));
    }
}
