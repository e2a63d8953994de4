package K4

/** Play services' API failure with a resolution the user can start, under the name ct.CommonUtils gives it. */
typealias l_2 = com.google.android.gms.common.api.ResolvableApiException

/** Play services' API failure, under the name ct.CommonUtils gives it. */
typealias f_2 = com.google.android.gms.common.api.ApiException
