/*
 * Builds one DAO per entity for a single session over the database. Each DAO config from the
 * master's map is cloned and given the requested identity scope. The config is then passed with
 * this session to the DAO's constructor, and the DAO is registered under its entity class. The
 * getters return those same instances for the life of the session.
 */
package com.melravex.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The session over the app database: one DAO per entity, each with its own copy of the config
 * (greenDAO 3.2.2's generated form).
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig customTagDaoConfig;
    private final DaoConfig loginModelDaoConfig;
    private final DaoConfig searchPositionDaoConfig;

    private final CustomTagDao customTagDao;
    private final LoginModelDao loginModelDao;
    private final SearchPositionDao searchPositionDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone makes the identity scope set on the next line belong to this session rather
        // than to the master's shared map entry. If DaoMaster never registered the DAO class, get
        // returns null and the clone call throws NullPointerException.
        customTagDaoConfig = daoConfigMap.get(CustomTagDao.class).clone();
        customTagDaoConfig.initIdentityScope(type);

        loginModelDaoConfig = daoConfigMap.get(LoginModelDao.class).clone();
        loginModelDaoConfig.initIdentityScope(type);

        searchPositionDaoConfig = daoConfigMap.get(SearchPositionDao.class).clone();
        searchPositionDaoConfig.initIdentityScope(type);

        // The configs must be ready, identity scope included, before the DAOs are built on them.
        customTagDao = new CustomTagDao(customTagDaoConfig, this);
        loginModelDao = new LoginModelDao(loginModelDaoConfig, this);
        searchPositionDao = new SearchPositionDao(searchPositionDaoConfig, this);

        // Maps each entity class to its DAO, so session-level calls on an entity object find the
        // right DAO by the object's class.
        registerDao(CustomTag.class, customTagDao);
        registerDao(LoginModel.class, loginModelDao);
        registerDao(SearchPosition.class, searchPositionDao);
    }

    public CustomTagDao getCustomTagDao() {
        return customTagDao;
    }

    public LoginModelDao getLoginModelDao() {
        return loginModelDao;
    }

    public SearchPositionDao getSearchPositionDao() {
        return searchPositionDao;
    }

}
