/*
 * Shared constants: integer codes, preference keys, base addresses for images and API calls, a
 * connection timeout and a log tag.
 */
package com.fendetra.lazymenu.util;

public class Constant
{
    public static final int HANDHEIGHT = 1000;
    public static final int GETSHOWRECOMMEND = 200;
    public static final int GETHOTMARTERIALS = 100;
    public static final int GETBOTTOMCOMMEND = 300;
    public static final String SP_JS = "sp_js";
    public static final String SP_MODIFY = "sp_js";
    public static final String IMAGEURL = "http://image-store.example/menu-images/";
    public static final String URL = "http://menu-backend.example/api/";
    public static final int CONNECTION_Max_TIMEOUT = 8000;
    public static final String LOG_TAG = "SWT";
}
