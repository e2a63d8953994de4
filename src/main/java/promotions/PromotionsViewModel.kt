package promotions

// Named only as a Koin resolution target (ActiveBonusesProviderLambda key 26).
class PromotionsViewModel
