/*
 * Base for tasks that hold their Context weakly; subclasses read it at the start of run().
 */
package app.push;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class ContextTask {
    public final WeakReference contextRef;
    public ContextTask(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public abstract void run();
}
