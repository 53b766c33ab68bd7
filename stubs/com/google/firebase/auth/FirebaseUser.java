// Stand-in for Firebase Authentication's FirebaseUser, not the real library. The signed-in local
// account.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;

    FirebaseUser(String uid, String displayName, String email) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
