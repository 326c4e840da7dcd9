/*
 * Supplies RxJava schedulers: the shared io pool for background work, and one that runs tasks on
 * the Android main thread.
 */
package com.norvilor.util;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class AppSchedulerProvider {

    public Scheduler ioScheduler() {
        return Schedulers.io();
    }

    public Scheduler uiScheduler() {
        // Each call builds a new scheduler whose executor posts every task to a Handler on the
        // main looper.
        return Schedulers.from(new Handler(Looper.getMainLooper())::post);
    }
}
