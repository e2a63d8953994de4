/*
 * Option action with four shared instances; equals is not overridden, so options compare by
 * identity.
 */
package syvodor;

public final class SyvoDorOption extends SyvoDorAction {
    public static final SyvoDorOption primaryOption = new SyvoDorOption();
    public static final SyvoDorOption secondaryOption = new SyvoDorOption();
    public static final SyvoDorOption tertiaryOption = new SyvoDorOption();
    public static final SyvoDorOption fallbackOption = new SyvoDorOption();
}
