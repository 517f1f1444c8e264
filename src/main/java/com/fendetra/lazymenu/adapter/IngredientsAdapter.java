/*
 * Supplies a list widget with one row per HotMarterials entry, each row showing at most the first
 * three characters of the entry's name. getView reuses recycled rows through a ViewHolder kept as
 * the row's tag, so the lookup by id runs only when a row is first inflated.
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

@SuppressLint("InflateParams")
public class IngredientsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<HotMarterials> lsData;

	public IngredientsAdapter(List<HotMarterials> data,Context context) {
		inflater = LayoutInflater.from(context);
		lsData = data;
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
		// The position doubles as the id, so an id names the same item only while the list order
		// stays unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = inflater.inflate(R.layout.recommendingredients,
					null);
			vh.tv = (TextView) convertView
					.findViewById(R.id.ingredientsName);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		String name = lsData.get(position).getName();
		// Longer names are cut to three characters, e.g. a five-character name shows only its
		// first three; names of three or fewer show whole.
		if (name.length() > 3) {
			String _name = name.substring(0, 3);
			vh.tv.setText(_name);
		} else {
			vh.tv.setText(name);
		}

		return convertView;
	}

	private class ViewHolder {
		private TextView tv;
	}

}
