/*
 * Collects child disposables in a lazily created store and disposes them together; type 0 keeps
 * them in an n instance, any other type in a LinkedList. Changes to the store happen under the
 * object's monitor, and the volatile disposed flag is read first without locking and read again
 * inside the lock. dispose and clear detach the store inside the lock and dispose its members
 * outside it. Failures are gathered, then one is rethrown through ExceptionHelper.wrapOrThrow or
 * several as a CompositeException.
 */
package rx.disposables;

import androidx.compose.foundation.text.selection.n;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;


import insets.InsetsUtils;

/**
 * A Disposable container that can hold onto multiple other Disposables.
 */
public class CompositeDisposable implements Disposable {

    /** 0: backed by a hash set, otherwise backed by a linked list. */
    public final int type;

    @Override
    public final void dispose() {
        switch (type) {
            case 0:
                // The unlocked read is a fast path; the flag is tested again under the lock
                // because another thread may have disposed in between.
                if (!disposed) {
                    n set;
                    synchronized (this) {
                        if (disposed) {
                            return;
                        }
                        // Setting the flag and detaching the store in one synchronized block means
                        // later add calls dispose their items instead of storing them, and a
                        // second dispose finds nothing to do.
                        disposed = true;
                        set = (n) disposables;
                        disposables = null;
                    }

                    // Members are disposed after the lock is released, so other threads are not
                    // held on the monitor while child callbacks run.
                    disposeAll(set);
                }
                break;
            default:
                if (!disposed) {
                    List<Disposable> set;
                    synchronized (this) {
                        if (disposed) {
                            return;
                        }
                        disposed = true;
                        set = (LinkedList<Disposable>) disposables;
                        disposables = null;
                    }
                    // The store is null when nothing was ever added or when clear has already
                    // taken it.
                    if (set != null) {
                        List<Throwable> errors = null;
                        // Every member is disposed even if earlier ones throw, because failures
                        // are only collected here and reported after the loop.
                        for (Disposable o : set) {
                            try {
                                o.dispose();
                            } catch (Throwable e) {
                                InsetsUtils.throwIfFatal(e);
                                if (errors == null) {
                                    errors = new ArrayList<>();
                                }
                                errors.add(e);
                            }
                        }
                        if (errors != null) {
                            // A single failure is rethrown on its own rather than wrapped in a
                            // CompositeException.
                            if (errors.size() == 1) {
                                throw ExceptionHelper.wrapOrThrow(errors.get(0));
                            }
                            throw new CompositeException(errors);
                        }
                    }
                }
        }
    }
    /** Holds the current resources. */
    public Object disposables;

    /** Indicates this container has been disposed. */
    public volatile boolean disposed;

    @Override
    public final boolean isDisposed() {
        switch (type) {
            case 0:
                return disposed;
            default:
                return disposed;
        }
    }

    /**
     * Adds a Disposable to this container or disposes it if the
     * container has been disposed.
     * @param disposable the Disposable to add
     * @return true if successful, false if this container has been disposed
     */
    public final boolean add(Disposable disposable) {
        switch (type) {
            case 0:
                Objects.requireNonNull(disposable, "disposable is null");
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            n set = (n) disposables;
                            // The store is created on the first add, so a container that never
                            // receives items allocates nothing.
                            if (set == null) {
                                set = new n();
                                disposables = set;
                            }
                            set.a(disposable);
                            return true;
                        }
                    }
                }

                // Reached when the container was already disposed, whether seen before or after
                // taking the lock; the item is disposed at once so it does not outlive the
                // container.
                disposable.dispose();
                return false;
            default:
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            List<Disposable> set = (LinkedList<Disposable>) disposables;
                            if (set == null) {
                                set = new LinkedList<>();
                                disposables = set;
                            }
                            set.add(disposable);
                            return true;
                        }
                    }
                }

                disposable.dispose();
                return false;
        }
    }

    /**
     * Removes (but does not dispose) the disposable if it is a member of this container.
     *
     * @param disposable the disposable to remove
     * @return true if the Disposable was found and removed
     */
    public final boolean remove(Disposable disposable) {
        switch (type) {
            case 0: {
                Objects.requireNonNull(disposable, "disposable is null");
                boolean removed = false;
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            n set = (n) disposables;
                            lookup: {
                                if (set != null) {
                                    // open-addressing lookup with the same hashing and linear probing as the set
                                    Object[] keys = (Object[]) set.e;
                                    int mask = set.b;
                                    // The hash is multiplied by the constant, its upper 16 bits
                                    // are XORed into the lower ones and the mask keeps the slot in
                                    // range; with mask 15, for example, only the low four bits
                                    // choose among 16 slots.
                                    int hash = disposable.hashCode() * -1640531527;
                                    int index = (hash ^ hash >>> 16) & mask;
                                    Object current = keys[index];
                                    // An empty first slot means the item is absent. Otherwise
                                    // probing walks forward one slot at a time, wrapping through
                                    // the mask, until it meets an equal key or an empty slot.
                                    if (current != null) {
                                        if (!current.equals(disposable)) {
                                            do {
                                                index = index + 1 & mask;
                                                current = keys[index];
                                                if (current == null) {
                                                    break lookup;
                                                }
                                            } while (!current.equals(disposable));
                                        }
                                        set.e0(index, mask, keys);
                                        removed = true;
                                    }
                                }
                            }
                        }
                    }
                }

                // Stays false when the container is disposed, has no store yet or does not hold
                // the item.
                return removed;
            }
            default:
                Objects.requireNonNull(disposable, "Disposable item is null");
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            List<Disposable> set = (LinkedList<Disposable>) disposables;
                            // LinkedList.remove compares with equals and takes out only the first
                            // match, so an item added twice remains once.
                            if (set == null || !set.remove(disposable)) {
                                return false;
                            }
                            return true;
                        }
                    }
                }

                return false;
        }
    }

    /**
     * Disposes every Disposable found in the set's backing array, skipping empty slots and other
     * entries, and reports failures only after the whole array has been visited, as the list
     * branch of dispose does.
     */
    public static void disposeAll(n set) {
        if (set == null) {
            return;
        }

        List<Throwable> errors = null;

        Object[] array = (Object[]) set.e;
        for (Object o : array) {
            if (!(o instanceof Disposable)) {
                continue;
            }

            try {
                ((Disposable) o).dispose();
            } catch (Throwable ex) {
                InsetsUtils.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }

        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    /**
     * Clears the container by disposing all previously added Disposables.
     */
    public void clear() {
        // Unlike dispose, this leaves disposed false, so the container keeps accepting items
        // afterwards. The store is handed to a fresh container of the same type for disposal.
        if (disposed) {
            return;
        }
        Object set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            set = disposables;
            disposables = null;
        }

        // A temporary container of the same type reuses dispose's traversal and error reporting
        // for that type; its flag starts false, so its dispose runs even when set is null.
        CompositeDisposable members = new CompositeDisposable(type);
        members.disposables = set;
        members.dispose();
    }

    /**
     * Removes the disposable and disposes it if it was a member of this container.
     */
    public final boolean removeAndDispose(Disposable disposable) {
        switch (type) {
            case 0:
                // The item is disposed only after a successful removal, so an item not held here,
                // or any item once the container is disposed, is left untouched.
                if (remove(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
            default:
                if (remove(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
        }
    }

    /**
     * The type fixes the store for the container's whole life: 0 selects the n store and any other
     * value the LinkedList.
     */
    public CompositeDisposable(int n) {
      type =  n;
    }
}
