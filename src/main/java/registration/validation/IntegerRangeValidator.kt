/*
 * Validates a numeric text field by length, parses it to an Int and passes it, with its digit
 * count, to the setter. A non-null setter result is wrapped in Valid. Input too short or too long
 * gives TooShort or TooLong, digits that overflow Int give TooLong(9), and any other text gives
 * InvalidValue.
 */
package registration.validation

import lengthchecks.TooLong
import lengthchecks.TooShort
import numbers.PaddedNumber
import results.Valid

class IntegerRangeValidator(
    private val minLength: Int?,
    private val maxLength: Int?,
    private val setter: FieldValueSetter,
    name: String,
) : ValidatorBase(
    lengthOf(minLength, maxLength),
    name,
) {
    init {
        // A null minLength fails this check as well, so a minimum from 1 to 9 is always required.
        require(minLength in 1..9) { "Invalid length for field $name: ${lengthOf(minLength, maxLength)}" }
    }

    override fun validate(target: ValueTarget, input: String): ValidationResult? {
        val minL = minLength
        if (minL != null && input.length < minL) {
            return TooShort(minL)
        }

        val maxL = maxLength
        if (maxL != null && input.length > maxL) {
            return TooLong(maxL)
        }

        // Numeric input that does not fit into an Int counts as too long; other input is invalid
        val intValue = input.toIntOrNull() ?: return if (input.toBigIntegerOrNull() != null) TooLong(9) else InvalidValue

        return setter
            .trySetValue(target, PaddedNumber(intValue, input.length))
            ?.let(::Valid)
    }

    companion object {
        private fun lengthOf(minLength: Int?, maxLength: Int?): Int? =
            if (minLength == maxLength) minLength else null
    }
}
