/*
 * Adds no members of its own; a q_2 subtype exposing a() for an r_2.
 */
package Es;

public interface f_2 extends q_2 {
}
