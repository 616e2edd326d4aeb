package app.auth

/** Result of a Google sign-in: the ID token, or failure. */
interface LoginResultListener {
    fun onSuccess(sts: String)
    fun onFailure()
}
