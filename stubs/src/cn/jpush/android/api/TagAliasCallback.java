// Stand-in for the JPush client SDK: not rebuilt (a push service); local calls succeed, local notifications go to Android's NotificationManager.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** Code 0 means the alias and tags were set. */
    void gotResult(int code, String alias, Set<String> tags);
}
