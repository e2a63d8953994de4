/*
 * Whether maintenance is active, with an optional service message.
 */
package app.splash

data class SplashMaintenanceData(
    val isMaintenance: Boolean,
    val serviceMessage: CharSequence?
)
