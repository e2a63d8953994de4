package app.sharelink

// The share link builder under the name app.di6.DefinitionFactory4 gives it.
typealias ShareLinkBuilder = share.ShareLinkBuilder
