/*
 * Turns one class into many small composable bodies: the integer caseIndex picks which body runs,
 * and the fields captured and extra carry that body's inputs. On each call, invoke casts
 * composerObject to ComposerImpl and changedFlags to Number, then casts captured and extra to the
 * types that branch expects. Most branches read a UI state, build or reuse an action handler, and
 * pass both to a screen or content view. The creator must pair each caseIndex with fields of the
 * matching types; any mismatch fails with a ClassCastException only when the branch runs. Both
 * fields are read-only, so one instance always renders the same branch with the same inputs.
 */
package app.dispatch

import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.k0_2
import app.mibetra.ActionLambda
import banner.BannerClickLambda
import banner.BannerUiState
import banners.BannerViews
import bonus.BonusScreen
import bonus.BonusUiState
import callbacks.ScreenCallbackLambda
import carousel.CarouselUiState
import carouselitems.CarouselItemUiState
import com.google.android.gms.internal.measurement.V1_2
import common.CallbackLambda
import components.ComponentViews
import composables.FeatureViews
import details.DetailsPresenter
import details.DetailsScreen
import details.DetailsScreenCallbacks
import details.DetailsUiState
import drawing.LayerDrawLambda
import events.EventsUiState
import form.FormPresenter
import form.FormScreen
import form.FormUiState
import form.FormViewModel
import functions.ComposableContent
import functions.IndexedComposableContent
import gamedetails.GameDetailsTexts
import header.HeaderUiState
import headerviews.HeaderViews
import holders.ContentHolder
import home.PromoBannerItemsLambda
import home.PromoBannersSection
import hub.HubInfoDialog
import hub.HubInfoDialogViewModel
import hubmodel.HubInfoDialogUiState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import layout.Arrangements
import layout.BoxPolicies
import lazy.LazyRows
import limits.LimitsScreen
import limits.LimitsUiState
import listing.ListingScreen
import listing.ListingUiState
import modifiers.ClipModifiers
import outlined.ComposeOutlines
import overview.OverviewPresenter
import overview.OverviewScreen
import overview.OverviewScreenCallbacks
import overview.OverviewUiState
import promo.PromoBannersUiState
import promotions.PromotionsUiState
import rewards.RewardsScreen
import rewards.RewardsUiState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import runtime.RuntimeFunctions
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import screens.ScreenViews
import sections.SectionViews
import semantics.TestTags
import shape.CommonShapes
import slots.ContentSlot
import slotstate.SlotState
import theme.ThemeLocals
import themes.BackgroundStyle
import themes.ThemeColors
import ui.Alignments
import ui.ModifierCompanion
import unit.PixelDensity
import verification.VerificationPresenter
import verification.VerificationScreen
import verification.VerificationUiState
import widgets.WidgetViews

/**
 * A two-argument function object whose body is chosen by caseIndex. Indices 0 to 24 each have
 * their own branch, and every other value, including negatives, falls to the final else branch. In
 * many branches captured is a screen, dialog or UI state, and extra is either a State holding the
 * current UI state or a callback that is passed through.
 */
class ComposeLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val extra: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Both parameters are typed Any? so the object fits Function2. In every branch the first is
     * cast to ComposerImpl and the second is cast to Number and read as an Int flag set. The
     * result is always Unit.
     */
    override fun invoke(composerObject: Any?, changedFlags: Any?): Any? {
        // Each case skips its content when the low two change bits are 2 and the composer allows skipping.
        @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
        when (caseIndex) {
            // Jackpot details screen: captured is the JackpotDetailsScreen and extra is a State
            // whose value is a JackpotDetailsUiState.
            0 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            composer.W(1368644262)
            val screen = captured as JackpotDetailsScreen
            val screenChanged = composer.j(screen)
            var effect = composer.L()
            // A new JackpotDetailsEffect is built only when composer.j(screen) reports true or
            // composer.L() returns Composer.a. Otherwise the stored effect is reused, so the block
            // handed to launchedEffect stays the same across runs for the same screen.
            if (screenChanged || effect == Composer.a) JackpotDetailsEffect(screen, null).also {
                composer.g0(it)
                effect = it
            }
            val effectBlock = effect as Function2<*, *, *>
            composer.s(false)
            RuntimeFunctions.launchedEffect(Unit, effectBlock, composer)
            val uiStateHolder = extra as State<*>
            val uiState = uiStateHolder.value as JackpotDetailsUiState
            composer.W(1368666873)
            val actionChanged = composer.j(screen)
            var onAction = composer.L()
            // The action handler follows the same rebuild rule as the effect but under its own
            // group key. ScreenActionLambda is built with 0 and the screen.
            if (actionChanged || onAction == Composer.a) ScreenActionLambda(0, screen).also {
                composer.g0(it)
                onAction = it
            }
            val actionHandler = onAction as Function1<*, *>
            composer.s(false)
            FeatureViews.JackpotDetailsContent(uiState, actionHandler, null, composer, 0, 4)
            // The overlay is drawn only when the current content is a DetailsContentUiState. For
            // any other content type, only JackpotDetailsContent is emitted. The state value is
            // read from the holder again here rather than reusing uiState.
            if ((uiStateHolder.value as JackpotDetailsUiState).content is DetailsContentUiState) { val content = (uiStateHolder.value as JackpotDetailsUiState).content; screen.DetailsOverlay((content as DetailsContentUiState).details.overlay, composer, 0) }
        }
            }
            // Header only: captured is the JackpotDetailsUiState itself and extra is the click
            // callback, passed unchanged with no caching.
            1 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            FeatureViews.JackpotDetailsHeader((captured as JackpotDetailsUiState).header, extra as Function1<*, *>, null, composer, 0, 4)
        }
            }
            // captured supplies the content lambda and extra is a State of SlotState. When the
            // state value is null, the safe call passes null data to the content instead of
            // failing.
            2 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            (captured as ContentSlot).content.invoke(((extra as State<*>).value as SlotState?)?.data, composer, 0)
        }
            }
            // Listing screen: the handler is a ScreenActionLambda built with 12 and the screen. It
            // is rebuilt only when composer.j(screen) reports true or no value was stored yet.
            3 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            val uiState = (extra as State<*>).value as ListingUiState
            composer.W(-1435107593)
            val screen = captured as ListingScreen
            val screenChanged = composer.j(screen)
            var onAction = composer.L()
            if (screenChanged || onAction == Composer.a) ScreenActionLambda(12, screen).also {
                composer.g0(it)
                onAction = it
            }
            val actionHandler = onAction as Function1<*, *>
            composer.s(false)
            com.bumptech.glide.d_2.d(uiState, actionHandler, null, composer, 0, 4)
        }
            }
            // Listing content: the state arrives directly in captured, and extra is the handler,
            // passed on unchanged.
            4 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            com.bumptech.glide.d_2.e((captured as ListingUiState).content, extra as Function1<*, *>, null, composer, 0, 4)
        }
            }
            // Details screen: DetailsScreenCallbacks and the config are created or read on every
            // run. Only the action handler goes through the composer check.
            5 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            val uiState = ((extra as State<*>).value as DetailsUiState)
            val screen = captured as DetailsScreen; val callbacks = DetailsScreenCallbacks(screen); val config = screen.screenConfig
            val presenter = screen.presenter() as DetailsPresenter
            composer.W(2053466006)
            val presenterChanged = composer.j(presenter)
            var onAction = composer.L()
            // The handler is a bound reference to the presenter's onActionInvoked. It is rebuilt
            // only when the presenter object differs, so a new presenter instance gets a new
            // reference.
            if (presenterChanged || onAction == Composer.a) (presenter::onActionInvoked).also {
                composer.g0(it)
                onAction = it
            }
            val actionHandler = onAction as Function1<*, *>
            composer.s(false)
            ScreenViews.DetailsScreenContent(uiState, callbacks, config, actionHandler, null, composer, 0, 16)
        }
            }
            6 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            // The holder's content() result is computed on every run and passed to the captured
            // ComposableContent.
            val content = ((extra as State<*>).value as ContentHolder).content()
            (captured as ComposableContent).invoke(content, composer, 0)
        }
            }
            // Events content: captured is the EventsUiState and extra is the handler passed
            // straight through.
            7 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            FeatureViews.EventsContent((captured as EventsUiState).content, extra as Function1<*, *>, null, composer, 0, 4)
        }
            }
            // Overview screen: same shape as the details case. Callbacks and config are fresh on
            // every run, and the bound onActionInvoked reference is rebuilt only when the
            // presenter changes.
            8 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            val uiState = ((extra as State<*>).value as OverviewUiState)
            val screen = captured as OverviewScreen; val callbacks = OverviewScreenCallbacks(screen); val config = screen.overviewConfig
            val presenter = screen.presenter() as OverviewPresenter
            composer.W(-1239466921)
            val presenterChanged = composer.j(presenter)
            var onAction = composer.L()
            if (presenterChanged || onAction == Composer.a) (presenter::onActionInvoked).also {
                composer.g0(it)
                onAction = it
            }
            val actionHandler = onAction as Function1<*, *>
            composer.s(false)
            com.bumptech.glide.d_2.g(uiState, callbacks, config, actionHandler, null, composer, 0, 16)
        }
            }
            // Details content: captured is the DetailsUiState and extra is the callback.
            9 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            ScreenViews.DetailsContent((captured as DetailsUiState).content, extra as Function1<*, *>, null, composer, 0, 4)
        }
            }
            // Banner: captured is the BannerUiState and extra is the V1_2 target that both click
            // handlers wrap.
            10 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            val banner = captured as BannerUiState
            val bottomPaddingPx = banner.bottomPadding
            composer.W(-79807737)
            // bottomPadding is converted with the PixelDensity read from the composer under
            // k0_2.e. It is converted again on every run, so a density change is picked up without
            // caching.
            val bottomPadding = (composer.m(k0_2.e) as PixelDensity).toDp(bottomPaddingPx)
            composer.s(false)
            // Only the fourth padding value, the converted bottomPadding, is non-zero; the three
            // leading values are all 0f.
            val paddedModifier = androidx.compose.foundation.layout.a_2.m(ModifierCompanion.instance, 0f, 0f, 0f, bottomPadding, 7)
            // Box layout node around the banner
            composer.X(733328855)
            val measurePolicy = BoxPolicies.rememberBoxMeasurePolicy(Alignments.defaultAlignment, false, composer)
            composer.X(-1323940314)
            val compositeKeyHash = composer.P
            val localMap = composer.o()
            val nodeFactory = androidx.compose.ui.node.j_2.b
            val skippableContent = androidx.compose.ui.layout.r_2.l(paddedModifier)
            // RuntimeFunctions.invalidApplier is called when the composer's a field is not an
            // Applier. The layout node steps that follow go on in either case.
            if (composer.a !is Applier<*>) RuntimeFunctions.invalidApplier()
            composer.a0()
            // Which of n(nodeFactory) and j0() runs depends on composer.O. The same flag later
            // forces the key-hash update.
            if (composer.O) composer.n(nodeFactory) else composer.j0()
            RuntimeFunctions.setUpdater(measurePolicy, androidx.compose.ui.node.j_2.e, composer)
            RuntimeFunctions.setUpdater(localMap, androidx.compose.ui.node.j_2.d, composer)
            val setCompositeKeyHash = androidx.compose.ui.node.j_2.f
            // The hash is written when composer.O is set or when the value from composer.L() no
            // longer equals compositeKeyHash.
            if (composer.O || composer.L() != compositeKeyHash) ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            ComposeOutlines.startSkippableContent(0, skippableContent, SkippableUpdater(composer), composer, 2058660585)
            // Background layers come from the theme BackgroundStyle on every run and are drawn
            // through LayerDrawLambda built with 0. The resulting modifier, not paddedModifier, is
            // the one given to Banner.
            val layers = (composer.m(ThemeLocals.localBackgroundStyle) as BackgroundStyle).layers()
            val layeredModifier = androidx.compose.ui.draw.a_2.a(ModifierCompanion.instance, LayerDrawLambda(0, layers))
            composer.W(-1561480768)
            val clickTarget = extra as V1_2
            val firstChanged = composer.h(clickTarget)
            var onFirstClick = composer.L()
            // The first click handler is BannerClickLambda with 0. It is rebuilt whenever
            // composer.h(clickTarget) reports true.
            if (firstChanged || onFirstClick == Composer.a) BannerClickLambda(clickTarget, 0).also {
                composer.g0(it)
                onFirstClick = it
            }
            val firstClick = onFirstClick as Function0<*>
            composer.s(false)
            composer.W(-1561473702)
            val secondChanged = composer.h(clickTarget)
            var onSecondClick = composer.L()
            // The second handler wraps the same target with 1 and sits under its own group key, so
            // the two are stored and rebuilt independently. Banner receives the first after
            // imageUrl and the second after buttonText.
            if (secondChanged || onSecondClick == Composer.a) BannerClickLambda(clickTarget, 1).also {
                composer.g0(it)
                onSecondClick = it
            }
            val secondClick = onSecondClick as Function0<*>
            composer.s(false)
            BannerViews.Banner(layeredModifier, null, banner.title, banner.subtitle, banner.imageUrl, firstClick, banner.buttonText, secondClick, composer, 0, 2)
            // This is the only call after Banner, and it takes the same composer used by the X
            // calls and startSkippableContent above. Keep it last in this branch.
            ComposeOutlines.endBoxGroups(composer, false, true, false, false)
        }
            }
            // Carousel: extra is invoked once per item, with its zero-based index. An empty items
            // list emits nothing, and any item that is not a CarouselItemUiState throws.
            11 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            (captured as CarouselUiState).items.forEachIndexed { index, item ->
                (extra as IndexedComposableContent).invoke(index, item as CarouselItemUiState, composer, 0)
            }
        }
            }
            // Overview content: the content comes from a content() call on the captured
            // OverviewUiState, and extra is the handler.
            12 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            com.bumptech.glide.d_2.f((captured as OverviewUiState).content(), extra as Function1<*, *>, null, composer, 0, 4)
        }
            }
            // Promotions content: captured is the PromotionsUiState and extra is the callback.
            13 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            ScreenViews.PromotionsContent((captured as PromotionsUiState).content, extra as Function1<*, *>, null, composer, 0, 4)
        }
            }
            // Hub info dialog: the view model is read from dialogViewModel.value twice. Each read
            // gets its own bound onActionInvoked reference under a separate group key.
            14 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            val uiState = ((extra as State<*>).value as HubInfoDialogUiState)
            val dialog = captured as HubInfoDialog; val viewModel = dialog.dialogViewModel.value as HubInfoDialogViewModel
            composer.W(-353898937)
            val viewModelChanged = composer.j(viewModel)
            var onAction = composer.L()
            if (viewModelChanged || onAction == Composer.a) (viewModel::onActionInvoked).also {
                composer.g0(it)
                onAction = it
            }
            val actionHandler = onAction as Function1<*, *>
            composer.s(false)
            val secondViewModel = dialog.dialogViewModel.value as HubInfoDialogViewModel
            composer.W(-353896793)
            val secondChanged = composer.j(secondViewModel)
            var onSecondAction = composer.L()
            if (secondChanged || onSecondAction == Composer.a) (secondViewModel::onActionInvoked).also {
                composer.g0(it)
                onSecondAction = it
            }
            val secondActionHandler = onSecondAction as Function1<*, *>
            composer.s(false)
            // Both handlers are passed to c_2.g, the first as its second argument and the second
            // as its third. Each one is rebuilt only when its own view model check reports a
            // change.
            com.bumptech.glide.c_2.g(uiState, actionHandler, secondActionHandler, composer, 0)
        }
            }
            // Form screen: inputText is read from the form view model on every run. It is cast to
            // a non-null String, so a null value throws here.
            15 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            val uiState = ((extra as State<*>).value as FormUiState)
            val screen = captured as FormScreen; val inputText = (screen.formViewModel.value as FormViewModel).inputText.value as String
            val presenter = screen.presenter() as FormPresenter
            composer.W(611823991)
            val presenterChanged = composer.j(presenter)
            var onAction = composer.L()
            if (presenterChanged || onAction == Composer.a) (presenter::onActionInvoked).also {
                composer.g0(it)
                onAction = it
            }
            val actionHandler = onAction as Function1<*, *>
            composer.s(false)
            ComponentViews.FormContent(uiState, inputText, actionHandler, null, composer, 0, 8)
        }
            }
            // Rewards screen: the handler is a ScreenCallbackLambda built with 22 and the screen,
            // cached under the same rule as the other screen handlers.
            16 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            val uiState = ((extra as State<*>).value as RewardsUiState)
            composer.W(-601362101)
            val screen = captured as RewardsScreen
            val screenChanged = composer.j(screen)
            var onAction = composer.L()
            if (screenChanged || onAction == Composer.a) ScreenCallbackLambda(22, screen).also {
                composer.g0(it)
                onAction = it
            }
            val actionHandler = onAction as Function1<*, *>
            composer.s(false)
            WidgetViews.RewardsScreenContent(uiState, actionHandler, null, composer, 0, 4)
        }
            }
            // Promo banners: captured is the PromoBannersUiState and extra is the
            // PromoBannersSection used by the item lambda.
            17 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            val configuration = composer.m(AndroidCompositionLocals_androidKt.a) as Configuration
            val screenWidth = configuration.screenWidthDp.toFloat()
            val uiState = captured as PromoBannersUiState
            // With more than one banner, four spacings are subtracted so the next card shows;
            // otherwise two are. For example, with a width of 360 and a spacing of 16, two banners
            // give 296 and one banner gives 328. An empty list also takes the two-spacing branch.
            val itemWidth = if (uiState.banners.size > 1) screenWidth - PromoBannersSection.spacing * 4 else screenWidth - PromoBannersSection.spacing * 2
            val arrangement = Arrangements.defaultArrangement
            val spacing = PromoBannersSection.spacing
            val horizontalArrangement = Arrangements.spacedBy(spacing)
            val contentPadding = androidx.compose.foundation.layout.a_2.a(spacing, 0f, 2)
            val modifier = TestTags.testTag(ModifierCompanion.instance, "home_promo_banners")
            composer.W(1522878934)
            // The non-short-circuit or runs all three checks, on uiState, itemWidth and section,
            // on every pass. A change in any of them rebuilds PromoBannerItemsLambda.
            val stateChanged = composer.j(uiState) or composer.e(itemWidth)
            val section = extra as PromoBannersSection
            val changed = stateChanged or composer.h(section)
            var content = composer.L()
            if (changed || content == Composer.a) PromoBannerItemsLambda(uiState, itemWidth, section).also {
                composer.g0(it)
                content = it
            }
            val itemsContent = content as Function1<*, *>
            composer.s(false)
            // The row gets the tagged modifier, the spacing-based content padding, the spacedBy
            // arrangement and the cached item lambda.
            LazyRows.lazyRow(modifier, null, contentPadding, false, horizontalArrangement, null, null, false, itemsContent, composer, 24960, 234)
        }
            }
            // Header: the title comes from captured and the text colour from the theme on every
            // run. extra is the callback wrapped for clicks.
            18 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            val title = (captured as HeaderUiState).title
            val textColor = (composer.m(ThemeLocals.localThemeColors) as ThemeColors).textColor()
            composer.W(1305689414)
            val callback = extra as Function1<*, *>
            val callbackChanged = composer.h(callback)
            var onClick = composer.L()
            // CallbackLambda built with 19 turns the one-argument callback into the no-argument
            // click handler. It is rebuilt when composer.h(callback) reports true.
            if (callbackChanged || onClick == Composer.a) CallbackLambda(19, callback).also {
                composer.g0(it)
                onClick = it
            }
            val clickHandler = onClick as Function0<*>
            composer.s(false)
            // The header modifier starts from d_2.a and adds only a second padding value of 16f.
            HeaderViews.Header(title, textColor, 0f, false, clickHandler, androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.a, 0f, 16f, 0f, 0f, 13), composer, 196608, 12)
        }
            }
            19 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            WidgetViews.RewardsContent((captured as RewardsUiState).content, extra as Function1<*, *>, null, composer, 0, 4)
        }
            }
            // Close button: the modifier chain applies padding with a third value of 16f, a size
            // call with 24f, a clip to CommonShapes.circle and the close_button test tag, in that
            // order, before clicks are added.
            20 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            val modifier = TestTags.testTag(ClipModifiers.clip(androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.a_2.m(ModifierCompanion.instance, 0f, 0f, 16f, 0f, 11), 24f), CommonShapes.circle), "close_button")
            composer.W(1999478419)
            val callback = extra as Function1<*, *>
            val callbackChanged = composer.h(callback)
            var onClick = composer.L()
            // CallbackLambda built with 27 adapts extra into the click handler. It is cached under
            // the same rule as the header case.
            if (callbackChanged || onClick == Composer.a) CallbackLambda(27, callback).also {
                composer.g0(it)
                onClick = it
            }
            val clickHandler = onClick as Function0<*>
            composer.s(false)
            ComponentViews.DrawableIcon(2131232041, androidx.compose.foundation.a_2.e(7, modifier, clickHandler, false), composer, 0, 0)
        }
            }
            // Bonus screen: the handler is an ActionLambda built with 2 and the screen.
            21 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            val uiState = ((extra as State<*>).value as BonusUiState)
            composer.W(-1931402153)
            val screen = captured as BonusScreen
            val screenChanged = composer.j(screen)
            var onAction = composer.L()
            if (screenChanged || onAction == Composer.a) ActionLambda(2, screen).also {
                composer.g0(it)
                onAction = it
            }
            val actionHandler = onAction as Function1<*, *>
            composer.s(false)
            SectionViews.BonusScreenContent(uiState, actionHandler, null, composer, 0, 4)
        }
            }
            // Limits screen: same pattern, with an ActionLambda built with 4.
            22 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            val uiState = ((extra as State<*>).value as LimitsUiState)
            composer.W(-1254789009)
            val screen = captured as LimitsScreen
            val screenChanged = composer.j(screen)
            var onAction = composer.L()
            if (screenChanged || onAction == Composer.a) ActionLambda(4, screen).also {
                composer.g0(it)
                onAction = it
            }
            val actionHandler = onAction as Function1<*, *>
            composer.s(false)
            androidx.camera.core.impl.utils.executor.g_2.r(uiState, actionHandler, null, composer, 0, 4)
        }
            }
            // Bonus content: captured is the BonusUiState and extra is the callback.
            23 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            SectionViews.BonusContent((captured as BonusUiState).content, extra as Function1<*, *>, null, composer, 0, 4)
        }
            }
            // Verification screen: availability is checked against the screen's activity on every
            // run of this branch and is never cached. The handler is a bound reference to the
            // presenter's onActionInvoked.
            24 -> {
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            val uiState = ((extra as State<*>).value as VerificationUiState)
            val screen = captured as VerificationScreen
            val available = screen.availabilityChecker().isAvailable(screen.getActivity())
            val presenter = screen.presenter() as VerificationPresenter
            composer.W(1935230570)
            val presenterChanged = composer.j(presenter)
            var onAction = composer.L()
            if (presenterChanged || onAction == Composer.a) (presenter::onActionInvoked).also {
                composer.g0(it)
                onAction = it
            }
            val actionHandler = onAction as Function1<*, *>
            composer.s(false)
            com.bumptech.glide.c_2.j(uiState, available, actionHandler, null, composer, 0, 8)
        }
            }
            else -> {
                // Default branch for any other index: captured must be GameDetailsTexts and extra
                // must be a String. Both are shown under the game_details_min_stake_value test
                // tag.
                val composer = composerObject as ComposerImpl
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.B()) { composer.Q() } else {
            val minStake = (captured as GameDetailsTexts).minStakeText()
            val modifier = TestTags.testTag(ModifierCompanion.instance, "game_details_min_stake_value")
            androidx.camera.core.impl.utils.executor.g_2.I(minStake, extra as String, modifier, composer, 0, 0)
        }
            }
        }
        // Every branch, including the skip path, returns Unit, so callers get no result from the
        // content.
        return Unit
    }
}
