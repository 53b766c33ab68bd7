/*
 * Reads the seeded database through the managers. It checks the fields of the first task and that
 * its unlock-plus-add cost fits the starting cash. It then rebuilds the eight-value id array for
 * the "Strong start" couch and checks that getTasksFoCouch returns four distinct tasks, each
 * carrying the couch's own description.
 */
package evening.power.club.eveningpower;

import evening.power.club.eveningpower.controllers.dbmanager.CouchManager;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.model.Couch;
import evening.power.club.eveningpower.model.Task;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SeedDataTest extends AppTestBase {

    @Test
    public void theFirstTaskAndACouchsFourTasksComeFromTheSeededDatabase() {
        launchAfterTips();
        Task first = TaskManager.get(app).getFirstTask();
        assertEquals("Plan tomorrow", first.getTitle());
        assertEquals("5", first.getTime());
        assertEquals(1, first.getLevel());
        assertEquals("FB8C00", first.getColor());
        assertEquals(app.getString(R.string.energy_type_task), first.getType());
        assertTrue(first.isEnableUnlock());
        // The first task's unlock and add costs together must fit the fresh user's cash.
        assertTrue(first.getCostUnlock() + first.getCostAdd() <= user().getCash());

        Couch couch = null;
        for (Couch c : CouchManager.get(app).getCouches()) {
            // If several couches share the title, the last one found is kept.
            if ("Strong start".equals(c.getTitle())) {
                couch = c;
            }
        }
        // The eight values as ViewCouchFragment interleaves them: task id, description id, ...
        String[] tasksIds = couch.getTasksIds().split(", ");
        String[] descIds = couch.getDescIdTask().split(", ");
        // With task ids "a, b, c, d" and description ids "w, x, y, z", numEl becomes {a, w, b, x,
        // c, y, d, z}.
        String[] numEl = new String[8];
        for (int i = 0; i < 4; i++) {
            numEl[2 * i] = tasksIds[i];
            numEl[2 * i + 1] = descIds[i];
        }
        // Keyed by title, so a task returned twice would count once; size 4 means four different
        // tasks.
        Map<String, String> byTitle = new HashMap<>();
        for (Task task : TaskManager.get(app).getTasksFoCouch(numEl)) {
            byTitle.put(task.getTitle(), task.getCouchDescription());
        }
        assertEquals(4, byTitle.size());
        // The first task appears in this couch with its couch-specific description.
        assertEquals("Write the three tasks for tomorrow and circle the first one.",
                byTitle.get(first.getTitle()));
        assertTrue(byTitle.containsValue("Lay out the clothes for tomorrow, including shoes."));
        assertTrue(byTitle.containsValue("Drink a glass of water before dinner."));
        assertTrue(byTitle.containsValue("Keep dinner light and finish it two hours before bed."));
    }
}
