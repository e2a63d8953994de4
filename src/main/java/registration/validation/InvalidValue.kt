package registration.validation

/** The input is not a number. */
object InvalidValue : ValidationResult
