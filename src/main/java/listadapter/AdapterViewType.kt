package listadapter

// Named only by the Koin definitions (app.di2.DefinitionFactory).
interface AdapterViewType
