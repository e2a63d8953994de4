package app.promotions.mapper

import com.norrivia.user.data.promotions.data.model.ApiICorePromotion
import com.norrivia.user.data.promotions.domain.model.Promotion

/**
 * The promotions repository's iCore mapper. An iCore promotion as the sources give it carries only its status enum,
 * none of the fields a Promotion needs, so none can be shown.
 */
class ICorePromotionsMapperImpl : ICorePromotionsMapper {

    override fun mapPromotion(apiICorePromotion: ApiICorePromotion): Promotion? = null
}
