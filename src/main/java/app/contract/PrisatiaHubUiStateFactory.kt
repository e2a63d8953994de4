/*
 * Builds PrisatiaHubUiState from its two parts; combine uses it as the transform.
 */
package app.contract

internal object PrisatiaHubUiStateFactory {
    operator fun invoke(
        appBar: PrisatiaHubAppBarUiState,
        content: ContentState,
    ): PrisatiaHubUiState = PrisatiaHubUiState(
        appBar = appBar,
        content = content,
    )
}
