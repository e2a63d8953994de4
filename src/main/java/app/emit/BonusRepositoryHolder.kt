/*
 * Wraps a single BonusRepository so it travels as one object.
 */
package app.emit

import bonusdata.BonusRepository

class BonusRepositoryHolder(val repository: BonusRepository)
