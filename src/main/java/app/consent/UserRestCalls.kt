package app.consent

import app.payments.UserApiService
import app.user.api.UserApi
import com.norrivia.user.data.promotions.data.model.ApiBetlerPromotion
import com.norrivia.user.data.promotions.domain.model.BetlerUpdatePlayerPromotionAction
import com.norrivia.user.data.rest.model.requests.SelfExcludePlayerRequest
import com.norrivia.user.data.rest.model.requests.TimeOutPlayerRequest
import com.norrivia.user.data.rest.model.requests.UpdatePlayerPromotionBodyRequest
import io.reactivex.rxjava3.core.Single
import user.transactions.BaseResponse

/** The user API, once its config has built it. */
internal fun UserApiService.getRestApi(): Single<UserApi> = getApi()

/** Self-excludes the player through [api]. */
internal fun UserApiService.selfExcludePlayer(api: UserApi, request: SelfExcludePlayerRequest): Single<BaseResponse<Any?>> =
    api.selfExcludePlayer("api/v1", request)

/** Times the player out through [api]. */
internal fun UserApiService.timeOutPlayer(api: UserApi, request: TimeOutPlayerRequest): Single<BaseResponse<Any?>> =
    api.timeOutPlayer("api/v1", request)

/** Applies [action] to the player's Betler promotion [promotionId], in [locale]. */
internal fun UserApi.updatePlayerPromotion(
    locale: String,
    action: BetlerUpdatePlayerPromotionAction,
    promotionId: String,
): Single<BaseResponse<ApiBetlerPromotion>> =
    updatePlayerCampaign(UpdatePlayerPromotionBodyRequest(locale, action, promotionId))
