package lottiecompose

/** Values that override an animation's properties while it plays. */
typealias DynamicProperties = com.airbnb.lottie.compose.LottieDynamicProperties
