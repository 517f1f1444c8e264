/*
 * Three show types; AdLoadThread hands the view's type on to each AdHelper.
 */
package com.dalnoria.entity;

public enum ZmAdShowType {
	TOP, CENTER, BOTTOM
}
