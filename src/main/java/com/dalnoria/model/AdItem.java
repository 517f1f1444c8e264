/*
 * Holds one ad as the server described it: identifiers, type and clickable flag are all fixed at
 * construction, plus one mutable content slot. Content is typed Object so it can hold the
 * LinkContent that requestAd sets, or the DeviceInfo that AdHandler casts it to.
 */
package com.dalnoria.model;

public class AdItem {
	private final String sessionId;
	private final String adId;
	private final String appId;
	private final String planId;
	private final String channelId;
	private final String extra;
	private final int type;
	private final boolean clickable;
	/**
	 * The only field that changes after construction; null for an ad with nothing to show.
	 */
	private Object content;

	public AdItem(String sessionId, String adId, String appId, String planId,
			String channelId, String extra, int type, boolean clickable) {
		this.sessionId = sessionId;
		this.adId = adId;
		this.appId = appId;
		this.planId = planId;
		this.channelId = channelId;
		this.extra = extra;
		this.type = type;
		this.clickable = clickable;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getAdId() {
		return adId;
	}

	public String getAppId() {
		return appId;
	}

	public String getPlanId() {
		return planId;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getExtra() {
		return extra;
	}

	public int getType() {
		return type;
	}

	public boolean isClickable() {
		return clickable;
	}

	public Object getContent() {
		return content;
	}

	public void setContent(Object content) {
		this.content = content;
	}
}
