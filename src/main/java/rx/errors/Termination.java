package rx.errors;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

/** The marker an error tracker holds once it is terminated (RxJava's). */
public final class Termination {
    public static final Throwable TERMINATED = ExceptionHelper.TERMINATED;

    private Termination() {
    }
}
