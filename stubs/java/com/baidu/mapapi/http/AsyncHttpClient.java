// Stand-in for the Baidu map SDK's AsyncHttpClient (com.baidu.mapapi.http, not served), here only so that
// the project's own CloudCenter compiles. CloudCenter stops before sending anything (HttpClient has no
// auth token), so get() is never called; it throws.
package com.baidu.mapapi.http;

public class AsyncHttpClient {
    public void get(final String url, final HttpClient.ProtoResultCallback callback) {
        throw new UnsupportedOperationException("no Baidu cloud service here: CloudCenter never sends a request");
    }
}
