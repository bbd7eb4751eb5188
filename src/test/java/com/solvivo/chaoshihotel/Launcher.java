package com.solvivo.chaoshihotel;

import android.app.Activity;
import android.content.Intent;

import com.solvivo.chaoshihotel.ui.activity.login.SplashAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the launcher activity with the real application, follows the screens it opens, and
 * prints the one it ends on with its visible texts. Run it as the README says, with the backend
 * replacement running and chaoshihotel.base_url pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(SplashAct.class).setup().get();
        long quiet = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < quiet) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = AppTestCase.launch(next);
                quiet = System.currentTimeMillis() + 3000;
            }
            Thread.sleep(50);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : AppTestCase.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
