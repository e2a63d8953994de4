package com.norrivia.activity.link

/**
 * The link controller the link handling activity takes from Koin; the activity only holds it
 * (lazily), it calls nothing on it.
 */
interface LinkController
