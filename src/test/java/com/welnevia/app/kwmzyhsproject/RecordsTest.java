/*
 * Robolectric tests check the record screens against the greenDAO tables behind them: the error
 * book, favourites, the notebook, clearing records and the save-mistakes switch. Tests seed rows
 * through the shared DaoSession and drive the screens through MainActivity and the intent that
 * next() returns. Pages are read through helpers imported from ExamTest. Rows of level 511 are
 * often added beside those of the starting level 510, to prove that a screen lists only the
 * current level. The last test pins down the keys the screens depend on.
 */
package com.welnevia.app.kwmzyhsproject;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.suke.widget.SwitchButton;
import com.welnevia.app.kwmzyhsproject.activity.CollectActivity;
import com.welnevia.app.kwmzyhsproject.activity.DoTopicActivity;
import com.welnevia.app.kwmzyhsproject.activity.ErrorListActivity;
import com.welnevia.app.kwmzyhsproject.activity.MainActivity;
import com.welnevia.app.kwmzyhsproject.activity.ResultActivity;
import com.welnevia.app.kwmzyhsproject.activity.ResultTopicActivity;
import com.welnevia.app.kwmzyhsproject.base.AppApplication;
import com.welnevia.app.kwmzyhsproject.greendao.AccountInfoDao;
import com.welnevia.app.kwmzyhsproject.greendao.DaoSession;
import com.welnevia.app.kwmzyhsproject.mode.AccountInfo;
import com.welnevia.app.kwmzyhsproject.mode.CollectInfo;
import com.welnevia.app.kwmzyhsproject.mode.ErrorInfo;
import com.welnevia.app.kwmzyhsproject.mode.LastPosition;
import com.welnevia.app.kwmzyhsproject.mode.StudyDay;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.welnevia.app.kwmzyhsproject.ExamTest.option;
import static com.welnevia.app.kwmzyhsproject.ExamTest.page;
import static com.welnevia.app.kwmzyhsproject.ExamTest.pick;
import static com.welnevia.app.kwmzyhsproject.ExamTest.right;
import static com.welnevia.app.kwmzyhsproject.ExamTest.root;
import static com.welnevia.app.kwmzyhsproject.ExamTest.wrong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The error book, favourites, notes, clearing records and the save-mistakes switch, and the keys
 * of the tables behind them.
 */
public class RecordsTest extends AppTest {

    /**
     * All tests share the application's DaoSession, so rows inserted here are the rows the screens
     * read.
     */
    private final DaoSession db = AppApplication.getDaoSession();

    /** Random practice opened from the home screen. */
    private static DoTopicActivity practice(MainActivity main) {
        click(main, R.id.hg_sjlx);
        return start(DoTopicActivity.class, next());
    }

    /** A mock exam with its first question answered and handed in, and that question reviewed. */
    private static ResultTopicActivity review() {
        // Builds the exam directly with type 3 and picks option 0 of question 1. It then hands the
        // exam in through topic_jq and the confirm dialog, and destroys the exam controller. Next
        // it opens the result screen and taps the first cell of its sheet, which opens the review
        // of question 1.
        ActivityController<DoTopicActivity> exam = Robolectric.buildActivity(DoTopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoTopicActivity.class).putExtra("type", 3)).setup();
        pick(page(exam.get(), 0), 0);
        click(exam.get(), R.id.topic_jq);
        click(dialog(), R.id.dialog_right);
        exam.destroy();
        RecyclerView sheet = start(ResultActivity.class, next()).findViewById(R.id.result_answer_sheet_recycle);
        sheet.getChildAt(0).performClick();
        return start(ResultTopicActivity.class, next());
    }

    private static int icon(TextView view, int side) {
        // side follows the order of getCompoundDrawables: 0 is left, 1 is top, 2 is right and 3 is
        // bottom.
        return shadowOf(view.getCompoundDrawables()[side]).getCreatedFromResId();
    }

    /** Taps the switch and lets it slide over. */
    private static void tap(SwitchButton button) {
        button.toggle();
        // Runs delayed main-looper tasks for up to one second after the toggle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void writeNote(View page, String note) {
        // Opens the note dialog from the page, fills in the text and confirms with the right
        // button, so the dialog's own check decides whether the note is kept.
        page.findViewById(R.id.topic_add_note).performClick();
        ((EditText) dialog().findViewById(R.id.dialog_note)).setText(note);
        click(dialog(), R.id.dialog_right);
    }

    @Test
    public void errorBookShowsTheLevelsWrongAnswersNewestFirstEachRetriedOnce() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.hg_ctk);
        assertEquals(View.VISIBLE, start(ErrorListActivity.class, next()).findViewById(R.id.error_empty).getVisibility());
        ErrorInfo other = new ErrorInfo();
        other.setZyhs_id(Long.MAX_VALUE);
        other.setLevel(511);
        db.getErrorInfoDao().insert(other);
        DoTopicActivity practice = practice(main);
        pick(page(practice, 0), wrong(page(practice, 0)));
        Thread.sleep(5); // a wrong answer is keyed by the millisecond it is saved in
        View last = page(practice, 1);
        pick(last, wrong(last));

        click(main, R.id.hg_ctk);
        ErrorListActivity book = start(ErrorListActivity.class, next());
        // "1/2" means the first of two entries, so the seeded level-511 error is not counted.
        assertEquals("1/2", text(root(book), R.id.error_num));
        View newest = book.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(text(last, R.id.topic_tm_title), text(newest, R.id.topic_tm_title));
        assertEquals("你选择的错误选项为：" + (char) ('A' + wrong(last)), text(newest, R.id.topic_tm_cwxx));
        // The first pick is right and marked correct. The second pick is ignored, so the wrong
        // option keeps no drawable.
        pick(newest, right(newest));
        pick(newest, wrong(newest));
        assertEquals(R.mipmap.correct, icon(option(newest, right(newest)), 0));
        assertNull(option(newest, wrong(newest)).getCompoundDrawables()[0]);
    }

    @Test
    public void starsToggleInPracticeAndReviewAndCollectPagesTheLevelsFavourites() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.hg_scj);
        assertEquals(View.VISIBLE, start(CollectActivity.class, next()).findViewById(R.id.error_empty).getVisibility());
        ResultTopicActivity review = review();
        click(review, R.id.topic_sc);
        assertEquals("收藏成功", toast());
        assertEquals(R.mipmap.topic_ysc, icon(review.findViewById(R.id.topic_sc), 1));
        click(review, R.id.topic_sc);
        assertEquals("取消收藏", toast());

        // A level-511 favourite is seeded so that the count below proves other levels are filtered
        // out.
        CollectInfo other = new CollectInfo();
        other.setId("other level");
        other.setLevel(511);
        db.getCollectInfoDao().insert(other);
        DoTopicActivity practice = practice(main);
        click(practice, R.id.topic_sc);
        assertEquals("收藏成功", toast());
        click(practice, R.id.topic_xyt);
        click(practice, R.id.topic_sc);
        click(main, R.id.hg_scj);
        CollectActivity favourites = start(CollectActivity.class, next());
        // Only the two practice stars are counted, and index 0 holds the second question, the one
        // starred last.
        assertEquals("1/2", text(root(favourites), R.id.error_num));
        View newest = favourites.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(text(page(practice, 1), R.id.topic_tm_title), text(newest, R.id.topic_tm_title));
        assertEquals(View.GONE, newest.findViewById(R.id.topic_tm_cwxx).getVisibility());
        click(practice, R.id.topic_sc);
        assertEquals("取消收藏", toast());
        // Side 1 is the top icon, which switches back to the unstarred image.
        assertEquals(R.mipmap.topic_sc, icon(practice.findViewById(R.id.topic_sc), 1));
        click(main, R.id.hg_scj);
        assertEquals("1/1", text(root(start(CollectActivity.class, next())), R.id.error_num));
    }

    @Test
    public void notesAreWrittenInPracticeAndReviewAndKeptInTheNotebook() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.hg_bjb);
        assertEquals("暂无笔记", toast());
        click(main, R.id.hg_sjlx);
        ActivityController<DoTopicActivity> practice = Robolectric.buildActivity(DoTopicActivity.class, next()).setup();
        View question = page(practice.get(), 0);
        // A note of a single space counts as empty and is refused with a toast. The dialog is then
        // closed with its left button.
        writeNote(question, " ");
        assertEquals("笔记不能为空!", toast());
        click(dialog(), R.id.dialog_left);
        writeNote(question, "背下来");
        assertEquals("背下来", text(question, R.id.topic_mine_note));
        practice.destroy();

        // a question of the other level: this level's notebook lists the practice note only
        SpUtils.saveLevel(511, main);
        View reviewed = page(review(), 0);
        writeNote(reviewed, "再看");
        assertEquals("再看", text(reviewed, R.id.topic_mine_note));
        SpUtils.saveLevel(510, main);

        click(main, R.id.hg_bjb);
        DoTopicActivity notebook = start(DoTopicActivity.class, next());
        assertEquals(1, ((ViewPager) notebook.findViewById(R.id.topic_viewpager)).getAdapter().getCount());
        assertEquals("背下来", text(page(notebook, 0), R.id.topic_mine_note));
        click(notebook, R.id.topic_jq);
        assertEquals("删除笔记成功", toast());
        assertEquals("暂无笔记", text(root(notebook), R.id.noitem_text));
        // Deleting the practice note leaves the other level's note in the AccountInfo table.
        assertEquals(1, db.getAccountInfoDao().queryBuilder().where(AccountInfoDao.Properties.Note.eq("再看")).count());
        click(main, R.id.hg_bjb);
        assertEquals("暂无笔记", toast());
    }

    @Test
    public void aNoteChangedAfterADeletionStaysOnItsQuestion() {
        AccountInfoDao questions = db.getAccountInfoDao();
        String[][] notes = {{"5100031", "甲"}, {"5100068", "乙"}, {"5100142", "丙"}};
        for (String[] note : notes) {
            AccountInfo question = questions.queryBuilder().where(AccountInfoDao.Properties.Id.eq(note[0])).unique();
            question.setNote(note[1]);
            questions.update(question);
        }
        MainActivity main = start(MainActivity.class);
        click(main, R.id.hg_bjb);
        DoTopicActivity notebook = start(DoTopicActivity.class, next());
        click(notebook, R.id.topic_jq);
        writeNote(page(notebook, 1), "乙改");
        assertEquals("乙改", questions.queryBuilder().where(AccountInfoDao.Properties.Id.eq("5100068")).unique().getNote());
        assertEquals("丙", questions.queryBuilder().where(AccountInfoDao.Properties.Id.eq("5100142")).unique().getNote());
    }

    @Test
    public void clearRecordsEmptiesTheCurrentLevelOnly() {
        // Each level gets a grade, an error, a favourite, a last position and one question with a
        // note and three practice runs.
        for (int level : new int[]{510, 511}) {
            SpUtils.saveGrade(level, RuntimeEnvironment.getApplication(), 60, 60);
            ErrorInfo error = new ErrorInfo();
            error.setLevel(level);
            db.getErrorInfoDao().insert(error);
            CollectInfo star = new CollectInfo();
            star.setId("q" + level);
            star.setLevel(level);
            db.getCollectInfoDao().insert(star);
            LastPosition position = new LastPosition();
            position.setId((long) level);
            position.setLevel(level);
            db.getLastPositionDao().insert(position);
            AccountInfo question = db.getAccountInfoDao().queryBuilder().where(AccountInfoDao.Properties.Level.eq(level)).limit(1).unique();
            question.setNote("笔记");
            question.setPractice_times(3);
            db.getAccountInfoDao().update(question);
        }
        MainActivity main = start(MainActivity.class);
        click(main, R.id.sidebar_clear_record);
        click(dialog(), R.id.dialog_right);
        waitFor(() -> "清空成功!".equals(toast()));

        // Clearing happens at the current level 510, so the only grade left is level 511's.
        assertEquals(511, SpUtils.getGrade(main).get(0).getLevel());
        assertEquals(1, SpUtils.getGrade(main).size());
        List<Integer> left = new ArrayList<>();
        try (Cursor rows = db.getDatabase().rawQuery("SELECT LEVEL FROM ERROR_INFO UNION ALL SELECT LEVEL FROM COLLECT_INFO"
                + " UNION ALL SELECT LEVEL FROM LAST_POSITION UNION ALL SELECT LEVEL FROM ACCOUNT_INFO"
                + " WHERE NOTE IS NOT NULL OR PRACTICE_TIMES > 0", null)) {
            while (rows.moveToNext()) left.add(rows.getInt(0));
        }
        // One row survives in each of the four tables, all of level 511. A question counts only if
        // it still has a note or practice runs above zero.
        assertEquals(Arrays.asList(511, 511, 511, 511), left);
    }

    @Test
    public void wrongAnswersAreSavedOnlyWhileTheSwitchIsOn() {
        MainActivity main = start(MainActivity.class);
        SwitchButton saveMistakes = main.findViewById(R.id.sidebar_save_mistakes);
        tap(saveMistakes);
        DoTopicActivity practice = practice(main);
        pick(page(practice, 0), wrong(page(practice, 0)));
        assertEquals(0, db.getErrorInfoDao().count());
        tap(saveMistakes);
        pick(page(practice, 1), wrong(page(practice, 1)));
        assertEquals(1, db.getErrorInfoDao().count());
    }

    /**
     * Favourites are keyed by the question id (a row holding only the id deletes the stored one),
     * wrong answers by zyhs_id (one question may be there twice), study days by an autoincrement id.
     */
    @Test
    public void tablesAreKeyedAsTheScreensExpect() {
        CollectInfo star = new CollectInfo();
        star.setId("5100001");
        star.setTitle("题目");
        db.getCollectInfoDao().insert(star);
        CollectInfo key = new CollectInfo();
        key.setId("5100001");
        // The key-only row has no title, yet it removes the stored favourite, so deletion matches
        // on id alone.
        db.getCollectInfoDao().deleteInTx(key);
        assertEquals(0, db.getCollectInfoDao().count());

        ErrorInfo first = new ErrorInfo();
        first.setZyhs_id(1L);
        first.setId("5100001");
        ErrorInfo again = new ErrorInfo();
        again.setZyhs_id(2L);
        again.setId("5100001");
        // Both rows share question id 5100001 but differ in zyhs_id, so both are kept. Replacing
        // zyhs_id 1 with answer "B" updates that row, and the count stays at 2.
        db.getErrorInfoDao().insertOrReplaceInTx(first, again);
        first.setErroranswer("B");
        db.getErrorInfoDao().insertOrReplaceInTx(first);
        assertEquals(2, db.getErrorInfoDao().count());
        assertEquals("B", db.getErrorInfoDao().load(1L).getErroranswer());

        StudyDay day = new StudyDay();
        day.setDay("2024-01-01");
        StudyDay sameDay = new StudyDay();
        sameDay.setDay("2024-01-01");
        // Two rows with the same day are both inserted, and their ids are consecutive.
        db.getStudyDayDao().insertInTx(day, sameDay);
        assertEquals(day.getId() + 1, (long) sameDay.getId());
    }
}
