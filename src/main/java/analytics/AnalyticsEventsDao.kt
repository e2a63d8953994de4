package analytics

import app.ui4.ComposeUiUtils
import com.sdk.getidlib.ui.features.form.g_2
import dbcallables.QueryCallable
import dbsources.TableObserverSource
import io.reactivex.rxjava3.internal.operators.observable.G_2
import io.reactivex.rxjava3.internal.operators.observable.w0_2
import pr.CallableMaybe
import observable.SourceObservable
import sr.ExecutorBackedScheduler

class AnalyticsEventsDao(
    val analyticEventsDao: AnalyticsDaos
) {

    /**
     * Emits the whole analytics_events table, then emits it again after each change to that table.
     */
    fun observeAnalyticsEvents(): G_2 {
        val dao = analyticEventsDao
        val _statement = ComposeUiUtils.acquireSqliteQuery(0, "SELECT * FROM analytics_events")
        // Only changes to the tables listed here trigger a re-query, so list every table the query
        // reads.
        val _tables = arrayOf("analytics_events")
        val callable = QueryCallable(dao, _statement, 6)
        val __db = dao.database
        val executor = __db.internalQueryExecutor
        // One scheduler wraps the query executor, so subscribing, observing and re-querying all
        // run on it.
        val scheduler = ExecutorBackedScheduler(executor)
        val maybe = CallableMaybe(callable)
        val tableSource = TableObserverSource(_tables, 10, __db)
        // Subscribe, unsubscribe and observe on the query executor, then re-run the query on each change
        val subscribed = SourceObservable(1, tableSource).subscribeOn(scheduler)
        val observed = w0_2(subscribed, scheduler, 1).observeOn(scheduler)
        return G_2(observed, g_2(10, maybe), 1)
    }
}
