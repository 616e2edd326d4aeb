/*
 * Combines a staged task and a value task sharing result type V.
 */
package app.task

interface CompositeTask<T, V> : StagedTask<T, V>, ValueTask<V> {


}
