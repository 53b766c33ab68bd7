// Stand-in for Firebase Storage's FirebaseStorage, not the real library. A small working local
// replacement of the storage server: each object is a file under the folder named by the system
// property stub.storage.dir (default: <java.io.tmpdir>/storage-stub); path segments are
// sub-folders, so the first one (the user's uid) is a folder per user.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    // The setting is read here, so a change to it applies to the next reference taken.
    public StorageReference getReference() {
        String dir = System.getProperty("stub.storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "storage-stub").getPath());
        return new StorageReference(new File(dir));
    }
}
