package app.launchgame

import launchapi.KycDocumentValidator

/**
 * Only holds the validator instance and adds no behaviour of its own.
 */
class LaunchGameRepositoryHolder(
    val launchGameRepository: KycDocumentValidator,
)
