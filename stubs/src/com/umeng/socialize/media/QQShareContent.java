// Stand-in for the Umeng social SDK (old API): not rebuilt (a device service); sign-in and share answer "cancelled" unless a test supplied the account.
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
