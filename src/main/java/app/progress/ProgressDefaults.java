/*
 * Holds one ValueSubject, created at class load and shared by every reader of defaultProgress.
 */
package app.progress;

import common.result.ValueSubject;

public abstract class ProgressDefaults {
    public static final ValueSubject defaultProgress = new ValueSubject();
}
