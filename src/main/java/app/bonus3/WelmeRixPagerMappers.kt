package app.bonus3

// Named only by the bonus and promotion Koin module (app.di6.appModule), which defines them.
class BonusListMapper

class BonusPageMapper

class BonusPagerStateMapper

class DeclinePageMapper

class WelmeRixPagerMapper
