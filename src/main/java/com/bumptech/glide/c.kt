package com.bumptech.glide

/** The shared flow and view helpers under the short name the game details view model calls them by. */
typealias c = c_2
