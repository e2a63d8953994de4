package rx.core;

/** A completable source, as the completable operators of app.rx.completable take it (RxJava's CompletableSource). */
public interface CompletableSource extends io.reactivex.rxjava3.core.CompletableSource {
}
