// Stand-in for the Tencent GDT mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package com.qq.e.ads;

public enum AdSize {
    BANNER
}
