/*
 * Backs up and restores two local files, the app's settings XML and its SQLite database, through
 * Firebase Storage under a folder named by the signed-in user's uid. upload and downloadFile each
 * hand the work to an AsyncTask that blocks its background thread on the Storage tasks, while its
 * pre and post steps show the progress bar and write status to the title view. The field time is
 * shared state: metadata callbacks set it, and Upload.onPostExecute and getFileMeta put it into
 * the title.
 */
package evening.power.club.eveningpower.controllers;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import evening.power.club.eveningpower.R;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.ExecutionException;

public class FileManager {
    /**
     * Remote names match these local names, because upload names each object by the local file's
     * last path segment and download asks for these same names.
     */
    private static final String SETTING_FILE = "userSettings.xml";
    private static final String DATABASE_FILE = "morningPower.db";
    /**
     * Both paths end with a slash, so upload can append a file name directly.
     */
    private final String SETTING_PATH;
    private final String DATABASE_PATH;
    private Context context;
    private FirebaseUser currentUser;
    private TextView title;
    private ProgressBar progressBar;
    private FirebaseStorage storage;
    private StorageReference storageRef;
    private String time;

    /**
     * Reads both local folders from the Context once, and the instance then works only for this
     * user.
     */
    public FileManager(Context context, FirebaseUser currentUser, TextView title, ProgressBar progressBar) {
        this.context = context;
        // This app's own settings and database folders.
        SETTING_PATH = context.getApplicationInfo().dataDir + "/shared_prefs/";
        // getParent yields the folder that holds the database, not the database file itself.
        DATABASE_PATH = context.getDatabasePath(DATABASE_FILE).getParent() + "/";
        this.currentUser = currentUser;
        this.title = title;
        this.progressBar = progressBar;
        this.storage = FirebaseStorage.getInstance();
        // Needs a non-null user, because every object read or written lives under the child named
        // by its uid.
        storageRef = storage.getReference().child(currentUser.getUid());
    }
    /**
     * Formats epoch milliseconds as a short date and short time in the device's default locale.
     */
    private String getData(long d){
        DateFormat dateFormat = DateFormat.getDateTimeInstance(
                DateFormat.SHORT, DateFormat.SHORT);
        Date date = new Date(d);
        return dateFormat.format(date);
    }

    /**
     * Creates any missing local folders first, since getFile writes into them. Both getFile calls
     * start their transfers at once and overwrite the local files, and Download only waits for
     * them and reports.
     */
    public void downloadFile(){
        final StorageReference prefRef = storageRef.child(SETTING_FILE);
        final StorageReference dbRef = storageRef.child(DATABASE_FILE);
        File folder = new File(SETTING_PATH);
        if (!folder.exists()){
            folder.mkdirs();
        }
        File database = new File(DATABASE_PATH);
        if (!database.exists()){
            database.mkdirs();
        }
        final File settingFile =new File(folder,SETTING_FILE);
        final File fileDb =new File(database,DATABASE_FILE);
        new Download().execute(prefRef.getFile(settingFile), dbRef.getFile(fileDb));
    }

    /**
     * Shows the creation time of the remote settings object only. There is no failure listener, so
     * a failed read leaves the title unchanged.
     */
    public void getFileMeta(){
        StorageReference prefRef = storageRef.child(SETTING_FILE);
       prefRef.getMetadata().addOnSuccessListener(new OnSuccessListener<StorageMetadata>() {
           @Override
           public void onSuccess(StorageMetadata storageMetadata) {
               time = context.getString(R.string.title_text_last_backup) +  " " + getData(storageMetadata.getCreationTimeMillis());
               title.setText(time);
           }
       });
    }

    public void upload(){
        // Uses the same folders and names that downloadFile writes to, so a backup restores in
        // place.
        Uri preferences = Uri.fromFile(new File(SETTING_PATH + SETTING_FILE));
        Uri database = Uri.fromFile(new File(DATABASE_PATH + DATABASE_FILE));
        new Upload().execute(preferences, database);
    }

            /**
             * Uploads the given files one after another on a background thread, then shows the
             * newest backup time.
             */
            class Upload extends AsyncTask<Uri,Void, UploadTask> {
                @Override
                protected UploadTask doInBackground(Uri... files) {
                    UploadTask uploadTask;

                    for (Uri uri : files) {
                        // The object name comes from the Uri: a local morningPower.db becomes the
                        // child morningPower.db under the uid folder.
                        uploadTask = storageRef.child(uri.getLastPathSegment()).putFile(uri);

                        // Listen for errors and completion of the upload.
                        try {
                            // Waits on the background thread until this file's upload has ended,
                            // so the metadata read below is the new one.
                            Tasks.await(uploadTask);
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }
                        // These listeners are added after the task has ended. A finished Task
                        // still calls them on the main thread, so one Toast shows per file.
                        uploadTask.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception exception) {
                                // Handle unsuccessful uploads
                                Toast.makeText(context, R.string.text_toast_title_create_backup_fail, Toast.LENGTH_SHORT).show();

                            }
                        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(UploadTask.TaskSnapshot task) {
                                Toast.makeText(context, R.string.text_toast_title_create_backup_success, Toast.LENGTH_SHORT).show();
                            }
                        });

                        // Each file's metadata callback overwrites time, so the last one to arrive
                        // wins. Waiting for it lets the callback run before onPostExecute reads time.
                        Task<StorageMetadata> metadata = storageRef.child(uri.getLastPathSegment()).getMetadata();
                        metadata.addOnSuccessListener(new OnSuccessListener<StorageMetadata>() {
                            @Override
                            public void onSuccess(StorageMetadata storageMetadata) {
                                time = "";
                                time = getData(storageMetadata.getCreationTimeMillis());
                            }
                        });
                        try {
                            Tasks.await(metadata);
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }


                    }
                    // The result is unused, because onPostExecute reads the shared time field
                    // instead.
                    return null;
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Runs on the main thread before doInBackground, so changing the views is
                    // allowed here.
                    progressBar.setVisibility(View.VISIBLE);
                    title.setText(R.string.create_back_up);
                }

                @Override
                protected void onPostExecute(UploadTask uploadTask) {
                    super.onPostExecute(uploadTask);
                    // Builds the label from whatever time the last metadata callback stored.
                    time = context.getString(R.string.title_text_last_backup) +  " " + time;
                    progressBar.setVisibility(View.GONE);
                    title.setText(time);

                }
            }

     /**
      * Waits for downloads that are already running and attaches result listeners to them. The
      * listeners run on the main thread, so showing a Toast and updating the title is allowed.
      */
     class Download extends AsyncTask<FileDownloadTask,Void,Void> {
                @Override
                protected Void doInBackground(FileDownloadTask... tasks) {
                    // Waits on the downloads in the order given: settings first, then the
                    // database.
                    for (FileDownloadTask task : tasks ){
                        try {
                            // Waits until this download has ended, so onPostExecute follows both.
                            Tasks.await(task);
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }
                        task.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                                Toast.makeText(context, R.string.title_toast_backup_succes_download, Toast.LENGTH_SHORT).show();
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // If a later getFileMeta call from onPostExecute succeeds, it
                                // replaces this failure text with the backup time.
                                title.setText(R.string.title_toast_backup_fail_download);
                                Toast.makeText(context, R.string.title_toast_backup_fail_download, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                    return null;
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    progressBar.setVisibility(View.VISIBLE);
                    title.setText(R.string.download_backup_text);
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    progressBar.setVisibility(View.GONE);
                    // Runs after both waits, so the title is refreshed only once the downloads
                    // have ended.
                    getFileMeta();
                }
            }

        }
