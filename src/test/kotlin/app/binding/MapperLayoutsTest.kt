/*
 * Reads source files from the working directory: the mapper's Java source, the layout XML under
 * src/main/res/layout, and tools/left-out.txt. The first test extracts layout-to-binding pairs
 * from the mapper with a regex and inflates each layout. It goes through DataBindingUtil when the
 * mapper class loads and calls the binding constructor directly otherwise, then reflects over the
 * result for null bound views. The second test splits each source file into class spans and checks
 * every looked-up R.id against the ids of the layouts that span names, following includes.
 */
package app.binding

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import org.robolectric.RuntimeEnvironment
import com.solsazo.tygsmusic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Modifier

/**
 * Every layout of the app's DataBinderMapperImpl inflates into the binding class the mapper builds
 * for it, with each bound view (public view / included-binding field) present. A binding class not
 * in the build must be listed in tools/left-out.txt; none is skipped without that. And each id the
 * code looks up is in a layout it looks it up in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapperLayoutsTest {
    private val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    private val mapperSource = "src/main/java/com/solsazo/tygsmusic/DataBinderMapperImpl.java"

    private fun mapperTable(): Map<String, String> {
        val src = File(mapperSource).readText()
        // Matches each branch of the form if ("layout/NAME_0".equals(tag)) { return new CLASS(,
        // allowing comment lines before the return; group 1 is the layout name without _0 and
        // group 2 is the class. A repeated layout name keeps its last class.
        return Regex("""if \("layout/(\w+)_0"\.equals\(tag\)\) \{\s*(?://[^\n]*\s*)*return new (\w+)\(""")
            .findAll(src).associate { it.groupValues[1] to it.groupValues[2] }
    }

    private fun boundViews(binding: ViewDataBinding): Map<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        // Climbs from the runtime class up to ViewDataBinding, exclusive, so fields of a generated
        // Impl and of its abstract base are both gathered.
        var c: Class<*>? = binding.javaClass
        while (c != null && c != ViewDataBinding::class.java) {
            for (f in c.declaredFields) {
                val m = f.modifiers
                // Counts only public final instance fields typed as a View or a binding; the
                // class-name prefix keeps same-named fields at two levels apart.
                if (Modifier.isPublic(m) && Modifier.isFinal(m) && !Modifier.isStatic(m) &&
                    (View::class.java.isAssignableFrom(f.type) || ViewDataBinding::class.java.isAssignableFrom(f.type))) {
                    out["${c.simpleName}.${f.name}"] = f.get(binding)
                }
            }
            c = c.superclass
        }
        return out
    }

    /** The error is a class missing from the build (mapper glue, custom view) whose source is left out. */
    private fun missingClassLeftOut(e: Throwable, leftOut: Set<String>): Boolean {
        var t: Throwable? = e
        // Walks the cause chain and decides on the first class-loading error found; if its message
        // holds no name, the result is false.
        while (t != null) {
            if (t is NoClassDefFoundError || t is ClassNotFoundException) {
                // Takes the last dotted or slashed name in the message and cuts off any $ part, so
                // a/b/Foo$Bar becomes a/b/Foo, then checks its .java or .kt path against the
                // left-out set.
                val name = Regex("""[\w$]+(?:[./][\w$]+)+""").findAll(t.message ?: "").lastOrNull()?.value ?: return false
                val path = name.replace('.', '/').substringBefore('$')
                val src = if (path == "androidx/databinding/DataBinderMapperImpl") "com/solsazo/tygsmusic/DataBinderMapperImpl" else path
                return listOf(".java", ".kt").any { "src/main/java/$src$it" in leftOut }
            }
            t = t.cause
        }
        return false
    }

    @Test
    fun everyMapperLayoutInflatesIntoItsBindingWithItsBoundViews() {
        val table = mapperTable()
        // Pins the mapper to exactly 115 layouts, so adding or removing one fails here until the
        // count changes.
        assertEquals("layouts in the mapper", 115, table.size)
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // FragmentContainerView would create its android:name fragment (the app's nav host, the
        // play sheet) here; only the slot matters, so it is built without its fragment
        val inflater = LayoutInflater.from(context).cloneInContext(context).apply {
            // Builds only FragmentContainerView, keeping its android:id; any other tag returns
            // null, and normal inflation creates it.
            factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, c: Context, attrs: AttributeSet): View? =
                    if (name != FragmentContainerView::class.java.name) null
                    else FragmentContainerView(c).apply { id = attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID) }
                override fun onCreateView(name: String, c: Context, attrs: AttributeSet): View? = onCreateView(null, name, c, attrs)
            }
        }
        // Text after # is dropped and the rest is trimmed, so lines can carry notes.
        val leftOut = File("tools/left-out.txt").readLines().map { it.substringBefore('#').trim() }.toSet()
        // When the mapper class loads, DataBindingUtil picks the binding; otherwise the class from
        // the table is built directly.
        val throughMapper = runCatching { Class.forName("com.solsazo.tygsmusic.DataBinderMapperImpl") }.isSuccess
        val problems = ArrayList<String>()
        var bound = 0
        var waiting = 0
        for ((layout, name) in table) {
            // A binding class that fails to load is a problem unless its Java path is listed as
            // left out.
            val cls = runCatching { Class.forName("app.binding.$name") }.getOrNull()
            if (cls == null) {
                if ("src/main/java/app/binding/$name.java" !in leftOut) problems += "$layout: $name neither built nor left out"
                continue
            }
            val id = context.resources.getIdentifier(layout, "layout", context.packageName)
            val parent = FrameLayout(context)
            val binding: ViewDataBinding = try {
                if (throughMapper) {
                    DataBindingUtil.inflate(inflater, id, parent, true)
                } else {
                    inflater.inflate(id, parent, true)
                    val roots = Array(parent.childCount) { parent.getChildAt(it) }
                    // A constructor whose second parameter is a View array marks a binding with
                    // several roots, and it gets all children of parent; otherwise single()
                    // requires exactly one root.
                    val multi = cls.constructors.any { it.parameterTypes.getOrNull(1) == Array<View>::class.java }
                    cls.getConstructor(DataBindingComponent::class.java, if (multi) Array<View>::class.java else View::class.java)
                        .newInstance(null, if (multi) roots else roots.single()) as ViewDataBinding
                }
            } catch (e: Throwable) {
                // Errors from a left-out missing class count as waiting; any other error records
                // its cause, or itself if it has none.
                if (missingClassLeftOut(e, leftOut)) waiting++ else problems += "$layout: ${e.cause ?: e}"
                continue
            }
            if (binding.javaClass != cls) problems += "$layout: got ${binding.javaClass.simpleName}, mapper builds $name"
            boundViews(binding).filterValues { it == null }.keys.forEach { problems += "$layout: $it missing" }
            bound++
        }
        assertTrue(problems.joinToString("\n"), problems.isEmpty())
        println("MapperLayoutsTest: ${table.size} mapper layouts, $bound bound, $waiting waiting for left-out classes")
        // Stops a run where every layout was skipped or waiting from passing with no problems.
        assertTrue("no layout bound", bound > 0)
    }

    /** Ids a layout holds, with those of the layouts it includes or names (a status view's). */
    private fun layoutIds(name: String, seen: MutableSet<String> = HashSet()): Set<String> {
        val file = File("src/main/res/layout/$name.xml")
        // seen stops repeated and cyclic includes; a name with no file under src/main/res/layout
        // contributes nothing.
        if (!seen.add(name) || !file.exists()) return emptySet()
        val xml = file.readText()
        return Regex("""android:id="@\+?id/(\w+)"""").findAll(xml).map { it.groupValues[1] }.toSet() +
            Regex(""""@layout/(\w+)"""").findAll(xml).flatMap { layoutIds(it.groupValues[1], seen) }
    }

    /** Where the class declared at [at] ends: the end of its body, or of its header when it has none. */
    private fun classEnd(text: String, at: Int): Int {
        var i = at
        var parens = 0
        // The first loop scans the header, counting parentheses so that newlines and braces inside
        // a parameter list are passed over, and breaks at the body's opening brace.
        while (i < text.length) {
            val c = text[i]
            // A newline at depth zero ends a declaration with no body, unless the text so far ends
            // in : or , or the next non-blank character is :, { or , all of which continue the
            // header. For example, class A(val x: Int) followed by a new line returns that
            // newline's index.
            if (c == '(') parens++ else if (c == ')') parens--
            else if (parens == 0 && c == '{') break
            else if (parens == 0 && c == '\n' && !text.substring(at, i).trimEnd().let { it.endsWith(":") || it.endsWith(",") } &&
                text.substring(i).trimStart().firstOrNull() !in listOf(':', '{', ',')) return i
            i++
        }
        var depth = 0
        // The second loop finds the brace that closes the one the first loop stopped at; if the
        // text runs out, the last index is returned.
        while (i < text.length) { if (text[i] == '{') depth++ else if (text[i] == '}' && --depth == 0) return i; i++ }
        return text.length - 1
    }

    /**
     * A class (its own text, nested classes apart) that names layouts finds in one of them each id it
     * looks up: findViewById, a holder's getView/setText/setGone/..., addChildClickViewIds.
     */
    @Test
    fun everyIdAClassLooksUpIsInALayoutItNames() {
        val leftOut = File("tools/left-out.txt").readLines().map { it.substringBefore('#').trim() }.filter { it.isNotEmpty() }
        val lookup = Regex("""\b(?:findViewById|getView|getViewOrNull|setText|setGone|setVisible|setTextColor|setImageResource|setBackgroundResource|setEnabled)\s*(?:<[^>()]*>)?\s*\(\s*R\.id\.(\w+)""")
        val problems = ArrayList<String>()
        File("src/main/java").walk().filter { it.isFile && (it.name.endsWith(".kt") || it.name.endsWith(".java")) }
            .filter { file -> "/app/binding/" !in file.path && leftOut.none { file.path == it || (it.endsWith("/") && file.path.startsWith(it)) } }
            .forEach { file ->
                val text = file.readText().replace(Regex("""/\*.*?\*/""", RegexOption.DOT_MATCHES_ALL), "").replace(Regex("""//[^\n]*"""), "")
                // Comments are already stripped, so commented-out lookups do not count. Each
                // class, interface or object keyword starts a span ending at classEnd, and the
                // whole file is added as the top-level span.
                val spans = Regex("""\b(?:class|interface|object)\s+(\w+)""").findAll(text)
                    .map { it.groupValues[1] to (it.range.first..classEnd(text, it.range.last + 1)) }.toList() + ("(top level)" to text.indices)
                for ((name, span) in spans) {
                    // Characters inside spans that begin within this one are removed, so a nested
                    // class is checked only against its own layouts, and the top-level span keeps
                    // only code outside all classes.
                    val nested = spans.map { it.second }.filter { it != span && it.first in span }
                    val own = span.filter { p -> nested.none { p in it } }.map { text[it] }.joinToString("")
                    val layouts = Regex("""R\.layout\.(\w+)""").findAll(own).map { it.groupValues[1] }.toSet()
                    // Classes naming no layout, or naming any layout without a file here, are
                    // skipped whole.
                    if (layouts.isEmpty() || layouts.any { !File("src/main/res/layout/$it.xml").exists() }) continue // a library's layout
                    val ids = lookup.findAll(own).map { it.groupValues[1] } + Regex("""addChildClickViewIds\(([^)]*)\)""").findAll(own)
                        .flatMap { Regex("""R\.id\.(\w+)""").findAll(it.groupValues[1]).map { id -> id.groupValues[1] } }
                    val held = layouts.flatMap { layoutIds(it) }.toSet()
                    ids.filter { it !in held }.toSet().forEach { problems += "${file.path} $name: R.id.$it is in none of ${layouts.sorted()}" }
                }
            }
        assertTrue(problems.joinToString("\n"), problems.isEmpty())
    }
}
