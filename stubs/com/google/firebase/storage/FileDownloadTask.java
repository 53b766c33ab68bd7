// Stand-in for Firebase Storage's FileDownloadTask, not the real library. A finished local
// download.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask(Task<TaskSnapshot> task) {
        super(task);
    }

    public static class TaskSnapshot {

        TaskSnapshot() {
        }
    }
}
