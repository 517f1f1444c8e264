/*
 * Shows one pager page holding two recommended dishes, A and B, each a picture and caption that
 * opens the detail screen on click. setElement needs arrays of at least two entries, index 0 for A
 * and 1 for B, and stores the ids the click listeners read later. Each measure pass sizes both
 * pictures to a 3:2 ratio and reports picture A's height to the handler passed in, which the
 * owning pager uses for its own height.
 */
package com.fendetra.lazymenu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendetra.lazymenu.util.Constant;
import com.garveren.spzpart.DetailActivity;
import com.garveren.spzpart.R;

import net.tsz.afinal.FinalBitmap;

@SuppressLint("DrawAllocation")
public class RecommendMidItem extends RelativeLayout {
	private ImageView ivA, ivB;
	private TextView tvA, tvB;
	private String idA, idB;
	private FinalBitmap fb;
	private Handler h = null;

	public RecommendMidItem(Context context, Handler h) {
		super(context);
		inflate(context, R.layout.recommendmiditem, this);
		fb = FinalBitmap.create(context);
		fb.configLoadingImage(R.drawable.img300_300);
		this.h = h;
		getElement();
		setListener();
	}

	private void getElement() {
		ivA = (ImageView) findViewById(R.id.recommend_imageA);
		tvA = (TextView) findViewById(R.id.recommend_hintA);
		ivB = (ImageView) findViewById(R.id.recommend_imageB);
		tvB = (TextView) findViewById(R.id.recommend_hintB);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Width is 0 before the first layout, so nothing is resized or sent until the view has a
		// width; a 300-pixel-wide picture gets height 300 / 1.5 = 200.
		if (ivA.getWidth() > 0) {
			ivA.getLayoutParams().height = (int) (ivA.getWidth() / 1.5f);
			Message msg = new Message();
			msg.what = Constant.HANDHEIGHT;
			msg.arg1 = (int) (ivA.getWidth() / 1.5f);
			// A message goes out on every measure pass that sees a width, not just the first.
			h.sendMessage(msg);
		}
		if (ivB.getWidth() > 0) {
			ivB.getLayoutParams().height = (int) (ivB.getWidth() / 1.5f);
		}
	}

	/**
	 * 为图片设置要显示内容、文字 imageUrl为图片URL数组，index0是A,index1是B；text是两张图要显示的文字
	 */
	public void setElement(String[] imageUrl, String[] text, String[] ids) {
		fb.configLoadfailImage(R.drawable.fail300_300);
		fb.configLoadingImage(R.drawable.img300_300);
		fb.display(ivA, "http://img.example/dishes/" + imageUrl[0]);
		fb.display(ivB, "http://img.example/dishes/" + imageUrl[1]);
		tvA.setText(text[0]);
		tvB.setText(text[1]);
		idA = ids[0];
		idB = ids[1];
	}

	private void setListener() {
		ivA.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getContext(), DetailActivity.class);
				in.putExtra("id", idA);
				getContext().startActivity(in);
			}
		});
		ivB.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getContext(), DetailActivity.class);
				in.putExtra("id", idB);
				getContext().startActivity(in);
			}
		});
	}

}
