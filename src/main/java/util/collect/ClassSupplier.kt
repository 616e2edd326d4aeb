/*
 * Declaration container that also exposes the Java class it describes.
 */
package util.collect

interface ClassSupplier  : kotlin.reflect.KDeclarationContainer {
    val javaClass: Class<*>
}
