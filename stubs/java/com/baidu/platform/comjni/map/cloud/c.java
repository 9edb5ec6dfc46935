// Stand-in for the Baidu map SDK's class c (not served): the project's own ResultCallback posts it to
// hand a reply to CloudCenter on the main thread.
package com.baidu.platform.comjni.map.cloud;

class c implements Runnable {
    private final ResultCallback callback;
    private final String response;

    c(ResultCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.cloudCenter.parseResponse(response);
    }
}
