/*
 * A shared log for the work scheduler that writes to android.util.Log only when the instance's
 * level allows the message's priority. get builds one instance at Log.INFO with double-checked
 * locking, so through it debug messages are dropped and both error overloads are written.
 */
package work;

import android.util.Log;

/** The work scheduler's log: messages at or above [level] go to the platform log. */
public class RegistrationPresenter {
    /**
     * Volatile so the unlocked read in get sees a fully built instance.
     */
    private static volatile RegistrationPresenter instance;

    public final int level;

    public RegistrationPresenter(int level) {
        this.level = level;
    }

    public static RegistrationPresenter get() {
        if (instance == null) {
            synchronized (RegistrationPresenter.class) {
                if (instance == null) {
                    instance = new RegistrationPresenter(Log.INFO);
                }
            }
        }
        return instance;
    }

    public void debug(String tag, String message) {
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void error(String tag, String message) {
        if (level <= Log.ERROR) {
            Log.e(tag, message);
        }
    }

    public void error(String tag, String message, Throwable failure) {
        if (level <= Log.ERROR) {
            Log.e(tag, message, failure);
        }
    }
}
