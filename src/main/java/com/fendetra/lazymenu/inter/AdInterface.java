/*
 * Callbacks for an ad being shown, failing to show, or being clicked.
 */
package com.fendetra.lazymenu.inter;

public interface AdInterface {
    void showAd();

    void showAdFail();

    void clickAd();
}
