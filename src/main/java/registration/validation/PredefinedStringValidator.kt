/*
 * Accepts only input that exactly equals the expected string, returning null in that case;
 * anything else yields InvalidPattern carrying the expected value.
 */
package registration.validation

import patterns.InvalidPattern

class PredefinedStringValidator(
    private val expected: String,
) : ValidatorBase(
    expected.length,
    "the predefined string $expected",
) {
    override fun validate(target: ValueTarget, input: String): ValidationResult? {
        if (input == expected) return null

        return InvalidPattern(expected)
    }
}
