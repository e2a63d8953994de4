/*
 * Supplies two callbacks for SessionEventsUploader: accept wraps a Throwable in an
 * IllegalStateException, reports it through the owner's event logger and logs the original. apply
 * ignores its Long input and returns the repository's analytics events stream passed through z_2.
 */
package analytics.session

import app.analytics.AnalyticsEvent
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.z_2
import logging.Log2 as Logger2

class SessionErrorHandler(
    val owner: SessionEventsUploader
) : Function<Any, Single<List<AnalyticsEvent>>>, Consumer<Any> {

    override fun accept(error: Any) {

        error as Throwable

        val exception = IllegalStateException("Error on clickhouse database!", error)

        owner.eventLogger.report(exception)
        Logger2.tree.e(error)
    }

    override fun apply(data: Any): Single<List<AnalyticsEvent>> {
        data as Long
        return z_2(owner.databaseRepository.observeAnalyticsEvents())
    }
}
