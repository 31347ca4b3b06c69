package com.welnevia.app.kwmzyhsproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevia.app.kwmzyhsproject.activity.DoTopicActivity;
import com.welnevia.app.kwmzyhsproject.activity.MainActivity;
import com.welnevia.app.kwmzyhsproject.activity.MockExaminationActivity;
import com.welnevia.app.kwmzyhsproject.activity.ResultActivity;
import com.welnevia.app.kwmzyhsproject.activity.ResultTopicActivity;
import com.welnevia.app.kwmzyhsproject.activity.SchoolReportActivity;
import com.welnevia.app.kwmzyhsproject.mode.ExamInfo;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mock exam and the achievement report, and how a paper is graded and recorded.
 */
public class ExamTest extends AppTest {

    /** The view of the question page at pos (each page is a fragment of the pager). */
    static View page(FragmentActivity activity, int pos) {
        // Pages are matched by their "pos" argument, not by the order of the fragments. The answer
        // is null if no fragment has that pos.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("pos") == pos) return f.getView();
        }
        return null;
    }

    /** The index of the right option on a question page (its answer panel holds the letter). */
    static int right(View page) {
        // The answer letter becomes an index, for example 'C' - 'A' = 2.
        return text(page, R.id.topic_answer).charAt(0) - 'A';
    }

    /** The index of a wrong option on a question page (every question has four or five). */
    static int wrong(View page) {
        // The next index mod 4 always differs from the right one and stays in 0..3, which every
        // question has. For example, right 3 gives 0.
        return (right(page) + 1) % 4;
    }

    /** Option i of a question page, bound afresh (a page lays out only the rows on screen). */
    static TextView option(View page, int i) {
        RecyclerView list = page.findViewById(R.id.topic_xx_recycle);
        // A fresh holder of view type 0 lets rows that are off screen still be read and clicked.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, i);
        return row.itemView.findViewById(R.id.tv_check_title);
    }

    /** Taps option i of a question page. */
    static void pick(View page, int i) {
        option(page, i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The result screen's score, right, wrong and unanswered counts and accuracy. */
    private static String results(ResultActivity result) {
        String texts = "";
        for (int id : new int[]{R.id.result_score, R.id.result_correct, R.id.result_error, R.id.result_not_done,
                R.id.result_progress_num}) {
            // Joined with single spaces. The score text itself holds spaces ("1   分").
            texts += " " + text(root(result), id);
        }
        return texts.trim();
    }

    @Test
    public void mockExamIsSubmittedGradedAndReviewed() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.hg_mnks);
        click(start(MockExaminationActivity.class, next()), R.id.mock_start);
        DoTopicActivity exam = start(DoTopicActivity.class, next());
        // One second into a two-hour countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("01:59:59", text(root(exam), R.id.topic_time));
        View first = page(exam, 0);
        View second = page(exam, 1);
        pick(first, right(first));
        pick(second, wrong(second));
        click(exam, R.id.topic_jq);
        // 120 questions with two answered leaves 118.
        assertEquals("您还有118道题未做，是否确定交卷", ((TextView) dialog().findViewById(R.id.dialog_title)).getText().toString());
        click(dialog(), R.id.dialog_right);

        ResultActivity result = start(ResultActivity.class, next());
        // One right, one wrong and 118 unanswered. Accuracy is 1 / 120 = 0.83%.
        assertEquals("1   分 1 1 118 0.83%", results(result));
        ExamInfo grade = SpUtils.getGrade(result).get(0);
        // No level was saved in this test, so the record lands under 510.
        assertEquals(510, grade.getLevel());
        assertEquals(1, grade.getNum());
        RecyclerView sheet = result.findViewById(R.id.result_answer_sheet_recycle);
        assertEquals(120, sheet.getAdapter().getItemCount());
        // Cell 1 is the second question, which was answered wrong.
        assertEquals(R.drawable.answer_sheet_error, shadowOf(sheet.getChildAt(1).findViewById(R.id.result_answer_sheet_num).getBackground()).getCreatedFromResId());

        sheet.getChildAt(1).performClick();
        View review = page(start(ResultTopicActivity.class, next()), 1);
        // Review shows the user's own pick as a letter, and the answer and analysis as they were
        // in the exam.
        assertEquals(String.valueOf((char) ('A' + wrong(second))), text(review, R.id.topic_mine_answer));
        assertEquals(text(second, R.id.topic_answer), text(review, R.id.topic_answer));
        assertEquals(text(second, R.id.topic_jiexi), text(review, R.id.topic_jiexi));
    }

    /**
     * A paper counts 120 questions: wrong = 120 - unanswered - right, score = right answers,
     * accuracy = right / 120. Time-out hands in the paper with all it has; the record goes under
     * the current level with the time used.
     */
    @Test
    public void papersAreGradedOutOf120AndRecordedUnderTheLevel() {
        // Saved before the exam opens so the record goes under 511.
        SpUtils.saveLevel(511, RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoTopicActivity.class).putExtra("type", 3);
        start(DoTopicActivity.class, intent);
        // Three hours passes the two-hour limit, so the paper is handed in with nothing answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3));
        ResultActivity result = start(ResultActivity.class, next());
        assertEquals("0   分 0 0 120 0%", results(result));
        ExamInfo grade = SpUtils.getGrade(result).get(0);
        assertEquals(511, grade.getLevel());
        // The mark holds the seconds used: 7200 s = 2 h.
        assertEquals(7200, grade.getMark());

        // Only the counts are given. Wrong = 120 - 10 - 90 = 20, and accuracy = 90 / 120 = 75.00%.
        intent = new Intent(result, ResultActivity.class).putExtra("correctNum", 90).putExtra("notDo", 10)
                .putExtra("resultList", new ArrayList<>());
        result = start(ResultActivity.class, intent);
        assertEquals("90   分 90 20 10 75.00%", results(result));
    }

    @Test
    public void reportListsTheLevelsExamsNewestFirst() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.hg_cjd);
        // Before any grade is saved, the report shows its empty view.
        assertEquals(View.VISIBLE, start(SchoolReportActivity.class, next()).findViewById(R.id.report_empty).getVisibility());
        // Two records for level 510 and one for 511. Only the two under the current level are
        // listed, and the newest comes first. 4000 s = 01:06:40.
        SpUtils.saveGrade(510, main, 80, 3600);
        SpUtils.saveGrade(511, main, 70, 60);
        SpUtils.saveGrade(510, main, 90, 4000);
        click(main, R.id.hg_cjd);
        RecyclerView rows = start(SchoolReportActivity.class, next()).findViewById(R.id.report_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("答对90题\n用时 01:06:40", text(rows.getChildAt(0), R.id.row_value));
        assertEquals("答对80题\n用时 01:00:00", text(rows.getChildAt(1), R.id.row_value));
    }
}
