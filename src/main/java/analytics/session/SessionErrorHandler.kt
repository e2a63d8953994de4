package analytics.session

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.z_2
import logging.Logger2

class SessionErrorHandler(
    val owner: SessionEventsUploader
) : Function<Any, Any>, Consumer<Any> {

    override fun accept(error: Any) {

        error as Throwable

        // Wrapped so the report carries the database context.
        val exception = IllegalStateException("Error on clickhouse database!", error)

        owner.eventLogger.report(exception)
        Logger2.tree.e(error)
    }

    override fun apply(data: Any): Any {
        // The Long is only cast; each value loads the events again.
        data as Long
        return z_2(owner.database.loadEvents())
    }
}
