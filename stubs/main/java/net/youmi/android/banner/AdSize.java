// Stand-in for the Youmi mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package net.youmi.android.banner;

public enum AdSize {
    FIT_SCREEN
}
