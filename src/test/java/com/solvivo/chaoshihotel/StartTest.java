/*
 * Starts the splash screen with nobody logged in, checks that the next activity it starts is the
 * login screen with account and password fields, then checks that an empty init reply leaves the
 * cached share title in place.
 */
package com.solvivo.chaoshihotel;

import android.content.Intent;

import com.solvivo.chaoshihotel.bean.SplashBean;
import com.solvivo.chaoshihotel.ui.activity.login.LoginAct;
import com.solvivo.chaoshihotel.ui.activity.login.SplashAct;
import com.solvivo.chaoshihotel.utils.InitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestCase {

    @Test
    public void launcherWithoutLoginEndsOnLoginScreen() {
        // setup() runs the whole create-start-resume sequence, so the splash has already chosen
        // its next screen when this returns.
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();

        Intent next = nextStarted(splash);
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        LoginAct login = launch(next);
        assertNotNull(login.findViewById(R.id.login_account));
        assertNotNull(login.findViewById(R.id.login_pwd));

        // a later init reply without the share texts keeps the ones this start cached
        InitHelper.updateInitCache(new SplashBean());
        // The expected title can only come from the init reply cached during the splash start
        // above.
        assertEquals("超势酒店商家版", InitHelper.getInit().getShareTitle());
    }
}
