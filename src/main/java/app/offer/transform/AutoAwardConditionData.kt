package app.offer.transform

/**
 * The awarded bonuses of one promotion (its bonus group), as the active-promotions builder hands
 * them to the eligibility checker, which only counts them.
 */
typealias AutoAwardConditionData = bonus.Bonus
