/*
 * Supplies callbacks for SessionEventsUploader, with kind picking the branch. As a Function, kind
 * 0 sends an AnalyticsConfig2 through the rest manager and any other kind uploads a non-empty
 * event batch. As a Consumer, kind 2 stores the user and other kinds report and log the error. As
 * a Predicate it passes event lists of at least 20 items.
 */
package analytics.session

import analytics3.AnalyticsConfig2
import analytics3.AnalyticsUser
import app.analytics.AnalyticsEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import logging.Log2

class SessionHandler(
    val owner: SessionEventsUploader,
    val kind: Int
) :
    Function<Any, Completable>,
    Predicate<Any>,
    Consumer<Any> {

    override fun apply(data: Any): Completable {
        return when (kind) {
            0 -> {
                data as AnalyticsConfig2
                owner.restManager.send(data)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val batch = data as List<AnalyticsEvent>

                if (batch.isNotEmpty()) owner.uploadEvents(batch) else Completable.complete()
            }
        }
    }

    override fun accept(data: Any) {

        when (kind) {
            2 -> owner.manager.user = data as AnalyticsUser

            else -> {
                val error = data as Throwable

                val exception = IllegalStateException("Error on clickhouse event send!", error)

                owner.eventLogger.report(exception)
                Log2.tree.e(error)
            }
        }
    }

    override fun test(t: Any): Boolean {
        t as List<*>

        // The kind is ignored here: a list of 19 events gives false, and a list of 20 gives true.
        return t.size >= 20
    }
}
