package app.dispatch6

import app.reflect.readField
import io.reactivex.rxjava3.internal.operators.single.SingleZipArray

/** The zip operator's zipper (RxJava keeps it package-private), as MultiTaskHandler kind 16 calls it for one source. */
val SingleZipArray<*, *>.c: Any
    get() = readField(SingleZipArray::class.java, "zipper")
