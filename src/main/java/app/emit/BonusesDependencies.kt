/*
 * Bundles a DomainUserManager and a BonusRepository into one constructor-supplied value.
 */
package app.emit

import bonusdata.BonusRepository
import domain.DomainUserManager

class BonusesDependencies(
    val domainUserManager: DomainUserManager,
    val repository: BonusRepository
)
