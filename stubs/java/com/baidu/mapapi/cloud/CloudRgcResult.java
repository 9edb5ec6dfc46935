// Stand-in for the Baidu map SDK's CloudRgcResult (com.baidu.mapapi.cloud, not served): the reply's status.
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudRgcResult {
    public int status;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
