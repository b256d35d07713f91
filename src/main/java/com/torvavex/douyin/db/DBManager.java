/*
 * Keeps one logged-in user in a SQLite table of uid plus the user as JSON, opened lazily through
 * the nested helper. createUser clears the table and inserts a row; updateUser merges new values
 * into the stored JSON, or falls back to createUser; getUser parses the newest row back into a
 * UserInfoBean. Every write ends with CuckooModelUtils.reload(), so that cached model follows the
 * table. All public methods are synchronized on the class, so their reads and writes never
 * interleave.
 */
package com.torvavex.douyin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;

/**
 * Keeps the logged-in user in SQLite (one row: uid and the user as JSON).
 */
public class DBManager {

    private static final String DB_NAME = "cuckoo.db";
    /**
     * Raising this runs onUpgrade, which drops and recreates the table, so the stored user is
     * lost.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE_USER = "user";

    private static DBHelper helper;
    /**
     * The context the helper was built from; db() compares it with the current application context
     * by identity.
     */
    private static Context helperContext;

    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_USER + " (uid TEXT, data TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
            onCreate(db);
        }
    }

    /**
     * Builds the helper on first use, or again when MyApplication.getAppContext() returns a
     * different object. The first getWritableDatabase call on a new file runs onCreate.
     */
    private static synchronized SQLiteDatabase db() {
        Context context = MyApplication.getAppContext();
        if (helper == null || helperContext != context) {
            helper = new DBHelper(context);
            helperContext = context;
        }
        return helper.getWritableDatabase();
    }

    /**
     * Makes user the stored user (replacing any other).
     */
    public static synchronized void createUser(UserInfoBean user) {
        if (user == null) {
            return;
        }
        SQLiteDatabase db = db();
        // Delete and insert share one transaction: if the insert throws, endTransaction without
        // setTransactionSuccessful rolls the delete back and the old user stays.
        db.beginTransaction();
        try {
            db.delete(TABLE_USER, null, null);
            ContentValues values = new ContentValues();
            values.put("uid", user.getUid());
            values.put("data", JSON.toJSONString(user));
            db.insert(TABLE_USER, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Runs after the commit, so the reload sees the new row.
        CuckooModelUtils.reload();
    }

    /**
     * Writes user's non-null fields over the stored user when it is the same user; otherwise, and
     * when none is stored, stores user as createUser does.
     */
    public static synchronized void updateUser(UserInfoBean user) {
        if (user == null) {
            return;
        }
        SQLiteDatabase db = db();
        String storedUid = null;
        String storedData = null;
        // Takes the most recently inserted row; createUser leaves only one.
        Cursor cursor = db.rawQuery("SELECT uid, data FROM " + TABLE_USER + " ORDER BY rowid DESC LIMIT 1", null);
        try {
            if (cursor.moveToFirst()) {
                storedUid = cursor.getString(0);
                storedData = cursor.getString(1);
            }
        } finally {
            cursor.close();
        }
        // Merging happens only for the same uid. For example, stored "100" and incoming "200"
        // replaces the whole row.
        if (storedData == null || !user.getUid().equals(storedUid)) {
            createUser(user);
            return;
        }
        JSONObject merged = JSON.parseObject(storedData);
        // fastjson leaves null fields out of toJSONString, so putAll keeps stored values for null
        // strings. For example, {nickname:"a", city:"b"} merged with nickname "c" gives
        // {nickname:"c", city:"b"}. Primitive fields are always written, so they overwrite.
        merged.putAll(JSON.parseObject(JSON.toJSONString(user)));
        ContentValues values = new ContentValues();
        values.put("data", merged.toJSONString());
        db.update(TABLE_USER, values, "uid = ?", new String[]{storedUid});
        CuckooModelUtils.reload();
    }

    /**
     * The stored user, or null when none is stored.
     */
    public static synchronized UserInfoBean getUser() {
        Cursor cursor = db().rawQuery("SELECT data FROM " + TABLE_USER + " ORDER BY rowid DESC LIMIT 1", null);
        try {
            if (cursor.moveToFirst()) {
                return JSON.parseObject(cursor.getString(0), UserInfoBean.class);
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Forgets the stored user.
     */
    public static synchronized void deleteUser() {
        db().delete(TABLE_USER, null, null);
        CuckooModelUtils.reload();
    }
}
