/*
 * Drives the question-error report and the help-and-feedback screen end to end against the
 * StubServer that AppTest starts on port 8787. reportError opens a question's more menu on a live
 * activity, taps the error item and returns the HelpFeedbackActivity intent, which a test then
 * starts and fills through send. lastFeedback reads the server's static FEEDBACKS list so a test
 * can check the fields of the latest submission. That list lives for the whole sandbox and only
 * its last entry is read, so each check must come right after its own submission.
 */
package com.welnevia.app.kwmzyhsproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welnevia.app.kwmzyhsproject.activity.DoTopicActivity;
import com.welnevia.app.kwmzyhsproject.activity.HelpFeedbackActivity;
import com.welnevia.app.kwmzyhsproject.activity.MainActivity;
import com.welnevia.app.kwmzyhsproject.activity.ResultActivity;
import com.welnevia.app.kwmzyhsproject.activity.ResultTopicActivity;
import com.welnevia.app.kwmzyhsproject.base.AppApplication;
import com.welnevia.app.kwmzyhsproject.greendao.AccountInfoDao;
import com.welnevia.app.kwmzyhsproject.mode.AccountInfo;
import com.welnevia.app.kwmzyhsproject.mode.Topic;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reporting an error in a question (in practice and in review) and help and feedback; empty text
 * is refused, the text goes to the server and the screen closes.
 */
public class FeedbackTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void reportsAnErrorInAQuestion() {
        // Built through a controller rather than start so it can be destroyed before the exam's
        // DoTopicActivity is built further down.
        Intent practice = new Intent(RuntimeEnvironment.getApplication(), DoTopicActivity.class).putExtra("type", 1);
        ActivityController<DoTopicActivity> topics = Robolectric.buildActivity(DoTopicActivity.class, practice).setup();
        Intent report = reportError(topics.get());
        // The report intent names the question only by titleId; looking that id up in the local
        // table and comparing its HTML-stripped title with the shown title proves the report
        // points at the question on screen.
        AccountInfo question = AppApplication.getDaoSession().getAccountInfoDao().queryBuilder()
                .where(AccountInfoDao.Properties.Id.eq(report.getStringExtra("titleId"))).unique();
        assertEquals(Html.fromHtml(question.getTitle(), Html.FROM_HTML_MODE_LEGACY).toString(), text(topics.get().getWindow().getDecorView(), R.id.topic_tm_title));
        HelpFeedbackActivity help = start(HelpFeedbackActivity.class, report);
        assertEquals("题目纠错", text(help.getWindow().getDecorView(), R.id.titletext));
        // A lone space is refused just like the empty string in sendsHelpAndFeedback, so blank
        // text never reaches the server.
        send(help, " ");
        assertEquals("请输入反馈内容", toast());
        send(help, "答案有误");
        // The submit goes over the network and its answer arrives on the main looper, so waitFor
        // idles until the screen finishes; reading the toast earlier would still see the refusal.
        waitFor(help::isFinishing);
        assertEquals("反馈已收到，谢谢", toast());
        Map<String, String> sent = lastFeedback();
        assertEquals("feedback/error", sent.get("kind"));
        // No level is saved in this test, so 510 is what the app sends without one, the same level
        // ExamTest's first graded paper records.
        assertEquals("510", sent.get("level"));
        assertEquals("专业实务", sent.get("subject"));
        assertEquals(report.getStringExtra("titleId"), sent.get("titleId"));
        topics.destroy();

        // in review: a mock exam handed in, its result sheet's second cell
        Intent exam = new Intent(RuntimeEnvironment.getApplication(), DoTopicActivity.class).putExtra("type", 3);
        // Handing in the mock exam at once leaves every question unanswered; the dialog's right
        // button confirms the hand-in.
        topics = Robolectric.buildActivity(DoTopicActivity.class, exam).setup();
        click(topics.get(), R.id.topic_jq);
        click(dialog(), R.id.dialog_right);
        ResultActivity result = start(ResultActivity.class, next());
        topics.destroy();
        ((RecyclerView) result.findViewById(R.id.result_answer_sheet_recycle)).getChildAt(1).performClick();
        // The review intent is kept so its question list can be compared with the report's titleId
        // below.
        Intent review = next();
        report = reportError(start(ResultTopicActivity.class, review));
        // From review the report carries type 2, and its titleId equals the second topic of the
        // list the review screen got, so the tapped cell and the reported question line up by
        // index.
        assertEquals(2, report.getIntExtra("type", 0));
        List<Topic> reviewed = (List<Topic>) review.getSerializableExtra("resultList");
        assertEquals(reviewed.get(1).getId(), report.getStringExtra("titleId"));
    }

    @Test
    public void sendsHelpAndFeedback() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.sidebar_help_feedback);
        Intent intent = next();
        assertEquals(HelpFeedbackActivity.class.getName(), intent.getComponent().getClassName());
        // Started from the drawer with no extras, the screen shows the general help title instead
        // of the error-report one.
        HelpFeedbackActivity help = start(HelpFeedbackActivity.class, intent);
        assertEquals("帮助与反馈", text(help.getWindow().getDecorView(), R.id.titletext));
        send(help, "");
        assertEquals("请输入反馈内容", toast());
        send(help, "希望增加题目");
        waitFor(help::isFinishing);
        assertEquals("反馈已收到，谢谢", toast());
        // The kind field is what separates the two submissions on the server: feedback/help here,
        // feedback/error for a question report.
        assertEquals("feedback/help", lastFeedback().get("kind"));
        assertEquals("希望增加题目", lastFeedback().get("feedback"));
    }

    /** Opens the question's 更多 menu and taps 纠错; returns the screen the app started. */
    private static Intent reportError(Activity topic) {
        // The more button opens a popup window, not a dialog, so its item is reached through the
        // application's latest popup.
        click(topic, R.id.topic_gd);
        shadowOf(topic.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.error_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent report = next();
        assertEquals(HelpFeedbackActivity.class.getName(), report.getComponent().getClassName());
        return report;
    }

    private static void send(HelpFeedbackActivity help, String feedback) {
        ((EditText) help.findViewById(R.id.help_feedback_desc)).setText(feedback);
        click(help, R.id.help_feedback_submit);
    }

    /** What the server stand-in received last (it offers no reader, so its list is read directly). */
    private static Map<String, String> lastFeedback() {
        // The private field is read by name, so renaming it on the server breaks this at run time,
        // not at compile time; an empty list makes the get below throw.
        List<Map<String, String>> feedbacks = ReflectionHelpers.getStaticField(StubServer.class, "FEEDBACKS");
        return feedbacks.get(feedbacks.size() - 1);
    }
}
