package talbemex

import reactionsapi.TalbeMexRepositoryContract

/**
 * Wraps [TalbeMexRepositoryContract].
 */
class TalbeMexSource(
    val talbeMexRepository: TalbeMexRepositoryContract,
)
