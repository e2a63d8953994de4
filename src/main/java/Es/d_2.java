/*
 * Declares one accessor, getRealValue, that returns a string value.
 */
package Es;

public interface d_2 {

    String getRealValue();
}
