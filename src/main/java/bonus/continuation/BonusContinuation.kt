package bonus.continuation

// Named only as a Koin resolution target (ActiveBonusesProviderLambda key 3).
class BonusContinuation
