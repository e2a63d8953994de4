package biometricui

import android.view.View

/** The biometric prompt's two buttons, which its click listener tells apart by identity. */
data class BiometricButtons(val positiveButton: View, val negativeButton: View)
