package app.launchgame

import app.launchgame.data.KycDocumentValidator

/**
 * Only holds the validator instance and adds no behaviour of its own.
 */
class LaunchGameRepositoryHolder(
    val launchGameRepository: KycDocumentValidator,
)
