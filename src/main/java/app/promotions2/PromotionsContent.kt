package app.promotions2

/** The iCore promotions mapper, under the name FlowOperator's kind 13 casts its transform to. */
typealias PromotionsContent = app.promotions.mapper.ICorePromotionsMapper
