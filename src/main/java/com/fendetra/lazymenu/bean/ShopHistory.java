/*
 * Holds one record per cid with two lists of index strings, mindex and aindex, and converts them
 * between comma-separated text and lists. The String setters append parsed entries to the current
 * list, the check methods test membership, and getMString/getAString join entries back into text.
 */
package com.fendetra.lazymenu.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopHistory implements Serializable {
	private String cid;
	private List<String> mindex = new ArrayList<String>();
	private List<String> aindex = new ArrayList<String>();

	public void setMindex(List<String> mindex) {
		this.mindex = mindex;
	}

	public void setAindex(List<String> aindex) {
		this.aindex = aindex;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public List<String> getMindex() {
		return mindex;
	}

	/**
	 * Appends rather than replaces: "1,2," adds "1" and "2", since String.split drops trailing
	 * empty entries, so parsing the same text twice duplicates the entries.
	 */
	public void setMindex(String mindex) {
		String[] index = mindex.split(",");
		for (int i = 0; i < index.length; i++) {
			if (index[i] != null)
				this.mindex.add(index[i]);
		}

	}

	public List<String> getAindex() {
		return aindex;
	}

	public void setAindex(String aindex) {
		String[] index = aindex.split(",");
		for (int i = 0; i < index.length; i++) {
			if (index[i] != null)
				this.aindex.add(index[i]);
		}

	}

	/**
	 * Linear scan using equals on the argument, so index must not be null.
	 */
	public boolean checkMindex(String index) {
		boolean tag = false;
		for (String cindex : mindex) {
			if (index.equals(cindex)) {
				tag = true;
				break;
			}
		}
		return tag;
	}

	public boolean checkAindex(String index) {
		boolean tag = false;
		for (String cindex : aindex) {
			if (index.equals(cindex)) {

				tag = true;
				break;
			}

		}
		return tag;
	}

	/**
	 * Every entry is followed by a comma, e.g. ["1","2"] gives "1,2,", which setMindex(String)
	 * reads back as the same two entries.
	 */
	public String getMString() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < mindex.size(); i++) {
			sb.append(mindex.get(i) + ",");
		}

		return sb.toString();

	}

	public String getAString() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < aindex.size(); i++) {
			sb.append(aindex.get(i) + ",");
		}
		return sb.toString();
	}

}
