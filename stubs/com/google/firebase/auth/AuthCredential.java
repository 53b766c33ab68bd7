// Stand-in for Firebase Authentication's AuthCredential, not the real library. Carries the
// sign-in token to FirebaseAuth.
package com.google.firebase.auth;

public class AuthCredential {
    private final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
