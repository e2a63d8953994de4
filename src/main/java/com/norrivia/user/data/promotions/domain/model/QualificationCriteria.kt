package com.norrivia.user.data.promotions.domain.model

/**
 * What a promotion's qualification criteria apply to.
 */
class QualificationCriteria {

    /** The product a criterion is met in: sports betting, gaming, or deposits. */
    enum class CriteriaType {
        SPORTS_BOOK,
        GAMING,
        DEPOSIT,
    }
}
