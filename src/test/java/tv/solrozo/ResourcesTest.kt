/*
 * Checks under AppTestRunner that the generated view bindings and the resource ids agree with the
 * app's resources at run time. One known binding's fields must be the same views that findViewById
 * finds. Every binding class compiled into target/classes must inflate in a themed context without
 * throwing. Chosen R constants must equal the ids that the Resources lookup returns by name.
 */
package tv.solrozo

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSubtitleWorkBinding

@RunWith(AppTestRunner::class)
class ResourcesTest {
    /**
     * A getter, so each use reads the application of the current Robolectric environment.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun shippedBindingInflatesWithShippedIds() {
        val binding = SolrozoCreateChooseSubtitleWorkBinding.inflate(LayoutInflater.from(context))
        val root: View = binding.root
        assertSame(binding.rvWork, root.findViewById(R.id.rv_work))
        assertSame(binding.tvTitle, root.findViewById(R.id.tv_title))
        assertSame(binding.refreshLayout, root.findViewById(R.id.refreshLayout))
    }

    @Test
    fun everyBindingOfTheBuildInflatesAndBinds() {
        // AppTheme is applied so that layouts which resolve theme attributes can inflate.
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, tv.solrozo.R.style.AppTheme))
        val classes = File("target/classes")
        // The relative path resolves against the working directory; only files ending in
        // Binding.class inside a databinding package under tv/solrozo are taken.
        val failures = classes.walk()
            .map { it.relativeTo(classes).path }
            .filter { it.startsWith("tv/solrozo/") && it.contains("/databinding/") && it.endsWith("Binding.class") }
            .map { Class.forName(it.removeSuffix(".class").replace('/', '.')) }
            .mapNotNull { binding ->
                val inflate = binding.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 }
                    ?: return@mapNotNull null
                // The static three-argument inflate is called with a new parent and attachToParent
                // false; a thrown InvocationTargetException is reported by its cause.
                runCatching { inflate.invoke(null, inflater, FrameLayout(inflater.context), false) }
                    .exceptionOrNull()?.let { "${binding.name}: ${it.cause ?: it}" }
            }.toList()
        // Comparing against an empty string makes one failure list every broken binding, one per
        // line.
        assertEquals("", failures.joinToString("\n"))
    }

    @Test
    fun resourceIdsAreTheShippedOnes() {
        val res = context.resources
        assertEquals(R.layout.solrozo_create_choose_subtitle_work,
            res.getIdentifier("solrozo_create_choose_subtitle_work", "layout", context.packageName))
        assertEquals(R.id.rv_work, res.getIdentifier("rv_work", "id", context.packageName))
        assertEquals(tv.solrozo.base.R.color.base_black, res.getIdentifier("base_black", "color", context.packageName))
    }
}
