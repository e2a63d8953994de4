package units

/** The screen density the hand-built composables convert dp values with. */
typealias Density = androidx.compose.ui.unit.Density
