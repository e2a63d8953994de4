/*
 * One Object instance created at class load and shared by every caller as a common monitor.
 */
package app.sync2;

public abstract class SyncLock {

    public static final Object LOCK = new Object();

}
