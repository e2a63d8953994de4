package bonusinteractor

import common.result.BingoProvider
import io.reactivex.rxjava3.subjects.Subject

/** Publishes the bonuses the user is eligible for, as request results. */
interface BonusEligibilityInteractor {
    val eligibilitySubject: Subject<BingoProvider<*>>
}
