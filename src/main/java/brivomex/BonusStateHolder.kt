package brivomex

import app.payments.UserApiService
import Cr.b_2
import common.result.BingoProvider
import common.result.LaunchEmpty
import java.util.TreeSet

class BonusStateHolder(
    private val userRestManager: UserApiService,
) {
    /**
     * Null until assigned, so readers must handle the unset case.
     */
    var bonusIds: TreeSet<Any?>? = null
    val stateSubject: b_2<BingoProvider<LaunchEmpty>> =
        b_2.w(BingoProvider(LaunchEmpty()))
}
