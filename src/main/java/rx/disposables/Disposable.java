/*
 * Re-declares RxJava's Disposable contract in this package without adding methods.
 */
package rx.disposables;

public interface Disposable extends io.reactivex.rxjava3.disposables.Disposable {
    void dispose();

    boolean isDisposed();
}
