/*
 * Holds the URL, optional origin header and session name and id for transaction API calls, with a
 * hand-written hashCode and toString that include a fixed path.
 */
package app.transactions3

data class UserTransactionsApiConfig(
  val url: String,
  val originHeader: String?,
  val sessionIdName: String,
  val sessionId: String,
) {
  // path is always "api/v1" but still takes part in hashCode and toString
  override fun hashCode(): Int {
    var result = url.hashCode()
    result = result * 31 + "api/v1".hashCode()
    // A null originHeader adds 0, so hashing works with or without the header.
    result = result * 31 + (originHeader?.hashCode() ?: 0)
    result = result * 31 + sessionIdName.hashCode()
    result = result * 31 + sessionId.hashCode()
    return result
  }

  override fun toString(): String =
    "UserTransactionsApiConfig(url=$url, path=api/v1, originHeader=$originHeader, " +
      "sessionIdName=$sessionIdName, sessionId=$sessionId)"
}
