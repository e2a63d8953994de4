package app.checkout

/** The checkout API the checkout repository calls (KoinDefinition 21 resolves it from the container). */
interface CheckoutApi

/** The checkout repository, over [checkoutApi] (KoinDefinition 21). */
class CheckoutRepository(val checkoutApi: CheckoutApi)

/** The checkout service (KoinDefinition 20). */
class CheckoutService
