package Y2

/** Retrofit's builder under the short name the API services import (their converter setup extends it). */
typealias i_2 = retrofit2.Retrofit.Builder
