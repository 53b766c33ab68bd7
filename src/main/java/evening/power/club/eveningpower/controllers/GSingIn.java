/*
 * Wraps Google Sign-In for a stored Context: it builds the sign-in options, returns the account
 * already signed in and creates a client for new sign-ins.
 */
package evening.power.club.eveningpower.controllers;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class GSingIn {
    private Context context;

    public GSingIn(Context context) {
        this.context = context;
    }
    /**
     * Default sign-in plus an ID token for the given web client id and the user's email. The
     * options are built anew on each call.
     */
    private GoogleSignInOptions gso(){
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
    }
    /**
     * Null when no account has signed in.
     */
    public GoogleSignInAccount getAccount(){
        return GoogleSignIn.getLastSignedInAccount(context);
    }
    public GoogleSignInClient signInClient(){
        return GoogleSignIn.getClient(context,gso());
    }

}
