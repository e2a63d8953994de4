package app.offer.transform

/**
 * One condition under which a promotion's award is given automatically; the eligibility checker only counts them.
 */
class AutoAwardConditionData
