/*
 * Static settings the ad code reads: the server base that AdSourceImpl puts in front of every
 * path, and the download folder.
 */
package com.dalnoria.config;

import java.io.File;

public final class Config {
	/** Base URL of the ZmAd ad server. */
	public static String adServer = "http://ad.zmad.example/";

	/** Where downloaded apps are stored; ends in a separator. */
	public static String downloadDir = System.getProperty("java.io.tmpdir")
			+ File.separator + "zmad" + File.separator + "download" + File.separator;
}
