package util.collect

/**
 * Exposes the backing Class; ClassReference bases equality and hashing on it.
 */
interface ClassSupplier  : il.c_2 {
    val javaClass: Class<*>
}
