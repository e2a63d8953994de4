/*
 * Adds no members; only narrows q_2, whose a() returns an r_2.
 */
package Es;

public interface e_2 extends q_2 {
}
