package com.norrivia.core.navigation

/** Marks the feature navigators that Koin hands out under one type. */
interface Navigator
