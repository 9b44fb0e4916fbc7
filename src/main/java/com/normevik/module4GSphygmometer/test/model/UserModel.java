/*
 * Loads all family members from the local database as a Maybe, read only when subscribed and empty
 * if the query returns null.
 */
package com.normevik.module4GSphygmometer.test.model;

import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;

import java.util.List;

import io.reactivex.Maybe;

/**
 * 本地数据库中的家庭成员
 */
public class UserModel {

    public Maybe<List<User>> getAllUser() {
        return Maybe.fromCallable(() -> DBHelper.getInstance().findUser());
    }
}
