/*
 * Shows the result of a 120-question set: the score, counts of correct, wrong and unanswered
 * questions, a circular accuracy gauge, and a five-column answer sheet with one cell per question.
 * onCreate binds the views, then initView reads the counts, a time value and the topic list from
 * the intent extras. It fills the texts, colors the gauge by a score threshold, hands the grade to
 * SpUtils and loads the list into the adapter. Tapping a cell opens ResultTopicActivity with that
 * position and the whole list.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.adpter.CommonAdapter;
import com.welnevia.app.kwmzyhsproject.adpter.CoomonViewHolder;
import com.welnevia.app.kwmzyhsproject.base.BaseActivity;
import com.welnevia.app.kwmzyhsproject.mode.Topic;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;
import com.welnevia.app.kwmzyhsproject.view.CircleProgressView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ResultActivity extends BaseActivity {
    @BindView(R.id.result_progressbar)
    CircleProgressView resultProgressbar;
    @BindView(R.id.result_score)
    TextView resultScore;
    @BindView(R.id.result_correct)
    TextView resultCorrect;
    @BindView(R.id.result_error)
    TextView resultError;
    @BindView(R.id.result_not_done)
    TextView resultNotDone;
    @BindView(R.id.result_progress_num)
    TextView resultProgressNum;
    @BindView(R.id.result_accuracy)
    TextView resultAccuracy;
    @BindView(R.id.result_answer_sheet_recycle)
    RecyclerView resultAnswerSheetRecycle;//答题卡说有题目
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.result_not_done_sheet)
    TextView resultNotDoneSheet;
    @BindView(R.id.result_correct_sheet)
    TextView resultCorrectSheet;
    @BindView(R.id.result_error_sheet)
    TextView resultErrorSheet;
    /**
     * Backs the adapter; initView replaces its contents rather than the reference, so the adapter
     * keeps seeing the same list.
     */
    private List<Topic> dataList = new ArrayList<>();
    private CommonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // Binding must follow setContentView because it searches the window's decor view for each
        // id.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titletext.setText(getString(R.string.result));
        // The adapter exists before the extras are read, so dataList can be filled and
        // notifyDataSetChanged called on it.
        initAdapter();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int correct = bundle.getInt("correctNum");
            int time = bundle.getInt("time");
            int notDo = bundle.getInt("notDo");
            List<Topic> list = (List<Topic>) bundle.getSerializable("resultList");
            // Wrong answers are derived from a fixed total of 120, e.g. 80 correct and 10
            // unanswered give 30 wrong.
            int error=120-notDo-correct;
            // Floating division gives a 0..1 fraction, e.g. 90 / 120.0 = 0.75; integer division
            // would give 0 for every score below 120.
            double progress = correct / 120.0;
            // The enlarged span covers just the digits, so for 85 only "85" grows while the spaces
            // and unit keep normal size.
            setBigText(correct+"   分", resultScore, String.valueOf(correct).length());
            setBigText(""+correct, resultCorrect, String.valueOf(correct).length());
            setBigText(""+error, resultError, String.valueOf(error).length());
            setBigText(""+notDo, resultNotDone, String.valueOf(notDo).length());
            resultNotDoneSheet.setText(""+notDo);
            resultCorrectSheet.setText(""+correct);
            resultErrorSheet.setText(""+error);
            // The gauge takes a percentage, so 0.75 becomes 75.0.
            resultProgressbar.setProgress(progress * 100);
            resultProgressbar.setStokewidth(20);
            setProgressbar(correct, progress);
            resultProgressbar.setSpeed(20);
            SpUtils.saveGrade(SpUtils.getLevel(this), this, correct, time);
            dataList.clear();
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A score above 71, i.e. 72 of 120 (60%) or more, shows the percent text, the accuracy label
     * and the gauge in the theme color; a lower score shows them in red. The percent text is then
     * enlarged up to, but not including, its trailing percent sign.
     */
    private void setProgressbar(int correct, double progress) {
        if (correct > 71) {
            resultProgressNum.setTextColor(getResources().getColor(R.color.theme));
            resultAccuracy.setTextColor(getResources().getColor(R.color.theme));
            resultProgressbar.setColor(getResources().getColor(R.color.progress),
                    getResources().getColor(R.color.theme),
                    getResources().getColor(R.color.theme));
        } else {
            resultProgressNum.setTextColor(getResources().getColor(R.color.red));
            resultAccuracy.setTextColor(getResources().getColor(R.color.red));
            resultProgressbar.setColor(getResources().getColor(R.color.progress),
                    getResources().getColor(R.color.red),
                    getResources().getColor(R.color.red));
        }
        setBigText(formatPercent(progress),resultProgressNum, formatPercent(progress).length()-1);
    }

    private String formatPercent(double progress) {
        // The "#.00" pattern drops a leading zero, so a value below 1 formats as ".83" and zero as
        // ".00", and the branches below restore it. For example, 0.75 gives "75.00%", 1 correct
        // (0.00833) gives "0.83%", and 0 gives "0%".
        String text = new DecimalFormat("#.00").format(progress * 100);
        if (text.equals(".00")) {
            return "0%";
        } else if (text.startsWith(".")) {
            return "0" + text + "%";
        } else {
            return text + "%";
        }
    }

    /**
     * Enlarges characters 0 to index-1 by 1.5 times; index must not exceed the text length or
     * setSpan throws.
     */
    private void setBigText(String text, TextView textView, int index) {
        SpannableString str = new SpannableString(text);
        RelativeSizeSpan span = new RelativeSizeSpan(1.5f);
        str.setSpan(span, 0, index, 0);
        textView.setText(str);
    }

    private void initAdapter() {
        adapter = new CommonAdapter<Topic>(dataList, R.layout.item_result_answer_sheet, this) {
            @Override
            public CoomonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, Topic topic) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.tvCardNum.setText(String.valueOf(position + 1));
                // A nonzero first option marks the question as answered. That number is compared
                // with the answer letter mapped to 1..6, e.g. "C" gives 3, so a stored 3 gets the
                // correct background and any other value the error one.
                if (topic.getOptions()[0] != 0) {
                    viewHolder.tvCardNum.setTextColor(getResources().getColor(R.color.white));
                    int answerCode = 0;
                    // An answer outside A-F leaves answerCode at 0, so any chosen option is then
                    // marked wrong.
                    switch (topic.getAnswer()){
                        case "A":
                            answerCode=1;
                            break;
                        case "B":
                            answerCode=2;
                            break;
                        case "C":
                            answerCode=3;
                            break;
                        case "D":
                            answerCode=4;
                            break;
                        case "E":
                            answerCode=5;
                            break;
                        case "F":
                            answerCode=6;
                            break;
                    }
                    if (topic.getOptions()[0]== answerCode) {
                        viewHolder.tvCardNum.setBackgroundResource(R.drawable.answer_sheet_correct);
                        viewHolder.tvCardNum.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        viewHolder.tvCardNum.setBackgroundResource(R.drawable.answer_sheet_error);
                        viewHolder.tvCardNum.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    // Unanswered cells use the answer_sheet_wx background with theme-colored text,
                    // which sets them apart from the white text of answered cells.
                    viewHolder.tvCardNum.setBackgroundResource(R.drawable.answer_sheet_wx);
                    viewHolder.tvCardNum.setTextColor(getResources().getColor(R.color.theme));
                }

            }
        };
        // Five cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        resultAnswerSheetRecycle.setLayoutManager(gridLayoutManager);
        resultAnswerSheetRecycle.setAdapter(adapter);
        resultAnswerSheetRecycle.setNestedScrollingEnabled(false);
        adapter.onItemClick(new CoomonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The tapped index and the full list travel together under "pos" and "resultList";
                // the cast holds because dataList is an ArrayList, which is Serializable.
                Bundle bundle = new Bundle();
                bundle.putInt("pos", position);
                bundle.putSerializable("resultList", (Serializable) dataList);
                goToActivity(ResultTopicActivity.class, bundle);
            }

        });
    }


    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back)
            finish();
    }

    /**
     * Binds its number TextView at construction, so every cell passed to onBindItem already holds
     * tvCardNum.
     */
    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.result_answer_sheet_num)
        TextView tvCardNum;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
