package androidx.compose.ui.layout

/** A measured layout child, under the name ct.CommonUtils' cross-axis alignment gives it. */
typealias S_2 = Placeable
