package androidx.compose.ui.layout

/** How a layout measures and places its children (compose's MeasurePolicy). */
typealias H_2 = MeasurePolicy
