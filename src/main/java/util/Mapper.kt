package util

import androidx.arch.core.util.Function

/** A function from one untyped value to another: arch core's [Function] as the camera provider's init step takes it. */
interface Mapper : Function<Any?, Any>
