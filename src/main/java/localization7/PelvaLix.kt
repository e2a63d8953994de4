/*
 * Holds a TextFormatter as its only, publicly readable value.
 */
package localization7

import localization3.TextFormatter

class PelvaLix(val localizationManager: TextFormatter)
