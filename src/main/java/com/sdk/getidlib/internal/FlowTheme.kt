/*
 * One theme's eight colours as hex strings, which screens parse into colour ints (ColorUtils turns
 * a missing or bad string into black). ThemeInstance holds the default until a flow's styles
 * replace it.
 */
package com.sdk.getidlib.internal

/**
 * The colours of one SDK theme (light or dark), as hex strings such as "#1A73E8".
 */
data class FlowTheme(
    val primaryBackgroundColor: String,
    val primaryTextColor: String,
    val secondaryTextColor: String,
    val primaryButtonBackgroundColor: String,
    val primaryButtonTextColor: String,
    val secondaryButtonBackgroundColor: String,
    val secondaryButtonTextColor: String,
    val accentColor: String,
) {
    companion object {
        /**
         * A white background with near-black text and one blue for the primary buttons, the
         * secondary button text and the accent. Secondary buttons sit on a pale blue.
         */
        val default = FlowTheme(
            primaryBackgroundColor = "#FFFFFF",
            primaryTextColor = "#1A1A1A",
            secondaryTextColor = "#5F6368",
            primaryButtonBackgroundColor = "#1A73E8",
            primaryButtonTextColor = "#FFFFFF",
            secondaryButtonBackgroundColor = "#E8F0FE",
            secondaryButtonTextColor = "#1A73E8",
            accentColor = "#1A73E8",
        )
    }
}
