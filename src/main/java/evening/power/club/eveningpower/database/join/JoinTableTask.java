/*
 * join() gives the FROM expression and columns() the matching projection for reading tasks
 * together with their text. The state columns come from tasks and the display columns from
 * tasks_desc.
 */
package evening.power.club.eveningpower.database.join;

/**
 * tasks (TS) joined with their descriptions in tasks_desc (TSD) by identifier. Every column is
 * named as MPCursorWrapper.getTask reads it.
 */
public class JoinTableTask {

    public static String join() {
        // INNER JOIN drops any task whose identifier has no row in tasks_desc. A task with several
        // matching description rows appears once for each of them.
        return "tasks TS INNER JOIN tasks_desc TSD ON TS.identifier = TSD.identifier";
    }

    public static String[] columns() {
        // The AS aliases strip the table prefixes so a cursor finds each column by its bare name.
        // A column read by name must be listed here.
        return new String[]{
                "TS.uuid AS uuid", "TS.identifier AS identifier", "TS.lock AS lock",
                "TS.dayTask AS dayTask", "TS.enable_unlock AS enable_unlock",
                "TS.premium AS premium", "TS.addTask AS addTask",
                "TSD.title AS title", "TSD.sub_title AS sub_title",
                "TSD.description AS description", "TSD.instruction AS instruction",
                "TSD.level AS level", "TSD.cost_add AS cost_add", "TSD.cost_unlock AS cost_unlock",
                "TSD.time AS time", "TSD.image AS image", "TSD.reward AS reward",
                "TSD.type AS type", "TSD.color AS color"};
    }
}
