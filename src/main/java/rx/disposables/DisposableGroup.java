package rx.disposables;

/**
 * The completable operators' name for {@link CompositeDisposable}: a group of disposables disposed
 * together, which also takes RxJava's own disposables (add; delete drops one without disposing it).
 */
public final class DisposableGroup extends CompositeDisposable {

    public DisposableGroup(int kind) {
        super(kind);
    }

    public boolean add(io.reactivex.rxjava3.disposables.Disposable disposable) {
        return add(Member.of(disposable));
    }

    /** Removes the disposable without disposing it; false if it was not a member. */
    public boolean delete(io.reactivex.rxjava3.disposables.Disposable disposable) {
        return remove(Member.of(disposable));
    }

    /** An RxJava disposable under this package's interface, equal to any other holding the same one. */
    private static final class Member implements Disposable {
        final io.reactivex.rxjava3.disposables.Disposable target;

        private Member(io.reactivex.rxjava3.disposables.Disposable target) {
            this.target = target;
        }

        static Disposable of(io.reactivex.rxjava3.disposables.Disposable disposable) {
            java.util.Objects.requireNonNull(disposable, "disposable is null");
            return disposable instanceof Disposable ? (Disposable) disposable : new Member(disposable);
        }

        @Override
        public void dispose() {
            target.dispose();
        }

        @Override
        public boolean isDisposed() {
            return target.isDisposed();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Member && ((Member) other).target == target;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(target);
        }
    }
}
