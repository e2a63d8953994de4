/*
 * Single-method callback through which a result of any type is delivered.
 */
package app.callbacks2;

public interface ResultCallback {
    void onResult(Object result);
}
