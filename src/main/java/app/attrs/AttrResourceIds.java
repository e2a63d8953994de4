/*
 * Holds four fixed arrays of integer attribute resource identifiers, one array per field, for
 * lookup by other code.
 */
package app.attrs;

public abstract class AttrResourceIds {
    public static final int[] SWITCH_ATTRS = {2130970486, 2130970487, 2130970488, 2130970489};
    public static final int[] TOGGLE_ATTRS = {2130970537};
    public static final int[] CHIP_ATTRS = {2130970648, 2130970649, 2130970650, 2130970651, 2130970652, 2130970653};
    public static final int[] CARD_ATTRS = {2130970743};
}
