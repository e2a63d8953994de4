package bonuses

import bonusdata.BonusRepository

/** All of the player's bonuses, as the bonus repository holds them. */
class BonusRepositoryWrapper(val bonusRepository: BonusRepository) : IObserveAllBonusesUseCase {

    override fun invoke() = bonusRepository.bonuses
}
