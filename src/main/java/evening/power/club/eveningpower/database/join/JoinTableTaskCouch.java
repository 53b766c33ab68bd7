package evening.power.club.eveningpower.database.join;

/**
 * A couch's tasks: tasks (TS) with their descriptions (TD), the couch_task_list pairs (TSD) that
 * name them, and the couch's own text for each task from couch_list_desc (CLD), read as
 * "description" by MPCursorWrapper.getTaskForCouch.
 */
public class JoinTableTaskCouch {

    public static String join() {
        return "tasks TS INNER JOIN tasks_desc TD ON TS.identifier = TD.identifier"
                + " INNER JOIN couch_task_list TSD ON TSD.identifier_task = TS.identifier"
                + " INNER JOIN couch_list_desc CLD ON CLD.identifier = TSD.identifier_description";
    }

    public static String[] columns() {
        return new String[]{
                "TS.uuid AS uuid", "TS.lock AS lock", "TS.dayTask AS dayTask",
                "TS.enable_unlock AS enable_unlock", "TS.premium AS premium",
                "TS.addTask AS addTask", "TD.title AS title", "TD.sub_title AS sub_title",
                "CLD.description AS description", "TD.instruction AS instruction",
                "TD.level AS level", "TD.cost_add AS cost_add", "TD.cost_unlock AS cost_unlock",
                "TD.time AS time", "TD.image AS image", "TD.reward AS reward",
                "TD.type AS type", "TD.color AS color"};
    }
}
