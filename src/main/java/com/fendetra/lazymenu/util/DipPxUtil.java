/*
 * Converts dp to whole pixels, rounded to the nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0,
 * so 5.
 */
package com.fendetra.lazymenu.util;

import android.content.Context;

public class DipPxUtil {
	/** dp to pixels by the display's density. */
	public static int dipToPx(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
