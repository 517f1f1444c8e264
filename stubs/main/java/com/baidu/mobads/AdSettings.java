// Stand-in for the Baidu mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package com.baidu.mobads;

public class AdSettings {
    public static void setKey(String[] keys) {
    }
}
