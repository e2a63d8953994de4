/*
 * Turns a KmpResult of sections into plain Sections. A cancellation exception is rethrown as it
 * is, so coroutine cancellation still propagates, and any other failure becomes an
 * IllegalStateException with the result message.
 */
package app.casino.feature

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections
import java.util.concurrent.CancellationException

internal class SectionsResultUnwrapper {
    fun unwrap(result: KmpResult<Sections>): Sections = when (result) {
        is KmpResult.Success -> result.value
        is KmpResult.Failure -> when (val exception = result.exception) {
            is CancellationException -> throw exception
            else -> throw IllegalStateException(result.message)
        }
    }
}
