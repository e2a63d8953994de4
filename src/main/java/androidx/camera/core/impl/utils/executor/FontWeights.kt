package androidx.camera.core.impl.utils.executor

import androidx.compose.ui.text.font.FontWeight

/** The weight of emphasised text (g_2's bold body text). */
val FontWeight.Companion.emphasis: FontWeight
    get() = FontWeight.Bold
