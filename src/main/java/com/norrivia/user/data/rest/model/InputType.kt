package com.norrivia.user.data.rest.model

/**
 * Kind of input a backend notice refers to.
 */
enum class InputType
