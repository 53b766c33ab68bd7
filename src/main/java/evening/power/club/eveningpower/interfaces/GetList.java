package evening.power.club.eveningpower.interfaces;

import evening.power.club.eveningpower.controllers.progress.ProgressList;

/**
 * Receives the task lists by type once InitProgressView has read them.
 */
public interface GetList {
    void getTasks(ProgressList progressList);
}
