/*
 * Plays the store under Robolectric: sends INSTALL_REFERRER to this app, then waits for the work
 * it set off to finish.
 */
package com.dralatec.traceback;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dralatec.traceback.i.TaskRunner;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The start: plays the store, sending INSTALL_REFERRER with -Dreferrer=... to the app, and prints its log. */
@RunWith(RobolectricTestRunner.class)
public class StoreInstall {

    static Context install(String referrer) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(context.getPackageName());
        if (referrer != null) {
            intent.putExtra("referrer", referrer);
        }
        context.sendBroadcast(intent);
        // Idling the main looper delivers the broadcast to receivers before the wait below.
        shadowOf(Looper.getMainLooper()).idle();
        // A no-op task queued on TaskRunner's single thread finishes only after tasks queued
        // earlier, so its completion means those are done; the ten-second limit fails rather than
        // hangs.
        FutureTask<Void> done = new FutureTask<>(() -> null);
        TaskRunner.run(done);
        done.get(10, TimeUnit.SECONDS);
        return context;
    }

    @Test
    public void install() throws Exception {
        ShadowLog.stream = System.out;
        install(System.getProperty("referrer"));
    }
}
