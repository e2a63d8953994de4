/*
 * Acts as a downstream collector whose integer variant picks one conversion per upstream value:
 * each value is cast to the type that variant expects, converted, and then emitted to the wrapped
 * collector or dropped. Several variants filter rather than map, passing nothing on for empty
 * maps, false booleans, unusable sizes or failed results, so downstream may see fewer values than
 * arrived upstream. The variant is fixed at construction and no state is kept between calls, so
 * each emit stands alone. A value of the wrong type for the chosen variant makes the cast throw
 * inside emit, and that exception reaches the upstream producer.
 */
package app.offer.transform

import analytics5.AnalyticsSdk
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import buildinfo.AppBuildConfig
import casino.CasinoUser
import com.norrivia.casino.domain.ixvazo.PopularTrendingDataSourceFeatureFlagVariant
import com.norrivia.feature.domain.model.FeatureFlag
import com.norrivia.gaming.data.model.LocalUserTalbeMex
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.GamesDataSourceType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.WinnersResponse
import com.norrivia.user.data.model.UserData
import app.featureflags3.UserDataConfig
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import profile.UserProfile
import promotion.model.AvailablePromotion
import promotion.model.CompletedPromotion
import promotion.ExpiredPromotion
import com.norrivia.user.data.promotions.domain.model.Promotion
import app.user.session.UserSession
import app.callerix.CalleRix

// Flow.map / filter — [variant] selects how an upstream value is turned into what reaches [downstream]
class TransformingCollector(
    private val downstream: FlowCollector<Any?>,
    private val variant: Int,
) : FlowCollector<Any?> {

    /**
     * Variants 0 through 28 are matched explicitly; any other number, negatives included, falls to
     * the final branch, which expects UserData.
     */
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                // Elements of other types and nulls are removed before sorting, and because the
                // sort is stable, promotions with equal displayOrder keep their original list
                // order.
                val promotions = (value as List<*>).filterIsInstance<AvailablePromotion>()
                    .sortedWith(compareBy { it.displayOrder })
                downstream.emit(promotions)
            }
            1 -> {
                // The pair must hold the config first and the session second. The result is true
                // only when the hub is enabled and no one is logged in, so an enabled hub with a
                // logged-in session gives false.
                val pair = value as Pair<*, *>
                val config = pair.first as UserDataConfig
                val session = pair.second as UserSession
                downstream.emit(config.isPromotionHubEnabled && !session.isLoggedIn())
            }
            // Variants 2, 3 and 4 each keep list elements of one type only, so a list with no
            // matching elements still emits an empty list rather than nothing.
            2 -> {
                downstream.emit((value as List<*>).filterIsInstance<CompletedPromotion>())
            }
            3 -> {
                downstream.emit((value as List<*>).filterIsInstance<Promotion>())
            }
            4 -> {
                downstream.emit((value as List<*>).filterIsInstance<ExpiredPromotion>())
            }
            5 -> {
                downstream.emit((value as UserDataConfig).isBetlerApi)
            }
            6 -> {
                // Unwraps the DataStore state: only data is passed on, a final state rethrows its error
                when (val state = value as V1.m0) {
                    is V1.e0_2 -> throw state.b
                    is V1.e_2 -> downstream.emit(state.b)
                    is V1.c0_2, is V1.p0_2 ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            7 -> {
                downstream.emit((value as CasinoUser).id)
            }
            8 -> {
                // A null row or a null wins list yields an empty list, so downstream always
                // receives a list. Each entry copies only the win id, the liked state and the like
                // count.
                val reactions = (value as LocalUserTalbeMex?)?.wins
                    ?.map { reaction ->
                        CalleRix(
                            winId = reaction.winId,
                            isLiked = reaction.isLiked,
                            likeCount = reaction.likeCount,
                        )
                    } ?: emptyList<CalleRix>()
                downstream.emit(reactions)
            }
            9 -> {
                downstream.emit((value as UserDataConfig).isRafEnabled)
            }
            10 -> {
                // Empty maps are swallowed, so downstream sees only maps with at least one entry,
                // and the same map instance is passed on unchanged.
                if ((value as Map<*, *>).isNotEmpty()) {
                    downstream.emit(value)
                }
            }
            11 -> {
                // Variants 11 to 13 unwrap the flag to its raw value, while variants 24 to 26 pass
                // the flag object itself once its type is checked.
                downstream.emit((value as FeatureFlag.BooleanFeatureFlag).value)
            }
            12 -> {
                downstream.emit((value as FeatureFlag.JsonFeatureFlag<*>).value)
            }
            13 -> {
                downstream.emit((value as FeatureFlag.StringFeatureFlag).value)
            }
            14 -> {
                val key = value as String
                // Unknown flag values fall back to CMS, which has no games data source type
                val sourceVariant = PopularTrendingDataSourceFeatureFlagVariant.entries
                    .firstOrNull { it.value == key }
                    ?: PopularTrendingDataSourceFeatureFlagVariant.CMS
                // This when covers every enum entry with no else branch, so a new entry stops
                // compilation until it is mapped here. For example, a key equal to QWAK's value
                // gives the QWAK source type.
                val dataSourceType = when (sourceVariant) {
                    PopularTrendingDataSourceFeatureFlagVariant.SNOWFLAKE -> GamesDataSourceType.SNOWFLAKE
                    PopularTrendingDataSourceFeatureFlagVariant.QWAK -> GamesDataSourceType.QWAK
                    PopularTrendingDataSourceFeatureFlagVariant.CMS -> null
                }
                downstream.emit(dataSourceType)
            }
            15 -> {
                // Unspecified size means the original image size; sizes below half a pixel are skipped
                val size = value as Size
                val imageSize = if (size == Size.Unspecified) {
                    o3.f_2.c
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    val width = if (size.width.isFinite()) o3.a_2(size.width.roundToInt()) else o3.b_2.d
                    val height = if (size.height.isFinite()) o3.a_2(size.height.roundToInt()) else o3.b_2.d
                    o3.f_2(width, height)
                } else {
                    null
                }
                if (imageSize != null) {
                    downstream.emit(imageSize)
                }
            }
            16 -> {
                // Zero constraints give no size; unbounded sides stay undefined
                val constraints = value as Constraints
                // A zero maximum on either side drops the value, so maxWidth 300 with maxHeight 0
                // emits nothing. Bounded sides pass their maximum pixel count unchanged.
                val imageSize = if (constraints.maxWidth != 0 && constraints.maxHeight != 0) {
                    val width = if (constraints.hasBoundedWidth) o3.a_2(constraints.maxWidth) else o3.b_2.d
                    val height = if (constraints.hasBoundedHeight) o3.a_2(constraints.maxHeight) else o3.b_2.d
                    o3.f_2(width, height)
                } else {
                    null
                }
                if (imageSize != null) {
                    downstream.emit(imageSize)
                }
            }
            17 -> {
                // Variants 17 and 22 forward only true, so a false upstream value produces no
                // emission.
                if (value as Boolean) {
                    downstream.emit(value)
                }
            }
            18 -> {
                downstream.emit((value as AnalyticsSdk).logger)
            }
            19 -> {
                val result = value as KmpResult<*>
                // Any non-success result becomes null and is still emitted. Variant 21 handles the
                // same case differently and drops it.
                val games = if (result is KmpResult.Success) result.value as GamesResponse? else null
                downstream.emit(games)
            }
            20 -> {
                // Emits true only when the value passes the type check against b0.b_2; any other
                // b0.k_2 gives false.
                downstream.emit((value as b0.k_2) is b0.b_2)
            }
            21 -> {
                val result = value as KmpResult<*>
                val success = if (result is KmpResult.Success) result else null
                // A non-success result and a success holding null are both dropped, so downstream
                // receives only non-null winners responses.
                val winners = success?.value as WinnersResponse?
                if (winners != null) {
                    downstream.emit(winners)
                }
            }
            22 -> {
                if (value as Boolean) {
                    downstream.emit(value)
                }
            }
            23 -> {
                // The cast only checks the value's type; the emitted triple does not depend on the
                // value.
                value as AppBuildConfig
                downstream.emit(Triple("com.example.games", "Brazil", "4.7.1"))
            }
            24 -> {
                downstream.emit(value as FeatureFlag.BooleanFeatureFlag)
            }
            25 -> {
                downstream.emit(value as FeatureFlag.JsonFeatureFlag<*>)
            }
            26 -> {
                downstream.emit(value as FeatureFlag.StringFeatureFlag)
            }
            27 -> {
                // Emits null when the user has no details or no birth date
                var userProfile: UserProfile? = null
                // Details that lack the verified flag count as unverified. The birth date's millis
                // go through xs.i_2.a before the profile is built.
                val details = (value as UserSession).getUserDetails()
                if (details != null) {
                    val birthDate = details.dateOfBirth
                    if (birthDate != null) {
                        val millis = birthDate.millis
                        val verified = details.isVerified ?: false
                        userProfile = UserProfile(verified, xs.i_2.a(millis), details.username)
                    }
                }
                downstream.emit(userProfile)
            }
            28 -> {
                // Variant 28 and the fallback branch both discard the value after the type check
                // and emit a successful Result of Unit.
                value as Unit
                downstream.emit(Result.success(Unit))
            }
            else -> {
                value as UserData
                downstream.emit(Result.success(Unit))
            }
        }
    }
}
