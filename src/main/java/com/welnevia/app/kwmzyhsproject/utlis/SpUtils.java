/*
 * Reads and writes the app's persisted settings and small records, mostly in one private
 * SharedPreferences file named by SP_NAME, with one key per value. Each save method opens the
 * file, puts one or two keys and calls apply, and each getter reads the same key with a fixed
 * default, so the key string in a save/get pair must match exactly. Lists of topics, collected
 * items and exam results are stored as one Gson JSON string per key and replaced whole on every
 * save; saveGrade and clearGrade read the list, change it and write it back. The comment counter
 * alone lives in a separate file.
 */
package com.welnevia.app.kwmzyhsproject.utlis;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnevia.app.kwmzyhsproject.mode.CollectInfo;
import com.welnevia.app.kwmzyhsproject.mode.ExamInfo;
import com.welnevia.app.kwmzyhsproject.mode.Topic;
import com.welnevia.app.kwmzyhsproject.mode.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SpUtils {
    /**
     * MODE_PRIVATE keeps the file readable only by this app; every method that opens SP_NAME
     * passes it.
     */
    private static final int CODE = Context.MODE_PRIVATE;
    /**
     * Not final, so reassigning it would send every later call here to a different file and leave
     * the values already saved unreadable through these methods.
     */
    private static String SP_NAME = "NURSE";
    /**
     * 保存登录状态
     */
    public static void saveLoginState(boolean isLogin, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("LoginState", isLogin);
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // getLoginState call straight after sees the new value even before the write finishes.
        editor.apply();
    }
    /**
     * 获取登录状态
     */
    public static boolean getLoginState(Context context) {
       // Defaults to false, so a fresh install reads as logged out until a login saves true.
       return context.getSharedPreferences(SP_NAME, CODE).getBoolean("LoginState", false);
    }

    /**
     * 保存用户名
     */
    public static void saveUserName(String userName, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("userName", userName);
        editor.apply();
    }

    /**
     * 获取用户名
     */
    public static String getUserName(Context context) {
       // Returns "" rather than null when no name was saved, as do the other plain string getters
       // here; only getUser and the list getters can return null.
       return context.getSharedPreferences(SP_NAME, CODE).getString("userName", "");
    }

    /**
     * 保存用户头像地址
     */
    public static void saveUserImg(String userImg, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("userImg", userImg);
        editor.apply();
    }

    /**
     * 获取用户头像地址
     */
    public static String getUserImg(Context context) {
        return context.getSharedPreferences(SP_NAME, CODE).getString("userImg", "");
    }

    /**
     * 保存电话
     */
    public static void savePhone(String phone, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("phone", phone);
        editor.apply();
    }

    /**
     * 获取电话
     */
    public static String getPhone(Context context) {
        return context.getSharedPreferences(SP_NAME, CODE).getString("phone", "");
    }


    /**
     * 保存是否是第三方登录
     */
    public static void saveOtherLogin(boolean isOtherLogin, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isOtherLogin", isOtherLogin);
        editor.apply();
    }

    /**
     * 获取是否是第三方登录
     */
    public static boolean getOtherLogin(Context context) {
        return context.getSharedPreferences(SP_NAME, CODE).getBoolean("isOtherLogin", false);
    }

    /**
     * 保存token
     */
    public static void saveToken(String token, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("token", token);
        editor.apply();
    }

    /**
     * 获取token
     */
    public static String getToken(Context context) {
        return context.getSharedPreferences(SP_NAME, CODE).getString("token", "");
    }



    /**
     * 保存是否过期
     */
    public static void saveOutOfDate(String  outOfDate, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("OutOfDate", outOfDate);
        editor.apply();
    }

    /**
     * 获取是否过期
     */
    public static String getOutOfDate(Context context) {
        // Stored as a string, not a boolean, so callers compare text; an unset value reads as "".
        return context.getSharedPreferences(SP_NAME, CODE).getString("OutOfDate", "");
    }

    /**
     * 保存是否是VIP
     */
    public static void saveIsVip(boolean isVip, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isVIP", isVip);
        editor.apply();
    }
    /**
     * 获取保存是否是VIP
     */
    public static boolean getVip(Context mContext) {
        return mContext.getSharedPreferences(SP_NAME,CODE).getBoolean("isVIP",false);
    }

    /**
     * 保存限制次数
     */
    public static void saveLimitTimes(int limitTimes, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("limitTimes", limitTimes);
        editor.apply();
    }
    /**
     * 获取限制次数
     */
    public static int getLimitTimes(Context mContext) {
        // An unset count reads as 100, not 0, so a device that never saved a limit still gets 100.
        return mContext.getSharedPreferences(SP_NAME,CODE).getInt("limitTimes",100);
    }

    /**
     * 保存是否限制
     */
    public static void saveIsLimit(boolean isLimit, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isLimit", isLimit);
        editor.apply();
    }
    /**
     * 获取是否限制
     */
    public static boolean getLimit(Context mContext) {
        return mContext.getSharedPreferences(SP_NAME,CODE).getBoolean("isLimit",false);
    }

    /**
     * 保存是否开启分享
     */
    public static void saveIsOpenShare(boolean isOpenShare, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isOpenShare", isOpenShare);
        editor.apply();
    }
    /**
     * 获取是否开启分享
     */
    public static boolean getIsOpenShare(Context mContext) {
        return mContext.getSharedPreferences(SP_NAME,CODE).getBoolean("isOpenShare",false);
    }

    /**
     * 保存是否有广告
     */
    public static void saveIsOpenAd(boolean isOpenAd, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isOpenAd", isOpenAd);
        editor.apply();
    }
    /**
     * 获取是否有广告
     */
    public static boolean getIsOpenAd(Context mContext) {
        return mContext.getSharedPreferences(SP_NAME,CODE).getBoolean("isOpenAd",false);
    }

    /**
     * 保存是否审核中
     */
    public static void saveIsCheck(boolean isCheck, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isCheck", isCheck);
        editor.apply();
    }
    /**
     * 获取是否审核中
     */
    public static boolean getCheck(Context mContext) {
        // Defaults to true, unlike most flags here, so until saveIsCheck(false) is called the app
        // reads as being under review.
        return mContext.getSharedPreferences(SP_NAME,CODE).getBoolean("isCheck",true);
    }

    /**
     * 保存用户个人信息
     */
    public static void saveUserInfo(String userJson, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("user_info", userJson);
        editor.apply();
    }
    /**
     * 获取用户个人信息
     */
    public static User getUser(Context mContext) {
        String userJson =  mContext.getSharedPreferences(SP_NAME,CODE).getString("user_info", "");
        if(!TextUtils.isEmpty(userJson)){
          // An empty or missing string returns null without any parsing, so callers must handle
          // null before using the User.
          return JsonUtils.getJson( userJson, User.class);
        }
        return null;
    }




    /**
     * 保存是否是第一次安装app
     */
    public static void saveIsFirst(boolean isFirst, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isFirst", isFirst);
        editor.apply();
    }
    /**
     * 获取是否是第一次安装app
     */
    public static boolean getIsFirst(Context mContext) {
        // True until saveIsFirst(false) is called, so a new install reads as a first launch.
        return mContext.getSharedPreferences(SP_NAME,CODE).getBoolean("isFirst",true);
    }

    /**
     * 保存用户选择的等级
     * @param level
     * @param context
     */
    public static void saveLevel(int level, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("level", level);
        editor.apply();
    }

    /**
     * 获取用户选择的等级
     * @param context
     */
    public static int getLevel( Context context) {
        // When no level was saved the getter returns 510, not 0, and callers receive that as the
        // level.
        return  context.getSharedPreferences(SP_NAME, CODE).getInt("level", 510);
    }

    /**
     * 保存日夜间模式
     * @param isnight
     * @param context
     */
    public static void saveNight(boolean isnight, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isNight", isnight);
        editor.apply();
    }
    /**
     * 获取日夜间模式
     * @param context
     */
    public static boolean getNight( Context context) {
        return  context.getSharedPreferences(SP_NAME, CODE).getBoolean("isNight", false);
    }

    /**
     * Both keys go into one editor and one apply, so isSave and toNum are written together;
     * getIsSave and getToDate read them back separately.
     */
    public static void saveIsToDateExam(boolean isSave, int toDateNum, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isSave", isSave);
        editor.putInt("toNum", toDateNum);
        editor.apply();
    }

    public static boolean getIsSave(Context context) {
        // Defaults to true while toNum defaults to 0, so before any save the pair reads as on with
        // a count of 0.
        return context.getSharedPreferences(SP_NAME, CODE).getBoolean("isSave",true);
    }
    public static int getToDate(Context context) {
        return context.getSharedPreferences(SP_NAME, CODE).getInt("toNum",0);
    }

    /**
     * The whole list is serialized and replaces the previous value under "topic"; passing null
     * stores the JSON text "null", which getTopic turns back into null.
     */
    public static void saveTopic(Context context, List<Topic> topics) {
        Gson gson = new Gson();
        String json = gson.toJson(topics);
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("topic", json);
        editor.apply();

    }

    public static List<Topic> getTopic(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        String json = sp.getString("topic", "");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the ArrayList<Topic> element type at runtime;
        // without it Gson would build generic maps instead of Topic objects.
        java.lang.reflect.Type type = new TypeToken<ArrayList<Topic>>(){}.getType();//利用Google的Gson将json转换成需要的java实体对象
        // Gson returns null for the empty default string, so this gives null, not an empty list,
        // when nothing was saved.
        return gson.fromJson(json, type);
    }

    public static void saveCollectInfo(Context context, List<CollectInfo> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("collectInfo", json);
        editor.apply();
    }

    public static List<CollectInfo> getCollectInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        String json = sp.getString("collectInfo", "");
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<ArrayList<CollectInfo>>(){}.getType();//利用Google的Gson将json转换成需要的java实体对象
        // Like getTopic, this returns null when nothing is stored under "collectInfo".
        return gson.fromJson(json, type);
    }

    public static String getExamDay(Context context) {
        // The date is kept as whatever string the caller passed; an unset value is "".
        return  context.getSharedPreferences(SP_NAME, CODE).getString("exam_date", "");
    }
    public static void saveExamDay(Context context, String date) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("exam_date", date);
        editor.apply();
    }

    public static void saveDay(int day, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("day",day);
        editor.apply();
    }
    public static int getDay( Context context) {
        // Returns -1 when no day has been saved, so callers can tell unset apart from a saved 0.
        return  context.getSharedPreferences(SP_NAME, CODE).getInt("day", -1);
    }

    public static void saveFontSize(int fontSize, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("font_size",fontSize);
        editor.apply();
    }
    public static int getFontSize( Context context) {
        // Falls back to 16 when the user never picked a size.
        return  context.getSharedPreferences(SP_NAME, CODE).getInt("font_size", 16);
    }

    public static void saveIsSaveError(boolean isSave, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isSaveError", isSave);
        editor.apply();
    }
    public static boolean getIsSaveError( Context context) {
        // Defaults to true, so this flag reads as on until saveIsSaveError(false) is called.
        return  context.getSharedPreferences(SP_NAME, CODE).getBoolean("isSaveError", true);
    }

    /**
     * Appends one result: loads the stored list, adds a new ExamInfo, and rewrites the whole list
     * under "grade". Two saves in a row keep both entries because getGrade reads the in-memory
     * value the first apply already updated.
     */
    public static void saveGrade(int level, Context mContext, int num, int mark) {
        // "HH" is the 24-hour clock. The Date object stored alongside keeps the exact time.
        String date =new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒").format(new Date());
        List<ExamInfo> list = getGrade(mContext);
        // getGrade returns null when nothing is stored yet, so the first result starts a fresh
        // list instead of failing.
        if(list == null){
            list = new ArrayList<>();
        }
        Gson gson = new Gson();
        // Argument order is date text, level, num, timestamp, mark; the text and the Date come
        // from two separate new Date() calls, so they can differ by milliseconds.
        list.add(new ExamInfo(date, level, num, new Date(),mark));
        String json = gson.toJson(list);
        SharedPreferences sp = mContext.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("grade", json);
        editor.apply();

    }

    public static List<ExamInfo> getGrade(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(SP_NAME, CODE);
        String json = sp.getString("grade", "");
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<ArrayList<ExamInfo>>(){}.getType();//利用Google的Gson将json转换成需要的java实体对象
        // Null when no grades are stored; saveGrade and clearGrade both check for that.
        return gson.fromJson(json, type);
    }
    //清除指定等级的成绩
    public static void clearGrade(Context mContext, int level) {
        SharedPreferences sp = mContext.getSharedPreferences(SP_NAME, CODE);
        String json = sp.getString("grade", "");
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<ArrayList<ExamInfo>>(){}.getType();//利用Google的Gson将json转换成需要的java实体对象
        List<ExamInfo> grade = gson.fromJson(json, type);
        // Matches are gathered into delete and removed afterwards, so the index loop never walks a
        // list that is shrinking under it.
        List<ExamInfo> delete = new ArrayList<>();
        // With no stored grades or an empty list, nothing is written back and the stored value
        // stays as it was.
        if(grade!= null && grade.size() != 0 ){
            for (int i = 0; i < grade.size(); i++) {
                // Example: stored levels [1, 2, 1] with level 1 collects two entries, leaving [2],
                // which is written back as a one-element JSON array.
                if(grade.get(i).getLevel() == level){
                    delete.add(grade.get(i));
                }
            }
            // delete holds the very objects taken from grade, so removeAll finds each of them in
            // the list.
            grade.removeAll(delete);
            String json1 = gson.toJson(grade);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("grade", json1);
            editor.apply();

        }
    }
    public static void saveCommentTime(int commentTime, Activity context) {
        // Uses the file "userdata", not SP_NAME, so this counter lives apart from every other
        // value in this class; getCommentTime must read the same file.
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("commentTime", commentTime);
        editor.apply();
    }


    public static int getCommentTime(Activity context) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns 1 when nothing has been saved.
        return  sp.getInt("commentTime", 1);
    }
}
