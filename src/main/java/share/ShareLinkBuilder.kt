package share

import localization3.FeatureFlags
import localization3.TextFormatter

// Named only by the Koin definitions (app.di5.ModuleDefinitions, app.di6.DefinitionFactory4), which build it
// from the share providers.
class ShareLinkBuilder(
    textFormatter: TextFormatter,
    featureFlags: FeatureFlags,
    shareMessageProvider: ShareMessageProvider,
    shareTitleProvider: ShareTitleProvider,
    shareLinkProvider: ShareLinkProvider,
    shareChannelProvider: ShareChannelProvider,
    shareUrlProvider: ShareUrlProvider,
    shareDialogView: ShareDialogView,
    shareDataSource: ShareDataSource,
    shareMessageFactory: ShareMessageFactory,
)
