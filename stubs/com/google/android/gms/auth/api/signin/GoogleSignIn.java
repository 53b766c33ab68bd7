// Stand-in for Google Sign-In's GoogleSignIn, not the real library. No network: one local account
// (see FirebaseAuth for its name and e-mail), signed in while this process runs.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    // Set by a successful sign-in result, cleared by GoogleSignInClient.signOut.
    static GoogleSignInAccount lastAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /**
     * Succeeds with the local account when data is the sign-in intent (or carries its extra);
     * anything else, null included, fails with an ApiException as a cancelled sign-in.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data != null && data.getBooleanExtra(GoogleSignInClient.EXTRA_SIGN_IN, false)) {
            lastAccount = new GoogleSignInAccount("local-id-token");
            return Tasks.forResult(lastAccount);
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
    }
}
