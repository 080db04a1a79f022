/*
 * Base callback for string-result requests: optional hooks before and after, plus required error
 * and response handlers.
 */
package com.taltevel.helper;

import okhttp3.Request;

public abstract class ResultCallback {

	public void onBefore(Request request) {

	}

	public void onAfter() {

	}

	public abstract void onError(String message);

	public abstract void onResponse(String response);
}
