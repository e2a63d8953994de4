package com.norrivia.user.data.promotions.data.model

import com.norrivia.user.data.rest.model.bonus.ApiBonus
import j6.b_2
import time.AcceptedDate

/**
 * Every property is nullable, so callers must handle any field, including the id and the nested
 * objects, being null.
 */
data class ApiBetlerPromotion(
    @b_2("id")
    val promotionId: String?,

    @b_2("status")
    val customerPromotionStatus: CustomerPromotionStatus?,

    @b_2("campaign")
    val promotion: Promotion?,

    @b_2("qualification_progress")
    val qualificationProgress: QualificationProgress?,

    @b_2("opt_in_out_date")
    val optInDate: AcceptedDate?
) {
    /**
     * The customer's own state in the promotion, kept apart from PromotionStatus, which describes
     * the campaign; both have an EXPIRED value but they are different types.
     */
    enum class CustomerPromotionStatus {
        @b_2("eligible")
        ELIGIBLE,
        @b_2("opted_in")
        OPTED_IN,
        @b_2("in_progress")
        IN_PROGRESS,
        @b_2("qualified")
        QUALIFIED,
        @b_2("expired")
        EXPIRED
    }

    /**
     * endDate and expirationDate are read from different keys, so they can differ and must not be
     * merged.
     */
    data class PromotionDates(
        @b_2("start")
        val startDate: AcceptedDate?,
        @b_2("finish")
        val endDate: AcceptedDate?,
        @b_2("end")
        val expirationDate: AcceptedDate?
    )

    data class Promotion(
        @b_2("campaign_id")
        val campaignId: String?,

        @b_2("bonus")
        val bonus: ApiBonus?,

        @b_2("name")
        val name: String?,

        @b_2("dates")
        val dates: PromotionDates?,

        @b_2("qualification_criteria")
        val qualificationCriteria: List<QualificationCriteria>?,

        @b_2("status")
        val promotionStatus: PromotionStatus?,

        @b_2("terms_and_conditions_url")
        val termsAndConditionsUrl: String?,

        @b_2("campaign_images")
        val campaignImages: List<CampaignImage>?
    )

    data class CampaignImage(
        @b_2("image_url")
        val imageUrl: String?
    )

    enum class PromotionStatus {
        @b_2("running")
        RUNNING,
        @b_2("expired")
        EXPIRED
    }

    data class QualificationCriteria(
        @b_2("criteria")
        val criteria: String?,

        @b_2("type")
        val type: CriteriaType?
    )

    enum class CriteriaType {
        @b_2("sportsbook")
        SPORTS_BOOK,
        @b_2("gaming")
        GAMING,
        @b_2("deposit")
        DEPOSIT
    }

    /**
     * Recursive: each entry in phases is itself a QualificationProgress and can hold further
     * phases, so walking it must handle any depth. Each made/required figure is given twice, once
     * as a count and once as a currency amount.
     */
    data class QualificationProgress(
        @b_2("percentage_progress")
        val progressPercentage: Int?,

        @b_2("no_of_deposits_made")
        val numberOfDepositsMade: Int?,

        @b_2("no_of_deposits_required")
        val numberOfDepositsRequired: Int?,

        @b_2("currency_amount_of_deposits_made")
        val amountOfDepositsMade: Double?,

        @b_2("currency_amount_of_deposits_required")
        val amountOfDepositsRequired: Double?,

        @b_2("no_of_bets_made")
        val numberOfBetsMade: Int?,

        @b_2("no_of_bets_required")
        val numberOfBetsRequired: Int?,

        @b_2("currency_amount_of_bets_made")
        val amountOfBetsMade: Double?,

        @b_2("currency_amount_of_bets_required")
        val amountOfBetsRequired: Any?,

        @b_2("currency_amount_of_unsettled_bets_made")
        val amountOfUnsettledBetsMade: Double?,

        @b_2("no_of_spins_made")
        val numberOfSpinsMade: Int?,

        @b_2("no_of_spins_required")
        val numberOfSpinsRequired: Int?,

        @b_2("currency_amount_of_spins_made")
        val amountOfSpinsMade: Int?,

        @b_2("currency_amount_of_spins_required")
        val amountOfSpinsRequired: Int?,

        @b_2("phase")
        val phase: Int?,

        @b_2("total_staked_multiplier")
        val totalStakedMultiplier: Int?,

        @b_2("current_phase")
        val currentPhase: Int?,

        @b_2("phases")
        val phases: List<QualificationProgress>?
    )
}
