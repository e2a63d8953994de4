package utils

/** The state the dispatcher's kind 17 keeps beside its reference; nothing is read from it. */
class StateHolder
