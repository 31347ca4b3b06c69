/*
 * Lets the user type feedback text and submit it to one of two server endpoints, chosen by an
 * integer "type" in the launching intent's extras. onCreate binds views and reads the extras once.
 * The click handler checks the text and dispatches to the matching post method. Each post method
 * shows a loading indicator, sends a form map and closes the screen when the response status is 1.
 * The fields type and titleId carry the extras from initView to the submit path.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.base.BaseActivity;
import com.welnevia.app.kwmzyhsproject.constant.Url;
import com.welnevia.app.kwmzyhsproject.http.OkHttpClientManager;
import com.welnevia.app.kwmzyhsproject.http.PostUtil;
import com.welnevia.app.kwmzyhsproject.utlis.JsonUtils;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;

import java.util.HashMap;

import okhttp3.Request;

public class HelpFeedbackActivity extends BaseActivity {

    @BindView(R.id.titletext)
    TextView titletext;
    /**
     * Set only from the extras, so it stays 0 when no extras were passed, and submission then goes
     * to error feedback.
     */
    private int type;
    @BindView(R.id.help_feedback_desc)
    EditText helpFeedbackDesc;
    /**
     * Sent unchanged as the titleId parameter of an error report, and null if the extras lacked
     * it.
     */
    private String titleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_feedback);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 for a missing key, so only an explicit 1 selects help feedback; for
            // example, type 2 and an absent type both show the error title.
            type = bundle.getInt("type");
            titleId = bundle.getString("titleId");
            // type 1: help feedback, otherwise: error feedback
            if (type == 1) {
                titletext.setText(getString(R.string.sidebar_help_feedback));

            } else {
                titletext.setText(getString(R.string.error_feedback));
            }
        }
    }

    @OnClick({R.id.back, R.id.help_feedback_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.help_feedback_submit:
                // Trimming first means whitespace-only text counts as empty, so it is rejected
                // with a toast and never sent.
                if (helpFeedbackDesc.getText().toString().trim().equals("")) {
                    showtoast(getString(R.string.feedback_not));
                } else {
                    if (type == 1) {
                        postHelpFeedback();
                    } else {
                        postErrorFeedback();
                    }
                }
                break;
        }
    }

    private void postHelpFeedback() {
        showloading("提交中....");
        HashMap<String, String> map = new HashMap<>();
        map.put("feedback", helpFeedbackDesc.getText().toString().trim());
        map.put("subject", getString(R.string.feedback_name));

        PostUtil.post(HelpFeedbackActivity.this, Url.ADD_HELP_FEEDBACK_URL, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideloading();
                showtoast(getString(R.string.toast_not_net));
            }

            @Override
            public void onResponse(String response) {
                hideloading();
                showtoast(JsonUtils.getInfo(response));
                // Only status 1 closes the screen; any other status leaves the text in place for
                // resubmission after the server's info message has been shown.
                if (JsonUtils.getStatus(response) == 1) {
                    finish();
                }
            }
        }, this);

    }

    private void postErrorFeedback() {
        showloading("提交中....");
        HashMap<String, String> map = new HashMap<>();
        // The stored level is sent as a decimal string, and returnTitle maps the same value to the
        // subject.
        map.put("level", SpUtils.getLevel(this) + "");
        map.put("feedback", helpFeedbackDesc.getText().toString().trim());
        map.put("subject", returnTitle());
         map.put("titleId", titleId);
        PostUtil.post(HelpFeedbackActivity.this, Url.ADD_ERROR_FEEDBACK_URL, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideloading();
                showtoast(getString(R.string.toast_not_net));
            }

            @Override
            public void onResponse(String response) {
                hideloading();
                showtoast(JsonUtils.getInfo(response));
                if (JsonUtils.getStatus(response) == 1) {
                    finish();
                }
            }
        }, this);

    }

    /**
     * Maps the stored level to a subject string: 510 and 511 each select their own resource, and
     * any other level falls through the switch and returns null.
     */
    private String returnTitle() {
        int level = SpUtils.getLevel(this);
        String title = null;
        switch (level) {
            case 510:
                title = getString(R.string.hg_zysw);
                break;
            case 511:
                title = getString(R.string.hg_sjnl);
                break;
        }
        return title;
    }
}
