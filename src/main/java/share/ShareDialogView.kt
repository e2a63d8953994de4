package share

// Named only by the Koin definitions (app.di5.ModuleDefinitions).
class ShareDialogView
