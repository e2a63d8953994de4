package userdata

import com.norrivia.user.data.model.UserData

/** [userData] with its identity fields (document, birth date, phone, product) replaced by the given ones. */
fun copyUserData(
    userData: UserData,
    documentNumber: String?,
    documentType: String?,
    birthdate: String?,
    gsmNumber: String?,
    productCode: String?,
): UserData = userData.copy(
    documentNumber = documentNumber,
    documentType = documentType,
    birthdate = birthdate,
    gsmNumber = gsmNumber,
    productCode = productCode,
)
