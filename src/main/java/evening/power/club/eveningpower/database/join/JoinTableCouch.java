package evening.power.club.eveningpower.database.join;

/**
 * couch (TC) joined with couch_desc (TCD) by identifier, in the column names
 * MPCursorWrapper.getCouch reads.
 */
public class JoinTableCouch {

    public static String join() {
        return "couch TC INNER JOIN couch_desc TCD ON TC.identifier = TCD.identifier";
    }

    public static String[] columns() {
        return new String[]{
                "TC.uuid AS uuid", "TC._open AS _open", "TCD.title AS title",
                "TCD.preview_description AS preview_description",
                "TCD.full_description AS full_description", "TCD.cost AS cost",
                "TCD.image AS image", "TCD.task_id AS task_id",
                "TCD.task_id_description AS task_id_description"};
    }
}
