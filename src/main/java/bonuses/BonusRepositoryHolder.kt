/*
 * Wraps one BonusRepository, exposed read-only as bonusRepository.
 */
package bonuses

import bonusdata.BonusRepository

class BonusRepositoryHolder(val bonusRepository: BonusRepository)
