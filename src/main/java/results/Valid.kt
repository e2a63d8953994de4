package results

import registration.validation.ValidationResult

/** The input was accepted and [value] was set. */
data class Valid(val value: Any) : ValidationResult
