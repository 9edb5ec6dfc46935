// Stand-in for the Baidu search SDK's PoiDetailSearchResult (com.baidu.mapapi, not served): never delivered here.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchResult {
}
