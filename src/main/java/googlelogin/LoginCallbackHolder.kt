package googlelogin

import app.auth.LoginResultListener
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/** The sign-in client of one login attempt and the listener that gets its ID token. */
class LoginCallbackHolder(val mGoogleSignInClient: GoogleSignInClient, val listener: LoginResultListener?)
