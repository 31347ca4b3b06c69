/*
 * Starts the app's shared services once per process: it registers the IWXAPI client, opens the
 * local database and fills the AccountInfo table from the bundled questions.json when that table
 * is empty, then exposes the session and the application through static getters. Other code
 * reaches the database only through getDaoSession(), which returns null until onCreate has run.
 * saveDataChange turns a user JSON string into the in-memory user and the VIP flag and expiry kept
 * through SpUtils.
 */
package com.welnevia.app.kwmzyhsproject.base;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welnevia.app.kwmzyhsproject.greendao.AccountInfoDao;
import com.welnevia.app.kwmzyhsproject.greendao.DaoMaster;
import com.welnevia.app.kwmzyhsproject.greendao.DaoSession;
import com.welnevia.app.kwmzyhsproject.mode.AccountInfo;
import com.welnevia.app.kwmzyhsproject.mode.User;
import com.welnevia.app.kwmzyhsproject.utlis.JsonUtils;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * The application: opens the question database (filled from assets/questions.json on first run),
 * registers the WeChat API and keeps the logged-in user.
 */
public class AppApplication extends Application {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Assigned in onCreate, which the platform runs before any activity of the app, so screens can
     * rely on the static getters.
     */
    private static AppApplication instance;
    private static DaoSession daoSession;
    private IWXAPI wxApi;
    private User user;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        // Opening the writable database creates every table on first run through the helper's
        // onCreate; a schema version change would drop and recreate them, emptying AccountInfo so
        // the import below runs again.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "zyhs.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        AccountInfoDao accountInfoDao = daoSession.getAccountInfoDao();
        // An empty table is the only trigger, so if reading the asset fails nothing is inserted
        // and the import is tried again on the next launch.
        if (accountInfoDao.count() == 0) {
            // 首次启动：从题库文件导入题目
            try (Reader reader = new InputStreamReader(getAssets().open("questions.json"), "UTF-8")) {
                List<AccountInfo> list = new Gson().fromJson(reader, new TypeToken<List<AccountInfo>>() {
                }.getType());
                // insertInTx writes the whole list inside one transaction.
                accountInfoDao.insertInTx(list);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public void setUserdata(User user) {
        this.user = user;
    }

    /**
     * Keeps the user from its JSON and refreshes the stored VIP flag and expiry from it.
     */
    public void saveDataChange(String userJson) {
        User user = JsonUtils.getJson(userJson, User.class);
        setUserdata(user);
        // Only isPay equal to 1 stores true; 0 or any other value stores false.
        SpUtils.saveIsVip(user.getIsPay() == 1, this);
        SpUtils.saveOutOfDate(user.getOutOfDate(), this);
    }
}
