// Stand-in for the SmartMad mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package cn.smartmad.ads.android;

public class SMRequestEventCode {
}
