// Stand-in for the SmartRefreshLayout 1.1.x library: what the layout needs from a header or footer
// (its view, and a call when the pull state changes so it can show the right text).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {

    int STATE_NONE = 0;     // hidden
    int STATE_PULL = 1;     // dragging, not yet far enough
    int STATE_RELEASE = 2;  // dragged far enough; releasing starts the work
    int STATE_WORKING = 3;  // refreshing or loading
    int STATE_NO_MORE = 4;  // footer only: nothing more to load

    View getView();

    /**
     * The library passes RefreshState enum values here, not an int.
     */
    void onStateChanged(int state);
}
