package limitshistory

import app.featureflags3.ConfigProvider
import app.limits2.PlayerLimitsManager

/**
 * Resolved from a screen's Koin scope by app.ui.peltetro.DependencyResolver case 26. DefinitionFactory2's fallback
 * builds it from three scope values; no file reads a member of it, so it holds them as its neighbour
 * LimitListViewModel does: the history mapper, the account config and the limits manager.
 */
class LimitsHistoryViewModel(
    internal val mapper: LimitsHistoryRepository,
    private val userFeatureAccountConfigProvider: ConfigProvider,
    internal val limitsManager: PlayerLimitsManager,
)
