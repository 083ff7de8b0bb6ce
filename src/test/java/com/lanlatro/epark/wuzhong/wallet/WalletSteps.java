/*
 * Holds the shared password and the account-creation step that PayTest and WalletTest build on, on
 * top of ReplacementSetup.
 */
package com.lanlatro.epark.wuzhong.wallet;

import static com.lanlatro.epark.wuzhong.account.AccountSteps.freshMobile;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.server;

import com.lanlatro.epark.wuzhong.ReplacementSetup;

/** What the wallet and payment tests share: the replacement started first, no one signed in, new accounts. */
abstract class WalletSteps extends ReplacementSetup {
    static final String PASSWORD = "park2024";

    /** A new account holding `balance` yuan; its mobile. */
    static String account(double balance) {
        String mobile = freshMobile();
        server().addUser(mobile, PASSWORD);
        // A zero balance skips the credit, so an account made with 0 never gets a credit on the
        // server.
        if (balance > 0) {
            server().credit(mobile, balance);
        }
        return mobile;
    }
}
