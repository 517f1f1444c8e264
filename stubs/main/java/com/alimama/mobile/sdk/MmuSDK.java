// Stand-in for the Alimama (MMU) mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package com.alimama.mobile.sdk;

import android.app.Application;
import android.view.View;

import com.alimama.mobile.sdk.config.BannerController;
import com.alimama.mobile.sdk.config.BannerProperties;

public class MmuSDK {
    /** The properties last attached, kept so that an event can be reported through their listeners. */
    public BannerProperties properties;

    public void init(Application application) {
    }

    /** Keeps the properties, puts an empty banner view into the properties' container and gives the properties a controller. */
    public void attach(BannerProperties properties) {
        this.properties = properties;
        properties.container.addView(new View(properties.container.getContext()));
        properties.controller = new BannerController<Object>();
    }
}
