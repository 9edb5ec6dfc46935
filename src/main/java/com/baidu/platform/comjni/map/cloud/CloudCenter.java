/*
 * Sends cloud search, detail lookup and reverse-geocoding requests over HTTP and hands each reply
 * to one registered CloudListener. Each request method records a search type, builds a URL with an
 * optional token, phone info and a signature, and gives it to the async client with a
 * ResultCallback. That callback later calls parseResponse or notifyError. Both read the search
 * type at that moment to pick the listener method, so a reply is routed by whichever type was set
 * last. Setting the listener and calling it share one lock.
 */
package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapsdkplatform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudCenter implements ICloudCenter {
	/**
	 * 10001 routes to onGetSearchResult, 10002 to onGetDetailSearchResult and 10003 to
	 * onGetCloudRgcResult; any other value, including the initial 0, reports nothing.
	 */
	private int searchType;
	/**
	 * Set by each request method before its URL is built; useSign is never changed here, so every
	 * built URL is signed.
	 */
	private boolean useToken = true;
	private boolean useSign = true;
	private AsyncHttpClient httpClient;
	private CloudListener listener;
	protected final Lock lock = new ReentrantLock();
	/**
	 * Raw body of the latest successful reply, written by ResultCallback.onSuccess before parsing.
	 */
	String lastResponse;
	/**
	 * Bound to the main looper, so work posted here by ResultCallback runs on the UI thread.
	 */
	Handler mainHandler = new Handler(Looper.getMainLooper());

	public CloudCenter() {
		this.httpClient = new AsyncHttpClient();
	}

	/**
	 * Delivers an empty result of the current search type with the code; codes come from
	 * buildRequestUrl (-4) and ResultCallback (-3 for a network error, 1 otherwise). The listener
	 * is called without a null check, so one must be set first.
	 */
	void notifyError(int errcode) {
		switch(searchType) {
		case 10001:
		{
			CloudSearchResult csResult ;
			csResult = new CloudSearchResult();
			this.lock.lock();
			try{
				this.listener.onGetSearchResult(csResult, errcode);
			}finally{
				this.lock.unlock();
			}
			break;
		}
		case 10002:
		{
			DetailSearchResult detailResult ;
			detailResult = new DetailSearchResult();
			this.lock.lock();
			try{
				this.listener.onGetDetailSearchResult(detailResult, errcode);
			}finally{
				this.lock.unlock();
			}
			break;
		}
		case 10003:
		{
			CloudRgcResult rgcResult ;
			rgcResult = new CloudRgcResult();
			this.lock.lock();
			try{
				this.listener.onGetCloudRgcResult(rgcResult, errcode);
			}finally{
				this.lock.unlock();
			}
			break;
		}
		}
	}

	final boolean isMainThread() {
		return Looper.myLooper() == Looper.getMainLooper();
	}

	/**
	 * A null URL means buildRequestUrl already failed; true only means the request was handed to
	 * the client, not that it succeeded.
	 */
	private boolean sendRequest(String url) {
		if (null == url) {
			return false;
		}

		httpClient.get(url, new ResultCallback(this));
		return true;
	}

	
	 /**
	  * The auth token is read even when useToken is false, so a missing token fails every search
	  * type and reports -4 on the calling thread. With input "q?a=1" and token on, the result is
	  * "q?a=1&token=<encoded>" plus phone info plus "&sign=<md5>". The sign covers the whole
	  * encoded query built so far, so it must be appended last.
	  */
	 private String buildRequestUrl(String initUrl) {
	        if (initUrl != null && ! initUrl.equals("")) {
	            String tokenString = HttpClient.getAuthToken();
	            if (null == tokenString) {
	                notifyError(-4);
	                return null;
	            }
	           
	            if (useToken) {
	                tokenString = AppMD5.encodeUrlParamsValue(tokenString);
	                initUrl = initUrl + "&token=" + tokenString;
	            }
	            initUrl += HttpClient.getPhoneInfo();
	            if (useSign) {
	                initUrl += "&sign=" + AppMD5.getSignMD5String(Uri.parse(initUrl).buildUpon()
	                        .build().getEncodedQuery());
	            }
	            return initUrl;
	        }
	        return null;
	    }

	/**
	 * Invalid JSON is only logged and the listener hears nothing; a parse error inside a result
	 * still delivers that partly filled result with its status.
	 */
	final void parseResponse(String jsonStr) {
		JSONObject json;
		try {
			json = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		switch(this.searchType) {
		case 10001:
		{
			CloudSearchResult csResult = new CloudSearchResult();
			try {
				csResult.parseFromJSON(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			this.lock.lock();
			try{
				// The status parsed from the reply becomes the error code, not a fixed success
				// value.
				this.listener.onGetSearchResult(csResult, csResult.status);
			}finally{
				this.lock.unlock();
			}
			break;
		}
		case 10002:
		{
			DetailSearchResult detailResult = new DetailSearchResult();
			try {
				detailResult.parseFromJSON(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			this.lock.lock();
			try{
				this.listener.onGetDetailSearchResult(detailResult, detailResult.status);
			}finally{
				this.lock.unlock();
			}
			break;
		}
		case 10003:
		{
			CloudRgcResult rgcResult = new CloudRgcResult();
			try {
				rgcResult.parseFromJSON(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			this.lock.lock();
			try{
				this.listener.onGetCloudRgcResult(rgcResult, rgcResult.status);
			}finally{
				this.lock.unlock();
			}
			break;
		}
		}
	}

	@Override
	public void a(CloudListener listener) {
		this.lock.lock();
		this.listener = listener;
		this.lock.unlock();
	}

	@Override
	public boolean a(String geotableId) {
		this.searchType = 10001;
		this.useToken = false;
		return this.sendRequest(this.buildRequestUrl(geotableId));
	}

	@Override
	public boolean b(String uid) {
		this.searchType = 10002;
		this.useToken = false;
		return this.sendRequest(this.buildRequestUrl(uid));
	}

	@Override
	public boolean c(String rgcParams) {
		this.searchType = 10003;
		this.useToken = true;
		return this.sendRequest(this.buildRequestUrl(rgcParams));
	}
}
