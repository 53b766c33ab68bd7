// Stand-in for Firebase Storage's StorageReference, not the real library. Points at one file (the
// object) under the local storage folder; uploads and downloads copy it at once, and the returned
// tasks are already complete. A missing object fails its task.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    public UploadTask putFile(Uri uri) {
        try {
            file.getParentFile().mkdirs();
            Files.copy(new File(uri.getPath()).toPath(), file.toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException e) {
            return new UploadTask(Tasks.<UploadTask.TaskSnapshot>forException(e));
        }
    }

    public FileDownloadTask getFile(File destination) {
        try {
            Files.copy(file.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new FileDownloadTask(Tasks.forResult(new FileDownloadTask.TaskSnapshot()));
        } catch (IOException e) {
            return new FileDownloadTask(Tasks.<FileDownloadTask.TaskSnapshot>forException(e));
        }
    }

    /**
     * The object's creation time is the time it was last put, as a new put replaces the object.
     */
    public Task<StorageMetadata> getMetadata() {
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException(file.getPath()));
        }
        return Tasks.forResult(new StorageMetadata(file.lastModified()));
    }
}
