package lengthchecks

import registration.validation.ValidationResult

/** The input is longer than [maxLength]. */
data class TooLong(val maxLength: Int) : ValidationResult
