/*
 * OkHttp interceptor that forces every request through the network without caching. It rebuilds
 * each request with a Cache-Control header of no-cache and no-store before passing it down the
 * chain.
 */
package com.taltevel.helper;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
	@Override
	public Response intercept(Chain chain) throws IOException {
		Request oldRequest = chain.request();
		Request.Builder requestBuilder = oldRequest.newBuilder();
		Headers.Builder headBuilder = oldRequest.headers().newBuilder();
		
		// Sets back a copy of the same headers, so the headers are unchanged at this point.
		requestBuilder.headers(headBuilder.build());
		CacheControl.Builder builder = new CacheControl.Builder();
		builder.noCache();
        builder.noStore();
		CacheControl cache = builder.build();
		
		// cacheControl writes the Cache-Control header, replacing any value the caller set.
		Request newRequest = requestBuilder.cacheControl(cache).build();
		return chain.proceed(newRequest);
	}
}
