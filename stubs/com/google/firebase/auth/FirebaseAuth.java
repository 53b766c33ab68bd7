// Stand-in for Firebase Authentication's FirebaseAuth, not the real library. No network: any
// credential signs in the one local account, whose name and e-mail come from the system
// properties stub.account.name ("Local User") and stub.account.email ("user@localhost"). The
// current user lives in this process's memory.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String name = System.getProperty("stub.account.name", "Local User");
        String email = System.getProperty("stub.account.email", "user@localhost");
        // The uid is the same for the same e-mail, so a backup folder outlives sign-out.
        String uid = UUID.nameUUIDFromBytes(email.getBytes()).toString();
        currentUser = new FirebaseUser(uid, name, email);
        return Tasks.forResult(new AuthResult());
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
