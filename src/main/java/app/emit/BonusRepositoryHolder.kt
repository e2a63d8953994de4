package app.emit

/**
 * Holds one BonusRepository reference, fixed at construction.
 */
class BonusRepositoryHolder(val repository: BonusRepository)
