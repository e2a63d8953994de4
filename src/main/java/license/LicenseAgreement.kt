package license

import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType

/** A licence the user is asked to agree to: its type, and whether it is accepted. */
data class LicenseAgreement(val type: JalteTiaType, val accepted: Boolean)
