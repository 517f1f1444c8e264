/*
 * Reads and writes rows of the "shoplist" SQLite table through the DB helper, mapping each row to
 * a ShopHistory. Each public method opens a database through a new DB helper and closes it before
 * returning, so no connection stays open between calls. update reads a row with getItem, toggles
 * one index in the list chosen by isMain, and writes both lists back as comma-joined text.
 */
package com.fendetra.lazymenu.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fendetra.lazymenu.bean.ShopHistory;

import java.util.ArrayList;
import java.util.List;

public class DBConn {
	static DBConn conn;
	/**
	 * Static, so each construction replaces the context that every instance's DB helpers are built
	 * from.
	 */
	private static Context context;
	private String tag = "DBconn";
	private final String DATANAME = "shoplist";

	private DBConn(Context context) {
		this.context = context;
	}

	/**
	 * Returns conn when it is set; otherwise builds a new DBConn from the given context.
	 */
	public synchronized static DBConn getInstance(Context context) {
		if (conn == null) {
			return new DBConn(context);
		}
		return conn;
	}

	private SQLiteDatabase getReadableDatabase() {
		DB db = new DB(context);
		SQLiteDatabase mDatabase = db.getReadableDatabase();
		return mDatabase;
	}

	private SQLiteDatabase getWriteableDatabase() {
		DB db = new DB(context);
		SQLiteDatabase mDatabase = db.getWritableDatabase();
		return mDatabase;
	}

	/**
	 * Columns are read by position (1 as cid, 2 as mindex, 3 as aindex), so the table's column
	 * order must match. If several rows share the cid the last one wins; with none, null is
	 * returned.
	 */
	public ShopHistory getItem(String id) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.query(DATANAME, null, "cid=?", new String[] { id }, null,
				null, null);
		ShopHistory sh = null;
		while (c.moveToNext()) {
			sh = new ShopHistory();
			sh.setCid(c.getString(1));
			sh.setMindex(c.getString(2));
			sh.setAindex(c.getString(3));
		}
		c.close();
		db.close();
		return sh;
	}

	public List<String> getIds() {
		List<String> lds = new ArrayList<String>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.rawQuery("select cid from " + DATANAME, null);
		while (c.moveToNext()) {
			lds.add(c.getString(0));
		}
		c.close();
		db.close();
		return lds;
	}

	/**
	 * Ids with no row are logged with their array position and skipped, so the result can be
	 * shorter than ids.
	 */
	public List<ShopHistory> getList(String[] ids) {
		List<ShopHistory> lssh = new ArrayList<ShopHistory>();
		for (int i = 0; i < ids.length; i++) {
			ShopHistory sh = getItem(ids[i]);
			if (sh == null) {
				Log.e(tag, "getList中第" + i + "项为空");
			} else {
				lssh.add(sh);
			}
		}
		return lssh;
	}

	public void addItem(String id) {
		SQLiteDatabase db = getWriteableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("cid", id);
		cv.put("mindex", "");
		cv.put("aindex", "");
		db.insert(DATANAME, null, cv);
		db.close();
	}

	public void deleteItem(String id) {
		SQLiteDatabase db = getWriteableDatabase();
		db.delete(DATANAME, "cid=?", new String[] { id });
		db.close();
	}

	public void deleteAll() {
		SQLiteDatabase db = getWriteableDatabase();
		db.delete(DATANAME, null, null);
		db.close();
	}

	/**
	 * Toggles target: added when absent, otherwise its first occurrence is removed, e.g. ["1","3"]
	 * with "3" gives ["1"]. The same list is changed and returned.
	 */
	private List<String> checkList(List<String> lsA, String target) {

		// 当字符串不在列表中时添加
		if (!lsA.contains(target)) {
			lsA.add(target);
		} else {
			lsA.remove(target);// 当字符串在列表中时删除
		}
		return lsA;
	}

	/**
	 * cid needs an existing row, as made by addItem, because the result of getItem is used
	 * directly.
	 */
	public void update(String cid, boolean isMain, String index) {
		ShopHistory history = getItem(cid);
		List<String> alist = history.getAindex();
		List<String> mlist = history.getMindex();
		if (isMain) {
			mlist = checkList(mlist, index);
		} else {
			alist = checkList(alist, index);
		}
		history.setAindex(alist);
		history.setMindex(mlist);
		ContentValues cv = new ContentValues();
		cv.put("cid", history.getCid());
		// Both lists are stored as comma-joined text so that getItem can parse them back into
		// lists.
		cv.put("mindex", history.getMString());
		cv.put("aindex", history.getAString());
		SQLiteDatabase db = getWriteableDatabase();
		db.update(DATANAME, cv, "cid=?", new String[] { history.getCid() });
		db.close();
	}

}
