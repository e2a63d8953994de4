/*
 * Class with no members, so its instances carry no state.
 */
package support;

public final class EmptyMarker {
}
