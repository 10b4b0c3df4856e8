// Stand-in for the Baidu Map search SDK route line (com.baidu.mapapi.search.core.RouteLine), which
// no registry here serves. No route search answers here, so none is ever filled.
package com.baidu.mapapi.search.core;

public class RouteLine {
}
