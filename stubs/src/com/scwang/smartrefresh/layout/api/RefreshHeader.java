// Stand-in for the SmartRefreshLayout 1.1.x library: a refresh header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
