/*
 * Holds one shared ValueSubject, created once when the class loads.
 */
package app.analytics2;

import common.result.ValueSubject;

public abstract class AnalyticsHolder {

    public static final ValueSubject tracker = new ValueSubject();
}
