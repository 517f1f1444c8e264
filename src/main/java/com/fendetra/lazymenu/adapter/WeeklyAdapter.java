/*
 * Serves a fixed list of views that are already built. getView ignores convertView and always
 * returns the view at the position, so nothing is recycled and each view can sit in only one row.
 */
package com.fendetra.lazymenu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter whose rows are the list's ready-made views.
 */
public class WeeklyAdapter extends BaseAdapter {
	private List<View> ls;

	public WeeklyAdapter(List<View> ls) {
		this.ls = ls;
	}

	@Override
	public int getCount() {
		return ls.size();
	}

	@Override
	public Object getItem(int position) {
		return ls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return ls.get(position);
	}

}
