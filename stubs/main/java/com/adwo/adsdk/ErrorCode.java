// Stand-in for the Adwo mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package com.adwo.adsdk;

public class ErrorCode {
}
