/*
 * Declares a named unit of work taking any arguments, returning R.
 */
package app.task

interface Task<R> {
    fun execute(vararg into: Any?): R
    fun getName(): String
}
