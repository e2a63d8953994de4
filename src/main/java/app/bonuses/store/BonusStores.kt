package app.bonuses.store

// Named only by the bonus and promotion Koin module (app.di6.appModule), which defines them.
class ActiveBonusesStore

class AvailableBonusesStore

class BonusCountStore

class GalveTraStore
