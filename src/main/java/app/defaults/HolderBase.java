package app.defaults;

/** The base of the app's shared default holders (DefaultHolder.INSTANCE). */
public abstract class HolderBase {
}
