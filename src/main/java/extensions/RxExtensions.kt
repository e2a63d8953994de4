package extensions

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Supplier

/** Rx helpers of the user session's config sync. */
object RxExtensions {

    /** The completable [source] builds when subscribed, or null when [condition] is false (the caller drops nulls). */
    @JvmStatic
    fun completableIf(condition: Boolean, source: Supplier<out CompletableSource>): Completable? =
        if (condition) Completable.defer(source) else null
}
