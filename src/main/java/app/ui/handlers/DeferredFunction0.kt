/*
 * Packs many unrelated zero-argument actions into one class. The constructor's kind picks a branch
 * in invoke, and extra supplies the one object that branch works on, cast to the type the branch
 * expects. If kind and extra don't match, the cast throws ClassCastException. Each call runs its
 * branch afresh, and the branches share no state between calls. Kind 0 supplies the blur filter
 * for ActionFunction1's shadow drawing. The other branches build localized text and UI settings,
 * navigate, set up repositories or Gson, or read an asset file.
 */
package app.ui.handlers

import I0.I_2
import Ir.K_2
import account.AccountAction
import account.AccountRepository
import android.graphics.BlurMaskFilter
import android.os.Build
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.compose.foundation.gestures.Orientation
import argsfragments.ArgsDataFragment
import bingo.BingoLocalizer
import bingoview.BingoViewAction
import bonusdetails.BonusDetailsMapper
import bonusdetailsmodels.HowToUseSection
import bonusmodels.ActiveBonusesHeader
import bonusui.ActiveBonusesMapper
import bonusui.BonusTagMapper
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsArgsData
import com.norrivia.casino.view.BingoInfoView
import com.norrivia.common.compose.screens.NorriviaScaffoldFillMode
import com.norrivia.common.compose.state.LazyGridScrollDirectionState.ScrollDirection
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.core.rest.DateTimeConverter
import com.norrivia.ds.component.button.DsButtonView
import com.norrivia.menu.settings.usagestatistics.models.SettingsUsageStatisticsState
import com.norrivia.multiplatform.data.core.clientmetrics.data.NetworkClientMetricsRepositoryImpl
import com.norrivia.multiplatform.data.core.clientmetrics.data.source.local.NetworkClientMetricsLocalSourceImpl
import com.norrivia.multiplatform.data.core.clientmetrics.di.ClientMetricsContainer
import com.norrivia.multiplatform.data.core.wiki.data.model.serializer.ApiListBlockItemListSerializer
import com.norrivia.user.feature.verification.newkyc.serbia.form.model.SerbiaKycFormState
import com.norrivia.user.navigation.BonusScreenType
import app.navigation4.ScreenContract
import deposit.DepositTermsMapper
import fragments.BonusFragment
import gridstate.ScrollDirectionTracker
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import prisatia.JackpotDetailsFragment
import prisatia.JackpotPagerState
import java.io.InputStreamReader
import java.util.regex.Pattern
import metrics.ClientMetricsDefaults
import androidx.navigation.Navigator
import org.joda.time.DateTime
import p0.U_2
import user.phoneprefix.PhonePrefixesProvider
import phoneprefixes.PhonePrefixesTypeToken
import promotions.PromotionHubMapper
import promotiontabs.PromotionTab
import app.featureflags3.ConfigProvider
import scaffold.ScaffoldConfig
import screens.HostFragment
import shared.LogAction
import shared.UsageStatisticsViewModel
import spans.FontSpan
import spans.SpanConfig
import transaks.TransaksFragment
import transaksactions.TransaksHelpClickHandler
import userscreen.UserScreenConsumer
import userscreen.UserScreenFragment
import userscreen.UserScreenMapper
import usersettings.AccountRefresher
import usersettings.UserSettingsManager

class DeferredFunction0(val kind: Int, val extra: Any?) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override operator fun invoke(): Any? {
        // Kinds 0 to 28 are matched exactly. Any other value, negatives included, falls through to
        // the last branch, which casts extra to HostFragment.
        return when (kind) {
            // The radius comes from the same field c that ActionFunction1 checks against zero
            // before asking for this filter. NORMAL blurs both inside and outside the shape's
            // edge.
            0 -> BlurMaskFilter(
                android.support.v4.media.session.a_2.o((extra as I_2).c),
                BlurMaskFilter.Blur.NORMAL,
            )
            1 -> {
                (extra as U_2<Boolean>).setValue(false)
                Unit
            }
            2 -> K_2.d0(
                Ir.y_2.N(CommonAdapterItemType.values()) as Collection<*>,
                Ir.y_2.N(extra as Array<Enum<*>>) as Iterable<*>,
            )
            3 -> {
                val usageStatisticsEnabled =
                    ((extra as UsageStatisticsViewModel).userSettingsManager as UserSettingsManager)
                        .settings.isUsageStatisticsEnabled
                // A null setting is treated as false, so the state always gets a non-null Boolean.
                val state = SettingsUsageStatisticsState(usageStatisticsEnabled ?: false)
                ContentState(state)
            }
            4 -> {
                val arguments = (extra as JackpotDetailsFragment).arguments
                // A missing Bundle and a missing "args_data" entry both end in the same exception
                // below. A Parcelable of another type fails at the cast instead.
                if (arguments != null) {
                    val parcelable = arguments.getParcelable<Parcelable>("args_data")
                    if (parcelable != null) {
                        return parcelable as JackpotDetailsArgsData
                    }
                }
                throw IllegalStateException("Fragment args missing.")
            }
            // Builds a fixed user-agent string in which only the Android release version changes
            // at run time.
            5 -> "Brazil/4.7.1 (com.sampleapp.games; build:2024100702; Android " +
                Build.VERSION.RELEASE + ") okhttp/4.12.0"
            6 -> {
                val repository = (extra as AccountRefresher).repository as AccountRepository
                val completable = repository.refresh()
                // The account action is built with the same repository that produced the refresh,
                // and it is chained onto that refresh result.
                val action = AccountAction(4, repository)
                completable.b(io.reactivex.rxjava3.internal.operators.single.b_2(action, 0))
            }
            7 -> {
                val mapper = extra as ActiveBonusesMapper
                val description = mapper.localize("bonus.active.bonuses_description")
                // The FAQ label is highlighted wherever it appears in the description.
                val faq = mapper.localizeString("bonus.active.bonuses_faq")
                // Flag 2 is Pattern.CASE_INSENSITIVE, and quote makes the label match literally.
                // So a label "FAQ" also styles "faq" in the description, and characters such as
                // "?" in the label need no escaping.
                val matcher = Pattern.compile(Pattern.quote(faq), 2).matcher(description)
                val styled = SpannableStringBuilder()
                styled.append(description)
                val resourceProvider = mapper.resourceProvider
                // The FAQ spans use the same typeface and color resources as the terms styling in
                // kind 11.
                val typeface = resourceProvider.getTypeface(2130970467)
                val fontSpan = FontSpan(typeface, null)
                val color = resourceProvider.getColor(2130970937)
                val spans = Ir.B_2.k(arrayOf<Any>(fontSpan, ForegroundColorSpan(color)))
                // An empty label would match with zero length at every position, so it is skipped
                // and the description stays unstyled.
                while (faq.isNotEmpty() && matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    for (span in spans) {
                        styled.setSpan(span, start, end, 33)
                    }
                }
                // Wraps the styled text in an immutable SpannedString, so later changes to the
                // builder cannot reach the header.
                val text = SpannedString(styled)
                // The FAQ link is read from the app config flow at the time invoke runs, not when
                // the mapper was built.
                val faqUrl = kotlinx.coroutines.rx3.d_2.b((mapper.configProvider as ConfigProvider).appConfigFlow)
                    .b().bonusFaqUrl
                ActiveBonusesHeader(text, faqUrl)
            }
            8 -> (extra as BonusTagMapper).localize("bonus.tag.on_hold")
            9 -> (extra as BonusFragment).contract() as ScreenContract
            10 -> {
                (extra as DsButtonView).callOnClick()
                Unit
            }
            11 -> {
                val mapper = extra as DepositTermsMapper
                val terms = mapper.localize("label_deposit_accept_terms")
                // The builder is made from the terms text before the parameter text is styled
                // inside it. The builder itself is returned, still mutable.
                val styled = SpannableStringBuilder(terms)
                val termsParam = mapper.localize("label_deposit_accept_terms_param")
                val resourceProvider = mapper.resourceProvider
                val color = resourceProvider.getColor(2130970937)
                val typeface = resourceProvider.getTypeface(2130970467)
                com.bumptech.glide.c_2.l0(
                    styled,
                    arrayOf(SpanConfig(termsParam, typeface, color, null, null, "deposit_terms_info_info", 216)),
                )
                styled
            }
            12 -> (extra as JackpotPagerState).data.pages.size
            13 -> (extra as g0.B_2).e.a()
            // Kinds 14 and 15 give the same pair. Kind 14 reads the fill mode from a
            // ScaffoldConfig, while kind 15 takes the mode directly. The Boolean is true only for
            // FILL_MAX_SIZE.
            14 -> when ((extra as ScaffoldConfig).fillMode) {
                NorriviaScaffoldFillMode.FILL_MAX_SIZE -> Pair(androidx.compose.foundation.layout.d_2.b, true)
                NorriviaScaffoldFillMode.WRAP_CONTENT ->
                    Pair(androidx.compose.foundation.layout.d_2.j(C0.i_2.a), false)
            }
            15 -> when (extra as NorriviaScaffoldFillMode) {
                NorriviaScaffoldFillMode.FILL_MAX_SIZE -> Pair(androidx.compose.foundation.layout.d_2.b, true)
                NorriviaScaffoldFillMode.WRAP_CONTENT ->
                    Pair(androidx.compose.foundation.layout.d_2.j(C0.i_2.a), false)
            }
            16 -> {
                val title = (extra as PromotionHubMapper).localize("promotion_hub.tab_promo_rewards")
                PromotionTab(title, BonusScreenType.PROMO_REWARDS, null)
            }
            17 -> {
                val tracker = extra as ScrollDirectionTracker
                val index = tracker.gridState.g()
                val gridState = tracker.gridState
                val offset = gridState.h()
                val scrolling = gridState.h.b()
                val previousIndex = tracker.previousIndex
                val previousOffset = tracker.previousOffset
                // When the grid is not scrolling the result is None, but the stored index and
                // offset below are still updated.
                val direction = if (!scrolling) {
                    ScrollDirection.None
                } else {
                    val lastIndex = previousIndex.k()
                    val orientation = tracker.orientation
                    // Within the same item the scroll offset decides, otherwise the item index does.
                    if (index == lastIndex) {
                        if (offset > previousOffset.k()) {
                            if (orientation == Orientation.Vertical) ScrollDirection.Down else ScrollDirection.Right
                        } else {
                            if (orientation == Orientation.Vertical) ScrollDirection.Up else ScrollDirection.Left
                        }
                    } else if (index > previousIndex.k()) {
                        if (orientation == Orientation.Vertical) ScrollDirection.Down else ScrollDirection.Right
                    } else {
                        if (orientation == Orientation.Vertical) ScrollDirection.Up else ScrollDirection.Left
                    }
                }
                // The new position is saved after the comparison, so the next call compares
                // against this frame. Saving it first would compare each position with itself.
                previousOffset.n(offset)
                previousIndex.n(index)
                direction
            }
            18 -> {
                val container = extra as ClientMetricsContainer
                // Two separate local source instances are passed, so the repository never receives
                // one shared local source for both arguments.
                NetworkClientMetricsRepositoryImpl(
                    container.remoteSource,
                    NetworkClientMetricsLocalSourceImpl(),
                    NetworkClientMetricsLocalSourceImpl(),
                    container.metricsSettings,
                    ClientMetricsDefaults.timeProvider,
                )
            }
            19 -> {
                val presenter = ((extra as TransaksHelpClickHandler).screen as TransaksFragment).presenter()
                val userConfig = presenter.userConfig
                // Without a user config nothing is opened, and Unit is still returned.
                if (userConfig != null) {
                    val navigator = presenter.view() as Navigator
                    val localizer = presenter.localizer
                    val url = userConfig.transaksHelpUrl
                    val title = localizer.localize("user.transaks.title")
                    // The browser screen opens the help URL from the user config, titled with the
                    // localized transaks title.
                    S4.a_2.a0(navigator, CoreUiScreenType.BROWSER, BrowserFragmentArgsData(url, title, null, 60), 4)
                }
                Unit
            }
            20 -> {
                val presenter = (extra as UserScreenFragment).presenter()
                val observable = kotlinx.coroutines.rx3.d_2.b((presenter.configProvider as ConfigProvider).userStateFlow)
                // Takes only the first value of the user state flow, so later changes to the user
                // state don't run the mapper again.
                val firstElement = io.reactivex.rxjava3.internal.operators.observable.z_2(observable)
                val mapper = UserScreenMapper(presenter, 1)
                val single = io.reactivex.rxjava3.internal.operators.single.i_2(firstElement, mapper, 1)
                    .g(fr.b_2.a())
                val view = presenter.view() as UserScreenFragment
                val consumer = UserScreenConsumer(view, 1)
                val errorAction = LogAction(Tu.b_2.a, 12)
                // The observer carries the success consumer and LogAction for errors. Subscription
                // starts inside invoke, but the result arrives later and is not the value
                // returned.
                val observer = v0_2(consumer, 4, errorAction)
                single.j(observer)
                // The observer is handed over together with the presenter's disposables, which
                // keeps the subscription attached to that presenter.
                G6.c_2.V(presenter.disposables, observer)
                Unit
            }
            21 -> Ks.a_2.a((extra as ApiListBlockItemListSerializer).itemSerializer)
            22 -> (extra as BingoLocalizer).localize("games.bingo.drop_pots")
            23 -> {
                // Uses the same lookup and exception as kind 4, but the parcelable is passed to
                // yb.a_2.H rather than cast.
                val arguments = (extra as ArgsDataFragment).arguments
                if (arguments != null) {
                    val parcelable = arguments.getParcelable<Parcelable>("args_data")
                    if (parcelable != null) {
                        return yb.a_2.H(parcelable)
                    }
                }
                throw IllegalStateException("Fragment args missing.")
            }
            24 -> {
                val jsonReader = (extra as PhonePrefixesProvider).assetJsonReader
                val stream = jsonReader.context.assets.open("api_phone_prefixes_fallback.json")
                // The use block closes the reader, and with it the asset stream, even when parsing
                // throws. The JSON is decoded into the list type taken from
                // PhonePrefixesTypeToken.
                InputStreamReader(stream, "UTF-8").use { reader ->
                    jsonReader.gson.b(reader, PhonePrefixesTypeToken().type)
                } as List<*>
            }
            25 -> {
                val text = Cc.g_2.b((extra as BonusDetailsMapper).localizeString("bonus.common.how_to_use"))
                HowToUseSection(text)
            }
            // A null date of birth gives null, not a formatted string. The pattern is the same one
            // that kind 27 registers for DateTime.
            26 -> (extra as SerbiaKycFormState).dateOfBirth?.g("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            27 -> {
                val builder = com.google.gson.c_2(extra as com.google.gson.b_2)
                // DateTimeConverter gets the pattern with milliseconds first, and a pattern
                // without milliseconds as its extra pattern.
                builder.b(
                    DateTime::class.java,
                    DateTimeConverter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", arrayOf("yyyy-MM-dd'T'HH:mm:ss'Z'")),
                )
                builder.a()
            }
            28 -> {
                val view = extra as BingoInfoView
                // A visibility of 0 is View.VISIBLE, so a hidden or gone view is left alone. The
                // view height is passed as one of the animation values, and BingoViewAction(view,
                // 1) runs when the animation ends.
                if (view.visibility == 0) {
                    val interpolator = AccelerateDecelerateInterpolator()
                    U4.f_2.z(view, 0L, 300L, interpolator, 0.0f, view.height.toFloat(), 0.0f)
                        .withEndAction(BingoViewAction(view, 1))
                }
                Unit
            }
            else -> {
                val context = (extra as HostFragment).context
                // A fragment with no attached context skips the call, and the branch still returns
                // Unit.
                if (context != null) {
                    a.a_2.u0(context)
                }
                Unit
            }
        }
    }
}
