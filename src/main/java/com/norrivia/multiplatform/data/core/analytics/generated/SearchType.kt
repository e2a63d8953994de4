/*
 * Lists search kinds, each carrying a string value equal to its constant name.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

public enum class SearchType(
  public val `value`: String,
) {
  /**
   * First constant, with ordinal 0; reordering the entries shifts the ordinals of all later ones.
   */
  SEARCH_TYPE_UNSPECIFIED("SEARCH_TYPE_UNSPECIFIED"),
  SEARCH_TYPE_GAMING("SEARCH_TYPE_GAMING"),
  SEARCH_TYPE_SOCIAL_PROFILE("SEARCH_TYPE_SOCIAL_PROFILE"),
  SEARCH_TYPE_EVENT("SEARCH_TYPE_EVENT"),
  SEARCH_TYPE_RESULTS("SEARCH_TYPE_RESULTS"),
  SEARCH_TYPE_COMPETITION("SEARCH_TYPE_COMPETITION"),
  SEARCH_TYPE_TEAM("SEARCH_TYPE_TEAM"),
  SEARCH_TYPE_PLAYER("SEARCH_TYPE_PLAYER"),
}
