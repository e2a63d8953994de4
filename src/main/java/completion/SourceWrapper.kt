package completion

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource

/**
 * A single that hands on what [source] emits and hides the source itself from its subscribers (RequestSupplier's
 * variant 7 wraps its mapped session request in it, [kind] 6, before the repository's step is attached).
 */
class SourceWrapper(val kind: Int, private val source: SingleSource<*>) : Single<Any>() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        (source as SingleSource<Any>).subscribe(observer)
    }
}
