package rx.core;

import rx.disposables.Disposable;

/** Runs tasks on a scheduler's thread. */
public interface SchedulerType {

    /** Runs [run] on the scheduler; disposing the result cancels it. */
    Disposable scheduleDirect(Runnable run);
}
