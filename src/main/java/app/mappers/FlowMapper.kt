package app.mappers

import app.bonus2.BonusPagerMapperInputModel
import app.display.DisplayTransform
import app.flow.collectors.BonusPagerViewModel
import app.media.MediaTransform
import app.promotion.mapper.PromotionMapper
import app.session.SessionTransform
import app.settings.SettingsTransform
import app.transforms.ListTransform
import app.transforms.ResultTransform
import app.transforms.StateTransform
import bonus.BonusesStatus
import com.norrivia.user.data.promotions.data.model.ApiBetlerPromotion
import com.norrivia.user.data.promotions.data.model.ApiICorePromotion
import app.promotions.mapper.ICorePromotionsMapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector FlowOperator's map branches collect their upstream into: each value goes on to
 * [collector] as [transform] maps it, [mode] telling which transform it is. The modes whose transform
 * is a map step (0-3, 10, 17, 22, 28) pass each value through it; mode 4 builds the bonus pager's
 * pages from the login flag and bonus counts; mode 7 passes on the bingo states as they come; mode 12 maps each promotion of a list
 * with the Betler promotion mapper and drops those it can't show, mode 13 likewise with the iCore one. The other modes' mappings are shown
 * by no file, so they pass nothing on.
 */
class FlowMapper(
    val collector: FlowCollector<Any?>,
    val mode: Int,
    val transform: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> collector.emit((transform as ItemTransform)(value))
            1 -> collector.emit((transform as ListTransform)(value))
            2 -> collector.emit((transform as StateTransform)(value))
            3 -> collector.emit((transform as ResultTransform)(value))
            // The bonus pager's login flag and bonus counts (BoolPairFactory's pair), with the pager's country
            // and launch args, to its pages.
            4 -> {
                val (isLoggedIn, status) = value as Pair<Boolean, BonusesStatus>
                val viewModel = transform as BonusPagerViewModel
                val input = BonusPagerMapperInputModel(
                    !isLoggedIn,
                    viewModel.configProvider.getCountryType(),
                    status.activeBonusesCount,
                    status.completedExpiredBonusesCount,
                    viewModel.argsData,
                )
                collector.emit(viewModel.mapper.map(input))
            }
            // The bingo repository's state holder: its states come mapped (OfferFlowLambda 7).
            7 -> collector.emit(value)
            10 -> collector.emit((transform as SettingsTransform)(value))
            12 -> collector.emit((value as List<*>).mapNotNull { (transform as PromotionMapper).mapPromotion(it as ApiBetlerPromotion) })
            13 -> collector.emit((transform as ICorePromotionsMapper).mapToPromotions(value as List<ApiICorePromotion>))
            17 -> collector.emit((transform as SessionTransform)(value))
            22 -> collector.emit((transform as DisplayTransform)(value))
            28 -> collector.emit((transform as MediaTransform)(value))
        }
    }
}
