/*
 * Sets TaskListFragment's RecyclerView field from the inflated layout and nulls it on unbind. The
 * binding cannot be unbound twice.
 */
package evening.power.club.eveningpower.view.welcome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class TaskListFragment_ViewBinding implements Unbinder {

    private TaskListFragment target;

    @UiThread
    public TaskListFragment_ViewBinding(TaskListFragment target, View source) {
        this.target = target;

        // Fails with an error naming 'tasksList' if tasks_recycler_view is missing or not a
        // RecyclerView.
        target.tasksList = Utils.findRequiredViewAsType(source, R.id.tasks_recycler_view, "field 'tasksList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskListFragment target = this.target;
        // A repeat call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tasksList = null;
    }
}
