package app.emit

import user.DomainUserManager

/**
 * Bundles the user manager and bonus repository; both are fixed at construction.
 */
class BonusesDependencies(
    val domainUserManager: DomainUserManager,
    val repository: BonusRepository
)
