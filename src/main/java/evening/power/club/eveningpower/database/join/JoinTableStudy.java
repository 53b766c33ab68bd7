package evening.power.club.eveningpower.database.join;

/**
 * study (TS) joined with study_desc (TSD) by identifier, in the column names
 * MPCursorWrapper.getStudy reads.
 */
public class JoinTableStudy {

    public static String join() {
        return "study TS INNER JOIN study_desc TSD ON TS.identifier = TSD.identifier";
    }

    public static String[] columns() {
        return new String[]{
                "TS.uuid AS uuid", "TS.buy AS buy", "TSD.new AS new", "TSD.title AS title",
                "TSD.sub_title AS sub_title", "TSD.preview_description AS preview_description",
                "TSD.full_description AS full_description", "TSD.cost AS cost",
                "TSD.image AS image", "TSD.type AS type", "TSD.color AS color"};
    }
}
