/*
 * Draws one line chart from the summaries stored in AnalyticsSummaryManager, loaded once in
 * onCreateView. Each Summary becomes one point, with its date's day of year as x and getSummary()
 * as y, with no merging of points. The formatter turns each x value back into a "dd-MM" label. An
 * empty list leaves the chart without data, so it shows the no_data_analytics text.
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
import com.github.mikephil.charting.utils.ColorTemplate;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsSummaryManager;
import evening.power.club.eveningpower.model.analytics.Summary;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SummaryFragment extends Fragment {

    @BindView(R.id.lineChart)
    LineChart lineChart;

    /**
     * Sets the day of year of the current date to the truncated value, keeping the current year
     * and time of day. For example, 32.0 gives 1 February and the label "01-02". The year always
     * comes from today's date, whatever year the summary came from.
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
        View view = inflater.inflate(R.layout.fragment_analytics_summary, container, false);

        ButterKnife.bind(this, view);

        List<Entry> summaryEntries = new ArrayList<>();

        List<Summary> summaryList = AnalyticsSummaryManager.get(getContext()).getSummaries();

        // Set before the size check, so the chart has this text ready when the list is empty and
        // no data is ever set.
        lineChart.setNoDataText(getString(R.string.no_data_analytics));

        if(summaryList.size() != 0) {
            // Points are added in list order with no grouping. Two summaries on the same day give
            // two entries with the same x value.
            for (Summary summary : summaryList) {
                Calendar calendar = Calendar.getInstance();

                calendar.setTime(summary.getDate());

                // Day of year runs from 1 to 366 in the device's default calendar and time zone.
                // This is the same unit the formatter reads back.
                int day = calendar.get(Calendar.DAY_OF_YEAR);

                int sum = summary.getSummary();

                summaryEntries.add(new Entry(day, sum));
            }

            LineDataSet summaryDataSet = new LineDataSet(summaryEntries, getString(R.string.summary_title));

            summaryDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            summaryDataSet.setLineWidth(3f);
            summaryDataSet.setDrawCircleHole(true);
            summaryDataSet.setColor(Color.parseColor("#7C4DFF"));
            // The circles take their colours from MATERIAL_COLORS, one per point, cycling through
            // the list.
            summaryDataSet.setCircleColors(ColorTemplate.MATERIAL_COLORS);
            summaryDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            summaryDataSet.setValueTextSize(14f);
            summaryDataSet.setCircleRadius(10f);
            summaryDataSet.setCircleHoleRadius(4f);

            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(summaryDataSet);

            LineData data = new LineData(dataSets);

            // invalidate only schedules a redraw. The axis and animation settings made below in
            // this same call are therefore already in place when the chart draws.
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
            // A granularity of 1 keeps the axis labels on whole days, so zooming never shows two
            // labels that format to the same date.
            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(formatter);
            // Adds 0.1 x-units of padding at each end, so the first and last points do not sit on
            // the chart edges.
            xAxis.setSpaceMin(0.1f);
            xAxis.setSpaceMax(0.1f);
        }

        return view;
    }
}
