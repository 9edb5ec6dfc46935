// Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location, not served).
package com.baidu.location;

public class LocationClientOption {
    String coorType = "gcj02";
    boolean needDeviceDirect;
    boolean needAddress;
    boolean needLocationDescribe;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }
}
