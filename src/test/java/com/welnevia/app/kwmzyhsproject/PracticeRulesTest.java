/*
 * Checks the rules under practice: how an answer is judged, when errors are recorded, which slice
 * of the bank a daily-practice position opens on, and when the free-use counter rises. open starts
 * DoTopicActivity with a type extra plus one int extra, and the helpers from PracticeTest read and
 * drive its question pages. The h1000dp qualifier gives every test here a tall screen.
 */
package com.welnevia.app.kwmzyhsproject;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welnevia.app.kwmzyhsproject.activity.DoTopicActivity;
import com.welnevia.app.kwmzyhsproject.activity.MainActivity;
import com.welnevia.app.kwmzyhsproject.base.AppApplication;
import com.welnevia.app.kwmzyhsproject.greendao.StudyDayDao;
import com.welnevia.app.kwmzyhsproject.mode.StudyDay;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;
import com.welnevia.app.kwmzyhsproject.view.LoginDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.welnevia.app.kwmzyhsproject.PracticeTest.mark;
import static com.welnevia.app.kwmzyhsproject.PracticeTest.option;
import static com.welnevia.app.kwmzyhsproject.PracticeTest.page;
import static com.welnevia.app.kwmzyhsproject.PracticeTest.pick;
import static com.welnevia.app.kwmzyhsproject.PracticeTest.practice;
import static com.welnevia.app.kwmzyhsproject.PracticeTest.tap;
import static com.welnevia.app.kwmzyhsproject.PracticeTest.topics;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules practice rests on: judging an answer and recording errors, the daily slices and their
 * wrap when the bank runs short, and the counting of free uses.
 */
@Config(qualifiers = "h1000dp")
public class PracticeRulesTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * key names the int extra the mode reads: index for types 2 and 6, mrylpos for type 4, as the
     * tests use them.
     */
    private DoTopicActivity open(int type, String key, int value) {
        return start(DoTopicActivity.class, new Intent(app, DoTopicActivity.class).putExtra("type", type).putExtra(key, value));
    }

    /**
     * Counts every row of the error table; a fresh sandbox starts with none.
     */
    private long errors() {
        return AppApplication.getDaoSession().getErrorInfoDao().count();
    }

    @Test
    public void judgingAndErrorRecording() {
        DoTopicActivity practice = open(2, "index", 0);
        View page = page(practice);
        // Option 3 is right on the first type-2 question, so it alone gets the correct mark;
        // picking 0 afterward leaves it unmarked and records no error, so only the first pick is
        // judged.
        pick(page, 3);
        assertEquals(R.mipmap.correct, mark(option(page, 3)));
        assertEquals(0, mark(option(page, 0)));
        pick(page, 0);
        assertEquals(0, mark(option(page, 0)));
        assertEquals(0, errors());
    }

    @Test
    public void dailySlicesWrapWhenTheBankRunsShort() {
        StudyDayDao days = AppApplication.getDaoSession().getStudyDayDao();
        // With three stored study days, position 1 opens at 5100001 and sets the save flag;
        // position 7 opens at 5100081, clears the flag and sets the to-date count to 1.
        for (String day : new String[]{"2000-01-01", "2000-01-02", "2000-01-03"}) {
            days.insert(new StudyDay(null, day));
        }
        assertEquals("5100001", topics(open(4, "mrylpos", 1)).get(0).getId());
        assertTrue(SpUtils.getIsSave(app));
        assertEquals("5100081", topics(open(4, "mrylpos", 7)).get(0).getId());
        assertFalse(SpUtils.getIsSave(app));
        assertEquals(1, SpUtils.getToDate(app));

        // A fourth study day leaves position 7 and the to-date count as they were.
        days.insert(new StudyDay(null, "2000-01-04"));
        assertEquals("5100081", topics(open(4, "mrylpos", 7)).get(0).getId());
        assertEquals(1, SpUtils.getToDate(app));
    }

    @Test
    public void opensWithNoStudyDayOrNoNoteYet() {
        // With no study day stored, position 1 opens at 5100141 instead; type 6 with nothing noted
        // yet opens an empty list.
        assertEquals("5100141", topics(open(4, "mrylpos", 1)).get(0).getId());
        assertEquals(0, topics(open(6, "index", 0)).size());
    }

    @Test
    public void freeUsesCountOnlyWhenUsed() {
        MainActivity main = start(MainActivity.class);
        // Practice opens only after the server's limit answer has arrived, since the counting
        // below depends on it.
        waitFor(() -> SpUtils.getLimit(main));
        DoTopicActivity practice = practice(main, R.id.hg_sjlx);
        // Opening random practice counts one use; going to the next question and opening its
        // analysis bring the count to 3.
        assertEquals(1, SpUtils.getCommentTime(practice));
        click(practice, R.id.topic_xyt);
        tap(page(practice), R.id.topic_ckjx);
        assertEquals(3, SpUtils.getCommentTime(practice));

        // One past the limit, opening practice shows the login dialog and leaves the counter as it
        // was, so a refused open is not counted.
        SpUtils.saveCommentTime(SpUtils.getLimitTimes(main) + 1, main);
        practice(main, R.id.hg_sjlx);
        assertTrue(dialog() instanceof LoginDialog);
        assertEquals(SpUtils.getLimitTimes(main) + 1, SpUtils.getCommentTime(main));
    }
}
