package lengthchecks

import registration.validation.ValidationResult

/** The input is shorter than [minLength]. */
data class TooShort(val minLength: Int) : ValidationResult
