package app.featureflags3

import app.consent.fixedAccountConfig
import org.koin.core.context.GlobalContext
import testutil.firstValue

/**
 * The started graph's bonus config as the program makes it (the bonus settings of its account config), once it has
 * emitted.
 */
fun fixedBonusConfig(): UserFeatureBonusConfig {
    fixedAccountConfig()
    return firstValue(GlobalContext.get().get<UserFeatureBonusConfigProvider>().configFlow)
}
