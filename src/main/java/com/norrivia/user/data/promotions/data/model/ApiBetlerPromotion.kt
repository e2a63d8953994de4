/*
 * Describes the JSON shape of a customer's promotion record so Gson can map it field by field,
 * with every property nullable because any key may be absent. The outer class ties a
 * customer-specific status and opt-in instant to a nested campaign description and a progress
 * snapshot. The campaign in turn carries dates, criteria, images and a bonus of the shared bonus
 * model. Timestamps use kotlinx.datetime Instant under the local alias AcceptedDate.
 */
package com.norrivia.user.data.promotions.data.model

import com.norrivia.user.data.rest.model.bonus.ApiBonus
import com.google.gson.annotations.SerializedName
import kotlinx.datetime.Instant as AcceptedDate

/**
 * One entry per customer and campaign: the JSON key "campaign" fills promotion, and "id" is this
 * record's own identifier, separate from the campaign's campaignId.
 */
data class ApiBetlerPromotion(
    @SerializedName("id")
    val promotionId: String?,

    @SerializedName("status")
    val customerPromotionStatus: CustomerPromotionStatus?,

    @SerializedName("campaign")
    val promotion: Promotion?,

    @SerializedName("qualification_progress")
    val qualificationProgress: QualificationProgress?,

    @SerializedName("opt_in_out_date")
    val optInDate: AcceptedDate?
) {
    /**
     * Customer-side state, distinct from PromotionStatus, which describes the campaign itself;
     * Gson matches the lower-case JSON strings, and a string not listed here yields null.
     */
    enum class CustomerPromotionStatus {
        @SerializedName("eligible")
        ELIGIBLE,
        @SerializedName("opted_in")
        OPTED_IN,
        @SerializedName("in_progress")
        IN_PROGRESS,
        @SerializedName("qualified")
        QUALIFIED,
        @SerializedName("expired")
        EXPIRED
    }

    /**
     * Key names do not line up with property names: JSON "finish" fills endDate while JSON "end"
     * fills expirationDate, so a change on either side must keep this pairing.
     */
    data class PromotionDates(
        @SerializedName("start")
        val startDate: AcceptedDate?,
        @SerializedName("finish")
        val endDate: AcceptedDate?,
        @SerializedName("end")
        val expirationDate: AcceptedDate?
    )

    data class Promotion(
        @SerializedName("campaign_id")
        val campaignId: String?,

        @SerializedName("bonus")
        val bonus: ApiBonus?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("dates")
        val dates: PromotionDates?,

        @SerializedName("qualification_criteria")
        val qualificationCriteria: List<QualificationCriteria>?,

        @SerializedName("status")
        val promotionStatus: PromotionStatus?,

        @SerializedName("terms_and_conditions_url")
        val termsAndConditionsUrl: String?,

        @SerializedName("campaign_images")
        val campaignImages: List<CampaignImage>?
    )

    data class CampaignImage(
        @SerializedName("image_url")
        val imageUrl: String?
    )

    enum class PromotionStatus {
        @SerializedName("running")
        RUNNING,
        @SerializedName("expired")
        EXPIRED
    }

    /**
     * Criteria holds the text of a rule, and type says which kind of activity the rule applies to.
     */
    data class QualificationCriteria(
        @SerializedName("criteria")
        val criteria: String?,

        @SerializedName("type")
        val type: CriteriaType?
    )

    enum class CriteriaType {
        @SerializedName("sportsbook")
        SPORTS_BOOK,
        @SerializedName("gaming")
        GAMING,
        @SerializedName("deposit")
        DEPOSIT
    }

    /**
     * Counters come in made/required pairs for deposits, bets and spins, for example 2 made of 3
     * deposits required; the percentage comes from the server and is not computed here. Phases
     * nests this same type, so a multi-phase promotion can hold one progress object per phase
     * alongside currentPhase. amountOfBetsRequired is typed Any?, so Gson fills it with whatever
     * JSON type arrives, such as a Double for a number.
     */
    data class QualificationProgress(
        @SerializedName("percentage_progress")
        val progressPercentage: Int?,

        @SerializedName("no_of_deposits_made")
        val numberOfDepositsMade: Int?,

        @SerializedName("no_of_deposits_required")
        val numberOfDepositsRequired: Int?,

        @SerializedName("currency_amount_of_deposits_made")
        val amountOfDepositsMade: Double?,

        @SerializedName("currency_amount_of_deposits_required")
        val amountOfDepositsRequired: Double?,

        @SerializedName("no_of_bets_made")
        val numberOfBetsMade: Int?,

        @SerializedName("no_of_bets_required")
        val numberOfBetsRequired: Int?,

        @SerializedName("currency_amount_of_bets_made")
        val amountOfBetsMade: Double?,

        @SerializedName("currency_amount_of_bets_required")
        val amountOfBetsRequired: Any?,

        @SerializedName("currency_amount_of_unsettled_bets_made")
        val amountOfUnsettledBetsMade: Double?,

        @SerializedName("no_of_spins_made")
        val numberOfSpinsMade: Int?,

        @SerializedName("no_of_spins_required")
        val numberOfSpinsRequired: Int?,

        @SerializedName("currency_amount_of_spins_made")
        val amountOfSpinsMade: Int?,

        @SerializedName("currency_amount_of_spins_required")
        val amountOfSpinsRequired: Int?,

        @SerializedName("phase")
        val phase: Int?,

        @SerializedName("total_staked_multiplier")
        val totalStakedMultiplier: Int?,

        @SerializedName("current_phase")
        val currentPhase: Int?,

        @SerializedName("phases")
        val phases: List<QualificationProgress>?
    )
}
