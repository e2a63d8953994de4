package io

/**
 * Copies a value and so shows the copy snackbar with it: the event ReferFriendFragment handles as
 * [CopyToClipboard] (the same value), under the name the view model's copy step sends it by.
 */
typealias ShowCopySnackbar = CopyToClipboard
