/*
 * Checks a numeric field's length, parses it as an Int, negates it when negative is set, and
 * passes the result to the setter. Unlike IntegerRangeValidator, the maximum is checked first and
 * minLength may be null.
 */
package registration.validation

import lengthchecks.TooLong
import lengthchecks.TooShort
import results.Valid

class SignedRangeValidator(
    private val minLength: Int?,
    private val maxLength: Int?,
    private val setter: FieldValueSetter,
    name: String,
    private val negative: Boolean,
) : ValidatorBase(
    lengthOf(minLength, maxLength),
    name,
) {
    init {
        val length = lengthOf(minLength, maxLength)
        // Only a fixed length, where min equals max, is limited to 1..9; bounds that differ skip
        // the check.
        require(length == null || length in 1..9) {
            "Invalid length for field $name: $length"
        }
    }

    override fun validate(target: ValueTarget, input: String): ValidationResult? {
        val maxL = maxLength
        if (maxL != null && input.length > maxL) {
            return TooLong(maxL)
        }

        val minL = minLength
        if (minL != null && input.length < minL) {
            return TooShort(minL)
        }

        val intValue = input.toIntOrNull()
        if (intValue == null) {
            return InvalidValue
        }

        // For example, with negative set, "12" gives -12 and "-5" gives 5.
        val signedIntValue = if (negative) -intValue else intValue

        return setter
            .trySetValue(target, signedIntValue)
            ?.let(::Valid)
    }

    companion object {
        private fun lengthOf(minLength: Int?, maxLength: Int?): Int? =
            if (minLength == maxLength) minLength else null
    }
}
