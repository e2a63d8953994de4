/*
 * Describes a menu user by guest status, biometric data, phone number presence and license
 * preference ability. hashCode and toString are written by hand and include a constant
 * hasSocialUser value.
 */
package app.menu4

import biometric.BiometricMenuData

data class MenuUser(
  val isGuest: Boolean,
  val biometricMenuData: BiometricMenuData,
  val hasPhoneNumber: Boolean,
  val canGiveLicensePreference: Boolean,
) {
  // hasSocialUser is always false but still takes part in hashCode and toString
  override fun hashCode(): Int {
    // On the JVM, false.hashCode() is 1237, so every hash starts from the same seed.
    var result = false.hashCode()
    result = result * 31 + isGuest.hashCode()
    result = result * 31 + biometricMenuData.hashCode()
    result = result * 31 + hasPhoneNumber.hashCode()
    result = result * 31 + canGiveLicensePreference.hashCode()
    return result
  }

  override fun toString(): String =
    "MenuUser(hasSocialUser=false, isGuest=$isGuest, biometricMenuData=$biometricMenuData, " +
      "hasPhoneNumber=$hasPhoneNumber, canGiveLicensePreference=$canGiveLicensePreference)"
}
