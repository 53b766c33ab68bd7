/*
 * Draws a bar chart of time per day from the Time records in AnalyticsTimeManager. A single pass
 * over the list merges neighbouring records that share a day of year into one bar, whose height is
 * the sum of their time values. Merging looks only at the record just before, so the result
 * depends on list order. Same-day records separated by a record from another day become separate
 * bars. X values are day numbers, and the formatter shows them as "dd-MM".
 */
package evening.power.club.eveningpower.view.welcome.fragment.analytics;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTimeManager;
import evening.power.club.eveningpower.model.analytics.Time;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeFragment extends Fragment {

    @BindView(R.id.bar_chart)
    BarChart barChart;

    /**
     * Maps a bar's day of year to a "dd-MM" label using the current year. For example, 60.0 gives
     * "01-03" in a non-leap year.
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

        View view = inflater.inflate(R.layout.fragment_analytics_time, container, false);

        ButterKnife.bind(this, view);

        List<BarEntry> entries = new ArrayList<>();

        // Set before the size check, so an empty list leaves the chart showing this text.
        barChart.setNoDataText(getString(R.string.no_data_analytics));

        List<Time> times = AnalyticsTimeManager.get(getContext()).getTimes();

        int size = times.size();

        if (size != 0) {

            // total holds the running sum for the current day. count is compared with size to find
            // the last record.
            float total = 0;
            float count = 0;
            // 0 means no group has started yet. It can never clash with a real day, because day of
            // year starts at 1.
            int oldDay = 0;

            // Sum the time values per day of year, one bar per day
            for (Time time : times) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(time.getDate());
                int day = calendar.get(Calendar.DAY_OF_YEAR);

                if (oldDay == 0)
                    oldDay = calendar.get(Calendar.DAY_OF_YEAR);

                // For example, days [5, 5, 6] with times [10, 20, 30] work out as follows. The
                // first two records build total = 30. The third record pushes (5, 30), then starts
                // a new total of 30 for day 6, which the last-record check below pushes as (6,
                // 30).
                if (oldDay == day)
                    total += Integer.valueOf(time.getTime());
                else {
                    // The finished group is pushed with oldDay, and only then does the new day
                    // start. Swapping these steps would label the old total with the new day.
                    entries.add(new BarEntry(oldDay, total));
                    total = Integer.valueOf(time.getTime());
                    oldDay = day;
                }

                count++;

                // The last group is never closed by a day change, so it is pushed here. In both
                // branches day equals oldDay at this point. A list with a single record gives one
                // bar.
                if (count == size)
                    entries.add(new BarEntry(day, total));
            }

            BarDataSet barDataSet = new BarDataSet(entries, getString(R.string.analytics_time_task));

            // Bars take colours from JOYFUL_COLORS in turn, one per bar.
            barDataSet.setColors(ColorTemplate.JOYFUL_COLORS);

            barDataSet.setValueTextSize(14f);

            BarData barData = new BarData(barDataSet);

            // A width of 0.9 x-units leaves a gap of 0.1 between bars on neighbouring days.
            barData.setBarWidth(0.9f);

            barChart.setData(barData);
            // setFitBars pads the x range by half a bar width, so the first and last bars are
            // drawn whole.
            barChart.setFitBars(true);
            barChart.invalidate();
            barChart.animateY(1000);
            barChart.setHighlightFullBarEnabled(false);
            barChart.getAxisLeft().setDrawGridLines(false);
            barChart.getAxisLeft().setEnabled(false);
            barChart.getAxisRight().setDrawGridLines(false);
            barChart.getAxisRight().setEnabled(false);
            barChart.getXAxis().setDrawGridLines(false);
            barChart.getDescription().setEnabled(false);

            XAxis xAxis = barChart.getXAxis();
            // Keeps the axis labels one whole day apart, matching the integer day values of the
            // bars.
            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(formatter);
        }

        return view;
    }
}
