package callbacks

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bumptech.glide.c_2
import web.WebScreenUiState

/** Hands the toolbar icon's tap on to [action] (kind 8: the close/back action, with no argument value). */
class ActionLambda(@JvmField val kind: Int, @JvmField val action: Function1<*, *>) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = (action as Function1<Any?, Any?>).invoke(value)
}

/** Calls [action] with no value ([kind] 16: the hub's continue tap). */
class InvokeCallback(@JvmField val kind: Int, @JvmField val action: Function1<*, *>) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (action as Function1<Any?, Any?>).invoke(Unit)
}

/** A scaffold's content ([kind] 11): the web screen's page, inside the scaffold's padding. */
class ContentLambda(@JvmField val kind: Int, @JvmField val state: WebScreenUiState) :
    Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        if (changed and 0x13 == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        c_2.l(state.page, Modifier.padding(padding), composer, 0, 0)
    }
}
