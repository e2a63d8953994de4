/*
 * Exposes one shared instance of this HolderBase subclass through INSTANCE.
 */
package app.defaults;

public final class DefaultHolder extends HolderBase {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
