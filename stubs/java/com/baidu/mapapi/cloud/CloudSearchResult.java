// Stand-in for the Baidu map SDK's CloudSearchResult (com.baidu.mapapi.cloud, not served), here only so that the
// project's own CloudCenter compiles. CloudCenter only ever hands one, empty, to the listener with an
// error (there is no auth token, so no request and no reply); parseFromJSON is never called and throws.
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudSearchResult {
    public int status;

    public void parseFromJSON(JSONObject json) throws JSONException {
        throw new UnsupportedOperationException("no Baidu cloud service here: CloudCenter never gets a reply");
    }
}
