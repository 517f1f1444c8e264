/*
 * Shows one weekly dish as a picture with its name, amount and time. The constructor fills every
 * view from the ShowItem at once, and each text label appends its value to whatever text the
 * layout already gives it. onMeasure keeps the picture's height at half its width.
 */
package com.fendetra.lazymenu.view;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendetra.lazymenu.bean.ShowItem;
import com.garveren.spzpart.R;

import net.tsz.afinal.FinalBitmap;

public class WeekItem extends RelativeLayout {
	private ImageView iv;
	private TextView tv_name;
	private TextView tv_materials;
	private TextView tv_time;
	private String id = "";
	private ShowItem item;

	public WeekItem(Context context, ShowItem item) {
		super(context);
		this.item = item;
		inflate(context, R.layout.weeklyitem, this);
		getElement();
		setElement();
	}

	private void getElement() {
		iv = (ImageView) findViewById(R.id.listitem_image);
		tv_name = (TextView) findViewById(R.id.listitem_text1);
		tv_materials = (TextView) findViewById(R.id.listitem_text2);
		tv_time = (TextView) findViewById(R.id.listitem_text3);
	}

	private void setElement() {
		FinalBitmap fb = FinalBitmap.create(getContext());
		fb.configLoadfailImage(R.drawable.fail720_360);
		fb.configLoadingImage(R.drawable.img720_360);
		// An empty image address is only logged; the load below still runs with just the base
		// address.
		if (item.getImageUrl().isEmpty()) {
			Log.e("WeekItem", "url为空");
		}
		fb.display(iv, "http://img.example/dishes/" + item.getImageUrl());
		id = item.getId();
		tv_name.setText(item.getName());
		StringBuilder sb = new StringBuilder();
		sb.append(tv_materials.getText().toString());
		// A value that is null, empty or the text "null" clears the label, layout prefix included,
		// instead of appending.
		if (item.getMount() != null && !item.getMount().equals("")
				&& !item.getMount().equals("null")) {
			sb.append(item.getMount());
			tv_materials.setText(sb);
		} else {
			tv_materials.setText("");
		}
		if (item.getTime() != null && !item.getTime().equals("")
				&& !item.getTime().equals("null")) {
			sb = new StringBuilder();
			sb.append(tv_time.getText().toString());
			sb.append(item.getTime());
			tv_time.setText(sb);
		} else {
			tv_time.setText("");
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (iv.getWidth() > 0) {
			// Width is 0 until laid out; a 720-pixel-wide picture gets height 360.
			iv.getLayoutParams().height = iv.getWidth() / 2;
		}
	}

}
