package app.bonuses.history.ui

// Named only by the bonus and promotion Koin module (app.di6.appModule), which defines them.
class HistoryBonusCardMapper

class HistoryBonusDateFormatter

class HistoryBonusDetailsMapper

class HistoryBonusStatusMapper
