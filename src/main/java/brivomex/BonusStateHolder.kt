/*
 * Holds the user API service, an optional sorted set of bonus ids, and a subject whose new
 * subscribers first get BingoProvider(LaunchEmpty()).
 */
package brivomex

import app.payments.UserApiService
import common.result.BingoProvider
import common.result.LaunchEmpty
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.TreeSet

class BonusStateHolder(
    val userRestManager: UserApiService,
) {
    var bonusIds: TreeSet<Any?>? = null
    val stateSubject: BehaviorSubject<BingoProvider<LaunchEmpty>> =
        BehaviorSubject.createDefault(BingoProvider(LaunchEmpty()))
}
