// Stand-in for the handmark PullToRefresh 2.1.x library: the label setters of the pull indicator.
package com.handmark.pulltorefresh.library;

import android.graphics.drawable.Drawable;

/**
 * Declares no setTextTypeface, which the library's interface also has.
 */
public interface ILoadingLayout {

    void setLastUpdatedLabel(CharSequence label);

    void setLoadingDrawable(Drawable drawable);

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
