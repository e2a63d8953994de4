// Stand-in for GlideToVectorYou's SVG Glide module (the library is not served): only the type that
// androidx.camera.core.impl.utils.executor.g_2's module check (l0, manifest parsing) asks about.
package com.github.twocoffeesoneteam.glidetovectoryou

interface SvgModule
