// Stand-in for the Baidu search SDK's SearchResult (com.baidu.mapapi, not served).
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        /**
         * Only NO_ERROR here; the SDK's enum also has failure values such as RESULT_NOT_FOUND.
         */
        NO_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
