package rx.disposables;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

/**
 * A group of disposables disposed together: added ones are kept until the group is disposed (then
 * each is disposed, and later additions are disposed at once); delete drops one without disposing
 * it.
 */
public final class DisposableGroup implements Disposable {
    public final int kind;

    public volatile boolean disposed;

    private LinkedHashSet<io.reactivex.rxjava3.disposables.Disposable> members;

    public DisposableGroup(int kind) {
        this.kind = kind;
    }

    public boolean add(io.reactivex.rxjava3.disposables.Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    if (members == null) {
                        members = new LinkedHashSet<>();
                    }
                    members.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    /** Removes the disposable without disposing it; false if it was not a member. */
    public boolean delete(io.reactivex.rxjava3.disposables.Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            return !disposed && members != null && members.remove(disposable);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        LinkedHashSet<io.reactivex.rxjava3.disposables.Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = members;
            members = null;
        }
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        for (io.reactivex.rxjava3.disposables.Disposable disposable : set) {
            try {
                disposable.dispose();
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(error);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
