/*
 * Stores saved quotes in their own database file, favorite.db, apart from the main quote table.
 * Each row keeps a status, a lookup key, the quote text and a category name and icon. Rows are
 * appended with insertData, listed newest first with readData, and found by exact key with
 * searchData.
 */
package com.torrebex.englishquotes.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavoriteSQLite extends SQLiteOpenHelper{

    public static final String DATABASE_NAME = "favorite.db";
    public static final String TABLE_NAME = "favorite_table";
    public static final int VERSION = 1;
    public static final String QUOTA_STATUS = "false";
    public static String UNIQUE_DATA = "qnique";
    public static final String QUOTA = "quota";
    public static final String CATEGORY_NAME = "category_name";
    public static final String CATEGORY_ICON = "category_icon";
    public static final String DELETE_TABLE = "DROP TABLE IF EXISTS "+ TABLE_NAME;
    /**
     * Unlike the main table, this status column has no default, so it holds whatever insertData is
     * given.
     */
    public static final String CREATE_TABLE = "CREATE TABLE "+ TABLE_NAME +"(_id INTEGER PRIMARY KEY AUTOINCREMENT, "+ QUOTA_STATUS+" TEXT, "+
            UNIQUE_DATA+" TEXT ,"+ QUOTA +" TEXT ,"+ CATEGORY_NAME + " TEXT ," + CATEGORY_ICON + " TEXT" +");";

    public FavoriteSQLite(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table, so all saved favorites are discarded when VERSION changes.
        db.execSQL(DELETE_TABLE);
        onCreate(db);
    }
    public void insertData(String fav,String key,String value,String category,String icon){
        SQLiteDatabase db = this.getWritableDatabase();
        // The constructor argument is only an initial size hint; all five values below are still
        // stored.
        ContentValues contentValues = new ContentValues(3);
        contentValues.put(QUOTA_STATUS,fav);
        contentValues.put(UNIQUE_DATA,key);
        contentValues.put(QUOTA,value);
        contentValues.put(CATEGORY_NAME,category);
        contentValues.put(CATEGORY_ICON,icon);
        db.insert(TABLE_NAME,null,contentValues);
    }

    public Cursor readData(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Ordering by _id descending lists the most recently inserted favorite first.
        return db.rawQuery("SELECT * FROM "+ TABLE_NAME + " ORDER BY _id DESC",null);
    }
    public Cursor searchData(String value){
        SQLiteDatabase db = this.getReadableDatabase();
        String[] query = {value};
        String old = "SELECT * FROM "+TABLE_NAME+" WHERE "+ UNIQUE_DATA+" = ? ";
        // Exact match on the key column; an empty cursor means no favorite has that key.
        return  db.rawQuery(old,query);
    }
}
