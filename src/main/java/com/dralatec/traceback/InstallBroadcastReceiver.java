/*
 * Handles an install-referrer broadcast by passing the context and intent to ReferrerHandler
 * through TaskRunner. It then relays the same intent to the app's other receivers that the package
 * manager resolves for the referrer action.
 */
package com.dralatec.traceback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import com.dralatec.traceback.i.LogUtil;
import com.dralatec.traceback.i.ReferrerHandler;
import com.dralatec.traceback.i.TaskRunner;

public class InstallBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        LogUtil.debug("InstallBroadcastReceiver", "Receive intent");
        TaskRunner.run(new SafeRunnable() {
            @Override
            public final void safeRun() {
                ReferrerHandler.handleReferrer(context, intent);
            }
        });
        // Forward the install referrer to the app's other receivers registered for this action
        List<ResolveInfo> broadcastReceivers = context.getPackageManager().queryBroadcastReceivers(
                new Intent("com.android.vending.INSTALL_REFERRER"), 0);
        for (ResolveInfo broadcastReceiver : broadcastReceivers) {
            try {
                // Forwards only to receivers in this app's package, and only when the incoming
                // action is the referrer action. It never forwards to this class itself, which
                // would otherwise re-enter onReceive.
                if (broadcastReceiver.activityInfo.packageName.equals(context.getPackageName()) &&
                        "com.android.vending.INSTALL_REFERRER".equals(intent.getAction()) &&
                        !(InstallBroadcastReceiver.class.getName().equals(broadcastReceiver.activityInfo.name))) {
                    // Each match is created reflectively through its no-argument constructor. Any
                    // failure is caught per receiver and logged, and the loop moves on.
                    BroadcastReceiver receiver =
                            (BroadcastReceiver)Class.forName(broadcastReceiver.activityInfo.name).newInstance();
                    receiver.onReceive(context, intent);
                }
            } catch (Throwable t) {
                LogUtil.error("InstallBroadcastReceiver", "Error sending action com.android.vending.INSTALL_REFERRER to " +
                        broadcastReceiver.activityInfo.name, t);
            }
        }
    }
}
