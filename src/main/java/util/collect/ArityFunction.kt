/*
 * Function type that also exposes its parameter count as arity.
 */
package util.collect

interface ArityFunction<out R> : Function<R> {
    val arity: Int
}
