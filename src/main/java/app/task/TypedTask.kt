/*
 * Declares a marker extending BaseTask, typed by T, adding no members.
 */
package app.task

interface TypedTask<T> : BaseTask {

}
