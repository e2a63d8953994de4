/*
 * Checks that passing a GlideModule class's name to c_2.P yields an instance of that class, using
 * the empty NamedModule as the target.
 */
package com.bumptech.glide

import android.content.Context
import com.bumptech.glide.module.GlideModule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlideModuleClassTest {

    class NamedModule : GlideModule {
        override fun applyOptions(context: Context, builder: GlideBuilder) {}
        override fun registerComponents(context: Context, glide: Glide, registry: Registry) {}
    }

    @Test
    fun aGlideModuleClassNameGivesThatModule() {
        // A nested class's binary name contains $NamedModule.
        val module: Any = c_2.P(NamedModule::class.java.name)

        assertTrue(module is NamedModule)
    }
}
