package phoneprefixdata

/** The phone prefix list as the server sends it. */
data class PhonePrefixesResponse(val prefixes: List<ApiPhonePrefix> = emptyList()) {

    /** One entry; any field may be missing. */
    data class ApiPhonePrefix(
        val dialCode: String? = null,
        val countryName: String? = null,
        val countryCode: String? = null,
        val selected: Boolean? = null,
    )
}
