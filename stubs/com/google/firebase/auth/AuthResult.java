// Stand-in for Firebase Authentication's AuthResult, not the real library. The result of a
// local sign-in; the caller reads the user from FirebaseAuth.getCurrentUser.
package com.google.firebase.auth;

public class AuthResult {

    AuthResult() {
    }
}
