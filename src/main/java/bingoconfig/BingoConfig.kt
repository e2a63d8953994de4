package bingoconfig

/** Where the bingo stream lives for the user's country. */
data class BingoConfig(
    val baseUrl: String,
    val countryCode: String?,
)
