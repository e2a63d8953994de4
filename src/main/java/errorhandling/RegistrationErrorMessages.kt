package errorhandling

import errormessage.ZalreZoMapper

/** The message for a failed registration call, looked up under the "registration" error type. */
fun ZalreZoMapper.mapRegistrationErrorMessage(throwable: Throwable): String? =
    getErrorMessage("registration", null, throwable)
