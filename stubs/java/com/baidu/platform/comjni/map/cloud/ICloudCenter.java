// Stand-in for the Baidu map SDK's ICloudCenter (not served), which the project's own CloudCenter
// implements.
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

public interface ICloudCenter {
    void a(CloudListener listener);

    boolean a(String geotableId);

    boolean b(String uid);

    boolean c(String rgcParams);
}
