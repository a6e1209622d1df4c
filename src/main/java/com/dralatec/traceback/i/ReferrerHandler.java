/*
 * Reads the referrer extra from an incoming intent and stores it in the private traceback
 * preferences, where each new value replaces the earlier one.
 */
package com.dralatec.traceback.i;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public final class ReferrerHandler {
    private ReferrerHandler() {
    }

    public static void handleReferrer(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        // A null or empty extra returns early, so the referrer kept before stays.
        if (TextUtils.isEmpty(referrer)) {
            LogUtil.debug("ReferrerHandler", "No referrer in intent");
            return;
        }
        context.getSharedPreferences("traceback", Context.MODE_PRIVATE).edit()
                .putString("referrer", referrer).apply();
        LogUtil.debug("ReferrerHandler", "Referrer kept: " + referrer);
    }
}
