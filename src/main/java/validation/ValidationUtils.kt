package validation

/** Checks of typed document numbers. */
object ValidationUtils {

    private val idCardWeights = intArrayOf(7, 3, 1, 9, 7, 3, 1, 7, 3)

    /**
     * True when [value] (spaces ignored, any case) is a Polish ID card number: three letters and six
     * digits whose weighted sum (letters A=10 .. Z=35, weights 7 3 1 9 7 3 1 7 3) ends in 0.
     */
    @JvmStatic
    fun isIdCardNumber(value: String): Boolean {
        val number = value.replace(" ", "").uppercase()
        if (!number.matches(Regex("[A-Z]{3}[0-9]{6}"))) return false
        val sum = number.indices.sumOf { Character.getNumericValue(number[it]) * idCardWeights[it] }
        return sum % 10 == 0
    }
}
