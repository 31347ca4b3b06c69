/*
 * Shows an answer sheet for a list of topics as a five-column grid of numbered cells, styled as
 * unanswered, answered, correct or wrong, with counters above the grid. onCreate binds the views,
 * then initView builds the adapter over dataList, then initData fills that list and computes the
 * counters. This order is required because initData notifies the adapter that initView created.
 * Tapping a cell posts an AnswerSheetMove with that cell's index on the default EventBus and then
 * closes the screen.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.welnevia.app.kwmzyhsproject.mode.AnswerSheetMove;
import com.welnevia.app.kwmzyhsproject.mode.Topic;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DoTopicAnswerSheetActivity extends BaseActivity {
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.answer_sheet_wx)
    TextView answerSheetWx;
    @BindView(R.id.answer_sheet_yx)
    TextView answerSheetYx;
    @BindView(R.id.tv_yx)
    TextView tvYx;
    @BindView(R.id.answer_sheet_correct)
    TextView answerSheetCorrect;
    @BindView(R.id.tv_correct)
    TextView tvCorrect;
    @BindView(R.id.answer_sheet_error)
    TextView answerSheetError;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.recycle_answer_sheet)
    RecyclerView recycleAnswerSheet;
    /**
     * This list backs the adapter and both counter methods, so the grid and the totals always come
     * from the same list.
     */
    private List<Topic> dataList = new ArrayList<>();
    private CommonAdapter adapter;

    /**
     * Mode value taken from the "type" extra, and it stays 0 when there are no extras. Mode 3
     * shows the answered count, and any other mode shows the correct and error counts.
     */
    private int ctype;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answersheet);
        ButterKnife.bind(this);
        initView();
        initData();
    }
    private void initData(){
        Bundle bundle = getIntent().getExtras();
        List<Topic> topiclist = new ArrayList<>();
        if (bundle != null){
            ctype = bundle.getInt("type");
            // In mode 5 the topics come from SpUtils.getTopic and the extras' list is ignored.
            if (ctype == 5){
               topiclist = SpUtils.getTopic(this);
            }else {
                topiclist=(List<Topic>) bundle.getSerializable("topicList");
            }
        }
        if (ctype == 3){//模考试卷答题卡
            answerSheetCorrect.setVisibility(View.GONE);
            tvCorrect.setVisibility(View.GONE);
            tvError.setVisibility(View.GONE);
            answerSheetError.setVisibility(View.GONE);
        }else {
            tvYx.setVisibility(View.GONE);
            answerSheetYx.setVisibility(View.GONE);
        }

        // The adapter already holds dataList, so the list is filled in place and the grid is
        // redrawn without a new adapter.
        dataList.addAll(topiclist);
        adapter.notifyDataSetChanged();
        setMzts();
        // The correct and error counts are computed only when their views stay visible.
        if (ctype != 3){
            setQtts();
        }
    }
    private void initView(){
        titletext.setText(getString(R.string.answer_sheet));
        adapter = new CommonAdapter<Topic>(dataList,R.layout.item_answer_sheet,this) {

            @Override
            public CoomonViewHolder setViewHolder(View convertView, int viewType) {
                return new ViewHolder(convertView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, Topic data) {
                // Element 0 of getOptions() holds the chosen option: 0 means none, and 1 to 6
                // stand for A to F as in getAnswerStr. Unanswered cells get the plain style in
                // every mode.
                ViewHolder viewHolder = (ViewHolder) holder;
                // Cells are numbered from 1, so position 0 shows "1".
                viewHolder.tvCardNum.setText(String.valueOf(position+1));
                //答题状态
                if (data.getOptions()[0] ==0){
                    viewHolder.tvCardNum.setBackgroundResource(R.drawable.answer_sheet_wx);
                    viewHolder.tvCardNum.setTextColor(getResources().getColor(R.color.hei));
                }else {
                    if (ctype == 3) {//模考
                        viewHolder.tvCardNum.setBackgroundResource(R.drawable.answer_sheet_yx);
                        viewHolder.tvCardNum.setTextColor(getResources().getColor(R.color.white));
                    }else {//非模考
                        viewHolder.tvCardNum.setTextColor(getResources().getColor(R.color.white));
                        // Turns the correct letter into the same 1 to 6 code as the chosen option.
                        // For example, answer "C" gives 3, so a chosen 3 gets the correct
                        // background and a chosen 2 gets the error one. A letter outside A to F
                        // leaves 0, which an answered option never equals, so that cell shows as
                        // wrong.
                        int answerCode = 0;
                        switch (data.getAnswer()){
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
                        if (data.getOptions()[0] == answerCode) {
                            viewHolder.tvCardNum.setBackgroundResource(R.drawable.answer_sheet_correct);
                            viewHolder.tvCardNum.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            viewHolder.tvCardNum.setBackgroundResource(R.drawable.answer_sheet_error);
                            viewHolder.tvCardNum.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                }
            }
        };
        GridLayoutManager manager = new GridLayoutManager(this,5);
        recycleAnswerSheet.setLayoutManager(manager);
        recycleAnswerSheet.setAdapter(adapter);
        // The tap sends the zero-based position, not the number shown in the cell.
        adapter.onItemClick(new CoomonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                EventBus.getDefault().post(new AnswerSheetMove(position));
                finish();
            }
        });

    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    private void setMzts() {
        // On an empty list the counters are left untouched and only a toast appears.
        if (dataList.size() != 0) {
            int wx=0;
            for (Topic topic:dataList){
                if (topic.getOptions()[0]==0){
                    wx+=1;
                }
            }
            if (ctype == 3) {
            // Every topic that is not unanswered counts as answered. For example, 20 topics with 4
            // unanswered gives 16.
            int yx = dataList.size() - wx;
                answerSheetYx.setText(yx + "");
            }
            answerSheetWx.setText(wx + "");
        }else {
            showtoast("暂无练题信息");
        }
    }

    private void setQtts() {
        if (dataList.size() != 0) {
            int correct=0;
            int error=0;
            for (int j=0;j<dataList.size();j++){
                Topic topic= dataList.get(j);
                Integer[] options = topic.getOptions();
                String answer = topic.getAnswer();
                // The chosen code is mapped back to a letter and compared with the stored answer.
                // Code 0 yields "" and is counted in neither total, so 10 topics with 3 unanswered
                // and 5 matches give 5 correct and 2 errors.
                String chosen = getAnswerStr("",options[0]);
                if (!TextUtils.isEmpty(chosen)){
                    if (!chosen.equals(answer)){
                        error+=1;
                    }else {
                        correct+=1;
                    }
                }
            }
            answerSheetCorrect.setText(correct+"");
            answerSheetError.setText(error+"");
        }else {
            showtoast("暂无练题信息");
        }
    }

    /**
     * Appends the letter for optionNumber (1 gives "A" up to 6 gives "F") to prefix; any other
     * value returns prefix unchanged.
     */
    public String getAnswerStr(String prefix,int optionNumber) {
        switch (optionNumber){
            case 1:
                prefix+="A";
                break;
            case 2:
                prefix+="B";
                break;
            case 3:
                prefix+="C";
                break;
            case 4:
                prefix+="D";
                break;
            case 5:
                prefix+="E";
                break;
            case 6:
                prefix+="F";
                break;
        }
        return prefix;
    }

    /**
     * Row holder for one grid cell; it binds its number view when it is constructed.
     */
    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.answer_sheet_num)
        TextView tvCardNum;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
