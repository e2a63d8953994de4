package registration.validation

/** Outcome of validating one field input. */
interface ValidationResult
