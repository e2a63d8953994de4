package registration.validation

/**
 * A field validator: the fixed length it expects (null when the length may vary) and the field name.
 */
abstract class ValidatorBase(
    val length: Int?,
    val name: String,
) {
    abstract fun validate(target: ValueTarget, input: String): ValidationResult?
}
