/*
 * Marks every task from the premium-update query as premium on a background thread and saves each
 * one. When it is done, it hides the progress bar and the status text on the main thread and calls
 * Premium.update with the same Context.
 */
package evening.power.club.eveningpower.controllers;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import evening.power.club.eveningpower.controllers.achieve.Premium;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.model.Task;

import java.util.List;

public class UpdatePremium {
    private Context context;
    private ProgressBar progressBar;
    private TextView textUpdate;

    public UpdatePremium(Context context, ProgressBar progressBar, TextView textUpdate) {
        this.context = context;
        this.progressBar = progressBar;
        this.textUpdate = textUpdate;
    }

    private List<Task> getTasks(){
        return TaskManager.get(context).getPremiumUpdate();
    }
    /**
     * Each call runs a new UpdateProgress, and the views are hidden only in its onPostExecute.
     */
    public void startUpdate(){
        new UpdateProgress().execute();
    }

    class UpdateProgress extends AsyncTask<Void, Integer, Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            // The query runs once, when the loop begins, and each task is written back on its own.
            for (Task task : getTasks()){
                task.setPremium(true);
                TaskManager.get(context).updateTask(task);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            textUpdate.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            Premium.update(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
}
