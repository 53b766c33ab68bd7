/*
 * Loads the bundled XML resources into the app's SQLite tables. Each public method opens one
 * compiled XML resource through the context and walks it with a pull parser. It writes rows
 * through the database handle given to the constructor and closes the parser in a finally block.
 * Some methods read only the attributes of each record start tag and insert or update one row per
 * record directly. The others first collect Task, Couch or Study objects with one of the three
 * private parsers, which read child element text, and then write one row per object. A parse or
 * I/O error is printed and ends that method, and rows already written stay in place.
 */
package evening.power.club.eveningpower.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.model.Achieve;
import evening.power.club.eveningpower.model.Couch;
import evening.power.club.eveningpower.model.Study;
import evening.power.club.eveningpower.model.Task;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the bundled XML resources and fills the database tables
 */

public class ParseXml {
    /**
     * Source of the resources; each public method asks it for one XML file by resource id.
     */
    private Context context;
    /**
     * Open database that every insert and update goes to; this class never opens or closes it or
     * wraps work in a transaction, so the caller owns its lifetime and atomicity.
     */
    private SQLiteDatabase db;

    public ParseXml(Context context, SQLiteDatabase db) {
        this.context = context;
        this.db = db;
    }

    /**
     * Walks the document from the parser's current event and returns one Task per record element.
     * The list is created only on a START_DOCUMENT event, so the parser must not have moved past
     * it, or the method returns null. A record start tag begins a new Task and takes its
     * identifier attribute. Each later known child tag, at any depth, fills that Task through
     * nextText, which also moves the parser onto the child's end tag.
     */
    private ArrayList<Task> parseXML(XmlPullParser parser) throws XmlPullParserException, IOException {
        ArrayList<Task> tasks = null;
        int eventType = parser.getEventType();
        Task task = null;

        while (eventType != XmlPullParser.END_DOCUMENT) {
            String name;

            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    tasks = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    name = parser.getName();
                    if (name.equals("record")) {
                        task = new Task();
                        task.setIdentifier(parser.getAttributeValue(null, "identifier"));
                    } else if (name.equals("title")) {
                        task.setTitle(parser.nextText());
                    } else if (name.equals("sub_title")) {
                        task.setSubTitle(parser.nextText());
                    } else if (name.equals("description")) {
                        task.setDescription(parser.nextText());
                    } else if (name.equals("instruction")) {
                        task.setInstruction(parser.nextText());
                    } else if (name.equals("level")) {
                        // Numeric fields go through Integer.parseInt, so empty or non-integer text
                        // such as "3.5" throws NumberFormatException, an unchecked exception that
                        // passes through the callers' XML and I/O catch clauses.
                        task.setLevel(Integer.parseInt(parser.nextText()));
                    } else if (name.equals("cost_add")) {
                        task.setCostAdd(Integer.parseInt(parser.nextText()));
                    } else if (name.equals("cost_unlock")) {
                        task.setCostUnlock(Integer.parseInt(parser.nextText()));
                    } else if (name.equals("time")) {
                        task.setTime(parser.nextText());
                    } else if (name.equals("reward")) {
                        task.setReward(Integer.parseInt(parser.nextText()));
                    } else if (name.equals("image")) {
                        task.setImage(parser.nextText());
                    } else if (name.equals("color")) {
                        task.setColor(parser.nextText());
                    } else if (name.equals("type")) {
                        task.setType(parser.nextText());
                    }

                    break;
                case XmlPullParser.END_TAG:
                    name = parser.getName();
                    // The object joins the list only when its record closes, after all its child
                    // tags have been read; this name check ignores case, unlike the exact matches
                    // on start tags above.
                    if (name.equalsIgnoreCase("record") && task != null) {
                        if (tasks != null) {
                            tasks.add(task);
                        }
                    }
                    break;
                default:
                    break;
            }
            // After nextText the parser sits on the child's end tag, so this step moves past it;
            // without it the loop would see the same event forever.
            eventType = parser.next();
        }

        return tasks;
    }

    /**
     * Same walk as parseXML, producing Couch objects: the full_description element fills the field
     * later read with getDescription, task_id and task_id_description are kept as raw strings, and
     * cost is the only value parsed as an integer.
     */
    private ArrayList<Couch> parseXMLCouch(XmlPullParser parser) throws XmlPullParserException, IOException {
        ArrayList<Couch> couches = null;
        int eventType = parser.getEventType();
        Couch couch = null;

        while (eventType != XmlPullParser.END_DOCUMENT) {
            String name;

            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    couches = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    name = parser.getName();

                    if (name.equals("record")) {
                        couch = new Couch();
                        couch.setIdentifier(parser.getAttributeValue(null, "identifier"));
                    } else if (name.equals("title")) {
                        couch.setTitle(parser.nextText());
                    } else if (name.equals("preview_description")) {
                        couch.setPreviewDescription(parser.nextText());
                    } else if (name.equals("full_description")) {
                        couch.setDescription(parser.nextText());
                    } else if (name.equals("cost")) {
                        couch.setCost(Integer.parseInt(parser.nextText()));
                    } else if (name.equals("image")) {
                        couch.setImage(parser.nextText());
                    } else if (name.equals("task_id")) {
                        couch.setTasksIds(parser.nextText());
                    } else if (name.equals("task_id_description")) {
                        couch.setDescIdTask(parser.nextText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    name = parser.getName();

                    if (name.equalsIgnoreCase("record") && couch != null) {
                        if (couches != null) {
                            couches.add(couch);
                        }
                    }
                    break;
                default:
                    break;
            }
            eventType = parser.next();
        }

        return couches;
    }

    /**
     * Same walk as parseXML, producing Study objects, with cost as the only integer field and the
     * new element turned into a boolean.
     */
    private ArrayList<Study> parseXMLStudy(XmlPullParser parser) throws XmlPullParserException, IOException {
        ArrayList<Study> studies = null;
        int eventType = parser.getEventType();
        Study study = null;

        while (eventType != XmlPullParser.END_DOCUMENT) {
            String name;

            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    studies = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    name = parser.getName();
                    if (name.equals("record")) {
                        study = new Study();
                        study.setIdentifier(parser.getAttributeValue(null, "identifier"));
                    } else if (name.equals("title")) {
                        study.setTitle(parser.nextText());
                    } else if (name.equals("sub_title")) {
                        study.setSubTitle(parser.nextText());
                    } else if (name.equals("preview_description")) {
                        study.setPreviewDescription(parser.nextText());
                    } else if (name.equals("new")) {
                        // Whole-string comparison: the text "1" gives true, while "true", "01" or
                        // "1 " with a trailing space all give false.
                        study.setNewStudy(parser.nextText().equals("1"));
                    } else if (name.equals("full_description")) {
                        study.setDescription(parser.nextText());
                    } else if (name.equals("cost")) {
                        study.setCost(Integer.parseInt(parser.nextText()));
                    } else if (name.equals("image")) {
                        study.setImage(parser.nextText());
                    } else if (name.equals("color")) {
                        study.setColor(parser.nextText());
                    } else if (name.equals("type")) {
                        study.setType(parser.nextText());
                    }

                    break;
                case XmlPullParser.END_TAG:
                    name = parser.getName();
                    if (name.equalsIgnoreCase("record") && study != null) {
                        if (studies != null) {
                            studies.add(study);
                        }
                    }
                    break;
                default:
                    break;
            }
            eventType = parser.next();
        }

        return studies;
    }


    /**
     * Inserts one tasks row per record element of task_list. Every value is taken from the
     * record's attributes and its children are ignored. An absent attribute reads as null and is
     * stored as NULL. Values keep their XML string form, so lock="1" is stored as the text "1".
     */
    public void addTask() {
        XmlResourceParser xpp = context.getResources().getXml(R.xml.task_list);
        try {
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = xpp.getName();

                        if (name.equals("record")) {
                            String identifier = xpp.getAttributeValue(null, "identifier");
                            String lock = xpp.getAttributeValue(null, "lock");
                            String dayTask = xpp.getAttributeValue(null, "day_task");
                            String enableUnlock = xpp.getAttributeValue(null, "enable_unlock");
                            String premium = xpp.getAttributeValue(null, "premium");
                            String addTask = xpp.getAttributeValue(null, "add_task");

                            // The Task is created only to supply a uuid for the row; none of its
                            // other fields are used.
                            Task task = new Task();

                            ContentValues cv = new ContentValues();
                            cv.put("uuid", task.getUuid().toString());
                            cv.put("identifier", identifier);
                            cv.put("lock", lock);
                            cv.put("dayTask", dayTask);
                            cv.put("addTask", addTask);
                            cv.put("enable_unlock", enableUnlock);
                            cv.put("premium", premium);
                            // SQLiteDatabase.insert reports a failed row by returning -1 instead
                            // of throwing; the result is not read here, so the loop carries on
                            // with the next record.
                            db.insert("tasks", null, cv);
                        }

                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException | IOException e) {
            // A malformed document stops the walk at the bad event; records before it are already
            // inserted and remain, because this method opens no transaction of its own.
            e.printStackTrace();
        } finally {
            // Releases the compiled resource parser whether or not the walk reached the end.
            xpp.close();
        }
    }

    /**
     * Same attribute-only walk over achieve_list, writing identifier, level and earned into
     * achieve, with the uuid taken from a new Achieve.
     */
    public void addAchieve() {
        XmlResourceParser xpp = context.getResources().getXml(R.xml.achieve_list);
        try {
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:

                        String name = xpp.getName();

                        if (name.equals("record")) {
                            String identifier = xpp.getAttributeValue(null, "identifier");
                            String level = xpp.getAttributeValue(null, "level");
                            String earned = xpp.getAttributeValue(null, "earned");

                            Achieve achieve = new Achieve();

                            ContentValues cv = new ContentValues();
                            cv.put("uuid", achieve.getUuid().toString());
                            cv.put("identifier", identifier);
                            cv.put("level", level);
                            cv.put("earned", earned);
                            db.insert("achieve", null, cv);
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            xpp.close();
        }
    }

    /**
     * Attribute-only walk over achieve_desc_list; here title, description and image are attributes
     * of the record tag rather than child elements, unlike the files read by the private parsers,
     * so the two XML layouts are not interchangeable.
     */
    public void addAchieveDesc() {
        XmlResourceParser xpp = context.getResources().getXml(R.xml.achieve_desc_list);
        try {
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:

                        String name = xpp.getName();

                        if (name.equals("record")) {
                            String identifier = xpp.getAttributeValue(null, "identifier");
                            String title = xpp.getAttributeValue(null, "title");
                            String description = xpp.getAttributeValue(null, "description");
                            String image = xpp.getAttributeValue(null, "image");

                            Achieve achieve = new Achieve();

                            ContentValues cv = new ContentValues();
                            cv.put("uuid", achieve.getUuid().toString());
                            cv.put("identifier", identifier);
                            cv.put("title", title);
                            cv.put("description", description);
                            cv.put("image", image);
                            db.insert("achieve_description", null, cv);
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            xpp.close();
        }
    }

    /**
     * Inserts study rows holding only identifier and the buy attribute; the descriptive fields for
     * the same identifiers go into study_desc through parseStudyDesc.
     */
    public void addStudy() {
        XmlResourceParser xpp = context.getResources().getXml(R.xml.study_list);
        try {
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = xpp.getName();

                        if (name.equals("record")) {
                            String identifier = xpp.getAttributeValue(null, "identifier");
                            String buy = xpp.getAttributeValue(null, "buy");

                            Study study = new Study();

                            ContentValues cv = new ContentValues();
                            cv.put("uuid", study.getUuid().toString());
                            cv.put("identifier", identifier);
                            cv.put("buy", buy);
                            db.insert("study", null, cv);
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            xpp.close();
        }
    }

    /**
     * Inserts couch rows; the open attribute is stored in the column _open, whose name differs
     * from the attribute.
     */
    public void addCouch() {
        XmlResourceParser xpp = context.getResources().getXml(R.xml.couch_list);
        try {
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = xpp.getName();

                        if (name.equals("record")) {
                            String identifier = xpp.getAttributeValue(null, "identifier");
                            String open = xpp.getAttributeValue(null, "open");

                            Couch cach = new Couch();

                            ContentValues cv = new ContentValues();
                            cv.put("uuid", cach.getUuid().toString());
                            cv.put("identifier", identifier);
                            cv.put("_open", open);
                            db.insert("couch", null, cv);
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            xpp.close();
        }
    }

    /**
     * Inserts one couch_task_list row per record, pairing identifier_task with
     * identifier_description; it writes no uuid, because that table has no uuid column.
     */
    public void addCouchTask() {
        XmlResourceParser xpp = context.getResources().getXml(R.xml.couch_task_list);
        try {
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = xpp.getName();

                        if (name.equals("record")) {
                            String identifierTask = xpp.getAttributeValue(null, "identifier_task");
                            String identifierDescription = xpp.getAttributeValue(null, "identifier_description");

                            ContentValues cv = new ContentValues();
                            cv.put("identifier_task", identifierTask);
                            cv.put("identifier_description", identifierDescription);
                            db.insert("couch_task_list", null, cv);
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            xpp.close();
        }
    }

    /**
     * Rereads couch_task_list and, for each record, sets identifier_task on every existing row
     * whose identifier_description equals the record's. It never inserts: a record whose
     * identifier_description is not in the table changes zero rows, and rows missing from the XML
     * keep their values. Example: a record with identifier_task "5" and identifier_description
     * "d1" repoints every row with identifier_description "d1" to "5".
     */
    public void updateCouchTask() {
        XmlResourceParser xpp = context.getResources().getXml(R.xml.couch_task_list);
        try {
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = xpp.getName();

                        if (name.equals("record")) {
                            String identifierTask = xpp.getAttributeValue(null, "identifier_task");
                            String identifierDescription = xpp.getAttributeValue(null, "identifier_description");

                            ContentValues cv = new ContentValues();
                            cv.put("identifier_task", identifierTask);
                            db.update("couch_task_list", cv, "identifier_description =?", new String[]{identifierDescription});
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            xpp.close();
        }
    }

    /**
     * Builds tasks_desc from task_desc_list by parsing the whole document into Task objects and
     * then inserting one row per object. Because parsing finishes before the first insert, an XML
     * or I/O error leaves the table without any rows from this call. The four integer fields go
     * into text columns, so SQLite stores a level of 3 as the text "3".
     */
    public void parseTaskDesc() {
        XmlResourceParser xpp = context.getResources().getXml(R.xml.task_desc_list);
        try {
            ArrayList<Task> desc = parseXML(xpp);
            for (Task task : desc) {
                ContentValues cv = new ContentValues();

                cv.put("uuid", task.getUuid().toString());
                cv.put("identifier", task.getIdentifier());
                cv.put("title", task.getTitle());
                cv.put("sub_title", task.getSubTitle());
                cv.put("description", task.getDescription());
                cv.put("instruction", task.getInstruction());
                cv.put("level", task.getLevel());
                cv.put("cost_add", task.getCostAdd());
                cv.put("cost_unlock", task.getCostUnlock());
                cv.put("time", task.getTime());
                cv.put("image", task.getImage());
                cv.put("reward", task.getReward());
                cv.put("type", task.getType());
                cv.put("color", task.getColor());

                db.insert("tasks_desc", null, cv);
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            xpp.close();
        }
    }

    /**
     * Refreshes existing couch_desc rows from couch_desc_list, matching on identifier. Only the
     * six columns listed are overwritten; uuid, identifier and cost keep their stored values, and
     * a record with no matching row adds nothing.
     */
    public void updateCouchDesc() {
        XmlResourceParser xpp = context.getResources().getXml(R.xml.couch_desc_list);
        try {
            ArrayList<Couch> desc = parseXMLCouch(xpp);
            for (Couch couch : desc) {
                ContentValues cv = new ContentValues();

                cv.put("title", couch.getTitle());
                cv.put("preview_description", couch.getPreviewDescription());
                cv.put("full_description", couch.getDescription());
                cv.put("image", couch.getImage());
                cv.put("task_id", couch.getTasksIds());
                cv.put("task_id_description", couch.getDescIdTask());

                db.update("couch_desc", cv, "identifier =?", new String[]{couch.getIdentifier()});
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            xpp.close();
        }
    }

    /**
     * First fill of couch_desc from the same couch_desc_list that updateCouchDesc later reapplies;
     * here each record becomes a new row with every column written, cost included, and a fresh
     * uuid.
     */
    public void parseCouchDesc() {
        XmlResourceParser xpp = context.getResources().getXml(R.xml.couch_desc_list);
        try {
            ArrayList<Couch> desc = parseXMLCouch(xpp);
            for (Couch couch : desc) {
                ContentValues cv = new ContentValues();

                cv.put("uuid", couch.getUuid().toString());
                cv.put("identifier", couch.getIdentifier());
                cv.put("title", couch.getTitle());
                cv.put("preview_description", couch.getPreviewDescription());
                cv.put("full_description", couch.getDescription());
                cv.put("cost", couch.getCost());
                cv.put("image", couch.getImage());
                cv.put("task_id", couch.getTasksIds());
                cv.put("task_id", couch.getTasksIds());
                cv.put("task_id_description", couch.getDescIdTask());

                db.insert("couch_desc", null, cv);
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            xpp.close();
        }
    }

    /**
     * Fills study_desc with one row per study record; the new flag goes in as a Java boolean,
     * which Android binds as 1 or 0, so the text column holds "1" or "0", and an XML value of
     * "yes" ends up as "0".
     */
    public void parseStudyDesc() {
        XmlResourceParser xpp = context.getResources().getXml(R.xml.study_desc_list);
        try {
            ArrayList<Study> desc = parseXMLStudy(xpp);
            for (Study study : desc) {
                ContentValues cv = new ContentValues();

                cv.put("uuid", study.getUuid().toString());
                cv.put("identifier", study.getIdentifier());
                cv.put("new", study.isNewStudy());
                cv.put("title", study.getTitle());
                cv.put("sub_title", study.getSubTitle());
                cv.put("preview_description", study.getPreviewDescription());
                cv.put("full_description", study.getDescription());
                cv.put("cost", study.getCost());
                cv.put("image", study.getImage());
                cv.put("type", study.getType());
                cv.put("color", study.getColor());

                db.insert("study_desc", null, cv);
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            xpp.close();
        }
    }

    /**
     * Reuses the couch parser for couch_task_list_desc but keeps only the identifier attribute and
     * the text of the full_description element. That file must put its text in full_description
     * for the text to reach the description column; all other parsed couch fields are dropped.
     */
    public void parseCouchTaskDesc() {
        XmlResourceParser xpp = context.getResources().getXml(R.xml.couch_task_list_desc);
        try {
            ArrayList<Couch> desc = parseXMLCouch(xpp);
            for (Couch couch : desc) {
                ContentValues cv = new ContentValues();

                cv.put("identifier", couch.getIdentifier());
                cv.put("description", couch.getDescription());

                db.insert("couch_list_desc", null, cv);
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            xpp.close();
        }
    }

    /**
     * Rewrites description on couch_list_desc rows whose identifier matches a record of
     * couch_task_list_desc; as with the other updates, unmatched records add no rows.
     */
    public void updateCouchTaskDesc() {
        XmlResourceParser xpp = context.getResources().getXml(R.xml.couch_task_list_desc);
        try {
            ArrayList<Couch> desc = parseXMLCouch(xpp);
            for (Couch couch : desc) {
                ContentValues cv = new ContentValues();

                cv.put("description", couch.getDescription());

                db.update("couch_list_desc", cv, "identifier =?", new String[]{couch.getIdentifier()});
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            xpp.close();
        }
    }

}
