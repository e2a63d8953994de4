/*
 * Adds an abstract getUrl on top of AbstractLaunchBase, so a subclass supplies both launch params
 * and a URL.
 */
package app.launch.bridge;

public abstract class AbstractLaunchRequest extends AbstractLaunchBase {

    public abstract String getUrl();
}
