/*
 * Tests the analytics screen reached from results: its three tab pages, how they survive
 * navigation and recreation, their empty state, and the points their charts plot from stored rows.
 * openAnalytics launches past the tips and taps results_btn and then analytics_block. page taps a
 * tab and returns that page's chart. Yesterday's rows are written with raw SQL and today's through
 * the managers, and charts are compared as lists of "day-of-year=value" strings built by points.
 */
package evening.power.club.eveningpower;

import android.database.sqlite.SQLiteDatabase;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsSummaryManager;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTimeManager;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.database.TaskDataBaseHelper;
import evening.power.club.eveningpower.model.Task;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;
import evening.power.club.eveningpower.view.welcome.fragment.analytics.AnalyticsFragment;
import evening.power.club.eveningpower.view.welcome.fragment.analytics.SummaryFragment;
import evening.power.club.eveningpower.view.welcome.fragment.analytics.TimeFragment;
import evening.power.club.eveningpower.view.welcome.fragment.analytics.TransactionsFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AnalyticsTest extends AppTestBase {

    private WelcomeActivity openAnalytics() {
        WelcomeActivity activity = launchAfterTips();
        activity.findViewById(R.id.results_btn).performClick();
        idle();
        activity.findViewById(R.id.analytics_block).performClick();
        idle();
        return activity;
    }

    /**
     * The transactions and summary pages share the lineChart id, so this finds the right chart
     * only while just the tapped page is attached.
     */
    private Chart<?> page(WelcomeActivity activity, int tab, int chart) {
        activity.findViewById(tab).performClick();
        idle();
        return activity.findViewById(chart);
    }

    /** Each entry as "x=y". */
    private List<String> points(List<? extends Entry> entries) {
        List<String> points = new ArrayList<>();
        for (Entry entry : entries) {
            points.add((int) entry.getX() + "=" + (int) entry.getY());
        }
        return points;
    }

    @Test
    public void aSecondVisitSwitchesPagesAndLeavingKeepsNoPageInTheActivity() {
        WelcomeActivity activity = openAnalytics();
        // Leaving for tasks and coming back makes this a second visit, on which each tab must
        // still swap its page into fragment_container_one.
        activity.findViewById(R.id.tasks_btn).performClick();
        idle();
        activity.findViewById(R.id.results_btn).performClick();
        idle();
        activity.findViewById(R.id.analytics_block).performClick();
        idle();
        int[] tabs = {R.id.transactions_btn, R.id.summary_btn, R.id.time_btn};
        Class<?>[] pages = {TransactionsFragment.class, SummaryFragment.class, TimeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            idle();
            AnalyticsFragment analytics = (AnalyticsFragment) current(activity);
            assertEquals(pages[i], analytics.getChildFragmentManager()
                    .findFragmentById(R.id.fragment_container_one).getClass());
        }
        activity.findViewById(R.id.tasks_btn).performClick();
        idle();
        // Pages belong to the analytics fragment's child manager, so none of them may appear among
        // the activity's own fragments after leaving.
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            assertTrue(fragment.toString(), !(fragment instanceof TimeFragment
                    || fragment instanceof TransactionsFragment || fragment instanceof SummaryFragment));
        }
    }

    @Test
    public void aRecreatedScreenShowsTheOnePageItHadWithItsTabDisabled() {
        ActivityController<WelcomeActivity> controller = startAfterTips();
        controller.get().findViewById(R.id.results_btn).performClick();
        idle();
        controller.get().findViewById(R.id.analytics_block).performClick();
        idle();
        controller.get().findViewById(R.id.transactions_btn).performClick();
        idle();
        // recreate() tears down and rebuilds the activity as a configuration change would,
        // restoring fragments from saved state.
        controller.recreate();
        idle();

        WelcomeActivity activity = controller.get();
        AnalyticsFragment analytics = (AnalyticsFragment) current(activity);
        // Exactly one page must come back: a restored page plus a freshly added default would give
        // two entries.
        assertEquals(List.of(TransactionsFragment.class), analytics.getChildFragmentManager().getFragments()
                .stream().map(Object::getClass).collect(Collectors.toList()));
        // Only the tab of the shown page is disabled; the others stay enabled.
        assertFalse(activity.findViewById(R.id.transactions_btn).isEnabled());
        assertTrue(activity.findViewById(R.id.time_btn).isEnabled());
    }

    @Test
    public void withNoDataEachPageShowsTheNoDataText() {
        WelcomeActivity activity = openAnalytics();
        String noData = activity.getString(R.string.no_data_analytics);
        int[][] pages = {{R.id.transactions_btn, R.id.lineChart}, {R.id.summary_btn, R.id.lineChart},
                {R.id.time_btn, R.id.bar_chart}};
        for (int[] tabAndChart : pages) {
            Chart<?> chart = page(activity, tabAndChart[0], tabAndChart[1]);
            // With no rows the charts keep null data, so the no-data text is what the chart shows.
            assertEquals(noData, chart.getNoDataText());
            assertNull(chart.getData());
        }
    }

    @Test
    public void pagesHoldTheStoredRowsSummedPerDay() {
        launchAfterTips();
        // Rows of the day before, as the app stores them.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // These bind arguments are shared by both inserts: a fresh uuid and yesterday's time in
        // milliseconds for the data column.
        Object[] at = {UUID.randomUUID().toString(), yesterday.getTimeInMillis()};
        SQLiteDatabase db = new TaskDataBaseHelper(app).getWritableDatabase();
        // Raw inserts let these rows carry yesterday's timestamp, which the manager calls below do
        // not take. They give 7 minutes and a cost of 4 as the first point of their charts.
        db.execSQL("INSERT INTO analytics_time(uuid, data, time) VALUES(?, ?, '7')", at);
        db.execSQL("INSERT INTO analytics_transactions(uuid, data, cost, income) VALUES(?, ?, '4', '0')", at);
        db.close();
        // Today: two task times, two incomes and a cost, two summaries.
        List<Task> tasks = TaskManager.get(app).getTasks(null);
        AnalyticsTimeManager.get(app).addTime(tasks.get(0));
        AnalyticsTimeManager.get(app).addTime(tasks.get(1));
        AnalyticsTransactionsManager.get(app).addIncome(10);
        AnalyticsTransactionsManager.get(app).addIncome(5);
        AnalyticsTransactionsManager.get(app).addCost(3);
        AnalyticsSummaryManager.get(app).addSummary();
        AnalyticsSummaryManager.get(app).addSummary();
        // The test polls until the rows exist: three time rows (yesterday plus two tasks), four
        // transactions (yesterday plus two incomes and a cost) and two summaries.
        waitFor(() -> AnalyticsTimeManager.get(app).getTimes().size() == 3
                && AnalyticsTransactionsManager.get(app).getTransactions().size() == 4
                && AnalyticsSummaryManager.get(app).getSummaries().size() == 2);

        WelcomeActivity activity = openAnalytics();
        String before = yesterday.get(Calendar.DAY_OF_YEAR) + "=";
        String today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) + "=";
        // Today's bar is the two tasks' time strings summed; for example, "20" and "15" give 35.
        int minutes = Integer.parseInt(tasks.get(0).getTime()) + Integer.parseInt(tasks.get(1).getTime());

        BarData time = (BarData) activity.<Chart<?>>findViewById(R.id.bar_chart).getData();
        // One bar per day: 7 for yesterday and the summed minutes for today.
        assertEquals(List.of(before + 7, today + minutes), points(time.getDataSets().get(0).getEntries()));
        LineData money = (LineData) page(activity, R.id.transactions_btn, R.id.lineChart).getData();
        // The first line holds income per day, 0 yesterday and 10 + 5 = 15 today.
        assertEquals(List.of(before + 0, today + 15), points(money.getDataSets().get(0).getEntries()));
        // The second line holds cost per day, 4 yesterday and 3 today.
        assertEquals(List.of(before + 4, today + 3), points(money.getDataSets().get(1).getEntries()));
        LineData summary = (LineData) page(activity, R.id.summary_btn, R.id.lineChart).getData();
        int cash = user().getCash();
        // Summaries are not summed: two rows today give two points, each at the user's current
        // cash.
        assertEquals(List.of(today + cash, today + cash), points(summary.getDataSets().get(0).getEntries()));
    }
}
