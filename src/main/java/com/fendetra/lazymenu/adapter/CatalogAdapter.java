/*
 * Binds a list of HotMarterials to grid cells, one name in each cell. Recycled cells are reused
 * and only have their text reset.
 */
package com.fendetra.lazymenu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendetra.lazymenu.bean.HotMarterials;
import com.garveren.spzpart.R;

import java.util.List;

/**
 * Adapter showing each category's name in one grid cell.
 */
@SuppressLint("InflateParams")
public class CatalogAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<HotMarterials> lsData;

	public CatalogAdapter(List<HotMarterials> data, Context context) {
		inflater = LayoutInflater.from(context);
		// The list is kept by reference and getData returns that same list, so a caller that
		// changes it must call notifyDataSetChanged for the grid to redraw.
		lsData = data;
	}

	public List<HotMarterials> getData() {
		return lsData;
	}

	@Override
	public int getCount() {
		return lsData.size();
	}

	@Override
	public Object getItem(int position) {
		return lsData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent, which is why the InflateParams warning is suppressed; the
			// layout root's own layout params are therefore dropped and the grid supplies them.
			convertView = inflater.inflate(R.layout.catalogitem, null);
		}
		// The text view is looked up on every bind, whether the cell was recycled or new.
		TextView tv = (TextView) convertView.findViewById(R.id.catalog_itemName);
		tv.setText(lsData.get(position).getName());
		return convertView;
	}

}
