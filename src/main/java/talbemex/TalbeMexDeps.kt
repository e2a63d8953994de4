package talbemex

import reactionsapi.TalbeMexRepositoryContract
import reactionsflag.ObserveReactionsOnWinsFeatureFlag

/**
 * Read by TalbeMexFlow: kind 3 observes the flag and kind 0 loads reactions.
 */
internal class TalbeMexDeps(
    val observeReactionsOnWinsFeatureFlag: ObserveReactionsOnWinsFeatureFlag,
    val talbeMexRepository: TalbeMexRepositoryContract,
)
