/*
 * Opens shoplist.db at schema version 1 through SQLiteOpenHelper, which calls onCreate to build
 * the shoplist table the first time the database is opened.
 */
package com.fendetra.lazymenu.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The shopping list database: one row a recipe, its marked main and assist ingredient indexes as
 * comma-joined text.
 */
public class DB extends SQLiteOpenHelper {

	public DB(Context context) {
		super(context, "shoplist.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table shoplist (_id integer primary key autoincrement, cid text, mindex text, aindex text)");
	}

	/**
	 * Left empty, so raising the version number would keep the existing table unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
