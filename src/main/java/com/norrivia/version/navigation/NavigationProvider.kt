package com.norrivia.version.navigation

// The version screens' navigation provider, a definition of app.di3.KoinDefinitionLambda (index 8); nothing reads a member of it.
class NavigationProvider
