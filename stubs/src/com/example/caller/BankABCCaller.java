// Stand-in for the ABC bank app caller: not rebuilt (billing); the bank app is absent and nothing is paid unless a test says so.
package com.example.caller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * startBankABC never pays by itself: the bank app does not come back. After setPaid(true) it
 * comes back at once by starting the calling activity's class again with the extra
 * "from_bankabc_param" holding the token.
 */
public class BankABCCaller {
    private static volatile boolean available;
    private static volatile boolean paid;

    /** Test hook: whether the bank app is on the device (default false). */
    public static void setAvailable(boolean value) {
        available = value;
    }

    /** Test hook: payments started later are paid (true) or left unpaid (false, the default). */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static boolean isBankABCAvaiable(Context context) {
        return available;
    }

    public static void startBankABC(Activity activity, String callerPackage, String callerPath,
                                    String method, String token) {
        if (!available || !paid) {
            return;
        }
        Intent back = new Intent(activity, activity.getClass());
        back.putExtra("from_bankabc_param", token == null ? "" : token);
        activity.startActivity(back);
    }
}
