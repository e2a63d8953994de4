package registration.kyc2

/**
 * Something the user did on the Serbia KYC form, handed to its view model.
 */
sealed class FormEvent
