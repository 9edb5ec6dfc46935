// Stand-in for the Baidu search SDK's PoiDetailResult (com.baidu.mapapi, not served): never delivered here.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
