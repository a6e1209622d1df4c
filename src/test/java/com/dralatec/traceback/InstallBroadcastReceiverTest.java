/*
 * Checks, through StoreInstall.install, that the kept referrer follows the latest non-empty
 * broadcast, and that another receiver registered for the same action still gets the broadcast
 * when a registered receiver class does not exist.
 */
package com.dralatec.traceback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class InstallBroadcastReceiverTest {

    static class OtherReceiver extends BroadcastReceiver {
        /**
         * Static so it outlives each receiver instance; nothing clears it between tests.
         */
        static final List<String> referrers = new ArrayList<>();

        @Override
        public void onReceive(Context context, Intent intent) {
            referrers.add(intent.getStringExtra("referrer"));
        }
    }

    private static String kept(Context context) {
        return context.getSharedPreferences("traceback", Context.MODE_PRIVATE).getString("referrer", null);
    }

    @Test
    public void keepsLatestReferrer() throws Exception {
        assertEquals("utm_source=a", kept(StoreInstall.install("utm_source=a")));
        assertEquals("utm_source=b", kept(StoreInstall.install("utm_source=b")));
        // A broadcast without the extra must leave the earlier value b in place, not erase it.
        assertEquals("utm_source=b", kept(StoreInstall.install(null)));
    }

    @Test
    public void forwardsToOtherReceiversPastBrokenOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        // Listed by class name, so the absent class comes ahead of OtherReceiver.
        for (String name : new String[] {"com.dralatec.traceback.Absent", OtherReceiver.class.getName()}) {
            ActivityInfo info = new ActivityInfo();
            info.packageName = context.getPackageName();
            info.name = name;
            // Each name gets a receiver entry plus an INSTALL_REFERRER filter in this package, so
            // the broadcast resolves to both.
            packageManager.addOrUpdateReceiver(info);
            packageManager.addIntentFilterForReceiver(new ComponentName(info.packageName, name),
                    new IntentFilter("com.android.vending.INSTALL_REFERRER"));
        }
        StoreInstall.install("utm_source=c");
        // Exactly one entry means OtherReceiver got the broadcast once, despite the absent class
        // listed before it.
        assertEquals(List.of("utm_source=c"), OtherReceiver.referrers);
    }
}
