package app.bonus.text;

import androidx.work.PeriodicWorkRequest;

/** A periodic WorkManager request, as PeriodicRequestBuilder builds it. */
public final class PeriodicRequest {
    public final PeriodicWorkRequest request;

    public PeriodicRequest(PeriodicWorkRequest request) {
        this.request = request;
    }
}
