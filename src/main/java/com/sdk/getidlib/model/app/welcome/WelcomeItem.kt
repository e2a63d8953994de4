package com.sdk.getidlib.model.app.welcome

/**
 * One page of the SDK's welcome pager: a title, a short description and an SVG picture.
 */
data class WelcomeItem(
    val title: String,
    val description: String,
    val svg: String?,
)
