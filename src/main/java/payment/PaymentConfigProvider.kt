package payment

/**
 * Supplies the payment config built from the remote config; AppModule is the one the app builds.
 */
interface PaymentConfigProvider
