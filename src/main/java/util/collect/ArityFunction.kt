package util.collect

/**
 * Extends sk.a_2 with the same covariant result type R and adds arity.
 */
interface ArityFunction<out R> : sk.a_2<R> {
    val arity: Int
}
