/*
 * Opens the database named by DB_NAME through greenDAO's DevOpenHelper and keeps one DaoSession
 * for all DAOs to share. getDaoSession returns null until init has run, and a second init replaces
 * the session.
 */
package com.norralor.loulanreader.model.db;

import android.content.Context;

import com.norralor.loulanreader.model.db.gen.DaoMaster;
import com.norralor.loulanreader.model.db.gen.DaoSession;

/**
 * Holds the one greenDAO session over the app database. init must run before getDaoSession.
 */
public class DbManager {
    private static final String DB_NAME = "loulanreader.db";

    private static final DbManager INSTANCE = new DbManager();

    private DaoSession mDaoSession;

    private DbManager() {
    }

    public static DbManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // DevOpenHelper drops and recreates all tables when the schema version changes, so stored
        // rows do not survive such a change.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
