/*
 * Settings for the help screen: base URLs, sectioned help items, version text, support host and
 * optional locale.
 */
package menu.help2

data class HelpConfig(
    val baseUrl: String,
    val frontendWebBaseUrl: String,
    val sections: List<List<HelpItem>>,
    val versionText: CharSequence,
    val productSupportHost: String,
    val locale: String?,
)
