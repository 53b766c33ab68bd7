// Stand-in for Firebase Storage's StorageTask, not the real library. Wraps an already complete gms
// Task; listeners are added to it, so they run on the main thread as with any gms Task.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public abstract class StorageTask<S> {
    private final Task<S> task;

    StorageTask(Task<S> task) {
        this.task = task;
    }

    public StorageTask<S> addOnSuccessListener(OnSuccessListener<? super S> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    public StorageTask<S> addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }
}
