package app.maps

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.disposables.DisposableBag
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.core.module.Module
import org.koin.dsl.module
import topbar.Default
import topbar.Title

/**
 * Builds the app's Koin modules: each declaration block receives the new module and declares its
 * definitions on it.
 */
object MapsSupport {

    @JvmStatic
    fun buildModule(moduleDeclaration: (Module) -> Any?): Module = module { moduleDeclaration(this) }

    @JvmStatic
    fun createModule(moduleDeclaration: (Module) -> Any?): Module = module { moduleDeclaration(this) }

    /** Adds the subscription to the bag, so it ends with the bag's owner. */
    @JvmStatic
    fun plusAssign(disposables: DisposableBag, disposable: Disposable) = disposables.add(disposable)

    /** Adds the subscription to the composite, so it ends with the composite's owner. */
    @JvmStatic
    fun plusAssign(disposables: CompositeDisposable, disposable: Disposable) {
        disposables.add(disposable)
    }

    /** The design-system top bar spans its parent's full width. */
    @JvmStatic
    fun topBarModifier(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /**
     * The top bar's start section as the hand-built bar calls it (composer and masks passed by hand): the
     * section's icon, tagged with its test id; a tap hands the section to [onClick]. Without a section nothing
     * is drawn.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun topBarStart(section: Default?, onClick: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            if (section != null) {
                val tagged = if (section.testId != null) modifier.testTag(section.testId) else modifier
                Image(painterResource(section.icon), null, tagged.clickable { onClick(section) }.padding(12.dp))
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** The top bar's middle section: the title on one line, a tap hands the title to [onClick]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun topBarMiddle(section: Title?, onClick: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            if (section != null) {
                Text(section.label, modifier.clickable { onClick(section) }, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * The top bar's end section: the design-system state's end section is typed Nothing, so no bar has one and
     * nothing is drawn (the "end" slot measures as zero width).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun topBarEnd(onClick: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
    }
}
