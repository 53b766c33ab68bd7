// Stand-in for Firebase Authentication's GoogleAuthProvider, not the real library. Wraps the
// local Google account's token as a credential.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
