package kycmodels

/**
 * The Serbia KYC form's app bar state: the error shown over the form, if any.
 */
data class AppBarValue(
    val error: Throwable? = null,
)
