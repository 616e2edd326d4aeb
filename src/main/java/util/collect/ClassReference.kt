/*
 * Wraps a Java class as a declaration container whose equality and hash follow only that class;
 * listing members throws because Kotlin reflection is not available.
 */
package util.collect

internal class ClassReference(override val javaClass: Class<*>, moduleName: String) : ClassSupplier {
    override val members: Collection<kotlin.reflect.KCallable<*>> get() = throw UnsupportedOperationException("Kotlin reflection is not available")

    override fun equals(other: Any?): Boolean {
        return other is ClassReference && javaClass == other.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "$javaClass (Kotlin reflection is not available)"
    }
}
