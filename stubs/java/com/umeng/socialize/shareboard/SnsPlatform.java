// Stand-in for the Umeng share SDK's SnsPlatform (com.umeng.socialize, not served): a share board entry.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
