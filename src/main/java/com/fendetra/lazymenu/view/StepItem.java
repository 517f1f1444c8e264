/*
 * Shows one cooking step as its text and a small picture. setData loads the picture with one
 * drawable used for both loading and failure, sets the text and attaches a click listener to the
 * picture each time it is called.
 */
package com.fendetra.lazymenu.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garveren.spzpart.R;

import net.tsz.afinal.FinalBitmap;

public class StepItem extends RelativeLayout {
	private ImageView iv;
	private TextView tv;

	public StepItem(Context context) {
		super(context);
		inflate(context, R.layout.stepitem, this);
		getElement();
	}

	private void getElement() {
		tv = (TextView) findViewById(R.id.step_tv);
		iv = (ImageView) findViewById(R.id.step_iv);
	}

	public void setData(String step, String imageUrl) {
		FinalBitmap fb = FinalBitmap.create(getContext());
		fb.configLoadingImage(R.drawable.img160_120);
		fb.configLoadfailImage(R.drawable.img160_120);
		fb.display(iv, "http://img.example/dishes/" + imageUrl);
		tv.setText(step);
		iv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

}
