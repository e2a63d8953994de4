package patterns

import registration.validation.ValidationResult

/** The input does not match [expected]. */
data class InvalidPattern(val expected: String) : ValidationResult
