/*
 * Creates and upgrades the SQLite file xyparking.db at schema version 2. onCreate builds five
 * tables: three from the DatabaseTables builders, and CarInfo and Message from inline SQL using
 * the TableCars and TableMessage column names. onUpgrade only adds the red-rain-times table.
 * DatabaseImpl constructs this helper in open() and does all its reads and writes through the
 * database it returns.
 */
package com.lanlatro.epark.wuzhong.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lanlatro.epark.wuzhong.db.DatabaseTables.GETREDTIMES;
import com.lanlatro.epark.wuzhong.db.DatabaseTables.ORDERBY;
import com.lanlatro.epark.wuzhong.db.DatabaseTables.SEARCHHISTORY;

public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "xyparking.db";
	private static final int VERSION = 2;

	public DatabaseHelper(Context context) {
		// A null cursor factory gives the default cursors; raising VERSION makes the framework
		// call onUpgrade with the stored version the next time the database is opened.
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// An SQLException is only printed, so onCreate returns normally and any tables after the
		// failing statement are not created.
		try {
			db.execSQL(SEARCHHISTORY.getCreateSQL());

			db.execSQL(ORDERBY.getCreateSQL());
			Log.e("gcl", "create sql=: "+ORDERBY.getCreateSQL());
			db.execSQL(GETREDTIMES.getCreateSQL());

//            TableCars
            db.execSQL("CREATE TABLE " + TableCars.TABLE_NAME + "("+TableCars.ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
                    +TableCars.CARNO+" text,"
                    +TableCars.VIN+" text,"
                    +TableCars.USER_ID+" text,"
                    +TableCars. CAR_TYPE+" text,"
                    +TableCars.NAME+" text);");

//            TableMessage
            db.execSQL("CREATE TABLE " + TableMessage.TABLE_NAME + "("+TableMessage.ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
                    +TableMessage.TITLE+" text,"
                    +TableMessage.CONTENT+" text,"
                    +TableMessage.TYPE+" text,"
                    +TableMessage.PHONE+" text,"
                    +TableMessage.READ+" text,"
                    +TableMessage.DATE+" text);");

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		Log.e("onUpgrade", "oldVersion=: "+oldVersion+" newVersion=: "+newVersion);
		// Case 2 adds the GETREDTIMES table of version 2; an install at version 1 falls through
		// to it.
		switch(oldVersion){
			case 1:

			case 2:
				db.execSQL(GETREDTIMES.getCreateSQL());
			break;
			}
	}
}
