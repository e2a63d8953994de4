package bonuses

import bonusdata.BonusRepository

class BonusRepositoryWrapper(val bonusRepository: BonusRepository)
