/*
 * Receives the HTTP outcome of a CloudCenter request and passes it back to that CloudCenter on the
 * main thread, running it directly when already there and otherwise posting it through the shared
 * main handler.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

class ResultCallback extends HttpClient.ProtoResultCallback {
	final CloudCenter cloudCenter;

	ResultCallback(CloudCenter cloudCenter) {
		this.cloudCenter = cloudCenter;
	}

	@Override
	public void onFailed(HttpClient.HttpStateError error) {
		// NETWORK_ERROR maps to -3 and every other state to 1.
		final int errcode = error == HttpClient.HttpStateError.NETWORK_ERROR?-3:1;
		// Reported on the main thread, as onSuccess does.
		if(this.cloudCenter.isMainThread()) {
			this.cloudCenter.notifyError(errcode);
		} else {
			this.cloudCenter.mainHandler.post(new Runnable() {
				@Override
				public void run() {
					cloudCenter.notifyError(errcode);
				}
			});
		}
	}

	@Override
	public void onSuccess(String strData) {
		// Stored on the calling thread before any posting.
		this.cloudCenter.lastResponse = strData;
		if(this.cloudCenter.isMainThread()) {
			this.cloudCenter.parseResponse(strData);
		} else {
			this.cloudCenter.mainHandler.post(new c(this, strData));
		}

	}
}
