// Stand-in for Firebase Storage's StorageMetadata, not the real library. The stored object's
// creation time.
package com.google.firebase.storage;

public class StorageMetadata {
    private final long creationTimeMillis;

    StorageMetadata(long creationTimeMillis) {
        this.creationTimeMillis = creationTimeMillis;
    }

    public long getCreationTimeMillis() {
        return creationTimeMillis;
    }
}
