/*
 * Shows one row of two ingredient names and lets the user mark each one. Each name is identified
 * by its position in the full ingredient list, stored as a string, and checked against the main or
 * assist index list that DBConn returns for the dish id cid. setString must run before any click,
 * since clicks pass the stored indices to conn.update and then flip the strike-through on that
 * label; when isShowOnDetail is true the row only displays.
 */
package com.fendetra.lazymenu.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendetra.lazymenu.bean.ShopHistory;
import com.fendetra.lazymenu.database.DBConn;
import com.garveren.spzpart.R;

import java.util.List;

public class FodderItem extends RelativeLayout {
	private TextView tv_left, tv_right;
	private boolean isShowOnDetail;
	private boolean isMain;
	private String tag = getClass().getSimpleName();
	private String cid = null;
	private String sIndexA;
	private String sIndexB;
	/**
	 * Initialised after the superclass constructor has run, so getContext() already returns the
	 * context here.
	 */
	private DBConn conn = DBConn.getInstance(getContext());

	public FodderItem(Context context, boolean isMain, String cid,
			boolean isShowOnDetail) {
		super(context);
		this.isShowOnDetail = isShowOnDetail;
		this.isMain = isMain;
		this.cid = cid;
		inflate(context, R.layout.fodderitem, this);
		getElement();
		setListener();

	}

	private void getElement() {
		tv_left = (TextView) findViewById(R.id.shop_name);
		tv_right = (TextView) findViewById(R.id.shop_value);
	}

	public String getCid() {
		return cid;
	}

	/** 检查原料是否已经添加到购物车（数据库中）了 */
	private int checkDataBase(String sIndex, boolean lsMain) {
		DBConn conn = DBConn.getInstance(getContext());
		ShopHistory sh = conn.getItem(getCid());
		int checkValue;
		List<String> target;
		if (lsMain) {
			// 选取主料
			target = sh.getMindex();
		} else {
			target = sh.getAindex();
		}
		// 0 means sIndex is already in the dish's stored list (main when lsMain is true, otherwise
		// assist) and 1 means it is not; callers compare against 0.
		if (target.contains(sIndex)) {
			// 数据库中已经存在
			checkValue = 0;
		} else {
			// 数据库中未存在
			checkValue = 1;
		}
		return checkValue;
	}

	/**
	 * 判断原料是否已经添加到购物车（数据库中），已添加且isShowOnDetail为false
	 * （不是显示在详细页面的原料，是可以选择的原料）时文字加删除线
	 **/
	public void setString(String name, String values, List<String> list) {
		// 先获取两种文字在数据中的index
		sIndexA = String.valueOf(list.indexOf(name));
		// indexOf gives the first match, so duplicate names share one index, and a name absent
		// from the list yields "-1".
		sIndexB = String.valueOf(list.indexOf(values));
		tv_left.setText(name);
		if (!isShowOnDetail && checkDataBase(sIndexA, isMain) == 0) {
			// 数据库中已经存在，则文字加删除线
			tv_left.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			tv_left.invalidate();
		}
		tv_right.setText(values);
		if (!isShowOnDetail && checkDataBase(sIndexB, isMain) == 0) {
			// 数据库中已经存在，则文字加删除线
			tv_right.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			tv_right.invalidate();
		}
	}

	private void setListener() {
		tv_left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isShowOnDetail) {
					// 可用于添加到购物车的布局
					conn.update(cid, isMain, sIndexA);
					// setFlags replaces every paint flag, so after a strike only
					// STRIKE_THRU_TEXT_FLAG remains and this equality test detects it; un-striking
					// restores anti-aliasing and kerning instead.
					if (tv_left.getPaintFlags() == Paint.STRIKE_THRU_TEXT_FLAG) {
						tv_left.getPaint().setFlags(
								Paint.ANTI_ALIAS_FLAG
										| Paint.DEV_KERN_TEXT_FLAG);
						tv_left.invalidate();
					} else {
						tv_left.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
						tv_left.invalidate();
					}
				}
			}
		});
		tv_right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isShowOnDetail) {
					// 可用于添加到购物车的布局
					if (tv_right.getText().toString().equals("")) {
						Log.e(tag, "补位控件，不发生任何事件");
					} else {
						conn.update(cid, isMain, sIndexB);
						if (tv_right.getPaintFlags() == Paint.STRIKE_THRU_TEXT_FLAG) {
							tv_right.getPaint().setFlags(
									Paint.ANTI_ALIAS_FLAG
											| Paint.DEV_KERN_TEXT_FLAG);
							tv_right.invalidate();
						} else {
							tv_right.getPaint().setFlags(
									Paint.STRIKE_THRU_TEXT_FLAG);
							tv_right.invalidate();
						}
					}
				}
			}
		});
	}
}
