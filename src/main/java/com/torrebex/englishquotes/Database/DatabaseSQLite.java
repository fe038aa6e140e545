/*
 * Keeps quote text in one SQLite table inside mydata.db, with one row per entry holding a lookup
 * key, the quote text and a status text column. Rows are added with insertData, read back by id
 * range or by text match in random order, found by exact key, and have their status changed by id.
 */
package com.torrebex.englishquotes.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseSQLite extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "mydata.db";
    public static final int VERSION = 1;
    public static final String TABLE_NAME = "main";
    /**
     * This value is used as a column name, so the status column is literally called false; new
     * rows get the text 'false' through its DEFAULT clause.
     */
    public static final String QUOTA_STATUS = "false";
    public static String UNIQUE_DATA = "qnique";
    public static final String QUOTA = "quota";
    public static final String DELETE_TABLE = "DROP TABLE IF EXISTS "+ TABLE_NAME;
    public static final String CREATE_TABLE = "CREATE TABLE "+ TABLE_NAME +"(_id INTEGER PRIMARY KEY AUTOINCREMENT, "+ QUOTA_STATUS+" TEXT  DEFAULT 'false' ,"+
            UNIQUE_DATA+" TEXT ,"+ QUOTA +" TEXT);";



    public DatabaseSQLite(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, so every stored row is lost
        // on upgrade.
        db.execSQL(DELETE_TABLE);
        onCreate(db);
    }
    public void insertData(String key,String value){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues(2);
        contentValues.put(UNIQUE_DATA,key);
        contentValues.put(QUOTA,value);
        db.insert(TABLE_NAME,null,contentValues);

    }
    public Cursor readData(int start,int end){

        SQLiteDatabase db = this.getReadableDatabase();
        // BETWEEN includes both ends, so readData(0, 5) returns the rows whose _id is 0 through 5,
        // shuffled on every call; the caller owns the returned cursor.
        return db.rawQuery("SELECT * FROM " + TABLE_NAME +" WHERE _id BETWEEN "+start + " AND " + end +" ORDER BY RANDOM()",null);

    }
    public Cursor filter(String filtName){
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // The search text is a bound argument wrapped in % wildcards, so filter("love") matches
        // any quote containing love anywhere, ignoring case for ASCII letters under SQLite's LIKE.
        return sqLiteDatabase.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " +
                QUOTA + " like ?" + " ORDER BY RANDOM()", new String[]{"%" + filtName + "%"});

    }

    public void updateData(String id, String newFav){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(QUOTA_STATUS, newFav);
        // Only the status column of the row whose _id equals id changes; an id with no row updates
        // nothing.
        db.update(TABLE_NAME, contentValues, "_id=?", new String[]{id});
    }




    public Cursor searchData(String value){
        SQLiteDatabase db = this.getReadableDatabase();
        String[] query = {value};
        String old = "SELECT * FROM "+TABLE_NAME+" WHERE "+ UNIQUE_DATA+" = ? ";
        return  db.rawQuery(old,query);
    }


}
