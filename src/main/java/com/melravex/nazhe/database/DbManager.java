/*
 * Wraps a greenDAO session in a process-wide singleton that holds DAOs for login models, custom
 * tags and search positions. getInstance must run before anything else, because it is the only
 * place where the DAOs are assigned. Saving a login first wipes that table, so right after a save
 * it holds at most one row.
 */
package com.melravex.nazhe.database;

import android.content.Context;

import com.melravex.greendao.CustomTagDao;
import com.melravex.greendao.DaoSession;
import com.melravex.greendao.LoginModel;
import com.melravex.greendao.LoginModelDao;
import com.melravex.greendao.SearchPosition;
import com.melravex.greendao.SearchPositionDao;
import com.melravex.nazhe.base.CustomApplication;

import java.util.ArrayList;
import java.util.List;

public class DbManager {

	private static final String TAG = DbManager.class.getSimpleName();
	private DaoSession daoSession;
	private LoginModelDao loginModelDao;
	private CustomTagDao customTagDao;
	private SearchPositionDao searchPositionDao;
	private static DbManager instance;
	private static Context appContext;


	private DbManager() {

	}

	/**
	 * Builds the instance on the first call only. Later calls return that instance and ignore
	 * their context. synchronized stops two threads from building two instances.
	 */
	public static synchronized DbManager getInstance(Context context) {

		if (instance == null) {
			instance = new DbManager();

			if (appContext == null) {
				appContext = context.getApplicationContext();
			}

			instance.daoSession = CustomApplication.getDaoSession(context);
			instance.loginModelDao = instance.daoSession.getLoginModelDao();
			instance.customTagDao = instance.daoSession.getCustomTagDao();
			instance.searchPositionDao = instance.daoSession.getSearchPositionDao();
		}

		return instance;
	}

	public void saveSearchPosition(SearchPosition position) {
		// Null positions are skipped rather than passed to the DAO.
		if (position != null) {
			searchPositionDao.insertOrReplace(position);
		}
	}

	public void clearSearchPositions() {
		searchPositionDao.deleteAll();
	}

	/**
	 * Keeps rows whose title is not null, ordered newest Id first, up to five. The cast assumes
	 * the returned list is an ArrayList and throws ClassCastException otherwise.
	 */
	public ArrayList<SearchPosition> getRecentSearchPositions() {
		return (ArrayList<SearchPosition>) searchPositionDao.queryBuilder().where(SearchPositionDao.Properties.Title.isNotNull()).orderDesc(SearchPositionDao.Properties.Id).limit(5).list();
	}

	public void clearLoginModels() {
		loginModelDao.deleteAll();
	}

	public long saveLoginModel(LoginModel loginModel) {
		// If the insert throws, the earlier rows are already deleted.
		loginModelDao.deleteAll();
		return loginModelDao.insertOrReplace(loginModel);
	}

	/**
	 * Returns the logged-in row with the latest login time, or null when no row matches.
	 */
	public LoginModel getLoggedInModel() {
		List<LoginModel> loginModels = loginModelDao.queryBuilder().where(LoginModelDao.Properties.Is_logged.eq(true)).orderDesc(LoginModelDao.Properties.Login_time).limit(1).list();
		LoginModel loginModel = null;
		if (loginModels != null && loginModels.size() > 0) {
			loginModel = loginModels.get(0);
		}
		return loginModel;
	}



}
