/*
 * Wraps a subclass's safeRun so any Throwable, errors included, is logged instead of escaping the
 * final run method.
 */
package com.dralatec.traceback;

import com.dralatec.traceback.i.LogUtil;

public abstract class SafeRunnable implements Runnable {

    public abstract void safeRun();

    @Override
    public final void run() {
        try {
            safeRun();
        } catch (Throwable t) {
            LogUtil.error("SafeRunnable", "Error running task", t);
        }
    }
}
