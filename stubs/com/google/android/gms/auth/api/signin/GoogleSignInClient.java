// Stand-in for Google Sign-In's GoogleSignInClient, not the real library. Hands out a sign-in
// intent that no activity answers; the caller passes it (or a result carrying its extra) back to
// GoogleSignIn.getSignedInAccountFromIntent.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.STUB_SIGN_IN";
    static final String EXTRA_SIGN_IN = "stub.sign_in";

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).putExtra(EXTRA_SIGN_IN, true);
    }

    public Task<Void> signOut() {
        GoogleSignIn.lastAccount = null;
        return Tasks.forResult(null);
    }
}
