/*
 * Base for banner ad adapters. Each subclass places a banner into a caller's layout and reports
 * show, fail or click events through the shared AdInterface, which may be null.
 */
package com.fendetra.lazymenu.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.fendetra.lazymenu.inter.AdInterface;

public abstract class Ad_Sdk {
    
    Context context=null;
    AdInterface adInterface=null;
    
    public Ad_Sdk(Context context,AdInterface adInterface){
    	this.context=context;
    	this.adInterface=adInterface;
    }
    
   public abstract void setAd(ViewGroup adLayout, Context context);
   public abstract void destory();
}
