package app.common

/** The build's type, handed to the network clients and config providers; they read no member of it. */
class BuildTypeConfig
