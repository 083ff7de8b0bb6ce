// Stand-in for the SmartRefreshLayout 1.1.x library: a load-more footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
