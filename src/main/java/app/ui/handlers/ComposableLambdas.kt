/*
 * Bundles many small callbacks into one Function1 that chooses its behaviour from kind. The three
 * captured slots are that behaviour's inputs, and raw is the call argument. Some kinds return a
 * new state value, such as a form copy, a KYC document copy or a section header with games. Others
 * add items to a lazy list scope or start side effects: launching coroutines, loading a WebView,
 * navigating or emitting an update result. Kind 0 relies on OffsetResetCoroutine to animate the
 * stored Animatable, and kind 1 gives a StateUpdateCallback to the WebView client. Each branch
 * casts the slots to its own types, so a value in the wrong slot throws a ClassCastException.
 */
package app.ui.handlers

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import appupdate.UpdateInfo
import appupdate.UpdateOptions
import blocks.ContentBlock
import com.norrivia.common.view.user.UserToolbarView
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.user.data.rest.model.ErrorItem
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentAdditionalType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentStepType
import com.norrivia.user.feature.verification.newkyc.serbia.form.model.SerbiaKycFormState
import compose.ComposableBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.home.HomeSectionMapper
import app.kyc.document.KycDocumentPresenter as DocumentFlowViewModel
import app.ui.util.AppUiUtils
import app.ixrotra.WelmeRixViewModel
import infoblocks.InfoPageBlock
import infoblocks.InfoPageBlocks
import infopage.InfoPageUi
import items.ItemList
import java.io.File
import keyed.KeyedLookup
import keys.KeyLambda
import kycform.JackpotViewModel
import androidx.compose.foundation.lazy.LazyListScope as ListScope
import welmerix.ui.WelmeRixUiState
import listui.SectionListUi
import lookup.IndexedLookup
import app.navigation4.NavigationHandler
import app.ui3.UiHelpers
import app.navigation.ScreenNavigator
import rows.RowItemContent
import app.dispatch.RulesTab
import dice.DiceScreenMapper
import section.SectionPreviewInput
import section.SectionHeaderInput
import app.casino.uistate.GenericUiState
import tap.TapTargetState
import tapaction.TapCoroutine
import tapaction.TapModel
import ui.ItemDecoration
import updates.NoUpdate
import updates.UpdateAvailable
import updates.UpdateResult
import app.callbacks.MultiWebViewClient
import web.WebViewEffect

/**
 * Kinds 0 to 12 have their own branches, and any other value, including a negative one, runs the
 * info page branch.
 */
class ComposableLambdas(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Puts the WebView in captured1, the state in captured2 and the tab in captured3, which is the
     * slot order branch 1 reads.
     */
    constructor(webView: WebView?, tab: RulesTab, state: MutableState<Any?>) : this(webView, state, tab, 1)

    /**
     * Reorders the arguments so primaryAction lands in captured1, the state in captured2 and
     * secondaryAction in captured3, matching the casts in branch 9.
     */
    constructor(state: MutableState<Any?>, primaryAction: Function1<*, *>, secondaryAction: Function1<*, *>) :
        this(primaryAction, state, secondaryAction, 9)

    /**
     * Branches 0, 1, 4, 5 and 8 ignore raw, and every other branch casts it to the type it
     * expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(raw: Any?): Any? = when (kind) {

        // ─────────────────────────────────────────────────────────────────────
        // 0: offset animado — anima até o offset alvo e devolve a diferença atual
        // ─────────────────────────────────────────────────────────────────────
        0 -> {
            val boxState     = captured2 as MutableState<Any?>   // guarda o OffsetAnimatable
            val targetOffset = captured3 as MutableState<Any?>   // offset alvo

            // The Animatable is kept in a MutableState so the same instance is reused on later
            // calls instead of being rebuilt each time.
            var animatable = boxState.value as Animatable<IntOffset, AnimationVector2D>?
            if (animatable == null) {
                // A fresh Animatable starts at the current target, so its targetValue already
                // matches and the call that creates it launches no animation.
                animatable = Animatable(
                    targetOffset.value as IntOffset,
                    IntOffset.VectorConverter,
                )
                boxState.value = animatable
            }

            // Alvo mudou: inicia a animação até o novo offset
            if (animatable.targetValue != (targetOffset.value as IntOffset)) {
                // A val copy gives the launched coroutine a fixed, non-null reference to the
                // animatable.
                val running = animatable
                (captured1 as CoroutineScope).launch {
                    // Each call made while the target differs may launch an animateTo, and a newer
                    // animateTo on the same Animatable cancels the running one, so the latest
                    // target wins.
                    OffsetResetCoroutine(running, targetOffset).reset(this)
                }
            }

            // The Animatable is read back from the state rather than the local, so a null state
            // yields IntOffset.Zero.
            val xAtual = boxState.value as Animatable<IntOffset, AnimationVector2D>?
            if (xAtual == null) IntOffset.Zero
            else {
                // Returns current minus target. For example, current (30, 5) and target (10, 20)
                // give (20, -15), which goes to zero as the animation settles.
                xAtual.value - (targetOffset.value as IntOffset)
            }
        }

        // ─────────────────────────────────────────────────────────────────────
        // 1: Carrega a URL no WebView
        // ─────────────────────────────────────────────────────────────────────
        1 -> {
            // This state is overwritten with the Boolean that the kind 1 StateUpdateCallback
            // receives from the WebView client.
            val onFinish   = captured2 as MutableState<Any?>
            val callback   = StateUpdateCallback(onFinish, 1)
            val wv         = captured1 as WebView?

            wv?.apply {
                // The client is attached before loadUrl so the callback is in place for this page
                // load.
                webViewClient = MultiWebViewClient(0, callback)
                // Software rendering, JavaScript and DOM storage are all configured before the
                // load, so they apply to the rules page.
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                loadUrl((captured3 as RulesTab).url)
            }
            // The effect object is returned even when the WebView is null, and in that case no URL
            // was loaded.
            WebViewEffect(0, wv)
        }

        // ─────────────────────────────────────────────────────────────────────
        // 2: SerbiaKyc — grava o erro no estado do formulário
        // ─────────────────────────────────────────────────────────────────────
        2 -> {
            // Only inputError changes, and every other field of the form state is carried over by
            // copy.
            val state       = raw as SerbiaKycFormState
            val viewModel   = captured1 as JackpotViewModel
            val cfg         = viewModel.errorTexts
            val throwable   = captured2 as Throwable
            val errorItem   = captured3 as ErrorItem
            val message     = errorItem.message

            // The error text is built from the view model's error provider, the captured throwable
            // and the server message of the ErrorItem.
            val resultado = state.copy(inputError = AppUiUtils.buildErrorMessage(cfg.provider, throwable, message, 2))
            resultado
        }

        // ─────────────────────────────────────────────────────────────────────
        // 3: LazyRow — itens da lista
        // ─────────────────────────────────────────────────────────────────────
        3 -> {
            // Items are added with a null key, so Compose keys them by position.
            val scope      = raw as ListScope
            val items      = captured1 as List<*>
            val count      = items.size
            val contentType = IndexedLookup(5, items)
            val decoration = captured2 as ItemDecoration
            val onClick    = captured3 as Function1<Any?, Any?>
            val content    = RowItemContent(items, decoration, onClick, 0)
            // One lazy item is emitted per list element, and each is drawn by RowItemContent with
            // the shared decoration and click handler.
            scope.items(count, null, contentType, ComposableBlock(-632812321, true, content))
            kotlin.Unit
        }

        // ─────────────────────────────────────────────────────────────────────
        // 4: Abre a URL no BrowserFragment
        // ─────────────────────────────────────────────────────────────────────
        4 -> {
            // The view returned by the view model must be a NavigationHandler, or the cast throws
            // before any navigation happens.
            val navigator = (captured1 as WelmeRixViewModel).view() as NavigationHandler
            val type      = CoreUiScreenType.BROWSER
            val title     = (captured2 as WelmeRixUiState).title
            val url       = captured3 as String
            // The state supplies only the title; the URL comes from captured3.
            UiHelpers.navigate(navigator, type, BrowserFragmentArgsData(url, title), 4)
            kotlin.Unit
        }

        // ─────────────────────────────────────────────────────────────────────
        // 5: Toque — inicia TapCoroutine no escopo
        // ─────────────────────────────────────────────────────────────────────
        5 -> {
            val tapState = captured2 as TapTargetState
            val model    = captured3 as TapModel
            // The coroutine runs in the captured scope and shares its lifetime; this call returns
            // at once without waiting for it.
            val impl     = TapCoroutine(tapState, model, null)
            (captured1 as CoroutineScope).launch(block = impl)
            kotlin.Unit
        }

        // ─────────────────────────────────────────────────────────────────────
        // 6: Dashboard — mapeia uma seção para cabeçalho e jogos
        // ─────────────────────────────────────────────────────────────────────
        6 -> {
            // A section with no context gives hasMore false and an empty game list, so it still
            // maps to a header with no games.
            val newSection = raw as Section
            val dashObj    = captured1 as HomeSectionMapper
            val header = dashObj.sectionHeaderMapper.map(
                SectionHeaderInput(
                    newSection.id,
                    newSection.title,
                    newSection.context?.hasMore == true,
                    newSection.type
                )
            )
            val games = newSection.context?.games ?: emptyList()
            // The header type feeds the preview input, so the header must be mapped first;
            // captured2 and captured3 are passed through as the two strings.
            val mapped = dashObj.sectionPreviewMapper.map(
                SectionPreviewInput(games, captured2 as String, captured3 as String, header.type)
            )
            GenericUiState(header, mapped)
        }

        // ─────────────────────────────────────────────────────────────────────
        // 7: Verifica atualização disponível e entrega o resultado ao emitter
        // ─────────────────────────────────────────────────────────────────────
        7 -> {
            // An update counts only when status is 2, an intent exists for the default options and
            // a non-null minimum version is met. For example, with a minimum of 120, versionCode
            // 125 gives UpdateAvailable, while 119 or a null minimum gives NoUpdate.
            val taskResult = raw as UpdateInfo
            val emitter    = captured3 as io.reactivex.rxjava3.internal.operators.single.a_2

            var result: UpdateResult? = null
            if (taskResult.status == 2 && taskResult.intentFor(UpdateOptions.defaults()) != null) {
                val minVersion = captured2 as Int?
                if (minVersion != null && taskResult.versionCode >= minVersion) {
                    result = UpdateResult(UpdateAvailable(taskResult))
                }
            }
            // The emitter receives exactly one success per call, so it does not stay pending when
            // no update applies.
            emitter.onSuccess(result ?: UpdateResult(NoUpdate()))
            kotlin.Unit
        }

        // ─────────────────────────────────────────────────────────────────────
        // 8: UserToolbar — ajusta maxWidth do TextView baseado na posição da view
        // ─────────────────────────────────────────────────────────────────────
        8 -> {
            val containerWidth = (captured1 as ViewGroup).width
            val toolbarWidth   = (captured2 as UserToolbarView).width
            val tv             = captured3 as TextView
            val leftEdge       = tv.width * 0.5
            val halfContainer  = containerWidth * 0.5
            // Example: container 1000, toolbar 450 and text width 200 give 450 - (500 - 100) = 50,
            // so maxWidth becomes 150. With toolbar 300 the result is -100 and the limit is lifted
            // to Int.MAX_VALUE.
            val extraSpace     = toolbarWidth - (halfContainer - leftEdge)
            // toInt drops any fractional part of the excess, so 50.5 shrinks the text by 50.
            if (extraSpace > 0) tv.maxWidth = tv.width - extraSpace.toInt()
            else               tv.maxWidth = Int.MAX_VALUE
            kotlin.Unit
        }

        // ─────────────────────────────────────────────────────────────────────
        // 9: LazyRow — itens com chave
        // ─────────────────────────────────────────────────────────────────────
        9 -> {
            val scope      = raw as ListScope
            // The list is read from the state on each invocation, so the row shows the state's
            // current value.
            val list       = (captured2 as MutableState<Any?>).value as ItemList
            val keyLambda  = KeyLambda(13)
            val count      = list.size
            // Keys come from KeyLambda through KeyedLookup rather than from position.
            val key        = KeyedLookup(0, list, keyLambda)
            val contentType = IndexedLookup(12, list)
            val primary    = captured1 as Function1<Any?, Any?>
            val secondary  = captured3 as Function1<Any?, Any?>
            val content    = RowItemContent(list, primary, secondary)
            scope.items(count, key, contentType, ComposableBlock(-1091073711, true, content))
            kotlin.Unit
        }

        // ─────────────────────────────────────────────────────────────────────
        // 10: Lista de seções — mapeia uma seção para cabeçalho e jogos
        // ─────────────────────────────────────────────────────────────────────
        10 -> {
            val newSection   = raw as Section
            val containerObj = captured1 as DiceScreenMapper
            val header = containerObj.sectionHeaderMapper.map(
                SectionHeaderInput(
                    newSection.id,
                    newSection.title,
                    newSection.context?.hasMore == true,
                    newSection.type
                )
            )
            val games  = newSection.context?.games ?: emptyList()
            val mapped = containerObj.sectionPreviewMapper.map(
                SectionPreviewInput(games, captured2 as String, captured3 as String, header.type)
            )
            GenericUiState(header, mapped)
        }

        // ─────────────────────────────────────────────────────────────────────
        // 11: LazyColumn — linhas e bloco final
        // ─────────────────────────────────────────────────────────────────────
        11 -> {
            val scope       = raw as ListScope
            // The footer item is added after all rows, so it renders last in the column.
            val obj         = captured1 as SectionListUi
            val rows        = obj.rows
            val keyLambda   = KeyLambda(29)
            val count       = rows.size
            val key         = KeyedLookup(2, rows, keyLambda)
            val contentType = IndexedLookup(21, rows)
            val onRow       = captured2 as Function1<Any?, Any?>
            val content     = RowItemContent(rows, obj, onRow, 3)
            scope.items(count, key, contentType, ComposableBlock(-1091073711, true, content))
            val onFooter    = captured3 as Function1<Any?, Any?>
            val footer      = ContentBlock(obj, 15, onFooter)
            scope.item(null, null, ComposableBlock(-1973578130, true, footer))
            kotlin.Unit
        }

        // ─────────────────────────────────────────────────────────────────────
        // 12: Documento KYC — arquivo capturado pela câmera
        // ─────────────────────────────────────────────────────────────────────
        12 -> {
            // Moves the document flow to the camera step with the captured file's path and the
            // FILE additional type. The next camera step comes from the presenter's mapper for the
            // state's selection type.
            val formState  = raw as KycDocumentState
            val stepType   = KycDocumentStepType.CAMERA
            val imagePath  = (captured1 as File).path

            KycDocumentState.copyOf(
                formState,
                false,
                stepType,
                null,
                (captured2 as DocumentFlowViewModel).mapper.getDefaultCameraStep(formState.selectionType),
                false,
                imagePath,
                null,
                false,
                false,
                false,
                KycDocumentAdditionalType.FILE,
                captured3 as String,
                981
            )
        }

        // ─────────────────────────────────────────────────────────────────────
        // Demais: página de informações — blocos fixos, lista de entradas e rodapé
        // ─────────────────────────────────────────────────────────────────────
        else -> {
            // The item calls run in on-screen order: header, subheader, spacer, page block, list
            // header, entries, spacer, footer, second page block, then the action block.
            val scope   = raw as ListScope

            scope.item(content = InfoPageBlocks.headerBlock)
            scope.item(content = InfoPageBlocks.subheaderBlock)
            scope.item(content = InfoPageBlocks.headerSpacer)

            val page = captured1 as InfoPageUi
            val headercontent = InfoPageBlock(page, 0)
            scope.item(content = ComposableBlock(783667549, true, headercontent))

            scope.item(content = InfoPageBlocks.listHeaderBlock)

            val entries     = page.entries
            val count       = entries.size
            val contentType = IndexedLookup(23, entries)
            // The entry handler takes two arguments, unlike the single-argument handlers in the
            // other branches.
            val onEntry     = captured2 as Function2<Any?, Any?, Any?>
            val content     = RowItemContent(entries, page, onEntry, 4)
            scope.items(count, null, contentType, ComposableBlock(-632812321, true, content))

            scope.item(null, null, InfoPageBlocks.listSpacer)
            scope.item(null, null, InfoPageBlocks.footerBlock)

            val dt = InfoPageBlock(page, 1)
            scope.item(null, null, ComposableBlock(433422945, true, dt))

            // The action handler takes no arguments, and ContentBlock wires it into the page's
            // final action block.
            val onAction = captured3 as Function0<Any?>
            val actionBlock = ContentBlock(page, 18, onAction)
            scope.item(null, null, ComposableBlock(-1801621854, true, actionBlock))
            kotlin.Unit
        }
    }
}
