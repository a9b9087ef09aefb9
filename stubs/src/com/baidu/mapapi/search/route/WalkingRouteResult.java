// Stand-in for Baidu's WalkingRouteResult (a route server's answer); type only, never produced.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
}
