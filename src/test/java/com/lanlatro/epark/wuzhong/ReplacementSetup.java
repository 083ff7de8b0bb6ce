/*
 * Base for screen tests: the server is started once per class, and every test first resets the
 * account state.
 */
package com.lanlatro.epark.wuzhong;

import com.lanlatro.epark.wuzhong.account.AccountSteps;

import org.junit.Before;
import org.junit.BeforeClass;

/** What the tests through the screens set up alike: the replacement started before any screen, and no one signed in. */
public abstract class ReplacementSetup {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Before
    public void signedOut() {
        AccountSteps.reset();
    }
}
