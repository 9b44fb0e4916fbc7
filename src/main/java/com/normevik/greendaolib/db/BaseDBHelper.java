package com.normevik.greendaolib.db;

/**
 * Base of the table helpers: holds the DAO of the helper's table.
 *
 * @param <T> DAO type
 */
public class BaseDBHelper<T> {
    protected final String TAG = getClass().getSimpleName();
    protected T mDBHelper;

    public BaseDBHelper(T dbHelper) {
        mDBHelper = dbHelper;
    }
}
