package app.bonus.text;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.PeriodicWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

/**
 * Builds the push token refresh request, repeated once per given time unit (ConnectionManager:
 * daily).
 */
public final class PeriodicRequestBuilder {
    public final TimeUnit unit;

    public PeriodicRequestBuilder(TimeUnit unit) {
        this.unit = unit;
    }

    public Object build() {
        return new PeriodicRequest(new PeriodicWorkRequest.Builder(TokenRefreshWorker.class, 1, unit).build());
    }

    /** Asks for the current push token again; the token listener stores and sends a new one. */
    public static final class TokenRefreshWorker extends Worker {
        public TokenRefreshWorker(@NonNull Context context, @NonNull WorkerParameters parameters) {
            super(context, parameters);
        }

        @NonNull
        @Override
        public Result doWork() {
            com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful() && task.getResult() != null && !task.getResult().isEmpty()) {
                            com.google.common.reflect.e_2.r0(getApplicationContext(), task.getResult());
                        }
                    });
            return Result.success();
        }
    }
}
