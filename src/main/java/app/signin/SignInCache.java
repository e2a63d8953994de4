/*
 * Process-wide cache over a private shared-preferences file that returns stored strings by key.
 * getInstance creates the single instance lazily under a static lock, and each read takes a
 * separate per-instance lock.
 */
package app.signin;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInCache {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInCache instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    public SignInCache(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInCache getInstance(Context context) {
        // Throws on a null context before the lock is taken.
        Preconditions.checkNotNull(context);
        ReentrantLock ioLock = instanceLock;
        ioLock.lock();
        try {
            // The check and the creation both run under the lock, so concurrent first calls create
            // one instance; using the application context keeps a short-lived context from being
            // held.
            if (instance == null) {
                instance = new SignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            ioLock.unlock();
        }
    }

    public final String getStoredValue(String key) {
        ReentrantLock ioLock = lock;
        ioLock.lock();
        try {
            // Returns null when the key has no stored value.
            return preferences.getString(key, null);
        } finally {
            ioLock.unlock();
        }
    }
}
