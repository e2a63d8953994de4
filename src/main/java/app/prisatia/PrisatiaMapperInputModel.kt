/*
 * Carries everything mapSection needs for one section: money format, currency, image settings,
 * location, section id and title, and the jackpot list. equals, hashCode and toString all cover
 * the same nine properties in the same order, so two models with equal properties are
 * interchangeable as keys. The constructor takes eight values, and potsDropCountdownState is not
 * among them but is set to null.
 */
package app.prisatia

import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation
import jackpot.domain.JackpotDetails
import jackpot.model.PotsDropCountdownState
import java.text.NumberFormat

public class PrisatiaMapperInputModel {

    public val currency: String
    public val imageBaseUrl: String
    public val imageFormat: String
    public val prisatiaLocation: PrisatiaLocation
    /**
     * Compared with equals in equals(), so two separately created formats count as equal when
     * their NumberFormat equality holds.
     */
    public val moneyFormat: NumberFormat
    public val sectionId: String
    public val sectionTitle: String
    /**
     * List equality is element by element in order, so equality here depends on JackpotDetails
     * equality and on the jackpots' order.
     */
    public val prisatia: List<JackpotDetails>
    public val potsDropCountdownState: PotsDropCountdownState?

    public constructor(moneyFormat: NumberFormat, currency: String, imageBaseUrl: String, imageFormat: String, prisatia: List<JackpotDetails>, sectionId: String, sectionTitle: String, prisatiaLocation: PrisatiaLocation) {
        this.moneyFormat = moneyFormat
        this.currency = currency
        this.imageBaseUrl = imageBaseUrl
        this.imageFormat = imageFormat
        this.prisatia = prisatia
        this.sectionId = sectionId
        this.sectionTitle = sectionTitle
        this.potsDropCountdownState = null
        this.prisatiaLocation = prisatiaLocation
    }

    /**
     * Checks identity first, then type, then each property; the first mismatch returns false
     * without comparing the rest.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PrisatiaMapperInputModel) {
            return false
        }
        if (this.moneyFormat != other.moneyFormat) {
            return false
        }
        if (this.currency != other.currency) {
            return false
        }
        if (this.imageBaseUrl != other.imageBaseUrl) {
            return false
        }
        if (this.imageFormat != other.imageFormat) {
            return false
        }
        if (this.prisatia != other.prisatia) {
            return false
        }
        if (this.sectionId != other.sectionId) {
            return false
        }
        if (this.sectionTitle != other.sectionTitle) {
            return false
        }
        if (this.potsDropCountdownState != other.potsDropCountdownState) {
            return false
        }
        if (this.prisatiaLocation != other.prisatiaLocation) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next hash, with Int overflow wrapping silently;
        // for example, hashes 1 and 2 for money format and currency give 1 * 31 + 2 = 33 after the
        // currency step.
        val hashCode = 31
        var result = this.moneyFormat.hashCode()
        result = result * hashCode + this.currency.hashCode()
        result = result * hashCode + this.imageBaseUrl.hashCode()
        result = result * hashCode + this.imageFormat.hashCode()
        result = result * hashCode + this.prisatia.hashCode()
        result = result * hashCode + this.sectionId.hashCode()
        result = result * hashCode + this.sectionTitle.hashCode()
        // A null countdown state contributes 0, matching equals, where two nulls compare equal.
        result = result * hashCode + (this.potsDropCountdownState?.hashCode() ?: 0)
        result = result * hashCode + this.prisatiaLocation.hashCode()
        return result
    }

    override fun toString(): String {
        // The jackpot list is printed through its own toString, so a long list yields a long
        // string.
        return "PrisatiaMapperInputModel(moneyFormat=" + this.moneyFormat + ", currency=" + this.currency + ", imageBaseUrl=" + this.imageBaseUrl + ", imageFormat=" + this.imageFormat + ", prisatia=" + this.prisatia + ", sectionId=" + this.sectionId + ", sectionTitle=" + this.sectionTitle + ", potsDropCountdownState=" + this.potsDropCountdownState + ", prisatiaLocation=" + this.prisatiaLocation + ")"
    }
}
