/*
 * Robolectric tests drive the question screens from the home screen, the chapter list and the
 * answer sheet, then read back what the pager, the option rows and the database hold. Most tests
 * start MainActivity, tap an entry and start the DoTopicActivity named by the intent that next()
 * returns. The helpers at the end then find the current page, its option rows and their marks. The
 * row helpers read RecyclerView children, which exist only for rows that have been laid out. Taps
 * that post work idle the main looper before anything is read.
 */
package com.welnevia.app.kwmzyhsproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welnevia.app.kwmzyhsproject.activity.DailyPracticeActivity;
import com.welnevia.app.kwmzyhsproject.activity.DoTopicActivity;
import com.welnevia.app.kwmzyhsproject.activity.DoTopicAnswerSheetActivity;
import com.welnevia.app.kwmzyhsproject.activity.MainActivity;
import com.welnevia.app.kwmzyhsproject.activity.MockExaminationActivity;
import com.welnevia.app.kwmzyhsproject.activity.PayActivity;
import com.welnevia.app.kwmzyhsproject.activity.SequenceExerciseActivity;
import com.welnevia.app.kwmzyhsproject.adpter.ExamFragmentAdapter;
import com.welnevia.app.kwmzyhsproject.base.AppApplication;
import com.welnevia.app.kwmzyhsproject.greendao.ErrorInfoDao;
import com.welnevia.app.kwmzyhsproject.greendao.StudyDayDao;
import com.welnevia.app.kwmzyhsproject.mode.Topic;
import com.welnevia.app.kwmzyhsproject.mode.StudyDay;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;
import com.welnevia.app.kwmzyhsproject.utlis.Utils;
import com.welnevia.app.kwmzyhsproject.view.LoginDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Level switch, random, sequential, chapter and daily practice, the answer sheet, night mode and
 * font size, the free-use limit; and image questions.
 */
@Config(qualifiers = "h1000dp") // a phone's height, so every option of a question is laid out
public class PracticeTest extends AppTest {

    /**
     * Picking the second level in the title dialog changes the title and saves level 511. A new
     * random practice then holds only level-511 questions, and the first row of the sequential
     * chapter list shows that level's first chapter.
     */
    @Test
    public void switchLevelChangesTitleAndLists() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.hg_title);
        click(dialog(), R.id.select_sjnl);
        assertEquals("实践能力", text(main, R.id.hg_title));
        assertEquals(511, SpUtils.getLevel(main));
        // Each question of a freshly opened random practice must carry the new level 511.
        for (Topic topic : topics(practice(main, R.id.hg_sjlx))) {
            assertEquals(511, topic.getLevel());
        }
        click(main, R.id.hg_sxlx);
        SequenceExerciseActivity sequence = start(SequenceExerciseActivity.class, next());
        assertEquals("急救护理", text(row(sequence, R.id.sequence_chapters, 0), R.id.row_name));
    }

    /**
     * Random practice at the starting level 510 holds 50 distinct questions out of id order. A
     * wrong pick marks both options, shows the analysis, counts the practice and saves the letter
     * picked. A question whose analysis was opened first refuses any answer.
     */
    @Test
    public void randomPracticeMarksAnswerAndSavesError() {
        DoTopicActivity practice = practice(start(MainActivity.class), R.id.hg_sjlx);
        assertEquals("随机练习", text(practice, R.id.topic_title));
        List<Topic> topics = topics(practice);
        List<String> ids = new ArrayList<>();
        for (Topic topic : topics) {
            assertEquals(510, topic.getLevel());
            ids.add(topic.getId());
        }
        // A TreeSet drops duplicates and sorts, so a size of 50 proves the ids are distinct, and
        // inequality with ids proves they are not in ascending order.
        List<String> sorted = new ArrayList<>(new TreeSet<>(ids));
        assertEquals(50, sorted.size());
        assertNotEquals(sorted, ids);
        Topic first = topics.get(0);
        // Options are lettered from 'A', so an answer of "C" maps to row 2. The wrong row is row 0
        // unless the right row is row 0, in which case it is row 1.
        int right = first.getAnswer().charAt(0) - 'A';
        int wrong = right == 0 ? 1 : 0;
        View page = page(practice);
        pick(page, wrong);
        assertEquals(R.mipmap.error, mark(option(page, wrong)));
        assertEquals(R.mipmap.correct, mark(option(page, right)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.topic_mode).getVisibility());
        assertEquals(first.getAnswer(), text(page, R.id.topic_answer));
        // The practice count lives on the AccountInfo row keyed by zyhs_id, and one pick leaves it
        // at 1.
        assertEquals(1, AppApplication.getDaoSession().getAccountInfoDao().load(first.getZyhs_id()).getPractice_times());
        // The error row stores the letter the user picked, for example 'A' + 0 gives "A" when the
        // wrong row is row 0.
        assertEquals(String.valueOf((char) ('A' + wrong)), AppApplication.getDaoSession().getErrorInfoDao()
                .queryBuilder().where(ErrorInfoDao.Properties.Id.eq(first.getId())).unique().getErroranswer());

        // On the second question the analysis is opened before answering. After that, a pick only
        // shows the toast, and the option gets no mark, so mark returns 0.
        click(practice, R.id.topic_xyt);
        page = page(practice);
        tap(page, R.id.topic_ckjx);
        assertEquals(View.VISIBLE, page.findViewById(R.id.topic_mode).getVisibility());
        pick(page, 0);
        assertEquals("已经查看解析无法练习此题", toast());
        assertEquals(0, mark(option(page, 0)));
    }

    /**
     * Block row 1 is labelled "51-100". Its practice holds exactly ids 5100051 through 5100100, in
     * that order.
     */
    @Test
    public void sequentialPracticeOpensBlockInOrder() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.hg_sxlx);
        SequenceExerciseActivity sequence = start(SequenceExerciseActivity.class, next());
        View block = row(sequence, R.id.sequence_blocks, 1);
        assertEquals("51-100", text(block, R.id.row_name));
        block.performClick();
        DoTopicActivity practice = start(DoTopicActivity.class, next());
        assertEquals("顺序练习", text(practice, R.id.topic_title));
        List<Topic> topics = topics(practice);
        assertEquals(50, topics.size());
        for (int i = 0; i < 50; i++) {
            // Worked: i = 0 gives 5100051 and i = 49 gives 5100100.
            assertEquals(String.valueOf(5100051 + i), topics.get(i).getId());
        }
    }

    /**
     * The first chapter holds 40 questions, all in chapter 1. Both the title image of question 1
     * and the first-option image of question 2 must load. Leaving on question 3 and reopening the
     * chapter then offers to resume there.
     */
    @Test
    public void chapterPracticeShowsImagesAndResumes() {
        SequenceExerciseActivity sequence = start(SequenceExerciseActivity.class);
        row(sequence, R.id.sequence_chapters, 0).performClick();
        DoTopicActivity practice = start(DoTopicActivity.class, next());
        assertEquals("章节练习", text(practice, R.id.topic_title));
        List<Topic> topics = topics(practice);
        assertEquals(40, topics.size());
        assertTrue(topics.get(0).getChapter() == 1 && topics.get(39).getChapter() == 1);
        TextView title = page(practice).findViewById(R.id.topic_tm_title);
        // Images load asynchronously, so the test polls until the span gets a size, not just until
        // the text is set.
        waitFor(() -> imageShown(title));
        click(practice, R.id.topic_xyt);
        TextView option = option(page(practice), 0);
        waitFor(() -> imageShown(option));
        click(practice, R.id.topic_xyt);
        click(practice, R.id.topic_fh);
        assertTrue(practice.isFinishing());

        // Two next-question taps left the pager on index 2. The dialog therefore names question 3,
        // and accepting it moves the pager back to index 2.
        row(sequence, R.id.sequence_chapters, 0).performClick();
        practice = start(DoTopicActivity.class, next());
        assertEquals("您上次做到3题,是否继续做题？", text(dialog().getWindow().getDecorView(), R.id.dialog_title));
        click(dialog(), R.id.dialog_right);
        assertEquals(2, current(practice));
    }

    /**
     * The home list shows seven daily rows, and each opens 10 questions. Over two visits, each
     * with one more study day recorded, the first id falls by 10 per row and by 70 per study day.
     * After that, the daily screen opens at question 5100071.
     */
    @Test
    public void dailyPracticeOpensTheDaysTen() {
        MainActivity main = start(MainActivity.class);
        for (int day = 0; day < 2; day++) {
            RecyclerView rows = main.findViewById(R.id.recycle_zjlxlist);
            for (int i = 0; i < 7; i++) {
                rows.getChildAt(i).performClick();
                List<Topic> topics = topics(start(DoTopicActivity.class, next()));
                assertEquals(10, topics.size());
                // Worked: day 0, row 0 gives 5100001 + 160 - 2 * 10 = 5100141. Day 1, row 6 gives
                // 5100001 + 160 - 15 * 10 = 5100011.
                assertEquals(String.valueOf(5100001 + 160 - (day * 7 + i + 2) * 10), topics.get(0).getId());
            }
            // Recording one more study day and restarting the home screen shifts every row by
            // seven places, which is the day * 7 term in the formula above.
            AppApplication.getDaoSession().getStudyDayDao().insert(new StudyDay(null, "2000-01-01"));
            main = start(MainActivity.class);
        }
        click(main, R.id.hg_mryl);
        start(DailyPracticeActivity.class, next());
        DoTopicActivity practice = start(DoTopicActivity.class, next());
        assertEquals("每日推荐", text(practice, R.id.topic_title));
        assertEquals("5100071", topics(practice).get(0).getId());
    }

    /**
     * Opening daily row 2 directly while study days are recorded one at a time must still give all
     * 10 questions once five and then six days exist.
     */
    @Test
    public void dailyPracticeFirstOpenedLateKeepsEveryRow() {
        StudyDayDao days = AppApplication.getDaoSession().getStudyDayDao();
        // The extras type 4 and mrylpos 2 open daily row 2 without going through the home screen.
        Intent daily = new Intent(RuntimeEnvironment.getApplication(), DoTopicActivity.class).putExtra("type", 4).putExtra("mrylpos", 2);
        for (int day = 1; day <= 6; day++) {
            days.insert(new StudyDay(null, "2000-01-0" + day));
            if (day >= 5) {
                assertEquals(10, topics(start(DoTopicActivity.class, daily)).size());
            }
        }
    }

    /**
     * In practice mode the sheet counts right, wrong and unanswered questions, colours each cell
     * and jumps to a tapped question. In the mock exam it counts only answered and unanswered
     * questions.
     */
    @Test
    public void answerSheetInPracticeAndExam() {
        MainActivity main = start(MainActivity.class);
        DoTopicActivity practice = practice(main, R.id.hg_sjlx);
        List<Topic> topics = topics(practice);
        pick(page(practice), topics.get(0).getAnswer().charAt(0) - 'A');
        click(practice, R.id.topic_xyt);
        // Picks row 1 when the answer is "A" and row 0 otherwise, so the second question is
        // answered wrongly.
        pick(page(practice), topics.get(1).getAnswer().equals("A") ? 1 : 0);
        click(practice, R.id.topic_dtk);
        DoTopicAnswerSheetActivity sheet = start(DoTopicAnswerSheetActivity.class, next());
        // Two of the 50 questions were answered, so 48 are unanswered, one is right and one is
        // wrong.
        assertEquals("48", text(sheet, R.id.answer_sheet_wx));
        assertEquals("1", text(sheet, R.id.answer_sheet_correct));
        assertEquals("1", text(sheet, R.id.answer_sheet_error));
        RecyclerView cells = sheet.findViewById(R.id.recycle_answer_sheet);
        assertEquals("3", text(cells.getChildAt(2), R.id.answer_sheet_num));
        assertEquals(R.drawable.answer_sheet_correct, cell(cells, 0));
        assertEquals(R.drawable.answer_sheet_error, cell(cells, 1));
        assertEquals(R.drawable.answer_sheet_wx, cell(cells, 2));
        // Tapping cell 9 must close the sheet and move the pager to index 9. Idling first lets the
        // finish and the page change run.
        cells.getChildAt(9).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.isFinishing());
        assertEquals(9, current(practice));

        // The mock exam hides correctness. After one pick the sheet counts 1 answered and 119
        // unanswered, which makes 120 questions, and hides the correct count.
        click(main, R.id.hg_mnks);
        click(start(MockExaminationActivity.class, next()), R.id.mock_start);
        DoTopicActivity exam = start(DoTopicActivity.class, next());
        pick(page(exam), 0);
        click(exam, R.id.topic_dtk);
        sheet = start(DoTopicAnswerSheetActivity.class, next());
        assertEquals("1", text(sheet, R.id.answer_sheet_yx));
        assertEquals("119", text(sheet, R.id.answer_sheet_wx));
        assertEquals(View.GONE, sheet.findViewById(R.id.answer_sheet_correct).getVisibility());
        cells = sheet.findViewById(R.id.recycle_answer_sheet);
        assertEquals(R.drawable.answer_sheet_yx, cell(cells, 0));
        assertEquals(R.drawable.answer_sheet_wx, cell(cells, 1));
    }

    /**
     * Night mode and small font are chosen once. Visit 0 checks the open screen, and visit 1
     * checks a newly opened practice, so both settings must persist.
     */
    @Test
    public void nightModeAndFontSizeApplyAndPersist() {
        MainActivity main = start(MainActivity.class);
        DoTopicActivity practice = practice(main, R.id.hg_sjlx);
        click(practice, R.id.topic_gd);
        // The settings menu is a popup window, reached through the latest one that Robolectric
        // recorded.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(pop, R.id.nighttime);
        tap(pop, R.id.small_size);
        for (int visit = 0; visit < 2; visit++) {
            int night = main.getResources().getColor(R.color.night_color);
            assertEquals(night, ((TextView) practice.findViewById(R.id.topic_title)).getCurrentTextColor());
            View page = page(practice);
            assertEquals(night, ((TextView) page.findViewById(R.id.topic_tm_title)).getCurrentTextColor());
            // The small size is 12sp. It is converted with Utils.sp2px, and the 0.5 px tolerance
            // allows for rounding.
            assertEquals(Utils.sp2px(main, 12), option(page, 0).getTextSize(), 0.5);
            practice = practice(main, R.id.hg_sjlx);
        }
    }

    /**
     * With the free count used up, the analysis of the first question still opens. Moving on shows
     * a LoginDialog, the next question's analysis stays hidden even after login, and the dialog
     * leads to PayActivity.
     */
    @Test
    public void freeUseLimitStopsAnalysisPastTheLimit() {
        MainActivity main = start(MainActivity.class);
        // Waits until the limit flag turns true, then saves the count at the limit so that the
        // free uses are exhausted.
        waitFor(() -> SpUtils.getLimit(main));
        SpUtils.saveCommentTime(SpUtils.getLimitTimes(main), main);
        DoTopicActivity practice = practice(main, R.id.hg_sjlx);
        View page = page(practice);
        tap(page, R.id.topic_ckjx);
        assertEquals(View.VISIBLE, page.findViewById(R.id.topic_mode).getVisibility());
        click(practice, R.id.topic_xyt);
        assertTrue(dialog() instanceof LoginDialog);
        View next = page(practice);
        tap(next, R.id.topic_ckjx);
        assertEquals(View.GONE, next.findViewById(R.id.topic_mode).getVisibility());

        // Logging in does not lift the limit. The analysis stays hidden, and the dialog's right
        // button starts PayActivity.
        SpUtils.saveLoginState(true, main);
        tap(next, R.id.topic_ckjx);
        assertEquals(View.GONE, next.findViewById(R.id.topic_mode).getVisibility());
        click(dialog(), R.id.dialog_right);
        assertEquals(PayActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Taps the entry that opens a question screen and starts that screen. */
    static DoTopicActivity practice(Activity from, int id) {
        click(from, id);
        return start(DoTopicActivity.class, next());
    }

    /**
     * Returns the zero-based index of the page the pager is showing.
     */
    private static int current(DoTopicActivity practice) {
        return ((ViewPager) practice.findViewById(R.id.topic_viewpager)).getCurrentItem();
    }

    /**
     * Reads each page fragment's "nurse" argument in pager order, so the list matches the order in
     * which the user pages through the questions.
     */
    static List<Topic> topics(DoTopicActivity practice) {
        ExamFragmentAdapter adapter = (ExamFragmentAdapter) ((ViewPager) practice.findViewById(R.id.topic_viewpager)).getAdapter();
        List<Topic> topics = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            topics.add((Topic) adapter.getItem(i).getArguments().getSerializable("nurse"));
        }
        return topics;
    }

    /** The current question's view. */
    static View page(DoTopicActivity practice) {
        ViewPager pager = practice.findViewById(R.id.topic_viewpager);
        return ((ExamFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    static TextView option(View page, int i) {
        // Returns the title text of option row i in the page's option list, where row 0 is option
        // A.
        return row(page, R.id.topic_xx_recycle, i).findViewById(R.id.tv_check_title);
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Clicks may post work to the main looper, and idling runs it so that the asserts see its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pick(View page, int i) {
        // Idles the looper after the click so that the marks and saved rows are in place before
        // the caller checks them.
        option(page, i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The icon marking an option right or wrong (0 when none). */
    static int mark(TextView option) {
        // Index 0 of getCompoundDrawables is the left drawable. The shadow reports the resource it
        // was created from.
        return option.getCompoundDrawables()[0] == null ? 0 : shadowOf(option.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    private static int cell(RecyclerView cells, int i) {
        // Returns the resource behind the number cell's background, which tells answered, right,
        // wrong and unanswered cells apart.
        return shadowOf(cells.getChildAt(i).findViewById(R.id.answer_sheet_num).getBackground()).getCreatedFromResId();
    }

    private static View row(Activity activity, int list, int i) {
        return row(activity.getWindow().getDecorView(), list, i);
    }

    private static View row(View root, int list, int i) {
        // getChildAt counts attached children, so index i reaches only rows that are currently
        // laid out.
        return ((RecyclerView) root.findViewById(list)).getChildAt(i);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Whether the text's image has arrived (MyImageGetter sets its size when Glide loads it). */
    private static boolean imageShown(TextView view) {
        shadowOf(Looper.getMainLooper()).idle();
        ImageSpan[] images = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ImageSpan.class);
        // Counts as shown only when there is exactly one ImageSpan and its drawable bounds are
        // wider than 0.
        return images.length == 1 && images[0].getDrawable().getBounds().width() > 0;
    }
}
