/*
 * Handler bound to a given looper; send posts a message carrying a what code, a result code and an
 * object.
 */
package com.dalnoria.handler;

import android.os.Handler;
import android.os.Looper;

public class BaseHandler extends Handler {

	public BaseHandler(Looper looper) {
		super(looper);
	}

	/** Posts message {@code what} with the result code in arg1 and {@code obj} as its object. */
	public final void send(int what, int code, Object obj) {
		sendMessage(obtainMessage(what, code, 0, obj));
	}
}
