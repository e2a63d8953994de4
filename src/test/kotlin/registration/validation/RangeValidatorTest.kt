/*
 * Plain JVM tests of the integer and signed range validators and of the exact-string validator. A
 * recording setter collects every value a validator stores, so the tests can check what a
 * successful validation wrote. Failed validations return TooLong, TooShort, InvalidValue or
 * InvalidPattern, and a missing minimum length is rejected when the validator is built.
 */
package registration.validation

import lengthchecks.TooLong
import lengthchecks.TooShort
import numbers.PaddedNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import patterns.InvalidPattern
import results.Valid

class RangeValidatorTest {

    private val target = object : ValueTarget {}
    private val stored = mutableListOf<Any>()
    /**
     * Appends each stored value to stored and returns it unchanged.
     */
    private val setter = FieldValueSetter { _, value -> value.also { stored += it } }

    @Test
    fun integerRangeKeepsTypedLengthAndRejectsOutOfRange() {
        val validator = IntegerRangeValidator(1, 3, setter, "house number")

        // "007" has 3 characters, within 1..3, and parses to 7; PaddedNumber(7, 3) keeps the typed
        // length, so the leading zeros are not lost.
        assertEquals(Valid(PaddedNumber(7, 3)), validator.validate(target, "007"))
        assertEquals(listOf<Any>(PaddedNumber(7, 3)), stored)
        // These failures come after the check on stored, so stored is only shown to hold the one
        // successful value up to that point. "1234" is 4 > 3 characters, "" is 0 < 1, and "1a" has
        // a valid length but is not a number.
        assertEquals(TooLong(3), validator.validate(target, "1234"))
        assertEquals(TooShort(1), validator.validate(target, ""))
        assertEquals(InvalidValue, validator.validate(target, "1a"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun integerRangeRequiresMinimumLength() {
        // A null minimum length makes the constructor throw IllegalArgumentException, so this
        // validator needs both bounds.
        IntegerRangeValidator(null, 5, setter, "zip")
    }

    @Test
    fun signedRangeNegatesAndRejectsNonNumbers() {
        val validator = SignedRangeValidator(1, 4, setter, "offset", negative = true)

        // With negative = true, "12" is validated as 12 and returned as -12.
        assertEquals(Valid(-12), validator.validate(target, "12"))
        assertEquals(InvalidValue, validator.validate(target, "x1"))
        assertEquals(TooLong(4), validator.validate(target, "12345"))
    }

    @Test
    fun predefinedStringMatchesExactly() {
        val validator = PredefinedStringValidator("PL")

        // An exact match yields null rather than a Valid result, and a case difference ("pl")
        // fails with the expected pattern.
        assertNull(validator.validate(target, "PL"))
        assertEquals(InvalidPattern("PL"), validator.validate(target, "pl"))
    }
}
