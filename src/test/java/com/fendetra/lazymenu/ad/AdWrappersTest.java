/*
 * Robolectric tests for the Ad_Sdk wrappers. Each test calls setAd on a container and checks where
 * the banner lands and how many children remain. It then fires the SDK listener's callbacks and
 * counts which of them reach AdInterface as show, fail or click. Every case runs twice, once with
 * a Rec and once with a null interface, so a wrapper must cope with no AdInterface.
 */
package com.fendetra.lazymenu.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fendetra.lazymenu.inter.AdInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each wrapper's banner placement and event mapping; each case runs with a recorder and with null. */
@RunWith(RobolectricTestRunner.class)
public class AdWrappersTest {
    /**
     * Counts calls for each AdInterface method, so that expect can compare all three counts at
     * once.
     */
    static class Rec implements AdInterface {
        int show, fail, click;
        public void showAd() { show++; }
        public void showAdFail() { fail++; }
        public void clickAd() { click++; }
    }

    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * A recorder first, then null; the null run checks that no wrapper callback needs an
     * interface.
     */
    private static Rec[] recs() { return new Rec[] { new Rec(), null }; }

    private static void expect(Rec r, int show, int fail, int click) {
        // A null recorder skips the check; comparing one string such as 1/0/0 against 1/1/0 shows
        // every count when a check fails.
        if (r != null) assertEquals(show + "/" + fail + "/" + click, r.show + "/" + r.fail + "/" + r.click);
    }

    /** A container already holding one view, so a test sees whether setAd keeps or removes it. */
    private ViewGroup box() {
        LinearLayout box = new LinearLayout(act);
        box.addView(new View(act));
        return box;
    }

    /** Calls setAd and returns the container's last child, checking the child count first. */
    private View setAd(Ad_Sdk sdk, ViewGroup box, int children) {
        // The child count is asserted before the child is read, so a wrong count fails here and
        // not with an index error.
        sdk.setAd(box, act);
        assertEquals(children, box.getChildCount());
        return box.getChildAt(children - 1);
    }

    @Test public void aliCentresRelativeLayoutAndReportsNothing() {
        for (Rec r : recs()) {
            RelativeLayout box = new RelativeLayout(act);
            Ali_Sdk sdk = new Ali_Sdk(act, r);
            // Ali_Sdk starts from an empty RelativeLayout, ends with one child, and sets the
            // layout's horizontal gravity to centre.
            setAd(sdk, box, 1);
            assertEquals(Gravity.CENTER_HORIZONTAL, box.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            // Click and state callbacks are fired but must not reach the recorder.
            sdk.mmuSDK.properties.clickListener.onClick();
            sdk.mmuSDK.properties.stateListener.onStateChanged(null);
            expect(r, 0, 0, 0);
        }
    }

    @Test public void anwoAddsBannerAndMapsReceiveAndFailure() {
        for (Rec r : recs()) {
            View v = setAd(new Anwo_Sdk(act, r), box(), 2);
            // Anwo_Sdk keeps its banner in a static field, which must be the view appended after
            // the existing child.
            assertSame(Anwo_Sdk.adView, v);
            com.adwo.adsdk.AdListener l = Anwo_Sdk.adView.listener;
            // Screen present and dismiss map to nothing; receive maps to show and failure to fail.
            l.onDismissScreen(); l.onPresentScreen(); expect(r, 0, 0, 0);
            l.onReceiveAd(Anwo_Sdk.adView); expect(r, 1, 0, 0);
            l.onFailedToReceiveAd(Anwo_Sdk.adView, null); expect(r, 1, 1, 0);
        }
    }

    @Test public void baiduAddsBannerAndMapsShowFailClick() {
        for (Rec r : recs()) {
            com.baidu.mobads.AdViewListener l = ((com.baidu.mobads.AdView) setAd(new Baidu_Sdk(act, r), box(), 2)).listener;
            // Every callback other than show, failure and click leaves the counts at zero.
            l.onAdReady(null); l.onAdSwitch(); l.onVideoClickAd(); l.onVideoClickClose();
            l.onVideoClickReplay(); l.onVideoError(); l.onVideoFinish(); l.onVideoStart(); expect(r, 0, 0, 0);
            l.onAdShow(null); expect(r, 1, 0, 0);
            l.onAdFailed("no fill"); expect(r, 1, 1, 0);
            l.onAdClick(null); expect(r, 1, 1, 1);
        }
    }

    @Test public void gdtReplacesContainerContentAndMapsNoAdReceiveClick() {
        for (Rec r : recs()) {
            // Gdt_Sdk clears the container first, so only its banner remains.
            com.qq.e.ads.AdListener l = ((com.qq.e.ads.AdView) setAd(new Gdt_Sdk(act, r), box(), 1)).listener;
            l.onBannerClosed(); l.onAdExposure(); expect(r, 0, 0, 0);
            // onAdReceiv maps to show, onNoAd to fail and onAdClicked to click; closing and
            // exposure are ignored.
            l.onAdReceiv(); expect(r, 1, 0, 0);
            l.onNoAd(); expect(r, 1, 1, 0);
            l.onAdClicked(); expect(r, 1, 1, 1);
        }
    }

    @Test public void qh360HandsContainerToSdkAndMapsSucceedFailClick() {
        for (Rec r : recs()) {
            // Qh360_Sdk leaves the existing child in place and appends its banner after it.
            com.mediav.ads.sdk.interfaces.IMvAdEventListener l =
                    ((com.mediav.ads.sdk.adcore.Mvad.BannerView) setAd(new Qh360_Sdk(act, r), box(), 2)).listener;
            l.onAdviewIntoLandpage(); l.onAdviewDismissedLandpage(); l.onAdviewClosed(); l.onAdviewDestroyed();
            expect(r, 0, 0, 0);
            // Got-ad success maps to show, got-ad failure to fail and clicked to click; the
            // landing-page, close and destroy callbacks are ignored.
            l.onAdviewGotAdSucceed(); expect(r, 1, 0, 0);
            l.onAdviewGotAdFail(); expect(r, 1, 1, 0);
            l.onAdviewClicked(); expect(r, 1, 1, 1);
        }
    }

    @Test public void ydAddsBannerAndMapsReceiveClickFailure() {
        for (Rec r : recs()) {
            cn.smartmad.ads.android.SMAdBannerView v =
                    (cn.smartmad.ads.android.SMAdBannerView) setAd(new Yd_Sdk(act, r), box(), 2);
            cn.smartmad.ads.android.SMAdBannerListener l = v.listener;
            // Lifecycle callbacks such as suspend, resume, expand and leave map to nothing.
            l.onAppResumeFromAd(v); l.onAppSuspendForAd(v); l.onAttachedToScreen(v, null); l.onClosedAdExpand(v);
            l.onDetachedFromScreen(v); l.onExpandedAd(v); l.onLeaveApplication(v); expect(r, 0, 0, 0);
            l.onReceivedAd(v); expect(r, 1, 0, 0);
            l.onFailedToReceiveAd(v, null); expect(r, 1, 1, 0);
            l.onClickedAd(); expect(r, 1, 1, 1);
        }
    }

    @Test public void yiAddsBannerAndMapsEveryReceiveFailureClick() {
        for (Rec r : recs()) {
            com.adchina.android.ads.api.AdView v = (com.adchina.android.ads.api.AdView) setAd(new Yi_Sdk(act, r), box(), 2);
            // Two receives count two shows, so every received ad is reported, not only the first.
            v.listener.onReceiveAd(v); v.listener.onReceiveAd(v); expect(r, 2, 0, 0);
            v.listener.onFailedToReceiveAd(v); expect(r, 2, 1, 0);
            v.listener.onClickBanner(v); expect(r, 2, 1, 1);
        }
    }

    @Test public void youmiAddsBannerAndMapsSwitchAndFailure() {
        for (Rec r : recs()) {
            Youmi_Sdk sdk = new Youmi_Sdk(act, r);
            net.youmi.android.banner.AdView v = (net.youmi.android.banner.AdView) setAd(sdk, box(), 2);
            // Youmi maps received to nothing and switched to show; no click mapping is checked
            // here.
            v.listener.onReceivedAd(v); expect(r, 0, 0, 0);
            v.listener.onSwitchedAd(v); expect(r, 1, 0, 0);
            v.listener.onFailedToReceivedAd(v); expect(r, 1, 1, 0);
            sdk.destory();
        }
    }
}
