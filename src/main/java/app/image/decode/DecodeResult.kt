/*
 * Pairs a decoded drawable with a flag saying whether it was sampled.
 */
package app.image.decode

import android.graphics.drawable.Drawable

data class DecodeResult(
    val drawable: Drawable,
    val isSampled: Boolean,
)
