/*
 * Shows one recommended dish as a thumbnail, title and content line. setData loads the image with
 * small placeholders, fills the texts and keeps both the item and its id, which callers read
 * through getItemData, getItemId or the public itemId field; before setData both are null.
 */
package com.fendetra.lazymenu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendetra.lazymenu.bean.BottomItem;
import com.garveren.spzpart.R;

import net.tsz.afinal.FinalBitmap;

public class RecommendBot extends RelativeLayout {
	private ImageView iv;
	private TextView tv_title, tv_content;
	private BottomItem item;
	private FinalBitmap fb;
	public String itemId;

	public RecommendBot(Context context) {
		super(context);
		inflate(context, R.layout.recommendbot, this);
		getElement();
	}

	public RecommendBot(Context context, AttributeSet as) {
		super(context, as);
		inflate(context, R.layout.recommendbot, this);
		getElement();
	}

	private void getElement() {
		iv = (ImageView) findViewById(R.id.recommend_bottom_iv);
		tv_title = (TextView) findViewById(R.id.recommend_title_tv);
		tv_content = (TextView) findViewById(R.id.recommend_content_iv);
	}

	/** 设置设有内容的显示内容 */
	public void setData(BottomItem showItem) {
		this.item = showItem;
		this.itemId = showItem.getId();
		// A new FinalBitmap is created on each setData call, replacing the one held in fb.
		fb = FinalBitmap.create(getContext());
		fb.configLoadfailImage(R.drawable.fail160_120);
		fb.configLoadingImage(R.drawable.img160_120);
		fb.display(iv, "http://img.example/dishes/" + showItem.getImg());
		tv_title.setText(showItem.getName());
		tv_content.setText(showItem.getContent());
	}

	public String getItemId () {
		return itemId;
	}
	
	public BottomItem getItemData () {
		return item;
	}
	
}
