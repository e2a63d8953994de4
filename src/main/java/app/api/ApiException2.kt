package app.api

/** The payments API's error answer under the name the withdraw presenter's error step casts to. */
typealias ApiException2 = api.ApiException2
