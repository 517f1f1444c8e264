/*
 * One shared session id, sent with ad requests and every report.
 */
package com.dalnoria.config;

public final class Globals {
	public static String sessionId;
}
