/*
 * getInstance wraps the WorkManager for the given context, and enqueuePeriodic hands the request's
 * inner work request to it under a fixed name.
 */
package app.work;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.WorkManager;

import app.bonus.text.PeriodicRequest;

/** Schedules the push SDK's periodic work on WorkManager under one unique name. */
public final class RegistrationPresenter {
    public final WorkManager workManager;

    private RegistrationPresenter(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static RegistrationPresenter getInstance(Context context) {
        return new RegistrationPresenter(WorkManager.getInstance(context));
    }

    public final void enqueuePeriodic(ExistingPeriodicWorkPolicy policy, PeriodicRequest request) {
        // With one unique name, each call is resolved against the work already scheduled by the
        // policy; for example, KEEP leaves an existing schedule in place.
        workManager.enqueueUniquePeriodicWork("xp_token_refresh", policy, request.request);
    }
}
