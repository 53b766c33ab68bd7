package evening.power.club.eveningpower.database.join;

/**
 * achieve (TA) joined with achieve_description (TAD) by identifier, in the column names
 * MPCursorWrapper.getAchieve reads.
 */
public class JoinTableAchieve {

    public static String join() {
        return "achieve TA INNER JOIN achieve_description TAD ON TA.identifier = TAD.identifier";
    }

    public static String[] columns() {
        return new String[]{
                "TA.uuid AS uuid", "TA.identifier AS identifier", "TA.level AS level",
                "TA.earned AS earned", "TAD.title AS title", "TAD.description AS description",
                "TAD.image AS image"};
    }
}
