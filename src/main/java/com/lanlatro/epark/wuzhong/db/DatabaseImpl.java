/*
 * Reads and writes search history, function ordering counts and per-customer red-rain counts in
 * the database opened by DatabaseHelper. getInstance hands out one shared instance, and open()
 * must run before any query because every method uses the db field it sets. The insertOrUpdate
 * methods share one pattern: query for a row with the same key columns, update it if found,
 * otherwise insert, and close the cursor in finally. Search-history methods without a type
 * argument use type 0.
 */
package com.lanlatro.epark.wuzhong.db;

import static com.lanlatro.epark.wuzhong.db.DatabaseTables.TABLE_GET_RED_RAIN_TIMES;
import static com.lanlatro.epark.wuzhong.db.DatabaseTables.TABLE_ORDER_BY;
import static com.lanlatro.epark.wuzhong.db.DatabaseTables.TABLE_SEARCH_HISTORY;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanlatro.epark.wuzhong.db.DatabaseTables.GETREDTIMES;
import com.lanlatro.epark.wuzhong.db.DatabaseTables.ORDERBY;
import com.lanlatro.epark.wuzhong.db.DatabaseTables.SEARCHHISTORY;
import com.lanlatro.epark.wuzhong.model.GetRedRainTimes;
import com.lanlatro.epark.wuzhong.model.OrderByInfo;
import com.lanlatro.epark.wuzhong.model.SearchHistoryModel;

import java.util.ArrayList;
import java.util.List;

public class DatabaseImpl {
	/**
	 * The first Context passed to getInstance is kept for the life of the process; contexts passed
	 * later are ignored.
	 */
	private static DatabaseImpl instance;
	private Context mContext;
	private SQLiteDatabase db;
	private DatabaseHelper helper;

	private DatabaseImpl(Context context) {
		this.mContext = context;
	}

	/**
	 * synchronized so that two threads calling at once cannot each create an instance.
	 */
	public static synchronized DatabaseImpl getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseImpl(context);
		}
		return instance;
	}

	/**
	 * Each call makes a new helper and replaces both fields; getWritableDatabase runs onCreate or
	 * onUpgrade when the file is new or older than VERSION.
	 */
	public void open() {
		helper = new DatabaseHelper(mContext);
		db = helper.getWritableDatabase();
	}

	/**
	 * Callers close and reopen before each use, so closing before the first open does nothing.
	 */
	public void close() {
		if (helper != null) {
			helper.close();
		}
	}

	public void insertOrUpdateSearchHistory(SearchHistoryModel searchHistory) {
		ContentValues values = new ContentValues();
		
		// Null user id and city are stored as empty strings, matching the selection arguments
		// below, so a later save with the same nulls finds this row.
		values.put(SEARCHHISTORY.USERID,(searchHistory.getUserID()==null)?"":searchHistory.getUserID());
		values.put(SEARCHHISTORY.CITY,(searchHistory.getCity()==null)?"":searchHistory.getCity());
		values.put(SEARCHHISTORY.AREA, searchHistory.getArea());
		values.put(SEARCHHISTORY.LATITUDE, searchHistory.getLatitude());
		values.put(SEARCHHISTORY.LONGITUDE, searchHistory.getLongitude());
		values.put(SEARCHHISTORY.TYPE, searchHistory.getType());
		
		
		Cursor cursor = null;

		try {
			String[] selections = { (searchHistory.getUserID()==null)?"":searchHistory.getUserID(), (searchHistory.getCity()==null)?"":searchHistory.getCity(),
					searchHistory.getArea(), String.valueOf(searchHistory.getType())};
			// The four columns user_id, city, area and type act as the row key; only whether a row
			// exists matters, so a single column is fetched.
			cursor = db.query(TABLE_SEARCH_HISTORY, new String[]{"area"}, SEARCHHISTORY.USERID+"=? AND "+SEARCHHISTORY.CITY+"=? AND "+SEARCHHISTORY.AREA+"=? AND "+SEARCHHISTORY.TYPE+"=?", selections, null, null, null, null);

			if (cursor.moveToFirst()) { 	//记录已存在，更新到数据库中
				// Key columns are dropped so the update rewrites only latitude and longitude; for
				// example, a second save with the same user, city, area and type 0 moves the
				// stored coordinates and adds no row.
				values.remove(SEARCHHISTORY.USERID);
				values.remove(SEARCHHISTORY.CITY);
				values.remove(SEARCHHISTORY.AREA);
				values.remove(SEARCHHISTORY.TYPE);
				db.update(TABLE_SEARCH_HISTORY, values, SEARCHHISTORY.USERID+"=? AND "+SEARCHHISTORY.CITY+"=? AND "+SEARCHHISTORY.AREA+"=? AND "+SEARCHHISTORY.TYPE+"=?", selections);
			} else {
				db.insert(TABLE_SEARCH_HISTORY, null, values);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	/**
	 * Deletes the entry matched by the same four-column key, with nulls mapped to empty strings as
	 * on insert.
	 */
	public void deleteSearchHistory(SearchHistoryModel searchHistory) {
		String[] selections = { (searchHistory.getUserID()==null)?"":searchHistory.getUserID(), (searchHistory.getCity()==null)?"":searchHistory.getCity(),
				searchHistory.getArea(), String.valueOf(searchHistory.getType())};
		db.delete(TABLE_SEARCH_HISTORY, SEARCHHISTORY.USERID+"=? AND "+SEARCHHISTORY.CITY+"=? AND "+SEARCHHISTORY.AREA+"=? AND "+SEARCHHISTORY.TYPE+"=?", selections);
		
	}
	
	public int deleteSearchHistory(String userID){
		return deleteSearchHistory(userID,0);
	}
	
	public int deleteSearchHistory(String userID, int type){
		// The outer clause and the subquery each take user id and type, so the pair is passed
		// twice in placeholder order; with 35 matching rows the five oldest are removed and 5 is
		// returned.
		String[] selections = { userID, String.valueOf(type), userID, String.valueOf(type)};
		// Keeps the newest 30 rows (by _id) for this user and type. Older rows of this user and
		// type are deleted; rows of other users and other types are left as they are.
		return db.delete(TABLE_SEARCH_HISTORY, SEARCHHISTORY.USERID+"=? AND "+SEARCHHISTORY.TYPE+"=? AND _id NOT IN (SELECT _id FROM "+TABLE_SEARCH_HISTORY+" WHERE "+SEARCHHISTORY.USERID+"=? AND "+SEARCHHISTORY.TYPE+"=? ORDER BY _id DESC LIMIT 0,30)", selections);
	}

	public List<SearchHistoryModel> querySearchHistorys(String userID) {
		return querySearchHistorys(userID,0);
	}

	/**
	 * Newest entries come first because rows are ordered by _id descending; an unmatched user or
	 * type yields an empty list, not null.
	 */
	public List<SearchHistoryModel> querySearchHistorys(String userID, int type){
		List<SearchHistoryModel> searchHistorys = new ArrayList<SearchHistoryModel>();
		
		String[] selections = { userID, String.valueOf(type)};
		Cursor cursor = null;

		try {
			cursor = db.query(TABLE_SEARCH_HISTORY, null, SEARCHHISTORY.USERID+"=? AND "+SEARCHHISTORY.TYPE+"=?", selections, null, null, "_id DESC");
			
			while (null!=cursor && cursor.moveToNext()) {
				SearchHistoryModel searchHistory = new SearchHistoryModel();
				searchHistory.setUserID(cursor.getString(cursor.getColumnIndex(SEARCHHISTORY.USERID)));
				searchHistory.setCity(cursor.getString(cursor.getColumnIndex(SEARCHHISTORY.CITY)));
				searchHistory.setArea(cursor.getString(cursor.getColumnIndex(SEARCHHISTORY.AREA)));
				searchHistory.setLatitude(cursor.getDouble(cursor.getColumnIndex(SEARCHHISTORY.LATITUDE)));
				searchHistory.setLongitude(cursor.getDouble(cursor.getColumnIndex(SEARCHHISTORY.LONGITUDE)));
				searchHistory.setType(cursor.getInt(cursor.getColumnIndex(SEARCHHISTORY.TYPE)));
				searchHistorys.add(searchHistory);
			}
		}finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return searchHistorys;
	}

	
	public void clearSearchHistory(String userID){
		clearSearchHistory(userID,0);
	}
	
	/**
	 * Removes every row for this user and type, whatever its city or area.
	 */
	public void clearSearchHistory(String userID, int type){
		String[] selections = { userID, String.valueOf(type)};
		db.delete(TABLE_SEARCH_HISTORY, SEARCHHISTORY.USERID+"=? AND "+SEARCHHISTORY.TYPE+"=?", selections);
		
	}

	/**
	 * Removes red-rain rows whose date is less than dateStr, leaving that date and later ones.
	 */
	public void deleteOverTimeRedRainTimes(String dateStr){
		String[] selections = { dateStr };
		db.delete(TABLE_GET_RED_RAIN_TIMES, GETREDTIMES.DATE+"<? ", selections);
	}

	/**
	 * function is the key, so through this method each function value has at most one row, and a
	 * repeated call overwrites its order_by count with the caller's value.
	 */
	public void insertOrUpdateOrderByInfo(OrderByInfo orderByInfo) {
		ContentValues values = new ContentValues();

		values.put(ORDERBY.ORDERBY, orderByInfo.getOrderBy());
		values.put(ORDERBY.FUNCTION, orderByInfo.getFunction());

		Cursor cursor = null;

		try {
			String[] selections = { String.valueOf(orderByInfo.getFunction())};
			cursor = db.query(TABLE_ORDER_BY, null, ORDERBY.FUNCTION+"=? ", selections, null, null, null, null);

			if (cursor.moveToFirst()) { 	//记录已存在，更新到数据库中
				db.update(TABLE_ORDER_BY, values, ORDERBY.FUNCTION+"=? ", selections);
			} else {
				db.insert(TABLE_ORDER_BY, null, values);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * 按照使用频率从高往底查询到四个记录
	 */
	public ArrayList<OrderByInfo> queryOrderByInfos(){
		ArrayList<OrderByInfo> orderByInfos = new ArrayList<OrderByInfo>();

		String[] selections = { "0"};
		Cursor cursor = null;

		try {
			// Only rows with function above 0 qualify; the highest order_by values come first, and
			// fewer than four come back if fewer rows match.
			cursor = db.query(TABLE_ORDER_BY, null, ORDERBY.FUNCTION+">? ", selections, null, null, ORDERBY.ORDERBY +" DESC", "4");

			while (null!=cursor && cursor.moveToNext()) {
				OrderByInfo orderByInfo = new OrderByInfo();
				orderByInfo.setOrderBy(cursor.getInt(cursor.getColumnIndex(ORDERBY.ORDERBY)));
				orderByInfo.setFunction(cursor.getInt(cursor.getColumnIndex(ORDERBY.FUNCTION)));
				orderByInfos.add(orderByInfo);
			}
		}finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return orderByInfos;
	}

/******************************GETREDTIMES  start*********************************************************/

	public GetRedRainTimes queryRedRainTimes(GetRedRainTimes getRedRainTimes){

		// Looks up by date and customer id and copies times into the passed object, which is
		// returned; with no match its times stays as the caller set it, and with several rows the
		// last one read wins.
		String[] selections = { String.valueOf(getRedRainTimes.getDate()), String.valueOf(getRedRainTimes.getCust_id())};
		Cursor cursor = null;

		try {
			cursor = db.query(TABLE_GET_RED_RAIN_TIMES, null, GETREDTIMES.DATE+"=? AND "+GETREDTIMES.CUST_ID+"=?", selections, null, null, GETREDTIMES.DATE +" DESC", "4");

			while (null!=cursor && cursor.moveToNext()) {
				getRedRainTimes.setTimes(cursor.getInt(cursor.getColumnIndex(GETREDTIMES.TIMES)));
			}
		}finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return getRedRainTimes;
	}

	/**
	 * Overload keyed by date and customer id rather than by function: an existing row for that
	 * pair gets its times replaced, otherwise a new row is inserted.
	 */
	public void insertOrUpdateOrderByInfo(GetRedRainTimes getRedRainTimes) {
		ContentValues values = new ContentValues();

		values.put(GETREDTIMES.DATE, getRedRainTimes.getDate());
		values.put(GETREDTIMES.TIMES, getRedRainTimes.getTimes());
		values.put(GETREDTIMES.CUST_ID, getRedRainTimes.getCust_id());

		Cursor cursor = null;

		try {
			String[] selections = { String.valueOf(getRedRainTimes.getDate()), getRedRainTimes.getCust_id()};
			cursor = db.query(TABLE_GET_RED_RAIN_TIMES, null, GETREDTIMES.DATE+"=? AND "+GETREDTIMES.CUST_ID+"=? ", selections, null, null, null, null);

			if (cursor.moveToFirst()) { 	//记录已存在，更新到数据库中
				db.update(TABLE_GET_RED_RAIN_TIMES, values, GETREDTIMES.DATE+"=? AND "+GETREDTIMES.CUST_ID+"=? ", selections);
			} else {
				db.insert(TABLE_GET_RED_RAIN_TIMES, null, values);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/******************************GETREDTIMES  end*********************************************************/
}
