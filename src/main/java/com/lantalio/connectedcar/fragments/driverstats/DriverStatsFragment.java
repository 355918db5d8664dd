/*
 * Drives the driver statistics screen: it syncs stats through DriverStatsQuery, reads the stats
 * for a chosen time range, and shows one of four layouts (empty, loading, loaded, error) according
 * to the result. onViewCreated starts the sync, and a successful sync calls onStatsRangeSelected
 * with the 7-day range. That method picks the new state, and setState then binds the empty or
 * loaded content. In the loaded layout, tapping a score circle sets selectedPage and rebinds
 * everything, so the enlarged circle, the bar chart values and the chart title all follow that
 * page. The range selector dialog reports back through DriverStatsSelectorListener.
 */
package com.lantalio.connectedcar.fragments.driverstats;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.charts.BarChart;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.models.DriverStats;
import com.lantalio.connectedcar.data.queries.DriverStatsQuery;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.data.units.UnitConverter;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.ecoscore.EcoScoreDetailDialogFragment;
import com.lantalio.connectedcar.fragments.toplevel.TopLevelFragment;
import com.lantalio.connectedcar.helpers.ui.UiHelper;
import com.lantalio.connectedcar.helpers.utils.DurationFormatter;
import com.lantalio.connectedcar.ui.SnackbarOwner;
import com.lantalio.connectedcar.views.StatisticView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class DriverStatsFragment extends AbstractRootFragment implements InternetConnectivityBroadcastReceiver.InternetConnectivityNotifier,DriverStatsSelectorDialogFragment.DriverStatsSelectorListener, TopLevelFragment {

    @BindView(R.id.driver_stats_empty)
    protected RelativeLayout emptyLayout;
    @BindView(R.id.driver_stats_loading)
    protected RelativeLayout loadingLayout;
    @BindView(R.id.driver_stats_loaded)
    protected RelativeLayout loadedLayout;
    @BindView(R.id.driver_stats_error)
    protected RelativeLayout errorLayout;
    private RelativeLayout selectorLayout;
    private TextView selectorText;
    private BarChart graph;

    /**
     * Each state makes exactly one of the four bound layouts visible; see setState.
     */
    public enum DriverStatsState {EMPTY, LOADING, LOADED, ERROR}
    /**
     * The last state applied by setState; onStatsRangeSelected reads it to keep an ERROR state
     * when the stats come back empty.
     */
    private DriverStatsState state;

    /**
     * The score category shown in the chart and drawn as the enlarged circle; it is reset to ECO
     * in onViewCreated.
     */
    private EcoScoreDetailDialogFragment.Page selectedPage;
    /**
     * Formats chart x-axis labels as day of month plus abbreviated month in the device locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM", Locale.getDefault());

    protected DriverStatsQuery statsRepository;
    protected InternetConnectivityBroadcastReceiver connectivityReceiver;
    protected UiHelper uiHelper;
    protected SnackbarOwner statisticStyler;
    protected UnitConverter unitConverter;
    protected Tracker tracker;

    /**
     * Stats for the current range, as returned by the repository; may be null, which leads to
     * EMPTY or ERROR rather than LOADED.
     */
    private DriverStats stats;
    /**
     * Range key such as "stats_range_7day"; it is set before setState so bindEmptyContent and
     * setupGraph can read it.
     */
    private String statsRange;
    /**
     * Becomes true once onViewCreated starts the sync; until then onSelected does nothing.
     */
    protected boolean statsRequested;

    /**
     * Maps a range key to its display string; any key not listed, including "stats_range_alltime",
     * falls through to the all-time title.
     */
    private String getRangeTitle(String range) {
        return getString(
            range.equals("stats_range_1day")      ? R.string.stats_range_1day  :
            range.equals("stats_range_7day")      ? R.string.stats_range_7day  :
            range.equals("stats_range_30day")     ? R.string.stats_range_30day :
            range.equals("stats_range_90day")     ? R.string.stats_range_90day :
                                                    R.string.stats_range_alltime
        );
    }

    /**
     * Tints one score circle by its score and, when label ids are given, sizes it for the selected
     * or unselected look. The ECO call passes -1 for both label ids, so that circle is only tinted
     * and made clickable.
     */
    private void configureStatCircle(int circleId, int labelId, int selectedLabelId, EcoScoreDetailDialogFragment.Page page, int score) {
        StatisticView circle = loadedLayout.findViewById(circleId);
        uiHelper.tintStatistic(circle, score);

        // The listener is set only once per view. The page it captures is fixed for that circle,
        // so rebinding does not stack duplicate listeners.
        if (!circle.hasOnClickListeners()) {
            circle.setOnClickListener((view) -> {
                selectedPage = page;
                // A full rebind redraws the circle sizes, the chart data and the chart title for
                // the new page.
                bindLoadedContent();
            });
        }

        if (selectedLabelId != -1 && labelId != -1) {
            TextView label = loadedLayout.findViewById(labelId);
            TextView selectedLabel = loadedLayout.findViewById(selectedLabelId);
            RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) circle.getLayoutParams();


            // The selected circle grows to 54dp with a top margin of 4, and the others are 50dp
            // with a margin of 12, so the circle centres stay close to aligned.
            if (selectedPage.equals(page)) {
                label.setVisibility(View.GONE);
                selectedLabel.setVisibility(View.VISIBLE);

                int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, getResources().getDisplayMetrics());

                parms.width = px;
                parms.height = px;

                parms.topMargin = 4;
            } else {
                label.setVisibility(View.VISIBLE);
                selectedLabel.setVisibility(View.GONE);

                int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());

                parms.width = px;
                parms.height = px;

                parms.topMargin = 12;
            }

            circle.setLayoutParams(parms);
        }
    }

    /**
     * Retaining the instance keeps stats, statsRange and selectedPage across configuration
     * changes.
     */
    public DriverStatsFragment() {
        setRetainInstance(true);
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }


    public static DriverStatsFragment newInstance() {
        return new DriverStatsFragment();
    }

    /**
     * Shows the layout for newState and hides the other three. EMPTY and LOADED also bind their
     * content, so statsRange, and for LOADED stats, must already be set.
     */
    void setState(DriverStatsState newState) {
        state = newState;

        switch (state) {
            case EMPTY: {
                loadedLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);

                bindEmptyContent();
                break;
            }
            case LOADED: {
                loadedLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);

                bindLoadedContent();
                break;
            }
            // ERROR and LOADING have no selector row, so the reference to the previous one is
            // dropped.
            case ERROR: {
                loadedLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                selectorLayout = null;
                break;
            }
            case LOADING: {
                loadedLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                selectorLayout = null;
                break;
            }
        }
    }

    @Override
    public TopLevelFragment.FragmentId getFragmentId() {
        return TopLevelFragment.FragmentId.DRIVER_STATS;
    }

    /**
     * Opens the range dialog with this fragment as its listener; the choice comes back through
     * onStatsRangeSelected.
     */
    public void showSelector() {
        DriverStatsSelectorDialogFragment selectorDialog = new DriverStatsSelectorDialogFragment();
        selectorDialog.listener = this;
        selectorDialog.show(getFragmentManager(), selectorDialog.getTag());

        tracker.trackButtonAction(Category.DRIVER_STATS, Screen.DRIVER_STATS, Button2.TIME_FILTER_BUTTON, Action.CLICKED);
    }

    @Override
    public void scrollToTop() {

    }

    /**
     * Runs each time this top-level screen is selected. Once the initial sync has been started, it
     * reloads the 7-day range and attaches the snackbar owner to the activity's main container.
     */
    @Override
    public void onSelected() {
        if (!statsRequested){
            return;
        }

        onStatsRangeSelected("stats_range_7day");

        statisticStyler.attach(getActivity(), null, getActivity().findViewById(R.id.main_container));
    }

    @Override
    public boolean supportsRefresh() {
        return true;
    }

    @Override
    public void internetConnectionAvailabilityChanged(boolean internetAvailable) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_driver_stats, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        statisticStyler.dismiss();
    }

    /**
     * Unregisters the connectivity receiver, which pairs with the registration in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        connectivityReceiver.unregister(this.getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.trackScreenEvent(Category.DRIVER_STATS, Screen.DRIVER_STATS);
        connectivityReceiver.register(this.getActivity(), this);
    }

    /**
     * Loads the cached stats for range from the repository and chooses the state. With stats null
     * or empty, the state stays ERROR if it already was ERROR and otherwise becomes EMPTY; for
     * example, from LOADING with empty stats it becomes EMPTY. Non-empty stats give LOADED.
     */
    @Override
    public void onStatsRangeSelected(String range) {
        statsRange = range;

        stats = statsRepository.getDriverStats(range);

        DriverStatsState newState = stats == null || stats.isEmpty() ? (state == DriverStatsState.ERROR ? DriverStatsState.ERROR :DriverStatsState.EMPTY ) : DriverStatsState.LOADED;
        setState(newState);

        // selectorText comes from the most recently bound layout, so the title is set after
        // setState has bound it.
        if (selectorText != null) {
            selectorText.setText(getRangeTitle(range));
        }
    }

    /**
     * Requires selectorLayout to have just been found in the current layout.
     */
    private void setupSelectorClick() {
        selectorLayout.setOnClickListener((v) -> showSelector());
    }

    /**
     * Fills the loaded layout from stats; stats and stats.mainModel must be non-null. It finds the
     * selector in this layout, configures the five score circles, shows the chart only when graph
     * data exists, wires the hint, and fills the totals.
     */
    private void bindLoadedContent() {
        selectorLayout = loadedLayout.findViewById(R.id.driver_stats_selector_layout);
        selectorText = loadedLayout.findViewById(R.id.driver_stats_selector_button_text);
        setupSelectorClick();

        // Score fields are read with intValue, so a null main-model score would throw here.
        configureStatCircle(R.id.driver_stats_eco_circle, -1, -1, EcoScoreDetailDialogFragment.Page.ECO, stats.mainModel.ecoScore.intValue());
        configureStatCircle(R.id.driver_stats_speed_circle, R.id.driver_stats_speed_label, R.id.driver_stats_speed_label_selected, EcoScoreDetailDialogFragment.Page.SPEED, stats.mainModel.speedScore.intValue());
        configureStatCircle(R.id.driver_stats_accel_circle, R.id.driver_stats_accel_label, R.id.driver_stats_accel_label_selected, EcoScoreDetailDialogFragment.Page.ACCEL, stats.mainModel.accelerationScore.intValue());
        configureStatCircle(R.id.driver_stats_brake_circle, R.id.driver_stats_brake_label, R.id.driver_stats_brake_label_selected, EcoScoreDetailDialogFragment.Page.BRAKE, stats.mainModel.decelerationScore.intValue());
        configureStatCircle(R.id.driver_stats_idle_circle, R.id.driver_stats_idle_label, R.id.driver_stats_idle_label_selected, EcoScoreDetailDialogFragment.Page.IDLE, stats.mainModel.idlingScore.intValue());

        graph = loadedLayout.findViewById(R.id.driver_stats_graph);

        // With no graph entries the whole chart section is hidden, and setupGraph is not called.
        if (stats.graphModel != null && stats.graphModel.size() > 0) {
            loadedLayout.findViewById(R.id.driver_stats_graph_layout).setVisibility(View.VISIBLE);
            setupGraph();
        } else {
            loadedLayout.findViewById(R.id.driver_stats_graph_layout).setVisibility(View.GONE);
        }

        // The hint always opens the detail dialog on the ECO page, whatever page is selected.
        loadedLayout.findViewById(R.id.driver_stats_hint_layout).setOnClickListener((v) -> {
            EcoScoreDetailDialogFragment.newInstance(EcoScoreDetailDialogFragment.Page.ECO).show(getActivity().getFragmentManager(), "");
        });

        // Builds an HTML string with the message, a line break, and the link text underlined;
        // Html.fromHtml turns it into styled text.
        String hintHtml = getString(R.string.stats_eco_hint_message) + "<br/><u>" + getString(R.string.stats_eco_hint_link) + "</u>";
        TextView hintView = loadedLayout.findViewById(R.id.driver_stats_hint_text);
        hintView.setText(Html.fromHtml(hintHtml));


        populateTotals();
    }

    /**
     * Loads bar data for selectedPage, then styles the chart. It uses a fixed 0 to 100 y axis with
     * dashed grid lines, an x axis with one date label per bar, and all touch, drag and zoom
     * turned off. It also sets the title for the page and the range.
     */
    private void setupGraph() {
        populateGraphData();

        graph.setDrawValueAboveBar(false);

        // The data set is only present after populateGraphData, which is why that call comes
        // first.
        if (graph.getBarData() != null  && graph.getBarData().getDataSets().size() > 0)
            ((com.github.mikephil.charting.interfaces.datasets.IBarDataSet) graph.getBarData().getDataSets().get(0)).setValueTextColor(Color.BLACK);

        graph.getXAxis().setAxisLineColor(getResources().getColor(R.color.colorBarGraph_X_Line));
        graph.getXAxis().setTextColor(getResources().getColor(R.color.colorBarGraph_X_Text));
        graph.getLegend().setEnabled(false);
        graph.getXAxis().setDrawGridLines(false);
        graph.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps x labels on whole bar indices, so each label maps to one graph
        // entry.
        graph.getXAxis().setGranularity(1.0F);
        // The x value is the bar index, which formatGraphDate turns into that entry's date.
        graph.getXAxis().setValueFormatter((value, axis) -> formatGraphDate((int) value));
        graph.getAxisRight().setEnabled(false);
        graph.setDescription(null);
        graph.animateY(1000);
        graph.getAxisLeft().setAxisMaximum(100.0F);
        graph.getAxisLeft().setAxisMinimum(0.0F);
        graph.getAxisLeft().setDrawAxisLine(false);
        graph.getAxisLeft().setDrawZeroLine(false);
        graph.getAxisLeft().setLabelCount("ClubOne".equals("ClubTwo") ? 5 : 6, true);
        graph.getAxisLeft().enableGridDashedLine(10.0F, 10.0F, 10.0F);
        graph.getAxisLeft().setGridColor(getResources().getColor(R.color.colorBarGraph_Y_Line));
        graph.getAxisLeft().setTextColor(getResources().getColor(R.color.colorBarGraph_Y_Text));

        graph.setTouchEnabled(false);
        graph.setDragEnabled(false);
        graph.setScaleEnabled(false);
        graph.setScaleXEnabled(false);
        graph.setScaleYEnabled(false);
        graph.setPinchZoom(false);

        // The 90-day range uses the weekly title variants; every other range uses the daily ones.
        boolean has90Days = statsRange.equals("stats_range_90day");

        String title;

        switch (selectedPage) {
            case ECO: {
                int titleResource = has90Days ? R.string.stats_graph_title_weekly_eco : R.string.stats_graph_title_daily_eco;
                title = getString(titleResource);
                break;
            }
            case SPEED: {
                int titleResource = has90Days ? R.string.stats_graph_title_weekly_speed : R.string.stats_graph_title_daily_speed;
                title = getString(titleResource);
                break;
            }
            case BRAKE: {
                int titleResource = has90Days ? R.string.stats_graph_title_weekly_braking : R.string.stats_graph_title_daily_braking;
                title = getString(titleResource);
                break;
            }
            case ACCEL: {
                int titleResource = has90Days ? R.string.stats_graph_title_weekly_accel : R.string.stats_graph_title_daily_accel;
                title = getString(titleResource);
                break;
            }
            case IDLE: {
                int titleResource = has90Days ? R.string.stats_graph_title_weekly_idling : R.string.stats_graph_title_daily_idling;
                title = getString(titleResource);
                break;
            }
            default: {
                title = "";
                break;
            }
        }

        TextView titleField = loadedLayout.findViewById(R.id.driver_stats_graph_title);
        titleField.setText(title);
    }

    /**
     * Builds one bar per graph entry: bar i sits at x = i with the selected page's score. A null
     * score, or a null selectedPage, gives 0. For example, speed scores of 72 and null give bars
     * (0, 72) and (1, 0).
     */
    private void populateGraphData() {
        // Clears the previous data so a page change replaces the bars instead of adding to them.
        graph.clear();

        ArrayList<com.github.mikephil.charting.data.BarEntry> vals = new ArrayList<>();
        for (int i = 0; i < stats.graphModel.size(); i++) {
            int score = 0;

            if (selectedPage !=  null) {
                switch (selectedPage) {
                    case ECO: {
                        if (stats.graphModel.get(i).ecoScore != null) {
                            score = stats.graphModel.get(i).ecoScore.intValue();
                        }
                        break;
                    }
                    case SPEED: {
                        if (stats.graphModel.get(i).speedScore != null) {
                            score = stats.graphModel.get(i).speedScore.intValue();
                        }
                        break;
                    }
                    case BRAKE: {
                        if (stats.graphModel.get(i).decelerationScore != null) {
                            score = stats.graphModel.get(i).decelerationScore.intValue();
                        }
                        break;
                    }
                    case ACCEL: {
                        if (stats.graphModel.get(i).accelerationScore != null) {
                            score = stats.graphModel.get(i).accelerationScore.intValue();
                        }
                        break;
                    }
                    case IDLE: {
                        if (stats.graphModel.get(i).idlingScore != null) {
                            score = stats.graphModel.get(i).idlingScore.intValue();
                        }
                        break;
                    }
                    default: {
                        if (stats.graphModel.get(i).ecoScore != null) {
                            score = stats.graphModel.get(i).ecoScore.intValue();
                        }
                        break;
                    }
                }
            }

            vals.add(new com.github.mikephil.charting.data.BarEntry(i, score));
        }

        com.github.mikephil.charting.data.BarDataSet dataSet = new com.github.mikephil.charting.data.BarDataSet(vals, "");
        dataSet.setColor(getResources().getColor(R.color.colorBarGraph));

        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(dataSet);
        // Returning an empty string hides the value labels on the bars.
        data.setValueFormatter((f, e, i, viewPortHandler) -> "");

        graph.setData(data);
    }

    /**
     * Fills the distance, time and fuel totals. Each average line is shown only when its value is
     * non-null and above 0, and is left blank otherwise.
     */
    private void populateTotals() {
        TextView totalDistance = loadedLayout.findViewById(R.id.driver_stats_total_distance);
        TextView averageDistance = loadedLayout.findViewById(R.id.driver_stats_avg_distance);

        // Distance is stored in meters and shown in kilometres, formatted with DISTANCE_FORMAT.
        String driverDistance = AppConstants.DISTANCE_FORMAT.format(unitConverter.metersToKilometres(stats.mainModel.distance));
        totalDistance.setText(getResources().getString(R.string.driver_summary_distance, driverDistance));

        String driverAverageDistance = "";
        if (stats.mainModel.averageDistance != null && stats.mainModel.averageDistance > 0) {
            String averageDistanceValue = AppConstants.DISTANCE_FORMAT.format(unitConverter.metersToKilometres(stats.mainModel.averageDistance));
            driverAverageDistance = getString(R.string.stats_total_header_average) + " " + getResources().getString(R.string.driver_summary_distance, averageDistanceValue);
        }

        averageDistance.setText(driverAverageDistance);

        TextView totalTime = loadedLayout.findViewById(R.id.driver_stats_total_time);
        TextView averageTime = loadedLayout.findViewById(R.id.driver_stats_avg_time);

        // Driving time is in milliseconds. Below 60000 ms the text is the less-than-a-minute
        // string; for example, 45000 gives that string and 90000 is formatted from a 1 min 30 s
        // period.
        org.joda.time.Duration driverDuration = new org.joda.time.Duration(stats.mainModel.drivingTime.longValue());
        String driverTime = getString(R.string.route_distance_less_than_minute);
        if (driverDuration.getMillis() >= 60000L) {
            driverTime = DurationFormatter.getInstance(getResources()).format(driverDuration.toPeriod());
        }

        totalTime.setText(driverTime);

        String driverAverageTime = "";
        if (stats.mainModel.averageDrivingTime != null && stats.mainModel.averageDrivingTime > 0) {
            org.joda.time.Duration averageDrivingTimeDuration = new org.joda.time.Duration(stats.mainModel.averageDrivingTime.longValue());


            String averageDrivingTimeValue = getString(R.string.route_distance_less_than_minute);
            if (averageDrivingTimeDuration.getMillis() >= 60000L){
                averageDrivingTimeValue = DurationFormatter.getInstance(getResources()).format(averageDrivingTimeDuration.toPeriod());
            }

            driverAverageTime = getString(R.string.stats_total_header_average) + " " + averageDrivingTimeValue;
        }

        averageTime.setText(driverAverageTime);

        TextView totalFuel = loadedLayout.findViewById(R.id.driver_stats_total_fuel);
        TextView averageFuel = loadedLayout.findViewById(R.id.driver_stats_avg_fuel);

        // Fuel is shown with one decimal in the default locale plus " l"; for example, 12.34
        // becomes "12.3 l".
        String driverFuel = String.format("%.1f", stats.mainModel.fuelConsumption) + " l";
        totalFuel.setText(driverFuel);

        String driverAverageFuel = "";
        if (stats.mainModel.averageFuelConsumption != null && stats.mainModel.averageFuelConsumption > 0) {
            String averageFuelConsumptionValue = String.format("%.1f", stats.mainModel.averageFuelConsumption) + " l";
            driverAverageFuel = getString(R.string.stats_total_header_average) + " " + averageFuelConsumptionValue;
        }

        averageFuel.setText(driverAverageFuel);
    }

    /**
     * Binds the selector found in the empty layout and shows a message naming the current range,
     * so statsRange must be set.
     */
    private void bindEmptyContent() {
        selectorLayout = emptyLayout.findViewById(R.id.driver_stats_selector_layout);
        selectorText = emptyLayout.findViewById(R.id.driver_stats_selector_button_text);

        setupSelectorClick();

        TextView emptyText = emptyLayout.findViewById(R.id.driver_stats_empty_textView);
        emptyText.setText(this.getString(R.string.stats_partial_message_android, getRangeTitle(statsRange)));
    }

    /**
     * Resets the page to ECO, shows LOADING and starts the sync. On success a true result loads
     * the 7-day range, and a false one shows ERROR. A failure also shows ERROR.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        selectedPage = EcoScoreDetailDialogFragment.Page.ECO;
        setState(DriverStatsState.LOADING);

        statisticStyler.attach(getActivity(), null, view);

        statsRequested = true;
        statsRepository.syncDriverStats(new TypedResultCallback<Boolean, ApiErrorType>() {
            @Override
            public void handleFailure(ApiErrorType error, TypedResultPromise resultPromise) {
                setState(DriverStatsState.ERROR);
            }

            @Override
            public void handleSuccess(Boolean result, TypedResultPromise resultPromise) {
                // A success that arrives after the fragment is detached is ignored, because the
                // rebind needs resources and views.
                if (!isAdded()) {
                    return;
                }
                if (!result) {
                    setState(DriverStatsState.ERROR);
                } else {
                    onStatsRangeSelected("stats_range_7day");
                }
            }
        });
    }

    /**
     * Returns the formatted date of graph entry index; index must be within stats.graphModel.
     */
    public String formatGraphDate(int index) {
        return dateFormat.format(stats.graphModel.get(index).date);
    }
}
