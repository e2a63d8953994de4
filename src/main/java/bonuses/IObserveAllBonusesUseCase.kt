package bonuses

/**
 * Observes all of the player's bonuses; the eligibility checker holds one and calls no member yet.
 */
interface IObserveAllBonusesUseCase
