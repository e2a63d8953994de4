package app.licence

import app.napoleon.JalteTia
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import com.norrivia.user.data.rest.model.ApiPlayerLicence

object PlayerLicenceMapper {

    /**
     * Null lock or protection flags from the API map to false; the lock flag becomes the
     * accepted flag and the protection flag the allowed flag.
     */
    fun toJalteTia(licence: ApiPlayerLicence, type: JalteTiaType) = JalteTia(
        type = type,
        isAccepted = licence.isLocked == true,
        isAllowed = licence.isProtected == true
    )
}
