/*
 * Declares one method, a(), through which an implementer hands out its r_2.
 */
package Es;

public interface q_2 {

    r_2 a();
}
