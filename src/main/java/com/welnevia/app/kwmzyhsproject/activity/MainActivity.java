/*
 * Drives the home screen: a practice menu, a drawer sidebar with account, exam-date and record
 * controls, and a list of daily recommendations for the last seven days. onCreate registers with
 * EventBus before initView, so the DateRefresh event that initView may post reaches
 * onEventDateRefresh. initView also opens the greenDAO DAOs that gotoNote and deleteAll later
 * query. Most shared state lives in SpUtils preferences: the stored level keys every database
 * query, the exam day count is saved before DateRefresh is posted because setExamDay reads it back
 * from there, and the login fields drive the sidebar refresh in loginOut. The network calls
 * getSetting and getUserInfo only update those preferences and the share button's visibility,
 * while subscribers react to login, level-change and forced-exit events until onDestroy
 * unregisters.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.adpter.CommonAdapter;
import com.welnevia.app.kwmzyhsproject.adpter.CoomonViewHolder;
import com.welnevia.app.kwmzyhsproject.base.AppApplication;
import com.welnevia.app.kwmzyhsproject.base.BaseActivity;
import com.welnevia.app.kwmzyhsproject.base.BaseWebActivity;
import com.welnevia.app.kwmzyhsproject.constant.Url;
import com.welnevia.app.kwmzyhsproject.greendao.AccountInfoDao;
import com.welnevia.app.kwmzyhsproject.greendao.CollectInfoDao;
import com.welnevia.app.kwmzyhsproject.greendao.ErrorInfoDao;
import com.welnevia.app.kwmzyhsproject.greendao.LastPositionDao;
import com.welnevia.app.kwmzyhsproject.greendao.StudyDayDao;
import com.welnevia.app.kwmzyhsproject.http.OkHttpClientManager;
import com.welnevia.app.kwmzyhsproject.http.PostUtil;
import com.welnevia.app.kwmzyhsproject.mode.AccountInfo;
import com.welnevia.app.kwmzyhsproject.mode.CollectInfo;
import com.welnevia.app.kwmzyhsproject.mode.DailyPractice;
import com.welnevia.app.kwmzyhsproject.mode.DateRefresh;
import com.welnevia.app.kwmzyhsproject.mode.ErrorInfo;
import com.welnevia.app.kwmzyhsproject.mode.ExitEvent;
import com.welnevia.app.kwmzyhsproject.mode.LastPosition;
import com.welnevia.app.kwmzyhsproject.mode.Level;
import com.welnevia.app.kwmzyhsproject.mode.LoginSuccessInfo;
import com.welnevia.app.kwmzyhsproject.mode.SettingBean;
import com.welnevia.app.kwmzyhsproject.mode.StudyDay;
import com.welnevia.app.kwmzyhsproject.mode.User;
import com.welnevia.app.kwmzyhsproject.utlis.DateFormatUtils;
import com.welnevia.app.kwmzyhsproject.utlis.GlideUtils;
import com.welnevia.app.kwmzyhsproject.utlis.JsonUtils;
import com.welnevia.app.kwmzyhsproject.utlis.ShareUtils;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;
import com.welnevia.app.kwmzyhsproject.view.CustomDatePicker;
import com.welnevia.app.kwmzyhsproject.view.LoginDialog;
import com.welnevia.app.kwmzyhsproject.view.SelectDialog;
import com.welnevia.app.kwmzyhsproject.view.UniversalDialog;
import com.suke.widget.SwitchButton;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.hg_title)
    TextView hgTitle;
    @BindView(R.id.hg_study_date)
    TextView hgStudyDate;
    @BindView(R.id.hg_zjlx)
    TextView hgZjlx;
    @BindView(R.id.recycle_zjlxlist)
    RecyclerView recycleZjlxlist;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.sidebar_user)
    RelativeLayout sidebarUser;
    @BindView(R.id.sidebar_examination_time)
    LinearLayout sidebarExaminationTime;
    @BindView(R.id.sidebar_exam_day)
    TextView sidebarExamDay;
    @BindView(R.id.sidebar_save_mistakes)
    SwitchButton sidebarSaveMistakes;
    @BindView(R.id.sidebar_switch)
    LinearLayout sidebarSwitch;
    @BindView(R.id.sidebar_clear_record)
    LinearLayout sidebarClearRecord;
    @BindView(R.id.sidebar_user_head)
    CircleImageView sidebarUserHead;
    @BindView(R.id.sidebar_user_name)
    TextView sidebarUserName;
    @BindView(R.id.sidebar_vip_expiration_time)
    TextView sidebarVipExpirationTime;
    @BindView(R.id.sidebar_user_desc)
    TextView sidebarUserDesc;
    @BindView(R.id.sidebar_vip)
    LinearLayout sidebarVip;
    @BindView(R.id.sidebar_help_feedback)
    LinearLayout sidebarHelpFeedback;
    @BindView(R.id.sidebar_about_us)
    LinearLayout sidebarAboutUs;
    @BindView(R.id.sidebar_set_up)
    LinearLayout sidebarSetUp;
    @BindView(R.id.rel_zjlx)
    RelativeLayout relZjlx;
    @BindView(R.id.hg_fx)
    LinearLayout hgFx;
    @BindView(R.id.seat)
    TextView seat;
    //每日推荐数据列表
    private List<DailyPractice> datalist = new ArrayList<>();
    // 每日推荐适配器
    private CommonAdapter commonAdapter;
    // 收藏信息Dao
    private CollectInfoDao collectInfoDao;
    //账户信息
    private AccountInfoDao accountInfoDao;
    // 题库类型
    private SelectDialog selectDialog = new SelectDialog();
    //错题Dao
    private ErrorInfoDao errorInfoDao;
    // 清空记录确认窗口
    private UniversalDialog emptyDialog;
    // 学习日期Dao
    private StudyDayDao studyDayDao;
    //设置考试日期弹窗
    private CustomDatePicker customDatePicker;
    //考试时间
    private String date;
    //上次做题位置Dao
    private LastPositionDao lastPositionDao;
    // 登录弹窗
    private LoginDialog loginDialog;
    /**
     * Recreated on each sidebar_customer click by setCustomerDialog and dismissed in onDestroy if
     * it is still held.
     */
    private UniversalDialog customerDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registration must come before initView, because initDatePicker may post a DateRefresh on
        // launch; without a registered subscriber the sidebar exam-day text would stay unset.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // initView must run before initData, because initData calls notifyDataSetChanged on the
        // adapter that initAdapter creates inside initView; the other order would dereference a
        // null adapter.
        initView();
        initData();
        // Runs asynchronously; its callback only changes stored switches and the share or seat
        // visibility, so nothing else in onCreate waits for it.
        getSetting();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the login state each time the screen comes back, so a login or logout done in
        // another activity appears in the sidebar.
        loginOut();
        // Brings the switch in line with the stored flag, which the listener set in initView
        // writes back on every change.
        if (SpUtils.getIsSaveError(this)) {
            sidebarSaveMistakes.setChecked(true);
        } else {
            sidebarSaveMistakes.setChecked(false);
        }
    }

    private void initView() {
        accountInfoDao = AppApplication.getDaoSession().getAccountInfoDao();
        collectInfoDao = AppApplication.getDaoSession().getCollectInfoDao();
        errorInfoDao = AppApplication.getDaoSession().getErrorInfoDao();
        studyDayDao = AppApplication.getDaoSession().getStudyDayDao();
        lastPositionDao = AppApplication.getDaoSession().getLastPositionDao();
        // Stored level 511 or 510 picks the title text; any other level leaves the layout's
        // default title in place.
        if (SpUtils.getLevel(MainActivity.this) == 511) {
            hgTitle.setText(getString(R.string.hg_sjnl));
        } else if (SpUtils.getLevel(MainActivity.this) == 510) {
            hgTitle.setText(getString(R.string.hg_zysw));
        }
        sidebarSaveMistakes.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    SpUtils.saveIsSaveError(true, MainActivity.this);
                } else {
                    SpUtils.saveIsSaveError(false, MainActivity.this);
                }
            }
        });
        // Records today before setStudyDay counts, so the current launch is included in the total
        // shown.
        saveStudyDay();
        setStudyDay();
        initDatePicker();
        initAdapter();
    }

    @OnClick({R.id.hg_gd, R.id.hg_ctk, R.id.hg_scj, R.id.hg_bjb, R.id.sidebar_switch,
            R.id.hg_sxlx, R.id.hg_mnks, R.id.hg_cjd, R.id.hg_mryl, R.id.hg_sjlx, R.id.hg_title,
            R.id.sidebar_help_feedback, R.id.sidebar_about_us, R.id.sidebar_set_up,
            R.id.sidebar_clear_record, R.id.sidebar_examination_time, R.id.sidebar_vip,
            R.id.sidebar_customer, R.id.hg_fx, R.id.hg_banner, R.id.sidebar_cjcx, R.id.sidebar_bmcz,
            R.id.sidebar_bmlc, R.id.sidebar_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //未登录时打开登录窗口
            case R.id.sidebar_user:
                // Only acts while logged out; a tap on the user area when logged in does nothing.
                if (!SpUtils.getLoginState(this)) {
                    showLoginDialog();
                }
                break;
            //题库选择
            case R.id.hg_title:
                selectDialog.setSelectDialog(MainActivity.this);
                break;
            //有错题
            case R.id.hg_ctk:
                goToActivity(ErrorListActivity.class);
                break;
            //顺序练习
            case R.id.hg_sxlx:
                goToActivity(SequenceExerciseActivity.class);
                break;
            //随机练习
            case R.id.hg_sjlx:
                // DoTopicActivity gets its mode from the "type" extra: 1 here for random practice,
                // 6 from gotoNote and 4 from the daily list rows.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                goToActivity(DoTopicActivity.class, bundle);
                break;
            //收藏夹
            case R.id.hg_scj:
                goToActivity(CollectActivity.class);
                break;
            //模拟考试
            case R.id.hg_mnks:
                goToActivity(MockExaminationActivity.class);
                break;
            // 侧导航栏
            case R.id.hg_gd:
                // The same control both opens and closes the left drawer, depending on its current
                // state.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            //每日一练
            case R.id.hg_mryl:
                goToActivity(DailyPracticeActivity.class);
                break;
            //成就报告
            case R.id.hg_cjd:
                goToActivity(SchoolReportActivity.class);
                break;
            // 笔记本
            case R.id.hg_bjb:
                gotoNote();
                break;
            //切换类型
            case R.id.sidebar_switch:
                // Shows the bank selector and toggles the drawer in the same click.
                selectDialog.setSelectDialog(MainActivity.this);
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            //会员中心
            case R.id.sidebar_vip:
                goToActivity(PayActivity.class);
                break;
            //帮助与反馈
            case R.id.sidebar_help_feedback:
                Bundle feedbackBundle = new Bundle();
                feedbackBundle.putInt("type", 1);
                goToActivity(HelpFeedbackActivity.class, feedbackBundle);
                break;
            //关于我们
            case R.id.sidebar_about_us:
                goToActivity(AboutUsActivity.class);
                break;
            //设置
            case R.id.sidebar_set_up:
                goToActivity(SetUpActivity.class);
                break;
            //清空记录
            case R.id.sidebar_clear_record:
                setEmptyDialog();
                break;
            //考试日期选择
            case R.id.sidebar_examination_time:
                // The picker opens at the current time, which is also the earliest date it allows.
                customDatePicker.show(System.currentTimeMillis());
                break;
            case R.id.sidebar_customer:
                setCustomerDialog();
                break;
            //分享
            case R.id.hg_fx:
                // Shares the app name, the share description and the index URL, with the app icon
                // as the image.
                ShareUtils.share(MainActivity.this,
                        getResources().getString(R.string.app_name),
                        getString(R.string.share_desc),
                        Url.MY_INDEX_URL, null,
                        R.mipmap.icon);
                break;
            //广告
            case R.id.hg_banner:
                Intent intent = new Intent(MainActivity.this, BaseWebActivity.class);
                // Passes "local4", not a web address; BaseWebActivity gets this string as its "url"
                // extra.
                intent.putExtra("url", "local4");
                intent.putExtra("title", getString(R.string.hg_ksxz));
                startActivity(intent);
                break;
            //c查看成绩
            case R.id.sidebar_cjcx:
                // These three sidebar entries open BaseWebActivity through goToWeb with type 2 and
                // a slide transition.
                goToWeb(Url.CJCX, getString(R.string.sidebar_cjcx), 2);
                break;
            //c报名流程
            case R.id.sidebar_bmlc:
                goToWeb(Url.BMLC, getString(R.string.sidebar_bmlc), 2);
                break;
            //c报名常见
            case R.id.sidebar_bmcz:
                goToWeb(Url.BMCZ, getString(R.string.sidebar_bmcz), 2);
                break;
        }
    }

    /**
     * A new dialog is built on every call and replaces the field; the left button only closes it,
     * and the right button opens the QQ chat with the fixed account before closing.
     */
    private void setCustomerDialog() {
        customerDialog = new UniversalDialog(this, getString(R.string.sidebar_customer_title),
                getString(R.string.dialog_cancel), "联系");
        customerDialog.show();
        customerDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                customerDialog.dismiss();
            }

            @Override
            public void onRight() {
                openQQ("123456789");
                customerDialog.dismiss();
            }
        });
    }

    //打开QQ的聊天窗口
    private void openQQ(String qqId) {//qq的账号
        //检测是否安装了手机QQ
        if (isQQClientAvailable(MainActivity.this)) {
            // Builds the QQ chat deep link from the account id. If QQ is installed but no activity
            // resolves the link, nothing happens and no toast is shown.
            String urlql = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqId;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlql));
            //验证是否该Intent
            if (isValidIntent(MainActivity.this, intent)) {
                startActivity(intent);
            }
        } else {
            showtoast("安装qq后才能联系客服！");
        }
    }

    /**
     * 判断是否安装了qq
     */
    private boolean isQQClientAvailable(Context context) {
        // Walks every installed package and matches either of the two QQ package names, ignoring
        // case; a null package list counts as not installed.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String tempname = pinfo.get(i).packageName;
                if (tempname.equalsIgnoreCase("com.tencent.qqlite") || tempname.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isValidIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List activities = packageManager.queryIntentActivities(intent, 0);
        // An empty result means no app can handle the intent, so openQQ skips startActivity
        // instead of hitting ActivityNotFoundException.
        return !activities.isEmpty();
    }

    /**
     * 获取网络设置选项
     */
    private void getSetting() {
        // Requests the remote switches with a fixed id and type. On a network error the share
        // entry is hidden and the seat view is shown in its place.
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", "10");
        params.put("type", "1");
        PostUtil.post(this, Url.GET_SETTING_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hgFx.setVisibility(View.GONE);
                seat.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                // Only status 1 is applied, and a null bean is skipped. Each flag is stored true
                // when the server sends 1 and false for any other value, while other statuses
                // leave every stored switch unchanged.
                if (JsonUtils.getStatus(response) == 1) {
                    SettingBean settingBean = JsonUtils.getJson(JsonUtils.getData(response), SettingBean.class);
                    if (settingBean != null) {
                        // The limit count is stored whether or not limiting is turned on; the
                        // isLimit flag decides whether it applies.
                        SpUtils.saveLimitTimes(settingBean.getTimes(), MainActivity.this);
                        if (settingBean.getIsLimit() == 1) {
                            //限制使用次数
                            SpUtils.saveIsLimit(true, MainActivity.this);
                        } else {
                            //不限制使用次数
                            SpUtils.saveIsLimit(false, MainActivity.this);
                        }
                        if (settingBean.getIsOpenShare() == 1) {
                            //开启分享
                            SpUtils.saveIsOpenShare(true, MainActivity.this);
                            // hgFx and seat are always set opposite to each other, so exactly one
                            // of them is visible after a response.
                            hgFx.setVisibility(View.VISIBLE);
                            seat.setVisibility(View.GONE);
                        } else {
                            //不开启分享
                            SpUtils.saveIsOpenShare(false, MainActivity.this);
                            hgFx.setVisibility(View.GONE);
                            seat.setVisibility(View.VISIBLE);
                        }
                        if (settingBean.getIsOpenAd() == 1) {
                            //开启广告
                            SpUtils.saveIsOpenAd(true, MainActivity.this);
                        } else {
                            //关闭广告
                            SpUtils.saveIsOpenAd(false, MainActivity.this);
                        }
                        if (settingBean.getIsCheck() == 1) {
                            //进入审核模式
                            SpUtils.saveIsCheck(true, MainActivity.this);
                        } else {
                            //不进入审核模式
                            SpUtils.saveIsCheck(false, MainActivity.this);
                        }
                    }
                }
            }
        }, MainActivity.this);
    }

    /**
     * 跳转到Web界面
     *
     * @param url   链接
     * @param title 标题
     * @param type  跳转类型
     */
    public void goToWeb(String url, String title, int type) {
        // The url, title and type go as intent extras. The slide animation is set after
        // startActivity so it applies to this transition.
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // 刷新侧栏登录信息
    private void loginOut() {
        // Despite its name, this refreshes the sidebar for both states. Logged in, it shows a name
        // or masked phone; logged out, it shows the login prompt and default icon.
        if (SpUtils.getLoginState(this)) {
            sidebarUserDesc.setText(getString(R.string.sidebar_user_desc));
            // A stored user name takes priority. Without one, a stored phone is shown masked, and
            // with no phone either the app name is used.
            if (TextUtils.isEmpty(SpUtils.getUserName(this))) {
                if (SpUtils.getPhone(this).isEmpty()) {
                    sidebarUserName.setText(getString(R.string.app_name));
                } else {
                    int size = SpUtils.getPhone(this).length();
                    String phone = SpUtils.getPhone(this);
                    // Keeps the first three and last four characters around the mask text; for an
                    // 11-digit phone that is indexes 0 to 2 and 7 to 10.
                    sidebarUserName.setText(phone.substring(0, 3) +
                            getString(R.string.user_phone_yc) + phone.substring(size - 4, size));
                    sidebarUserHead.setImageDrawable(getResources().getDrawable(R.mipmap.default_avatar));
                }
            } else {
                sidebarUserName.setText(SpUtils.getUserName(this));
                // With a user name, the avatar is loaded from the stored image address through
                // Glide.
                GlideUtils.into(this, SpUtils.getUserImg(this), sidebarUserHead);
            }
            String phone = SpUtils.getPhone(this);
            if (!TextUtils.isEmpty(phone)) {
                // Fetches VIP state from the server on every refresh while a phone is stored, so
                // each onResume triggers one request.
                getUserInfo(phone);
            }
        } else {
            sidebarUserDesc.setText("注册登录，获取VIP题库");
            sidebarUserName.setText("立即登录");
            sidebarUserHead.setImageDrawable(getResources().getDrawable(R.mipmap.default_icon));
        }
    }

    public void getUserInfo(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("token", SpUtils.getToken(this));
        params.put("type", "8");
        PostUtil.post(this, Url.GET_USER_INFO, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                // Status 1 with a parsed user stores VIP as isPay == 1 and saves the expiry text.
                // Status -1 clears VIP and expiry with a toast, while other statuses and network
                // errors leave the stored VIP state as it was.
                if (JsonUtils.getStatus(response) == 1) {
                    User user = JsonUtils.getJson(JsonUtils.getData(response), User.class);
                    if (user != null) {
                        if (user.getIsPay() == 1) {
                            //是会员
                            SpUtils.saveIsVip(true, MainActivity.this);
                        } else {
                            //不是会员
                            SpUtils.saveIsVip(false, MainActivity.this);
                        }
                        SpUtils.saveOutOfDate(user.getOutOfDate(), MainActivity.this);
                    }
                } else if (JsonUtils.getStatus(response) == -1) {
                    showtoast(getString(R.string.vip_out_of_date));
                    SpUtils.saveIsVip(false, MainActivity.this);
                    SpUtils.saveOutOfDate("", MainActivity.this);
                }
            }
        }, MainActivity.this);
    }

    private void gotoNote() {
        // Counts only rows of the current level that have a non-null note. Because deleteAll sets
        // notes to null, this shows the empty toast after a clear.
        List<AccountInfo> accountInfoList = accountInfoDao.queryBuilder().
                where(AccountInfoDao.Properties.Level.eq(SpUtils.getLevel(this)),
                        AccountInfoDao.Properties.Note.isNotNull()).list();
        if (accountInfoList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 6);
            goToActivity(DoTopicActivity.class, bundle);
        } else {
            showtoast("暂无笔记");
        }
    }

    // 每日推荐适配器
    private void initAdapter() {
        // The adapter wraps the datalist object itself, and initData mutates that same list in
        // place, so notifyDataSetChanged is enough to refresh it.
        commonAdapter = new CommonAdapter<DailyPractice>(datalist, R.layout.item_pl, this) {
            @Override
            public CoomonViewHolder setViewHolder(View view, int viewType) {
                return new TitleHodler(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, final DailyPractice ap) {
                // The cast holds because setViewHolder always returns a TitleHodler.
                final TitleHodler hodler = (TitleHodler) holder;
                hodler.tv_title.setText(ap.getTitle());
                hodler.tv_date.setVisibility(View.VISIBLE);
                hodler.tv_date.setText(ap.getNowDate());
                hodler.tv_nandu.setText(ap.getDifficul());
                hodler.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 4);
                        // mrylpos is 1-based: the first row, which is today, sends 1, and the
                        // seventh row sends 7.
                        bundle.putInt("mrylpos", position + 1);
                        goToActivity(DoTopicActivity.class, bundle);
                    }
                });
            }
        };
        // 设置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this) {
            // Returning false stops the RecyclerView from scrolling vertically by itself, so the
            // seven rows are laid out in full.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setReverseLayout(false); //列表翻转
        recycleZjlxlist.setLayoutManager(mLayoutManager);
        recycleZjlxlist.setAdapter(commonAdapter);
    }

    //每日推荐标题日期难度绑定
    class TitleHodler extends CoomonViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_nandu)
        TextView tv_nandu;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.go)
        TextView go;

        /**
         * ButterKnife.bind locates the generated MainActivity$TitleHodler_ViewBinding class, which
         * fills the four fields from itemView.
         */
        public TitleHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void initData() {
        //先清空数据
        datalist.clear();
        // The loop reads the labels at indexes 0 to 6, one per day.
        String[] str = {"难度 5.0", "难度 5.2", "难度 4.9", "难度 5.1", "难度 4.9", "难度 5.2", "难度 5.3", "难度 5.1"};
        //设置前七天标题以及日期，标题的时间对应前七天时间
        for (int i = 0; i < 7; i++) {
            DailyPractice ap = new DailyPractice();
            ap.setDifficul(str[i]);
            // date(-i) gives yyyy-MM-dd for i days ago. substring(5) drops the year and its
            // hyphen, so the title carries only MM-dd, while setNowDate keeps the full date.
            ap.setTitle("《" + date(-i).substring(5) + "基础知识点》 每日推荐");
            ap.setNowDate(date(-i));
            datalist.add(ap);
        }
        // After the loop the list holds seven entries, so the section header and container are
        // shown and the adapter is refreshed.
        if (datalist.size() > 0) {
            hgZjlx.setVisibility(View.VISIBLE);
            relZjlx.setVisibility(View.VISIBLE);
            commonAdapter.notifyDataSetChanged();
        } else {
            hgZjlx.setVisibility(View.GONE);
            relZjlx.setVisibility(View.GONE);
        }
    }

    //每日推荐时间使用
    private String date(int i) {
        // Shifts today's date by i days through Calendar, so month and year borders roll over. For
        // i = -1 on the first of a month, it yields the last day of the previous month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, i);
        return sdf.format(calendar.getTime());
    }

    // 登录窗口
    private void showLoginDialog() {
        // A new dialog is created for each call and stored so onDestroy can dismiss it.
        loginDialog = new LoginDialog(this);
        loginDialog.setLoginDialogListener(new LoginDialog.OnLoginDialogListener() {
            @Override
            public void onLeft() {
                // The left button sends a WeChat OAuth request with user-info scope through the
                // app-wide API. The dialog closes right after sending, without waiting for the
                // result; login_finish handles LoginSuccessInfo events.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                AppApplication.getInstance().getWxApi().sendReq(req);
                loginDialog.dismiss();
            }

            @Override
            public void onRight() {
                goToActivity(LoginActivity.class);
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }

    // 清空记录确认窗口
    private void setEmptyDialog() {
        emptyDialog = new UniversalDialog(this, getString(R.string.dialog_delete_all), "否"
                , "是");
        emptyDialog.show();
        emptyDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                emptyDialog.dismiss();
            }

            @Override
            public void onRight() {
                // The dialog is dismissed before deleteAll shows its loading indicator, so the two
                // do not overlap.
                emptyDialog.dismiss();
                deleteAll();
            }
        });
    }

    private void deleteAll() {
        // The loading indicator appears on the UI thread. The database work then runs on a plain
        // background thread, and runOnUiThread hides the loading indicator when the work ends.
        showloading("清空做题记录中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The level is read once, so the grade clear and every query below use the same
                // level even if the stored level changes during the run.
                int level = SpUtils.getLevel(MainActivity.this);
                SpUtils.clearGrade(MainActivity.this, level);
                // Errors, favourites and last positions of this level are deleted row by row; rows
                // of other levels stay.
                List<ErrorInfo> errorInfoList = errorInfoDao.queryBuilder().where(ErrorInfoDao.Properties.Level.eq(level)).list();
                if (errorInfoList != null) {
                    for (ErrorInfo errorInfo : errorInfoList) {
                        errorInfoDao.delete(errorInfo);
                    }
                }
                List<CollectInfo> collectInfoList = collectInfoDao.queryBuilder().where(CollectInfoDao.Properties.Level.eq(level)).list();
                if (collectInfoList != null) {
                    for (CollectInfo collectInfo : collectInfoList) {
                        collectInfoDao.delete(collectInfo);
                    }
                }
                // Account rows are kept but reset: the practice count goes to 0 and the note is
                // removed. The changes are only written by updateInTx after the loops.
                List<AccountInfo> accountInfoList = accountInfoDao.queryBuilder().where(AccountInfoDao.Properties.Level.eq(level)).list();
                if (accountInfoList != null) {
                    for (AccountInfo accountInfo : accountInfoList) {
                        accountInfo.setPractice_times(0);
                        accountInfo.setNote(null);
                    }
                }
                List<LastPosition> lastPositionList = lastPositionDao.queryBuilder().where(LastPositionDao.Properties.Level.eq(level)).list();
                if (lastPositionList != null) {
                    for (LastPosition lastPosition : lastPositionList) {
                        lastPositionDao.delete(lastPosition);
                    }
                }
                // Writes all modified account rows in one transaction; with an empty list, nothing
                // is written.
                accountInfoDao.updateInTx(accountInfoList);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideloading();
                        showtoast("清空成功!");
                    }
                });
            }
        }).start();
    }

    /**
     * 保存每天学习日期
     */
    private void saveStudyDay() {
        // Fetches the DAO again and inserts a new row on every call, even when today is already
        // stored; setStudyDay removes the duplicates by counting distinct days.
        studyDayDao = AppApplication.getDaoSession().getStudyDayDao();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        StudyDay studyDay = new StudyDay();
        studyDay.setDay(formatter.format(new Date()));
        studyDayDao.insertInTx(studyDay);
    }

    /**
     * 设置学习天数
     */
    private void setStudyDay() {
        List<StudyDay> list = studyDayDao.queryBuilder().list();
        // Maps each stored day string to how many rows it has; only the number of keys is used
        // afterwards.
        Map<String, Integer> letterCount = new HashMap<>();
        for (StudyDay studyDay : list) {
            if (letterCount.containsKey(studyDay.getDay())) {
                letterCount.put(studyDay.getDay(), letterCount.get(studyDay.getDay()) + 1);  //加1即可
            } else {
                letterCount.put(studyDay.getDay(), 1);  //不存在则创建并初始为1
            }
        }
        // letterCount.size() is the number of distinct days; for example, rows for today, today
        // and yesterday give 2.
        final String str = String.format(getResources().getString(R.string.hg_study_day), letterCount.size());
        SpannableString spannableString = new SpannableString(str);
        String day = String.valueOf(letterCount.size());
        // Enlarges the number by 1.5. The span starts at index 5 and covers the digits, so the
        // hg_study_day format must place the number at index 5; for 12 days it covers indexes 5 to
        // 7.
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 5, day.length() + 5,
                0);
        hgStudyDate.setText(spannableString);
    }

    /**
     * 设置考试日期
     */
    private void initDatePicker() {
        // The selectable range runs from now to the parsed end timestamp, and date starts at that
        // end date until the user picks one.
        long beginTimestamp = System.currentTimeMillis();   //选择范围
        long endTimestamp = DateFormatUtils.str2Long("2030-12-31", false);
        date = DateFormatUtils.long2Str(endTimestamp, false);
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // With a stored exam date, the gap is recomputed on every launch so the count shrinks as
        // days pass. On a parse failure, day stays 0, which is saved and posted and so empties the
        // sidebar text.
        if (!TextUtils.isEmpty(SpUtils.getExamDay(this))) {
            int day = 0; //考试距离今天的天数
            try {
                day = DateFormatUtils.getGapCount(new Date(), sdf.parse(SpUtils.getExamDay(this)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The count must be saved before posting, because setExamDay reads it from SpUtils
            // rather than from the event.
            SpUtils.saveDay(day, MainActivity.this);
            DateRefresh d = new DateRefresh();
            d.setDay(day);
            EventBus.getDefault().post(d);
        }
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The picked timestamp is turned back into yyyy-MM-dd and parsed, so the gap is
                // counted in whole dates without a time of day.
                date = DateFormatUtils.long2Str(timestamp, false);
                Date courrentDate = new Date();
                try {
                    Date examDate = sdf.parse(date);
                    int day = DateFormatUtils.getGapCount(courrentDate, examDate); //考试距离今天的天数
                    DateRefresh d = new DateRefresh();
                    d.setDay(day);
                    // A zero gap only shows a toast; no event is posted and the stored exam date and
                    // day count keep their old values.
                    if (day == 0) {
                        showtoast(getString(R.string.sidebar_not_today));
                    } else {
                        SpUtils.saveExamDay(MainActivity.this, date);
                        SpUtils.saveDay(day, MainActivity.this);
                        EventBus.getDefault().post(d);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, beginTimestamp, endTimestamp);
        // The picker cannot be dismissed by tapping outside, shows only the date without time,
        // does not wrap its wheels and runs without animation.
        customDatePicker.setCancelable(false);
        customDatePicker.setCanShowPreciseTime(false);
        customDatePicker.setScrollLoop(false);
        customDatePicker.setCanShowAnim(false);
    }

    //设置距离考试时间
    private void setExamDay() {
        //考试时间
        String exam = String.valueOf(SpUtils.getDay(this));
        // The prefix "距考试 " is four characters, so the span starts at index 4; for 30 days, the
        // text is "距考试 30 天" and indexes 4 to 6 are enlarged.
        final String str = "距考试 " + exam + " 天";
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 4, exam.length() + 4,
                0);
        sidebarExamDay.setText(spannableString);
    }

    /**
     * 登录成功后通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login_finish(LoginSuccessInfo loginSuccessInfo) {
        // Only a successful login triggers a refresh, and only when a phone is stored, since
        // getUserInfo is keyed by phone.
        if (loginSuccessInfo.isScuccess()) {
            String phone = SpUtils.getPhone(this);
            if (!TextUtils.isEmpty(phone)) {
                getUserInfo(phone);
            }
        }
    }

    /**
     * 设置考试时间通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDateRefresh(DateRefresh dateRefresh) {
        if (dateRefresh != null) {
            // A gap of 0 or less, as from a past exam date, empties the text. Positive values go
            // through setExamDay, which shows the stored count rather than the event's.
            if (dateRefresh.getDay() <= 0) {
                sidebarExamDay.setText("");
            } else {
                setExamDay();
            }
        }
    }

    /**
     * 设置类型后刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLevel(Level level) {
        // Updates the title the same way initView does, then rebuilds the daily list.
        if (level.getLevel() == 511) {
            hgTitle.setText(getString(R.string.hg_sjnl));
        } else if (level.getLevel() == 510) {
            hgTitle.setText(getString(R.string.hg_zysw));
        }
        initData();
    }

    /**
     * 多点登录退出
     *
     * @param exitEvent 是否退出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ExitEvent exitEvent) {
        // Clears every stored profile field, VIP state and login flag, then refreshes the sidebar
        // into its logged-out form. Type 1 also tells the user why.
        if (exitEvent.isExit()) {
            SpUtils.saveUserName("", this);
            SpUtils.saveUserImg("", this);
            SpUtils.saveUserInfo("", this);
            SpUtils.savePhone("", this);
            SpUtils.saveOutOfDate("", this);
            SpUtils.saveIsVip(false, this);
            SpUtils.saveLoginState(false, this);
            loginOut();
            if (exitEvent.getType() == 1) {
                showtoast("该账号在另一台设备登录，需要重新登录！");
            }
        }
    }

    /**
     * Static, so the flag is shared by all instances. It stays true for 2000 ms after a first back
     * press.
     */
    private static boolean isQuit = false;
    Timer timer = new Timer();

    /**
     * 退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press shows a toast and schedules the reset. A second press within 2
            // seconds finishes the activity and ends the process.
            if (!isQuit) {
                isQuit = true;
                Toast.makeText(getBaseContext(), "再按一次退出护士快题库！",
                        Toast.LENGTH_SHORT).show();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        isQuit = false;
                    }
                };
                // The Timer thread is cancelled in onDestroy.
                timer.schedule(task, 2000);
            } else {
                finish();
                System.exit(0);
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空数据
        selectDialog.setDialogNull();
        timer.cancel();
        // Unregistering stops events from reaching this destroyed activity, matching the register
        // call in onCreate.
        EventBus.getDefault().unregister(this);
        // Each held dialog is dismissed and dropped so no dialog window outlives the activity.
        if (emptyDialog != null) {
            emptyDialog.dismiss();
            emptyDialog = null;
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
        if (customerDialog != null) {
            customerDialog.dismiss();
            customerDialog = null;
        }
    }
}
