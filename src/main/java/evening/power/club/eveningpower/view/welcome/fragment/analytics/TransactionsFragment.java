/*
 * Draws daily income and cost as two lines on one chart, from the transactions in
 * AnalyticsTransactionsManager. It runs two passes over the same list, both using the same
 * grouping. Neighbouring transactions that share a day of year are merged into one point: the
 * first pass sums getCost() and the second sums getIncome(). Because the grouping is the same, the
 * two series end up with the same x values. Income is drawn in green and cost in red, both on the
 * left axis, and x values are labelled as "dd-MM" dates.
 */
package evening.power.club.eveningpower.view.welcome.fragment.analytics;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import evening.power.club.eveningpower.model.analytics.Transactions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TransactionsFragment extends Fragment {

    @BindView(R.id.lineChart)
    LineChart lineChart;

    /**
     * Turns a day-of-year x value into a "dd-MM" label in the current year. For example, 100.0
     * gives "10-04" in a non-leap year.
     */
    IAxisValueFormatter formatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            Calendar calendar = Calendar.getInstance();

            calendar.set(Calendar.DAY_OF_YEAR, (int) value);

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM");

            Date date = new Date(calendar.getTimeInMillis());

            return sdf.format(date);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analytics_transactions, container, false);

        ButterKnife.bind(this, view);

        List<Entry> costEntries = new ArrayList<>();
        List<Entry> incomeEntries = new ArrayList<>();

        // Set before the size check, so an empty list leaves the chart showing this text.
        lineChart.setNoDataText(getString(R.string.no_data_analytics));

        List<Transactions> transactions = AnalyticsTransactionsManager.get(getContext()).getTransactions();

        int size = transactions.size();

        if(size != 0) {
            float totalCost = 0;
            float count = 0;
            // 0 marks that no group has started yet. Real days of year start at 1.
            int oldDay = 0;

            // Sum the costs per day of year
            for (Transactions transaction : transactions) {
                Calendar calendar = Calendar.getInstance();

                calendar.setTime(transaction.getDate());

                int day = calendar.get(Calendar.DAY_OF_YEAR);

                if (oldDay == 0)
                    oldDay = calendar.get(Calendar.DAY_OF_YEAR);

                // For example, days [10, 10, 12] with costs [5, 7, 3] produce (10, 12) when day 12
                // arrives, and then (12, 3) at the last record.
                if (oldDay == day)
                    totalCost += transaction.getCost();
                else {
                    costEntries.add(new Entry(oldDay, totalCost));
                    totalCost = transaction.getCost();
                    oldDay = day;
                }

                count++;

                // Pushes the final group, which no change of day closes. At this point day equals
                // oldDay in both branches.
                if (count == size)
                    costEntries.add(new Entry(day, totalCost));
            }

            // count and oldDay must be reset for the second pass. Without the reset, count would
            // start at size and never equal it, so the last income group would be dropped. oldDay
            // would also start at the last day of the first pass, so the first income group would
            // begin with a wrong day.
            float totalIncome = 0;
            count = 0;
            oldDay = 0;

            // Sum the incomes per day of year
            for (Transactions transaction : transactions) {
                Calendar calendar = Calendar.getInstance();

                calendar.setTime(transaction.getDate());

                int day = calendar.get(Calendar.DAY_OF_YEAR);

                if (oldDay == 0)
                    oldDay = calendar.get(Calendar.DAY_OF_YEAR);

                if (oldDay == day)
                    totalIncome += transaction.getIncome();
                else {
                    incomeEntries.add(new Entry(oldDay, totalIncome));
                    totalIncome = transaction.getIncome();
                    oldDay = day;
                }

                count++;

                // Same final push as in the cost pass, so both series have the same number of
                // points.
                if (count == size)
                    incomeEntries.add(new Entry(day, totalIncome));
            }

            LineDataSet incomeDS = new LineDataSet(incomeEntries, getString(R.string.text_title_income));

            // HORIZONTAL_BEZIER draws smooth curves between points instead of straight segments.
            incomeDS.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            incomeDS.setLineWidth(3f);
            incomeDS.setDrawCircleHole(true);
            incomeDS.setColor(Color.parseColor("#69F0AE"));
            incomeDS.setCircleColors(Color.parseColor("#69F0AE"));
            incomeDS.setAxisDependency(YAxis.AxisDependency.LEFT);
            incomeDS.setValueTextSize(14f);

            LineDataSet costDS = new LineDataSet(costEntries, getString(R.string.text_title_cost));

            costDS.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            costDS.setLineWidth(3f);
            costDS.setDrawCircleHole(true);
            costDS.setColor(Color.parseColor("#FF5252"));
            costDS.setCircleColors(Color.parseColor("#FF5252"));
            costDS.setAxisDependency(YAxis.AxisDependency.LEFT);
            costDS.setValueTextSize(14f);

            List<ILineDataSet> dataSets = new ArrayList<>();
            // Income is added first, so cost is drawn over it and comes second in the legend. The
            // chart draws and lists data sets in list order.
            dataSets.add(incomeDS);
            dataSets.add(costDS);

            LineData data = new LineData(dataSets);

            lineChart.setData(data);
            lineChart.invalidate();

            lineChart.getAxisLeft().setDrawGridLines(false);
            lineChart.getAxisLeft().setEnabled(false);
            lineChart.getAxisRight().setDrawGridLines(false);
            lineChart.getAxisRight().setEnabled(false);
            lineChart.getXAxis().setDrawGridLines(false);
            lineChart.getDescription().setEnabled(false);
            lineChart.animateY(1000);

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(formatter);
            // Adds 0.1 x-units of padding at each end, so the points for the first and last days
            // sit away from the edges.
            xAxis.setSpaceMin(0.1f);
            xAxis.setSpaceMax(0.1f);
        }

        return view;
    }
}
