package com.norrivia.designsystem.modifier

import androidx.compose.ui.Modifier
import app.testing.withTestTag

/** Tags the element for UI automation under [tag] (the header buttons' "top_bar_nav_back", "navbar_button_search"). */
fun Modifier.automationTag(tag: String): Modifier = withTestTag(tag)
