/*
 * Only holds the TextFormatter it is constructed with; it has no other members.
 */
package app.list2

import localization3.TextFormatter

internal class PelvaLix(val localizationManager: TextFormatter)
