/*
 * Holds one DAO per entity type for a single session over a shared database. The constructor
 * clones each DaoConfig from DaoMaster's map, gives the clone its own identity scope, builds the
 * DAO on it and registers it under the entity class, so generic session calls and the typed
 * getters reach the same DAO objects. The order matters: every config is cloned and scoped before
 * any DAO is created from it.
 */
package com.welnevia.app.kwmzyhsproject.greendao;

import java.util.Map;

import com.welnevia.app.kwmzyhsproject.mode.AccountInfo;
import com.welnevia.app.kwmzyhsproject.mode.CollectInfo;
import com.welnevia.app.kwmzyhsproject.mode.ErrorInfo;
import com.welnevia.app.kwmzyhsproject.mode.LastPosition;
import com.welnevia.app.kwmzyhsproject.mode.StudyDay;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig accountInfoDaoConfig;
    private final DaoConfig collectInfoDaoConfig;
    private final DaoConfig errorInfoDaoConfig;
    private final DaoConfig lastPositionDaoConfig;
    private final DaoConfig studyDayDaoConfig;

    private final AccountInfoDao accountInfoDao;
    private final CollectInfoDao collectInfoDao;
    private final ErrorInfoDao errorInfoDao;
    private final LastPositionDao lastPositionDao;
    private final StudyDayDao studyDayDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions made by the same
        // DaoMaster; initIdentityScope then picks the cache kind from type, so
        // IdentityScopeType.Session caches loaded entities by key.
        accountInfoDaoConfig = daoConfigMap.get(AccountInfoDao.class).clone();
        accountInfoDaoConfig.initIdentityScope(type);

        collectInfoDaoConfig = daoConfigMap.get(CollectInfoDao.class).clone();
        collectInfoDaoConfig.initIdentityScope(type);

        errorInfoDaoConfig = daoConfigMap.get(ErrorInfoDao.class).clone();
        errorInfoDaoConfig.initIdentityScope(type);

        lastPositionDaoConfig = daoConfigMap.get(LastPositionDao.class).clone();
        lastPositionDaoConfig.initIdentityScope(type);

        studyDayDaoConfig = daoConfigMap.get(StudyDayDao.class).clone();
        studyDayDaoConfig.initIdentityScope(type);

        // AbstractDao takes the identity scope from its config when constructed, which is why
        // initIdentityScope had to run on each config above first.
        accountInfoDao = new AccountInfoDao(accountInfoDaoConfig, this);
        collectInfoDao = new CollectInfoDao(collectInfoDaoConfig, this);
        errorInfoDao = new ErrorInfoDao(errorInfoDaoConfig, this);
        lastPositionDao = new LastPositionDao(lastPositionDaoConfig, this);
        studyDayDao = new StudyDayDao(studyDayDaoConfig, this);

        // registerDao maps each entity class to its DAO, so AbstractDaoSession methods such as
        // insert(entity) find the DAO from the object's class.
        registerDao(AccountInfo.class, accountInfoDao);
        registerDao(CollectInfo.class, collectInfoDao);
        registerDao(ErrorInfo.class, errorInfoDao);
        registerDao(LastPosition.class, lastPositionDao);
        registerDao(StudyDay.class, studyDayDao);
    }

    /**
     * Each getter returns the same DAO instance for the whole life of the session.
     */
    public AccountInfoDao getAccountInfoDao() {
        return accountInfoDao;
    }

    public CollectInfoDao getCollectInfoDao() {
        return collectInfoDao;
    }

    public ErrorInfoDao getErrorInfoDao() {
        return errorInfoDao;
    }

    public LastPositionDao getLastPositionDao() {
        return lastPositionDao;
    }

    public StudyDayDao getStudyDayDao() {
        return studyDayDao;
    }

}
