/*
 * Shows a dish's header picture with three caption labels. Construction inflates the layout, looks
 * up the views and then sizes the picture from the screen width, so the context field must be set
 * before that sizing step. setData loads the picture through FinalBitmap with placeholder images
 * and fills the captions from a two-entry array of time and difficulty.
 */
package com.fendetra.lazymenu.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garveren.spzpart.R;

import net.tsz.afinal.FinalBitmap;

public class DetailImage extends RelativeLayout {
	private ImageView iv;
	private TextView descA, descB, descC;
	private Context context;
	
	public DetailImage (Context context) {
		super(context);
		this.context = context;
		inflate(context, R.layout.detailimage, this);
		getElement();
		setElement();
	}
	
	public DetailImage (Context context, AttributeSet as) {
		super(context, as);
		this.context = context;
		inflate(context, R.layout.detailimage, this);
		getElement();
		setElement();
	}
	
	private void getElement () {
		iv = (ImageView) findViewById(R.id.detail_image);
		descA = (TextView) findViewById(R.id.detail_image_descA);
		descB = (TextView) findViewById(R.id.detail_image_descB);
		descC = (TextView) findViewById(R.id.detail_image_descC);
	}
	
	private void setElement () {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		// Height follows screen width at a fixed ratio; a 1080-pixel-wide screen gives 1080 / 2.11
		// ≈ 511.8, cast down to 511.
		iv.getLayoutParams().height = (int) (dm.widthPixels / 2.11f);
	}
	
	public void setData(String imageUrl, String[] data) {
		FinalBitmap fb = FinalBitmap.create(getContext());
		fb.configLoadfailImage(R.drawable.fail720_360);
		fb.configLoadingImage(R.drawable.img720_360);
		fb.display(iv, "http://img.example/dishes/" + imageUrl);
		// data must hold at least two entries; the literal string "null" marks a missing value,
		// and when both are missing all three labels get a fully transparent background (alpha 0).
		if (data[0].equals("null")&&data[1].equals("null")) {
			descA.setBackgroundColor(Color.parseColor("#00000000"));
			descB.setBackgroundColor(Color.parseColor("#00000000"));
			descC.setBackgroundColor(Color.parseColor("#00000000"));
		}
		descA.setText("");
		if (data[0].equals("null")) {
			descB.setText("");
		} else {
			descB.setText("时间：" + data[0]);
		}
		if (data[1].equals("null")) {
			descC.setText("");
		} else {
			descC.setText("难度：" + data[1]);
		}
	}
}
