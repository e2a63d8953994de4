package app.home.events

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView
import app.casino.gamelist.AnalyticsEventMapper
import app.casino.gamelist.GameListViewFactory
import app.casino.gamelist.LazyRowContent
import app.casino.gamelist.ViewClickListener
import app.sectionui.BannerState
import app.sectionui.BingoState
import app.sectionui.GenericState
import app.sectionui.GuestBannerState
import app.sectionui.JackpotState
import app.sectionui.MaintenanceBannerState
import app.sectionui.QuickLinksState
import app.sectionui.RecentWinnersState
import app.sectionui.SectionUiState
import app.ui.util.AppUiUtils
import app.ui4.UiHelpers
import bonus.ui.BonusItemViewHolder3
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import home.HomePromoBannersUiState
import recentwinners.RecentWinnersUiState
import section.SectionHeaderUiState
import theme.LocalAppColors

/**
 * The home screen's content in [listState]'s list: each loaded section, in the loader's order, as its header
 * (AppUiUtils.sectionHeaderItem; its show-all is a [SectionHeaderClick]) and, for a games section, its games'
 * row (AppUiUtils.HorizontalItemsRow; a tapped game is a [GameClick]), both handed to [onAction]; nothing while
 * loading, and the error's title and description when loading failed.
 */
@Composable
internal fun JackpotDetailsContent(listState: LazyListState, uiState: HomeUiState, onAction: (SectionsState) -> Unit) {
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize().testTag("homeSections")) {
        when (val content = uiState.content) {
            is Sections -> content.sectionsUiState.forEachIndexed { row, section ->
                val header = when (section) {
                    is GenericState -> section.headerUiState
                    is BingoState -> section.headerUiState
                    is JackpotState -> section.headerUiState
                    is RecentWinnersState -> section.headerUiState
                    else -> null
                }
                if (header != null) {
                    with(AppUiUtils) { sectionHeaderItem(header, row) { onAction(headerClick(header, row)) } }
                }
                if (section is GenericState) {
                    val onGame: (Any?) -> Unit = { onAction(it as SectionsState) }
                    item { AppUiUtils.HorizontalItemsRow(row, 0, header!!.id, header.title, section.itemsUiState, onGame, currentComposer) }
                }
                sectionItems(section, row, header, onAction)
            }
            is Error -> item { UiHelpers.ErrorContent(content.error) }
            else -> Unit
        }
    }
}

/**
 * The items of a banner, quick-link, jackpot or winners [section] at 0-based [row], their taps handed to [onAction]:
 * the maintenance message; the guest banner (its holder, BonusItemViewHolder3 4; a tap is a [LoginClick]); the promo
 * banners' row; the quick links' row, each the quick-link holder (GameListViewFactory 1) bound by ViewClickListener,
 * its tap a [QuickLinkClick] (AnalyticsEventMapper 0); the jackpot widgets' row (LazyRowContent); the winners' row.
 */
private fun LazyListScope.sectionItems(section: SectionUiState, row: Int, header: SectionHeaderUiState?, onAction: (SectionsState) -> Unit) {
    val onClick: (Any?) -> Unit = { onAction(it as SectionsState) }
    when (section) {
        is MaintenanceBannerState -> item { Text(section.uiState.textLabel, Modifier.fillMaxWidth().padding(16.dp), LocalAppColors.current.textPrimary) }
        is GuestBannerState -> item {
            HolderView(section.uiState, Modifier.fillMaxWidth().padding(16.dp)) { view, context ->
                BonusItemViewHolder3(FrameLayout(context), { onAction(LoginClick) }, 4).also { view.value = it }.itemView
            }
        }
        is BannerState -> section.itemsUiState.bannerWrapperUiState?.let { item { PromoBanners(it, AnalyticsEventMapper(onClick, row, 1)) } }
        is QuickLinksState -> item {
            LazyRow(Modifier.testTag("home_quick_links"), contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(section.itemsUiState.quickLinkWrapperUiState) { link ->
                    HolderView(link, Modifier) { view, context -> GameListViewFactory(view, AnalyticsEventMapper(onClick, row, 0), 1)(context) }
                }
            }
        }
        is JackpotState -> item { LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = LazyRowContent(section.itemsUiState, onClick, false, LocalConfiguration.current)) }
        is RecentWinnersState -> item { RecentWinners(section.itemsUiState, CasinoAnalyticsData(sectionId = header?.id, sectionName = header?.title, sectionRow = row + 1), onAction) }
        else -> Unit
    }
}

/** [item] in the view of the holder that [factory] builds and keeps in its state, bound as it changes. */
@Composable
private fun HolderView(item: Any, modifier: Modifier, factory: (MutableState<RecyclerView.ViewHolder?>, Context) -> View) {
    val view = remember { mutableStateOf<RecyclerView.ViewHolder?>(null) }
    AndroidView(
        factory = { context -> factory(view, context) },
        modifier = modifier,
        update = remember(item) { ViewClickListener(item, view, 3) },
    )
}

/**
 * The promo banners' row (tag home_promo_banners), laid out so: each banner as wide as the screen
 * less four spacings when there are several, two when one; a banner shows its title, description and button label,
 * and a tap goes to [onBanner].
 */
@Composable
private fun PromoBanners(uiState: HomePromoBannersUiState, onBanner: (Any?) -> Unit) {
    val spacing = 16f
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    val itemWidth = if (uiState.banners.size > 1) screenWidth - spacing * 4 else screenWidth - spacing * 2
    LazyRow(Modifier.testTag("home_promo_banners"), contentPadding = PaddingValues(horizontal = spacing.dp), horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
        items(uiState.banners) { banner ->
            Column(Modifier.width(itemWidth.dp).testTag("home_promo_banner").clickable { onBanner(banner) }.padding(vertical = 8.dp)) {
                with(banner.bannerUiState) {
                    listOfNotNull(titleLabel, descriptionLabel, buttonUiState?.text).forEach { Text(it, color = LocalAppColors.current.textPrimary) }
                }
            }
        }
    }
}

/** The winners' carousel: each win's game (a tap is a [RecentWinnerClick]) and its like (a [RecentWinnerLikeClick]; on, in the selected colour, when liked). */
@Composable
private fun RecentWinners(uiState: RecentWinnersUiState, analytics: CasinoAnalyticsData, onAction: (SectionsState) -> Unit) {
    LazyRow(Modifier.testTag("home_recent_winners"), contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(uiState.winners) { win ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(win.gameId, Modifier.clickable { onAction(RecentWinnerClick(win.gameId, analytics)) }, LocalAppColors.current.textPrimary)
                Icon(
                    Icons.Filled.ThumbUp,
                    "like",
                    Modifier.size(20.dp).toggleable(win.isLiked) { onAction(RecentWinnerLikeClick(win.winId, analytics)) },
                    if (win.isLiked) LocalAppColors.current.iconSelected() else LocalAppColors.current.iconTint,
                )
            }
        }
    }
}

/** A header's show-all tap at 0-based [row], with the section's id, title and 1-based row. */
private fun headerClick(header: SectionHeaderUiState, row: Int) = SectionHeaderClick(
    header.type,
    CasinoAnalyticsData(sectionId = header.id, sectionName = header.title, sectionRow = row + 1),
)
