/*
 * Declares a factory whose single method produces a UserSessionManager.
 */
package app.session

interface SessionFactory {
    fun newSession(): UserSessionManager
}
