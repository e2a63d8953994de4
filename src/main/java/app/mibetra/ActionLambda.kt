/*
 * Packs many one-argument callbacks into a single function class: the integer kind picks a branch,
 * target holds the object captured for it, and invoke casts both the argument and target to the
 * types that branch expects. Some branches forward the argument to a presenter, fragment, view,
 * emitter or view model and return Unit. Others build a new value, such as a copied state, an
 * offset, a Boolean match or a Bounds.
 */
package app.mibetra

import android.app.Application
import android.location.Location
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.di6.appModule
import com.norrivia.user.data.model.ObneTia as ObnetiaItem
import network.metrics.NetworkClientMetricsViewModel
import network.metrics.sendMetrics
import com.google.android.gms.maps.model.LatLng
import com.norrivia.activity.splash.SplashActivity
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.multiplatform.data.core.analytics.generated.Context
import com.norrivia.multiplatform.data.core.analytics.generated.Identities
import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.ClientResponse
import com.norrivia.survey.ui.pager.model.SurveyPageState
import com.norrivia.user.data.rest.model.LimitType
import com.norrivia.user.data.rest.model.PlayerLimit
import com.norrivia.user.feature.obnetia.model.ObnetiaMapState
import com.norrivia.user.feature.promotion.available.model.AvailablePromotionsFilterType
import com.norrivia.user.feature.promotion.available.model.state.AvailablePromotionsState
import commandhost.CommandHostFragment
import androidx.appcompat.content.res.AppCompatResources
import contentdata.ContentResult
import contentui.ContentPresenter
import contentui.ContentViewModel
import kotlinx.coroutines.launch
import datadi.dataModule
import detailscreen.DetailScreenAction
import detailscreen.DetailScreenFragment
import detailscreen.DetailScreenPresenter
import domaindi.domainModule
import eventhost.EventHostFragment
import eventscreen.EventScreenFragment
import featuredi.featureModule
import featuredi.mapperModule
import featuredi.presenterModule
import featuredi.providerModule
import featuredi.storeModule
import fileexport.FileAction
import fileexport.FileExportViewModel
import formscreen.FormScreenAction
import formscreen.FormScreenFragment
import formscreen.FormScreenPresenter
import geometry.Bounds
import geometry.BoundsParser
import coil.request.ImageRequest
import org.koin.core.KoinApplication
import org.koin.android.ext.koin.androidContext
import java.io.File
import androidx.compose.ui.unit.Density as LayoutDensity
import androidx.compose.ui.unit.IntOffset
import listscreen.ListScreenAction
import listscreen.ListScreenFragment
import listscreen.ListScreenPresenter
import networkdi.networkModule
import kotlin.math.roundToInt
import promodi.promoModule
import promotiontables.PromotionTable
import io.reactivex.rxjava3.core.SingleEmitter as ResultEmitter
import io.reactivex.rxjava3.core.Emitter as ValueEmitter
import app.navigation4.NavigationHandler
import app.ui.bottomsheet.BottomSheetFragment
import sheetlist.SheetListFragment
import sheetlistbinding.SheetListBinding
import surveycontent.SurveyPages
import surveyflow.SurveyFlowPresenter
import surveyflowactions.SurveyFlowAction
import surveypager.PageSelectedAction
import uievents.BackEvent
import uievents.UiCommand
import events.UiEvent
import androidx.compose.runtime.State
import webcontent.HtmlContent
import webcontent.HtmlDocumentContent
import webcontent.JavascriptContent
import webcontent.RedirectContent
import webcontent.UrlContent
import webcontent.WebContent

/**
 * The kind and target must be paired correctly when the instance is built, because a mismatch only
 * shows up at call time as a ClassCastException inside invoke.
 */
class ActionLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (target as StorePresenter).pushState(p1 as ScreenState)
            Unit
        }
        1 -> {
            // Each WebContent subtype is routed to a WebView call, and the when expression only
            // covers the five subtypes listed.
            val view = p1 as WebView
            when (val content = target as WebContent) {
                is UrlContent -> view.loadUrl(content.url)
                is HtmlContent -> view.loadData(content.html, "text/html", "base64")
                is HtmlDocumentContent -> view.loadData(content.html, "text/html", "base64")
                is JavascriptContent -> view.evaluateJavascript(content.script, null)
                is RedirectContent -> view.loadUrl(content.url)
            }
            Unit
        }
        2 -> {
            // The density argument is only cast and never used, and the offset depends on the
            // captured state alone.
            p1 as LayoutDensity
            // The horizontal offset is the state's float rounded to the nearest integer, with zero
            // vertical offset; for example, 12.6 gives IntOffset(13, 0).
            IntOffset((target as State<Float>).value.roundToInt(), 0)
        }
        3 -> (p1 as AvailablePromotionsState).copy(selectedFilter = target as AvailablePromotionsFilterType)
        // Toggles the table's expanded flag by removing its id if present and adding it otherwise.
        // For example, {2, 5} with tableId 5 becomes {2}, and with tableId 7 becomes {2, 5, 7}.
        4 -> (p1 as AvailablePromotionsState).let { s -> val tableId = (target as PromotionTable).tableId
            // The set is copied first, so the previous state's expandedTableIds is never modified
            // in place.
            val set = HashSet(s.expandedTableIds).apply { if (contains(tableId)) remove(tableId) else add(tableId) }
            s.copy(expandedTableIds = set) }
        // Acts as a filter predicate that is true only for limits whose type equals the captured
        // LimitType.
        5 -> (p1 as PlayerLimit).type == target as LimitType
        6 -> {
            ((target as ListScreenFragment).presenter as ListScreenPresenter).handleAction(p1 as ListScreenAction)
            Unit
        }
        7 -> {
            (target as ContentPresenter).render(ContentViewModel((p1 as ContentResult).content))
            Unit
        }
        8 -> {
            // The Boolean value is ignored, and every call sends a BackEvent.
            p1 as Boolean
            (target as EventHostFragment).handleEvent(BackEvent)
            Unit
        }
        9 -> {
            val location = p1 as Location?
            val emitter = target as ResultEmitter<LatLng>
            // A non-null location completes the single with its latitude and longitude, and a null
            // location fails it, so exactly one terminal signal is sent per call.
            if (location != null) {
                emitter.onSuccess(LatLng(location.latitude, location.longitude))
            } else {
                emitter.onError(IllegalArgumentException("Location not available"))
            }
            Unit
        }
        // Keeps the page count and moves the current page to the selected position.
        10 -> (p1 as SurveyPageState).let { s -> SurveyPageState(s.numberOfPages, (target as PageSelectedAction).position) }
        // Replaces the page count with the number of survey pages while keeping the current page.
        11 -> (p1 as SurveyPageState).let { state -> SurveyPageState(((target as SurveyPages).pages as Collection<*>).size, state.currentPage) }
        12 -> (p1 as List<*>).let { list ->
            val parser = target as BoundsParser
            // Builds the four Bounds values in order from positions 0 to 3 of the list.
            Bounds(parser.valueAt(0, list), parser.valueAt(1, list), parser.valueAt(2, list), parser.valueAt(3, list)) }
        // Returns the bundle value for the key as a string, or the key itself when there is no
        // value; for example, a missing "title" yields "title". A null key with no value throws on
        // key!!.
        13 -> (p1 as String?).let { key -> (target as Bundle).get(key)?.toString() ?: key!! }
        14 -> {
            (target as SurveyFlowPresenter).onAction(p1 as SurveyFlowAction)
            Unit
        }
        15 -> {
            val options = p1 as ImageRequest.Builder
            // The same drawable serves as both placeholder and error image; Coil sets both resource
            // ids to 0.
            val drawable = AppCompatResources.getDrawable(target as SplashActivity, 2131232610)
            options.placeholder(drawable)
            options.error(drawable)
            Unit
        }
        16 -> (p1 as Context).let { context ->
            context.copy(identities = (target as Identities).copy(sessionId = context.identities.sessionId, deviceId = context.identities.deviceId)) }
        17 -> {
            val fragment = target as SheetListFragment
            // On true, the list is scrolled back to the top and reset before the expand behavior
            // is updated, and all of this is skipped when the binding is null. On false, the
            // hidden callback runs only if the sheet is already in state 5.
            if (p1 as Boolean) {
                val binding = fragment.binding as SheetListBinding?
                if (binding != null) {
                    val rv = binding.recyclerView
                    rv.stopScroll()
                    rv.stopNestedScroll()
                    rv.scrollToPosition(0)
                    fragment.resetList()
                    val behavior = fragment.expandBehavior
                    if (behavior != null) {
                        behavior.state = 3
                        behavior.skipCollapsed = false
                    }
                }
            } else {
                val behavior = fragment.collapseBehavior
                // state 5: the sheet has been hidden
                if (behavior != null && behavior.state == 5) {
                    fragment.onSheetHidden()
                }
            }
            Unit
        }
        18 -> (p1 as ObnetiaMapState).let { state ->
            val obnetia = target as ObnetiaItem?
            if (state.selectedObnetiaMarketingId == obnetia?.id) {
                state.copy(selectedObnetiaMarketingId = null)
            } else {
                state.copy(selectedObnetiaMarketingId = obnetia?.id)
            } }
        19 -> (p1 as ObnetiaMapState).copy(currentUserLocation = target as LatLng)
        20 -> {
            (target as CommandHostFragment).handleCommand(p1 as UiCommand)
            Unit
        }
        21 -> {
            ((target as DetailScreenFragment).presenter as DetailScreenPresenter).handleAction(p1 as DetailScreenAction)
            Unit
        }
        22 -> {
            ((target as FormScreenFragment).presenter as FormScreenPresenter).handleAction(p1 as FormScreenAction)
            Unit
        }
        23 -> {
            val response = p1 as ClientResponse
            val tracker = target as NetworkClientMetricsViewModel
            // The metrics are sent in a coroutine on the view model's scope, so this call returns
            // before sending finishes.
            tracker.metricsScope.launch { tracker.sendMetrics(response) }
            Unit
        }
        24 -> {
            (target as NavigationHandler).navigate(CoreUiScreenType.BROWSER_EXTERNAL, BrowserFragmentArgsData(p1 as String))
            Unit
        }
        25 -> {
            val dsl = p1 as KoinApplication
            // Koin's androidContext declares the Android context (logged at INFO), and modules
            // loads the app's modules, timing the load when INFO logging is on.
            dsl.androidContext(target as Application)
            dsl.modules(listOf(appModule, dataModule, domainModule, featureModule, networkModule, promoModule,
                presenterModule, mapperModule, providerModule, storeModule))
            Unit
        }
        26 -> (p1 as UiEvent).let { event -> val screen = target as EventScreenFragment
            // BackEvent is compared by equality and leads to navigation back, while every other
            // event goes to the screen's own handler.
            if (event == BackEvent) screen.navigateBack() else screen.handleEvent(event)
            Unit }
        27 -> {
            (target as ValueEmitter<Int>).onNext(p1 as Int)
            Unit
        }
        28 -> {
            p1 as View
            (target as BottomSheetFragment<*, *>).behavior.state = 3
            Unit
        }
        else -> {
            (target as FileExportViewModel).actions.dispatch(FileAction(p1 as File, 0))
            Unit
        }
    }
}
