package app.push;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.push.notify.Logger2;

/**
 * Receives the push token ConnectionManager asked Firebase for (kind 0): a new token is stored and
 * sent to the push server as a device update.
 */
public final class TokenListener implements OnCompleteListener<String> {
    public final Context context;
    public final int kind;

    public TokenListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful() || task.getResult() == null || task.getResult().isEmpty()) {
            Logger2.d("ConnectionManager", "No push token");
            return;
        }
        com.google.common.reflect.e_2.r0(context, task.getResult());
        ConnectionManager.getInstance().register(context);
    }
}
