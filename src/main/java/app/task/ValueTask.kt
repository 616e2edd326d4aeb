/*
 * Narrows Task so execute returns V, adding no members.
 */
package app.task

interface ValueTask<V> : Task<V> {
}
