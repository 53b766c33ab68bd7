/*
 * Builds the description text for one achievement. A caller sets the template, type, level and
 * earned flag through the setters, then calls getDescription. For levels 0 to 5, the type's
 * threshold for that level is stored in param, which replaces the "%1$s" marker in the template.
 * One of two status strings, chosen by earned, is then appended. Levels outside 0 to 5 get only
 * the max-level string.
 */
package evening.power.club.eveningpower.controllers.achieve;

import android.content.Context;

import evening.power.club.eveningpower.R;

public class TextConstructor {

    /**
     * Used only to read string resources.
     */
    private Context context;
    /**
     * Template set by the caller. If it lacks "%1$s", it comes back unchanged before the status
     * string is added.
     */
    private String description;
    /**
     * Threshold text for the current level, filled in by one of the get methods. It is a field, so
     * it keeps its last value between calls.
     */
    private String param;
    private int level;
    private boolean earned;
    private String type;

    public TextConstructor(Context context) {
        this.context = context;
    }

    /**
     * Each get method maps levels 0 to 5 to a number shown in the text. For example, level 0 here
     * gives "200", the lower edge of Bourgeois' first band. Levels outside 0 to 5 never reach
     * these switches, because both public paths check the range first.
     */
    private void getBourgeois() {
        switch (level) {
            case 0:
                param = "200";
                break;
            case 1:
                param = "400";
                break;
            case 2:
                param = "700";
                break;
            case 3:
                param = "1000";
                break;
            case 4:
                param = "1500";
                break;
            case 5:
                param = "2000";
                break;
            default:
                break;
        }
    }
    private void getCareer() {
        switch (level) {
            case 0:
                param = "2";
                break;
            case 1:
                param = "3";
                break;
            case 2:
                param = "4";
                break;
            case 3:
                param = "5";
                break;
            case 4:
                param = "6";
                break;
            case 5:
                param = "7";
                break;
            default:
                break;
        }
    }
    private void getChain() {
        switch (level) {
            case 0:
                param = "60";
                break;
            case 1:
                param = "100";
                break;
            case 2:
                param = "150";
                break;
            case 3:
                param = "200";
                break;
            case 4:
                param = "300";
                break;
            case 5:
                param = "400";
                break;
            default:
                break;
        }
    }
    private void getClimber() {
        switch (level) {
            case 0:
                param = "1";
                break;
            case 1:
                param = "2";
                break;
            case 2:
                param = "2";
                break;
            case 3:
                param = "3";
                break;
            case 4:
                param = "3";
                break;
            case 5:
                param = "4";
                break;
            default:
                break;
        }
    }
    private void getJuggler() {
        switch (level) {
            case 0:
                param = "5";
                break;
            case 1:
                param = "7";
                break;
            case 2:
                param = "10";
                break;
            case 3:
                param = "12";
                break;
            case 4:
                param = "15";
                break;
            case 5:
                param = "17";
                break;
            default:
                break;
        }
    }

    /**
     * Level 5 gives "8", the total Spartan itself checks.
     */
    private void getSpartan() {
        switch (level) {
            case 0:
                param = "2";
                break;
            case 1:
                param = "3";
                break;
            case 2:
                param = "4";
                break;
            case 3:
                param = "5";
                break;
            case 4:
                param = "7";
                break;
            case 5:
                param = "8";
                break;
            default:
                break;
        }
    }
    private void getStrategist() {
        switch (level) {
            case 0:
                param = "5";
                break;
            case 1:
                param = "10";
                break;
            case 2:
                param = "15";
                break;
            case 3:
                param = "25";
                break;
            case 4:
                param = "35";
                break;
            case 5:
                param = "50";
                break;
            default:
                break;
        }
    }
    /**
     * Steps of 4 from 8 to 28, matching the lower edges of Worker's ranges.
     */
    private void getWorker() {
        switch (level) {
            case 0:
                param = "8";
                break;
            case 1:
                param = "12";
                break;
            case 2:
                param = "16";
                break;
            case 3:
                param = "20";
                break;
            case 4:
                param = "24";
                break;
            case 5:
                param = "28";
                break;
            default:
                break;
        }
    }

    /**
     * For levels 0 to 5 it runs parseType and then swaps the marker for param. For example, a
     * template containing "%1$s" with type "3" and level 1 comes back with "400" in place of the
     * marker.
     */
    private String parseDescription() {

        if (level < 0 || level >= 6) {
            return context.getString(R.string.max_level);
        }

        parseType();
        // When the type matched no case, param keeps its earlier value. On a fresh instance that
        // value is null, and String.replace then throws NullPointerException.
        return description.replace("%1$s", param);
    }

    /**
     * Dispatches on the type codes the updaters use. "8" and unknown codes set nothing, and a null
     * type throws NullPointerException in the string switch.
     */
    private void parseType() {
        switch (type) {
            case "1":
                getClimber();
                break;
            case "2":
                getCareer();
                break;
            case "3":
                getBourgeois();
                break;
            case "4":
                getChain();
                break;
            case "5":
                getJuggler();
                break;
            case "6":
                getSpartan();
                break;
            case "7":
                getStrategist();
                break;
            case "9":
                getWorker();
                break;
            default:
                break;
        }
    }

    /**
     * For levels 0 to 5, a space and then R.string.up_achieve is appended when earned is true, or
     * R.string.earned_achieve when it is false. Outside that range only the max-level string is
     * returned, with no status.
     */
    public String getDescription() {
        if (level < 0 || level >= 6) {
            return parseDescription();
        }
        if (earned) {
            return parseDescription() + " " + context.getString(R.string.up_achieve);
        }
        return parseDescription() + " " + context.getString(R.string.earned_achieve);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEarned(boolean earned) {
        this.earned = earned;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setType(String type) {
        this.type = type;
    }
}
