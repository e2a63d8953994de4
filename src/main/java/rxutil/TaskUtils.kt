package rxutil

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Supplier

/** Task helpers the sync calls by name. */
object TaskUtils {

    /** The task [task] supplies, started on subscription, when [condition] holds; else no task (null). */
    @JvmStatic
    fun taskIf(condition: Boolean, task: Supplier<out CompletableSource>): CompletableSource? =
        if (condition) Completable.defer(task) else null
}
