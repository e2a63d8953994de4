package com.norrivia.designsystem.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The global header's icon button in its start slot: the drawable [icon], a tap calls [onClick];
 * [changed] and [defaults] as the hand-built composables pass them.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun HeaderIconButton(
    scope: HeaderScope,
    icon: Int,
    modifier: Modifier?,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    (iconButton(icon, modifier, onClick) as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** The same button in the header's end slot, beside the other icons of its row. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun HeaderRowIconButton(
    scope: HeaderRowScope,
    icon: Int,
    modifier: Modifier?,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    (iconButton(icon, modifier, onClick) as (Composer, Int) -> Unit).invoke(composer, 0)
}

private fun iconButton(icon: Int, modifier: Modifier?, onClick: () -> Unit): @Composable () -> Unit = {
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = (modifier ?: Modifier).size(24.dp).clickable(onClick = onClick),
    )
}
