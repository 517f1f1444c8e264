/*
 * ListView with a header whose height follows a downward drag at the top of the list, and a footer
 * that starts loading more. onTouchEvent tracks the raw Y of each move and grows or shrinks the
 * header while refresh is enabled and idle. On release the header either stays at full height
 * while onRefresh is called, or collapses. The refreshing and loading flags block further
 * callbacks until the owner calls stopRefresh or stopLoadMore.
 */
package com.fendetra.lazymenu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garveren.spzpart.R;

/**
 * ListView with a pull-down refresh header at position 0 and a "load more" footer row.
 */
public class XListView extends ListView {
	private View header;
	private View headerContent;
	private TextView tv_headerHint;
	private TextView tv_headerTime;
	private View footer;
	private TextView tv_footerHint;
	/**
	 * Full header height from resources; a pull that goes past it arms a refresh.
	 */
	private int headerHeight;
	/**
	 * -1 means no touch is tracked; it is set on down and cleared on up or cancel.
	 */
	private float lastY = -1;
	/**
	 * True once a move in the current gesture has changed the header, so the release belongs to
	 * the header.
	 */
	private boolean pulling;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = true;
	/**
	 * Off by default, unlike the two pull switches.
	 */
	private boolean autoLoadEnable;
	/**
	 * Set when a callback starts and cleared only by stopRefresh or stopLoadMore; while set,
	 * further pulls or loads are ignored.
	 */
	private boolean refreshing;
	private boolean loading;
	private IXListViewListener listener;

	/** Callbacks for a finished pull (refresh) and a footer tap or reached end (load more). */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet as) {
		super(context, as);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		headerHeight = getResources().getDimensionPixelSize(R.dimen.header_height);

		header = inflater.inflate(R.layout.vw_header, this, false);
		headerContent = header.findViewById(R.id.header_content);
		tv_headerHint = (TextView) header.findViewById(R.id.header_hint_text);
		tv_headerTime = (TextView) header.findViewById(R.id.header_hint_time);
		// Added as the first header and not selectable, so it occupies position 0;
		// getFirstVisiblePosition() == 0 below therefore means the header row is on screen.
		addHeaderView(header, null, false);

		footer = inflater.inflate(R.layout.vw_footer, this, false);
		tv_footerHint = (TextView) footer.findViewById(R.id.footer_hint_text);
		// A footer tap goes through startLoadMore, which ignores it while loading is off or
		// already running.
		footer.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footer, null, false);

		// The list installs its own scroll listener; an owner's later setOnScrollListener would
		// replace it and turn auto load off.
		setOnScrollListener(new AutoLoader());
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		// A running refresh keeps its header until stopRefresh.
		if (!enable && !refreshing) {
			setVisibleHeight(0);
		}
	}

	/** With load off the footer hides its hint and ignores taps. */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		// Only the hint is hidden; the footer row itself stays in the list.
		tv_footerHint.setVisibility(enable ? View.VISIBLE : View.GONE);
		// A running load keeps its loading text.
		if (enable && !loading) {
			tv_footerHint.setText(R.string.footer_hint_load_normal);
		}
	}

	/** Load more on its own once the last row is shown. */
	public void setAutoLoadEnable(boolean enable) {
		autoLoadEnable = enable;
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setRefreshTime(String time) {
		// The time text is appended to the resource prefix exactly as given.
		tv_headerTime.setText(getContext().getString(R.string.header_hint_refresh_time) + time);
	}

	/** Ends a refresh: normal hint, header collapsed. */
	public void stopRefresh() {
		// The owner must call this after onRefresh, or later pulls stay blocked.
		refreshing = false;
		tv_headerHint.setText(R.string.header_hint_refresh_normal);
		setVisibleHeight(0);
	}

	/** Ends a load: normal footer hint. */
	public void stopLoadMore() {
		// The owner must call this after onLoadMore, or footer taps and auto load stay blocked.
		loading = false;
		tv_footerHint.setText(R.string.footer_hint_load_normal);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Raw screen coordinates are used so the header changing height under the finger does
			// not distort dy.
			lastY = ev.getRawY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// A move with no tracked down starts from its own position, giving a dy of 0.
			if (lastY == -1) {
				lastY = ev.getRawY();
			}
			// dy is the change since the previous event, not since the down; for example, events
			// at 100, 112 and 130 raise the height by 12 and then by 18.
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			int visible = getVisibleHeight();
			// The header takes a move only at the top of the list, and only when it is already
			// open or the finger goes down; an upward move on a closed header scrolls the list
			// instead.
			if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
					&& (visible > 0 || dy > 0)) {
				pulling = true;
				// setVisibleHeight clamps at 0, so pushing up past closed stops there.
				setVisibleHeight(visible + (int) dy);
				// The hint flips to ready once the height passes headerHeight, the same test that
				// release applies.
				tv_headerHint.setText(getVisibleHeight() > headerHeight
						? R.string.header_hint_refresh_ready
						: R.string.header_hint_refresh_normal);
				// Returning true keeps the list from scrolling while the header is pulled.
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Both up and cancel end tracking, so the next gesture starts from its own down.
			lastY = -1;
			if (pulling) {
				pulling = false;
				release();
				// The list itself sees a cancel, so a pull never becomes a row tap.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	/** Past the full height a release refreshes, otherwise the header collapses. */
	private void release() {
		// pullRefreshEnable is checked again in case it was switched off during the drag.
		if (getVisibleHeight() > headerHeight && pullRefreshEnable) {
			refreshing = true;
			tv_headerHint.setText(R.string.header_hint_refresh_loading);
			// Stays at exactly headerHeight while refreshing; stopRefresh collapses it.
			setVisibleHeight(headerHeight);
			if (listener != null) {
				listener.onRefresh();
			}
		} else {
			tv_headerHint.setText(R.string.header_hint_refresh_normal);
			setVisibleHeight(0);
		}
	}

	private void startLoadMore() {
		// Guards both footer taps and auto load, so onLoadMore fires once for each load until
		// stopLoadMore.
		if (!pullLoadEnable || loading) {
			return;
		}
		loading = true;
		tv_footerHint.setText(R.string.footer_hint_load_ready);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private int getVisibleHeight() {
		// A layout params height can be a negative constant such as WRAP_CONTENT, so it is read as
		// 0 for the arithmetic.
		return Math.max(headerContent.getLayoutParams().height, 0);
	}

	private void setVisibleHeight(int height) {
		ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
		// Negative requests clamp to 0, which hides the header content.
		lp.height = Math.max(height, 0);
		headerContent.setLayoutParams(lp);
	}

	/** Loads more when auto load is on and the last row comes into view. */
	private class AutoLoader implements AbsListView.OnScrollListener {

		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
				int totalItemCount) {
			// Counts only data rows, leaving out the header and footer, so an empty adapter never
			// starts a load.
			int rows = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
			// True whenever the last item, the footer, is on screen; this can hold on every scroll
			// callback, and startLoadMore's loading flag stops the repeats.
			if (autoLoadEnable && rows > 0
					&& firstVisibleItem + visibleItemCount >= totalItemCount) {
				startLoadMore();
			}
		}
	}
}
