/*
 * Carries a single HelpConfig as the help fragment's input data.
 */
package menu.help2

data class HelpFragmentInputData(
    val config: HelpConfig,
)
