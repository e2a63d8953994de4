package app.analytics.info

import io.reactivex.rxjava3.core.Observable

/** The signed-in user as analytics takes them: a stream of their UserAnalyticsInfo. */
interface UserAnalyticsInfoProvider {

    fun getUserMappedStream(): Observable<*>
}
