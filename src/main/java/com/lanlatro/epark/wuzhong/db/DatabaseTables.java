/*
 * Holds the table names and, for each table, the column names and the CREATE TABLE statement that
 * DatabaseHelper executes. Each nested class implements BaseColumns, so its _ID constant supplies
 * the _id autoincrement key that DatabaseImpl orders and filters by.
 */
package com.lanlatro.epark.wuzhong.db;

import android.provider.BaseColumns;

public class DatabaseTables {
	public static final String TABLE_SEARCH_HISTORY = "search_history";  //表名
	public static final String TABLE_ORDER_BY = "order_by";  //表名
	public static final String TABLE_GET_RED_RAIN_TIMES = "get_red_rain_times";  //表名


	public static class SEARCHHISTORY implements BaseColumns {
		public static final String USERID = "user_id";
		public static final String CITY = "city";
		public static final String AREA = "area";
		public static final String LATITUDE = "latitude";
		public static final String LONGITUDE = "longitude";
		public static final String TYPE = "type";

		/**
		 * Lists the data columns in create order, leaving out _id.
		 */
		public static String[] tableColums() {
			return new String[] { USERID, CITY, AREA, LATITUDE, LONGITUDE, TYPE };
		}

		/**
		 * The type column defaults to 0, the value the search-history methods without a type
		 * argument in DatabaseImpl query and delete with.
		 */
		public static String getCreateSQL() {
			return new StringBuilder("create table ").append(TABLE_SEARCH_HISTORY).append(" (").append(_ID).append(" integer primary key autoincrement,")
					.append(USERID).append(" Text,").append(CITY).append(" Text,").append(AREA).append(" Text,").append(LATITUDE).append(" Double,")
					.append(LONGITUDE).append(" Double, ").append(TYPE).append(" INTEGER DEFAULT 0").append(");").toString();
		}
	}

	public static class ORDERBY implements BaseColumns {
		public static final String ORDERBY = "order_by";
		public static final String FUNCTION = "function";

		public static String[] tableColums() {
			return new String[] { ORDERBY, FUNCTION };
		}

		public static String getCreateSQL() {
			// Both columns are INTEGER, so order_by sorts numerically in queryOrderByInfos.
			return new StringBuilder("create table ").append(TABLE_ORDER_BY).append(" (").append(_ID).append(" integer primary key autoincrement,")
					.append(ORDERBY).append(" INTEGER,").append(FUNCTION).append(" INTEGER ").append(");").toString();
		}
	}

	/**
	 * 用户查询领取红包的次数 数据库相关
	 */
	public static class GETREDTIMES implements BaseColumns {
		public static final String DATE = "date";
		public static final String TIMES = "times";
		public static final String CUST_ID = "cust_id";

		public static String[] tableColums() {
			return new String[] { DATE, TIMES, CUST_ID };
		}

		/**
		 * date is INTEGER, so SQLite column affinity makes the less-than delete in DatabaseImpl
		 * compare numeric text by number rather than as a string.
		 */
		public static String getCreateSQL() {
			return new StringBuilder("create table ").append(TABLE_GET_RED_RAIN_TIMES).append(" (").append(_ID).append(" integer primary key autoincrement,")
					.append(DATE).append(" INTEGER,").append(TIMES).append(" INTEGER,").append(CUST_ID).append(" Text ")
					.append(");").toString();
		}
	}

}
