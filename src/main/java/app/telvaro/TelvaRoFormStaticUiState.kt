/*
 * Holds the form's section titles, hints and submit text as CharSequence values, with equals,
 * hashCode and toString written by hand. equals compares the 13 constructor texts one by one.
 * hashCode and toString also fold in the fixed phone and bank number values, and these are the
 * same for every instance, so equal objects still share a hash.
 */
package app.telvaro

import android.text.SpannableStringBuilder

/**
 * Static texts of the Poland KYC form. Phone prefix, allowed characters, bank number prefix and mask are fixed.
 */
class TelvaRoFormStaticUiState(
    title: SpannableStringBuilder,
    description: SpannableStringBuilder,
    documentInfoSectionTitle: SpannableStringBuilder,
    idOrPassportHint: SpannableStringBuilder,
    personalInfoSectionTitle: SpannableStringBuilder,
    countyHint: SpannableStringBuilder,
    cityHint: SpannableStringBuilder,
    zipHint: SpannableStringBuilder,
    addressHint: SpannableStringBuilder,
    phoneHint: SpannableStringBuilder,
    bankInfoSectionTitle: SpannableStringBuilder,
    bankNumberHint: SpannableStringBuilder,
    submitAction: SpannableStringBuilder,
) {

    /**
     * Each property holds the builder that was passed in, not a copy, so changing that builder
     * later changes this state's equals, hashCode and toString.
     */
    val title: CharSequence = title

    val description: CharSequence = description

    val documentInfoSectionTitle: CharSequence = documentInfoSectionTitle

    val idOrPassportHint: CharSequence = idOrPassportHint

    val personalInfoSectionTitle: CharSequence = personalInfoSectionTitle

    val countyHint: CharSequence = countyHint

    val cityHint: CharSequence = cityHint

    val zipHint: CharSequence = zipHint

    val addressHint: CharSequence = addressHint

    val phoneHint: CharSequence = phoneHint

    val bankInfoSectionTitle: CharSequence = bankInfoSectionTitle

    val bankNumberHint: CharSequence = bankNumberHint

    val submitAction: CharSequence = submitAction

    /**
     * Returns at the first text that differs, using the runtime equals of each
     * SpannableStringBuilder.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TelvaRoFormStaticUiState) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (documentInfoSectionTitle != other.documentInfoSectionTitle) {
            return false
        }
        if (idOrPassportHint != other.idOrPassportHint) {
            return false
        }
        if (personalInfoSectionTitle != other.personalInfoSectionTitle) {
            return false
        }
        if (countyHint != other.countyHint) {
            return false
        }
        if (cityHint != other.cityHint) {
            return false
        }
        if (zipHint != other.zipHint) {
            return false
        }
        if (addressHint != other.addressHint) {
            return false
        }
        if (phoneHint != other.phoneHint) {
            return false
        }
        if (bankInfoSectionTitle != other.bankInfoSectionTitle) {
            return false
        }
        if (bankNumberHint != other.bankNumberHint) {
            return false
        }
        return submitAction == other.submitAction
    }

    /**
     * Chains the usual 31 multiplier through the texts in toString order, with the fixed values
     * inserted at their places; reordering the lines changes every hash but keeps equal objects
     * equal.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + documentInfoSectionTitle.hashCode()
        result = result * 31 + idOrPassportHint.hashCode()
        result = result * 31 + personalInfoSectionTitle.hashCode()
        result = result * 31 + countyHint.hashCode()
        result = result * 31 + cityHint.hashCode()
        result = result * 31 + zipHint.hashCode()
        result = result * 31 + addressHint.hashCode()
        // Fixed phone prefix, the same in every instance, listed as phonePrefix in toString.
        result = result * 31 + "+48".hashCode()
        result = result * 31 + phoneHint.hashCode()
        // Fixed allowed phone characters, listed as phoneAllowedChars in toString.
        result = result * 31 + "0123456789".hashCode()
        result = result * 31 + bankInfoSectionTitle.hashCode()
        result = result * 31 + "PL".hashCode()
        result = result * 31 + bankNumberHint.hashCode()
        result = result * 31 + "0123456789 ".hashCode()
        // Precomputed contribution of the fixed bank number mask
        result = result * 31 - 491012000
        result = result * 31 + submitAction.hashCode()
        return result
    }

    /**
     * Prints the fixed prefix, allowed-characters and mask values next to the stored texts, in the
     * same order that hashCode uses.
     */
    override fun toString(): String =
        "TelvaRoFormStaticUiState(title=$title, description=$description, " +
            "documentInfoSectionTitle=$documentInfoSectionTitle, idOrPassportHint=$idOrPassportHint, " +
            "personalInfoSectionTitle=$personalInfoSectionTitle, countyHint=$countyHint, cityHint=$cityHint, " +
            "zipHint=$zipHint, addressHint=$addressHint, phonePrefix=+48, phoneHint=$phoneHint, " +
            "phoneAllowedChars=0123456789, bankInfoSectionTitle=$bankInfoSectionTitle, " +
            "bankNumberPrefix=PL, bankNumberHint=$bankNumberHint, " +
            "bankNumberAllowedChars=0123456789 , bankNumberMask=## #### #### #### #### #### ####, " +
            "submitAction=$submitAction)"
}
