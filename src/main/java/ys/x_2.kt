package ys

import kotlinx.datetime.format.Padding

/**
 * A date-time format builder with two padded number fields, as ct.CommonUtils pads them: [q] the
 * first and [m] the second.
 */
interface x_2 {
    fun q(padding: Padding)

    fun m(padding: Padding)
}
