/*
 * Loads four groups of tasks off the main thread and hands them to a GetList callback. startInit
 * only builds the task, so the caller must execute it, once, with four type strings.
 */
package evening.power.club.eveningpower.controllers;

import android.content.Context;
import android.os.AsyncTask;

import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.controllers.progress.ProgressList;
import evening.power.club.eveningpower.interfaces.GetList;

public class InitProgressView {
    private Context context;
    public InitProgressView(Context context) {
        this.context = context;
    }

    public InitProgress startInit(GetList getList){
        return new InitProgress(getList);
    }

    public class InitProgress extends AsyncTask<String, Void, ProgressList> {
        private GetList getList;
        public InitProgress(GetList getList) {
            this.getList = getList;
        }

        @Override
        protected ProgressList doInBackground(String... strings) {
            ProgressList progressList = new ProgressList();
            // The argument order sets the mapping: strings[0] is spirit, [1] energy, [2] health
            // and [3] purity. Fewer than four arguments throws an out-of-bounds error.
            progressList.setSpirit(TaskManager.get(context).getTypeTasks(strings[0]));
            progressList.setEnergy(TaskManager.get(context).getTypeTasks(strings[1]));
            progressList.setHealth(TaskManager.get(context).getTypeTasks(strings[2]));
            progressList.setPurity(TaskManager.get(context).getTypeTasks(strings[3]));

            return progressList;
        }

        @Override
        protected void onPostExecute(ProgressList progressList) {
            // Runs on the main thread, so the callback may touch views.
            getList.getTasks(progressList);
        }
    }
}
