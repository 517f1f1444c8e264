/*
 * Builds the ingredient lists of one dish two per row, main ingredients in one container and
 * assisting ones in another, with one FodderItem per pair.
 */
package com.fendetra.lazymenu.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fendetra.lazymenu.bean.Detail;
import com.garveren.spzpart.R;

import java.util.List;

/** 显示table中存在的那么多个FodderItem */
public class ShopItem extends RelativeLayout {
	private LinearLayout mainLayout, assistLayout;
	private String cid;
	private boolean isShowOnDetail;
	private List<String> ls_main;
	private List<String> ls_assist;

	public ShopItem(Context context, Detail detail, boolean isShowOnDetail) {
		super(context);
		this.isShowOnDetail = isShowOnDetail;
		inflate(context, R.layout.shopitem, this);
		cid = detail.getId();
		ls_assist = detail.getAssist();
		ls_main = detail.getMain();
		getElement();
		setElement();
	}

	private void getElement() {
		mainLayout = (LinearLayout) findViewById(R.id.mainContainer);
		assistLayout = (LinearLayout) findViewById(R.id.assistContainer);
	}

	private void setElement() {
		// 防止奇数元素溢出
		if (ls_main.size() % 2 != 0) {
			ls_main.add("");
		}
		for (int i = 0; i < ls_main.size(); i += 2) {
			FodderItem item = new FodderItem(getContext(), true, cid,
					isShowOnDetail);
			item.setString(ls_main.get(i), ls_main.get(i + 1), ls_main);
			mainLayout.addView(item);
		}
		if (ls_assist.size() % 2 != 0) {
			ls_assist.add("");
		}
		for (int i = 0; i < ls_assist.size(); i += 2) {
			FodderItem item = new FodderItem(getContext(), false, cid,
					isShowOnDetail);
			item.setString(ls_assist.get(i), ls_assist.get(i + 1), ls_assist);
			assistLayout.addView(item);
		}
	}
}
