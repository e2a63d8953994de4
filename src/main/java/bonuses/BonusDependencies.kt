/*
 * Groups the config provider, the completed-promotions observer and the user manager. Invoking it
 * returns a cold flow: each collection builds a fresh ActiveBonusesEmitter over this object and
 * passes on whatever that emitter emits.
 */
package bonuses

import app.consent.UserManager
import app.featureflags3.UserDataConfigProvider
import bonus.BonusAmounts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BonusDependencies(
    val userDataConfigProvider: UserDataConfigProvider,
    val observeActiveBonusesUseCase: CompletedPromotionsObserver,
    val userManager: UserManager
) {

    /** The active bonuses' available amount totals, as ActiveBonusesEmitter emits them. */
    operator fun invoke(shouldRunBetsPolling: Boolean): Flow<BonusAmounts> =
        flow { ActiveBonusesEmitter(this@BonusDependencies).emitBonuses(this) }
}
