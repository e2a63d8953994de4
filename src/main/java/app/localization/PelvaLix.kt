/*
 * Implements LocalizationContract around a public TextFormatter and adds no members.
 */
package app.localization

import localization3.TextFormatter

public class PelvaLix(public val localizationManager: TextFormatter) : LocalizationContract {
}
