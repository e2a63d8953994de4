/*
 * Turns typed text into an Int and passes it to SettingsJalvedorBase.loadPreferences, dropping
 * text that does not parse.
 */
package settings.betslip

internal suspend fun IntInputCoroutine(presenter: SettingsJalvedorBase, input: CharSequence) {
    // toIntOrNull gives null for blank, non-digit or out-of-range text such as "3000000000", so
    // nothing is forwarded.
    val number: Int? = input.toString().toIntOrNull()
    if (number != null) {
        SettingsJalvedorBase.loadPreferences(presenter, number)
    }
}
