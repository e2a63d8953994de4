/*
 * Builds the screen and widget content as factories that each return a composable lambda closing
 * over its arguments, so callers can hand the lambda to a host and compose it later. Any State or
 * MutableState passed in is read inside the lambda, which makes the composition recompose when
 * that value changes. Callbacks are wrapped in remember keyed on everything they capture, so the
 * same lambda instance is reused until one of those inputs changes. User events go outward through
 * a view model's onEvent or an onAction, onClick or onChange callback; nothing here holds its own
 * UI state.
 */
package content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import button.DsButtonText
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import com.norrivia.core.theme.ThemeType
import com.norrivia.ds.component.buttontext.DsButtonTextVariantType
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import contentstate.ContentState
import contentstate.ErrorState
import contentstate.LoadedState
import details.DetailsUiState
import details.DetailsViewModel
import detailsscreen.DetailsScreen
import error.ErrorView
import header.SectionHeaderUiModel
import header.SectionTitle
import input.InputContent
import input.InputModel
import insets.headerInsets
import io.InfoUiState
import license.LicenseAgreement
import links.LinkItem
import links.LinkTarget
import listscreen.ListScreen
import loaded.LoadedContent
import localization.localizedAnnotatedString
import localization.localizedString
import menu.MenuLinkItem
import menu.MenuToggleItem
import menu.MenuUiState
import navigation.LocalNavigator
import navigation.Navigator
import testing.withTestTag
import theme.AppColors
import theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppDimensions
import theme.LocalAppTypography
import toggle.ToggleState

/**
 * The lambda reads uiState.value itself, not the caller, so ListScreen recomposes with each new
 * ListUiState; remember(viewModel) keeps onEvent stable across those recompositions and rebuilds
 * it only if a different view model is passed.
 */
fun listContent(
    listState: LazyListState,
    viewModel: ListViewModel,
    uiState: State<ListUiState>
): @Composable () -> Unit = {
    val state = uiState.value
    val onEvent: (Any?) -> Unit = remember(viewModel) { { event -> viewModel.onEvent(event) } }
    ListScreen(state, listState, onEvent)
}

/**
 * Paints a fixed 44 dp bar in the theme's primary colour; background is applied before padding, so
 * the colour spans the full width while children are inset 12 dp at the start and 10 dp at the
 * end.
 */
fun menuBarContent(
    modifier: Modifier,
    menu: MenuUiState,
    onAction: (Any?) -> Unit
): @Composable () -> Unit = {
    Row(
        modifier = modifier
            .headerInsets()
            .height(44.dp)
            .fillMaxWidth()
            .background(LocalAppColors.current.primary(), RectangleShape)
            .padding(start = 12.dp, end = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        com.bumptech.glide.d_2.m(2131232035, onClick = onAction)
        // The weighted spacer takes all free width, pushing the menu items to the end of the bar
        // after the first leading element.
        Spacer(modifier = Modifier.weight(1f))
        // Items are drawn in list order; an item that is neither a MenuLinkItem nor a
        // MenuToggleItem matches no branch and renders nothing.
        for (item in menu.items) {
            when (item) {
                is MenuLinkItem -> com.bumptech.glide.d_2.o(item, onAction)
                is MenuToggleItem -> com.bumptech.glide.d_2.n(item, onAction)
            }
        }
    }
}

/**
 * Same wiring as listContent, but for the details state and screen: the state is read inside the
 * lambda and the event callback is remembered per view model.
 */
fun detailsContent(
    listState: LazyListState,
    viewModel: DetailsViewModel,
    uiState: State<DetailsUiState>
): @Composable () -> Unit = {
    val state = uiState.value
    val onEvent: (Any?) -> Unit = remember(viewModel) { { event -> viewModel.onEvent(event) } }
    DetailsScreen(state, listState, onEvent)
}

fun sectionHeaderContent(
    header: SectionHeaderUiModel,
    modifier: Modifier,
    onClick: (SectionHeaderUiModel, Boolean) -> Unit
): @Composable () -> Unit = {
    val title = when (header.type) {
        // Only these two header types take a localized title; every other type shows header.title
        // unchanged.
        SectionHeaderType.RECENTLY_PLAYED_GAMES -> localizedString("casino_category_recently_played")
        SectionHeaderType.PRISATIA -> localizedString("games.prisatia.hub.title")
        else -> header.title
    }
    val action = header.action
    val onHeaderClick = remember(onClick, header) { { onClick(header, false) } }
    Row(
        modifier = modifier
            .withTestTag("section_header")
            .clickable(enabled = action != null, onClick = onHeaderClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title's weight of 1 fills the row, so the action button, when present, sits at the
        // far end.
        SectionTitle(title, Modifier.weight(1f).withTestTag("section_header_title"))
        if (action != null) {
            // Row taps call onClick with false and the button calls it with true, so one callback
            // can tell a header tap from an action tap; the row is clickable only when an action
            // exists.
            val onActionClick = remember(onClick, header) { { onClick(header, true) } }
            DsButtonText(
                text = action,
                modifier = Modifier.withTestTag("section_header_action"),
                onClick = onActionClick,
                variantType = DsButtonTextVariantType.SECONDARY,
                isLoading = false
            )
        }
    }
}

/**
 * Passes state, both callbacks and a full-width modifier straight through; nothing is remembered
 * here.
 */
fun infoContent(
    state: InfoUiState,
    onAction: (Any?) -> Unit,
    onDismiss: () -> Unit
): @Composable () -> Unit = {
    com.launchdarkly.sdk.android.J_2.c(state, onAction, onDismiss, Modifier.fillMaxWidth())
}

/**
 * The click is remembered against navigator, item and target together, so it opens the link a
 * changed argument names, not a stale one.
 */
fun linkItemContent(
    navigator: Navigator,
    item: LinkItem,
    target: LinkTarget
): @Composable () -> Unit = {
    val onClick = remember(navigator, item, target) { { navigator.open(item, target) } }
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(
                horizontal = AppTheme.dimensions.contentPadding,
                vertical = AppTheme.dimensions.spacing
            ),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = com.bumptech.glide.d_2.c0(item.icon),
            contentDescription = item.title,
            modifier = Modifier
                .padding(AppTheme.dimensions.iconPadding)
                .size(AppTheme.dimensions.iconSize),
            tint = AppTheme.colors.textPrimary()
        )
        // Weight 1 gives the title all width left between the two icons, and text that overflows
        // its space is cut with an ellipsis.
        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary(),
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.label.medium()
        )
        // The auto-mirrored arrow flips to point left in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = "navigate",
            modifier = Modifier.size(AppTheme.dimensions.iconSize),
            tint = AppTheme.colors.textPrimary()
        )
    }
}

/**
 * Picks the view from the state's type; a ContentState that is neither loaded nor error matches no
 * branch and shows nothing.
 */
fun contentStateContent(
    state: ContentState,
    text: String,
    onAction: (Any?) -> Unit
): @Composable () -> Unit = {
    when (state) {
        is LoadedState -> LoadedContent(state, text, onAction)
        is ErrorState -> {
            val message = state.message
            val color = LocalAppColors.current.accent()
            // Retry sends Unit as the event through onAction; the lambda is rebuilt only when
            // onAction changes.
            val onRetry = remember(onAction) { { onAction(Unit) } }
            ErrorView(
                message,
                color,
                onClick = onRetry,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            )
        }
    }
}

/**
 * Visibility follows the text alone: an empty string fades the input out, and any non-empty string
 * fades it in.
 */
fun inputVisibilityContent(
    text: String,
    model: InputModel,
    onAction: (Any?) -> Unit
): @Composable () -> Unit = {
    AnimatedVisibility(
        visible = text.isNotEmpty(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        InputContent(model, onAction)
    }
}

/**
 * Reads both MutableState values inside the lambda, so changing the colours or the theme type
 * recomposes the MaterialTheme. Material's Colors takes its slots by position: the
 * secondaryVariant and onError slots get Color.Transparent, and isLight is true only for
 * ThemeType.LIGHT, so every other theme type counts as dark. Shapes() keeps Material's default
 * shapes.
 */
fun themeContent(
    content: @Composable () -> Unit,
    colors: MutableState<AppColors>,
    themeType: MutableState<ThemeType>
): @Composable () -> Unit = {
    val appColors = colors.value
    val theme = themeType.value
    val unused = Color.Transparent
    MaterialTheme(
        colors = Colors(
            appColors.primary(),
            appColors.primaryVariant(),
            appColors.secondary(),
            unused,
            appColors.background(),
            appColors.surface(),
            appColors.error(),
            appColors.onPrimary(),
            appColors.onSecondary(),
            appColors.onBackground(),
            appColors.onSurface(),
            unused,
            theme == ThemeType.LIGHT
        ),
        shapes = Shapes(),
        content = content
    )
}

fun licenseAgreementContent(
    license: LicenseAgreement,
    url: String,
    onChange: (LicenseAgreement, Boolean) -> Unit
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(LocalAppDimensions.current.contentPadding),
        verticalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.spacing)
    ) {
        // The when is an expression, so each JalteTiaType needs its own branch; the three listed
        // values each pick their own title key.
        val titleKey = when (license.type) {
            JalteTiaType.CASINO -> "account.napoleon.licenseAgreement.casino"
            JalteTiaType.DICE -> "account.napoleon.licenseAgreement.dice"
            JalteTiaType.SPORTS -> "account.napoleon.licenseAgreement.sports"
        }
        Text(
            text = localizedAnnotatedString(titleKey),
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textPrimary(),
            fontWeight = FontWeight.Bold,
            style = LocalAppTypography.current.body.medium()
        )
        Text(
            text = localizedAnnotatedString("account.napoleon.licenseAgreement.required"),
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.onBackground(),
            style = LocalAppTypography.current.body.small()
        )
        Row(modifier = Modifier.fillMaxWidth()) {
            val title = localizedString("label_license_preferences_title")
            val navigator = LocalNavigator.current
            val readMore = localizedString("account.napoleon.licenseAgreement.readMore")
            // Read more opens the given url through the current navigator, passing the localized
            // preferences title along with it.
            val onReadMore = remember(navigator, url, title) { { navigator.openUrl(url, title) } }
            com.google.common.reflect.e_2.d(
                readMore,
                variantType = DsButtonTextVariantType.SECONDARY,
                onClick = onReadMore
            )
            // The spacer pushes the toggle to the end of the row, after the read-more button.
            Spacer(modifier = Modifier.weight(1f))
            // The toggle is built from license.accepted on every composition and only reports
            // changes through onChange with the license and the new value. It shows a new position
            // only after the caller updates the license.
            val onCheckedChange: (Boolean) -> Unit =
                remember(onChange, license) { { checked -> onChange(license, checked) } }
            com.google.common.reflect.e_2.b(ToggleState(license.accepted), onCheckedChange)
        }
    }
}
