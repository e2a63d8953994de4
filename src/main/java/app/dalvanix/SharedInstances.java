/*
 * Holds one ValueSubject, created once when the class is initialized and shared by every caller
 * that reads the field.
 */
package app.dalvanix;

import common.result.ValueSubject;

public abstract class SharedInstances {

    public static final ValueSubject valueSubject;

    static {
        ValueSubject subject = new ValueSubject();
        valueSubject = subject;
    }
}
