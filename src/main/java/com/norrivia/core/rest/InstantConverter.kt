package com.norrivia.core.rest

/** The Gson date adapter under the name the game details' Gson builder uses: DateTimeConverter, same constructor. */
typealias InstantConverter = DateTimeConverter
