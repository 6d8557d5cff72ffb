/*
 * Inflates every binding class that the build put into `com.jz.main.databinding`, through its
 * static `inflate`, into a themed context. The class names come from the compiled class folder on
 * the test classpath. For data-binding classes that are not final, the test also checks that the
 * object returned is the generated `Impl` subclass.
 */
package com.jz.main

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainContentTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Each binding class of com.jz.main inflates its hand-written layout: the view bindings find every view by id,
     * and the data-binding ones get their *BindingImpl from the app's mapper by the root's layout tag.
     */
    @Test
    fun everyBindingOfComJzMainInflatesItsLayout() {
        val context = ContextThemeWrapper(app, R.style.Theme_Common)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        // Lists the compiled class files under the package's resource folder, leaving out
        // `PlainDataBinding`; `File(url.toURI())` needs that folder to be on disk.
        val names = javaClass.classLoader!!.getResource("com/jz/main/databinding")!!.let { url ->
            java.io.File(url.toURI()).list()!!.filter { it.endsWith("Binding.class") && it != "PlainDataBinding.class" }.map { it.removeSuffix(".class") }
        }
        // Guards against an empty or wrong listing that would let the loop pass without checking
        // anything.
        assertTrue(names.size > 40)
        for (name in names) {
            val cls = Class.forName("com.jz.main.databinding.$name")
            // `Boolean::class.java` is the primitive `boolean`, which matches the generated
            // `inflate(LayoutInflater, ViewGroup, boolean)`.
            val binding = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, parent, false)
            // A non-final data-binding class is the base type; its `inflate` must hand back an
            // instance of the `NameImpl` subclass.
            if (binding is ViewDataBinding && !java.lang.reflect.Modifier.isFinal(cls.modifiers)) {
                assertEquals(name, "${name}Impl", binding.javaClass.simpleName)
            }
        }
    }
}
