package infoblocks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The fixed blocks of an info page's list (ComposableLambdas' last kind), which hold none of the page's data: the
 * space above the page's own header, between the header and the list, and after the list.
 */
object InfoPageBlocks {

    val headerBlock: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }

    val subheaderBlock: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }

    val headerSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }

    val listHeaderBlock: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }

    val listSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }

    val footerBlock: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
}
