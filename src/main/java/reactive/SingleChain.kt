package reactive

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Single chains built from several sources. */
object SingleChain {

    /** Waits for every source and hands their values, in source order, to [zipper]. */
    @JvmStatic
    fun zip(zipper: Function<in Array<Any?>, out Any>, vararg sources: SingleSource<out Any>): Single<Any> =
        Single.zipArray(Function<Array<Any>, Any> { values -> zipper.apply(arrayOf(*values)) }, *sources)
}
