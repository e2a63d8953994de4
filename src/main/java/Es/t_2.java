/*
 * Declares an interface with no members, usable only as a type marker.
 */
package Es;

public interface t_2 {
}
