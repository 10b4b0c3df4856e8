// Stand-in for the Baidu Map search SDK result base (com.baidu.mapapi.search.core.SearchResult),
// which no registry here serves: carries the error of a search.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_ROURE_ADDR
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
