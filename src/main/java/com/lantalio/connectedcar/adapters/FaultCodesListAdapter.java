/*
 * Lists a vehicle's stored fault codes in a ListView. loadFaultCodes asks VehicleRepository for
 * the codes. On success it replaces the list, inserts a DTC_EMPTY placeholder when there are none,
 * always appends a DTC_WARNINGLIGHTS row, then notifies the view. getView reuses row views and
 * keeps a ViewHolder in each view's tag. updateWithDtc chooses header, title, code and date by the
 * row's code. isEnabled makes only the empty placeholder unclickable.
 */
package com.lantalio.connectedcar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.maps.FaultCodeMaps;
import com.lantalio.connectedcar.data.models.Dtc;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.types.ApiErrorType;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class FaultCodesListAdapter extends ArrayAdapter {

    /**
     * The update methods return this so they can be chained. The constructor stores the holder in
     * the view's tag for reuse.
     */
    private class ViewHolder {

        final TextView title;
        final TextView code;
        final TextView date;
        final RelativeLayout headerLayout;
        final TextView headerTitle;

        ViewHolder updateCode(int resId) {
            code.setText(resId);
            return this;
        }

        ViewHolder updateCode(String text) {
            code.setText(text);
            return this;
        }

        ViewHolder updateDate(String text) {
            date.setText(text);
            return this;
        }

        /**
         * -1 hides the header; any other value is shown as a string resource.
         */
        ViewHolder updateHeader(int textResId) {
            if (textResId == -1) {
                headerLayout.setVisibility(View.GONE);
            } else {
                headerLayout.setVisibility(View.VISIBLE);
                headerTitle.setText(textResId);
            }
            return this;
        }

        ViewHolder updateTitle(int resId) {
            title.setText(resId);
            return this;
        }

        ViewHolder updateTitle(String text) {
            title.setText(text);
            return this;
        }

        /**
         * A null dtc clears the title, code and date but leaves the header visibility from the
         * view's previous use.
         */
        ViewHolder updateWithDtc(Dtc dtc, boolean isFirstDtc) {
            if (dtc == null) {
                updateCode(null);
                updateDate(null);
                updateTitle(null);
                return this;
            }

            // The two placeholder codes are recognised by string equality before any lookup in
            // faultCodeMaps.
            if ("DTC_WARNINGLIGHTS".equals(dtc.code)) {
                updateHeader(R.string.faults_warning_lights_header);
                updateTitle(R.string.faults_current_faults_warning_lights_title);
                updateCode(R.string.faults_current_faults_warning_lights_message);
            } else if ("DTC_EMPTY".equals(dtc.code)) {
                updateHeader(R.string.faults_current_faults_title);
                updateTitle(R.string.faults_current_faults_no_faults_title);
                updateCode(R.string.faults_current_faults_no_faults_message);
            } else {
                // Only the first row carries the current faults header. For example, the list
                // [P0301, P0420, DTC_WARNINGLIGHTS] shows that header on row 0, none on row 1, and
                // the warning lights header on row 2.
                if (isFirstDtc) {
                    updateHeader(R.string.faults_current_faults_title);
                } else {
                    updateHeader(-1);
                }

                // A category with no matching case falls through to the unknown title.
                switch (faultCodeMaps.getFaultDescription(dtc.code)) {
                    case ENGINE_GEARBOX:
                        updateTitle(R.string.fault_code_engine_gearbox);
                        break;
                    case BRAKING_STEERING:
                        updateTitle(R.string.fault_code_braking_steering);
                        break;
                    case VEHICLE_COM_NETWORK:
                        updateTitle(R.string.fault_code_vehicle_com_network);
                        break;
                    case INTERIOR_SAFETY:
                        updateTitle(R.string.fault_code_interior_safety);
                        break;
                    default:
                        updateTitle(R.string.fault_code_unknown);
                        break;
                }

                updateCode(dtc.code);

                // Without a timestamp the date is cleared, so a recycled view does not keep an old
                // date.
                if (dtc.reportedTimestamp != null) {
                    updateDate(formatRelativeDate(dtc));
                } else {
                    updateDate(null);
                }

                return this;
            }

            // Reached only by the two placeholder rows. It clears any date left on a reused view.
            updateDate(null);
            return this;
        }

        ViewHolder(View view) {
            this.title = view.findViewById(R.id.fault_list_item_title_textview);
            this.code = view.findViewById(R.id.fault_list_item_code_textview);
            this.date = view.findViewById(R.id.fault_list_item_date_textview);
            this.headerLayout = view.findViewById(R.id.fault_list_header_view);
            this.headerTitle = view.findViewById(R.id.fault_list_header_title_textview);
            view.setTag(this);
        }

    }

    private final VehicleRepository query;
    final FaultCodeMaps faultCodeMaps;

    /**
     * Final and changed in place. Its contents are replaced on each successful load.
     */
    final List<Dtc> dtcs = new ArrayList<>();

    public FaultCodesListAdapter(VehicleRepository query, Context context, FaultCodeMaps faultCodeMaps) {
        super(context, R.layout.layout_fault_list_item);
        this.query = query;
        this.faultCodeMaps = faultCodeMaps;
    }

    /**
     * requestStarted is signalled before the query. After that, each callback reports either
     * requestFailed or requestSucceeded.
     */
    public TypedResultPromise loadFaultCodes(RequestNotifier notifier) {
        notifier.requestStarted();

        return query.observeStoredDtcs(new TypedResultCallback<List<Dtc>, ApiErrorType>() {
            @Override
            public void handleFailure(ApiErrorType errorType, TypedResultPromise resultPromise) {
                notifier.requestFailed(errorType);
            }

            @Override
            public void handleSuccess(List<Dtc> dtcs, TypedResultPromise resultPromise) {
                // Clearing before addAll replaces the list rather than appending to it.
                FaultCodesListAdapter.this.dtcs.clear();
                FaultCodesListAdapter.this.dtcs.addAll(dtcs);
                // An empty result becomes a single placeholder row, so the list still shows a
                // no-faults message.
                if (FaultCodesListAdapter.this.dtcs.isEmpty()) {
                    Dtc dtc = new Dtc();
                    dtc.code = "DTC_EMPTY";
                    FaultCodesListAdapter.this.dtcs.add(dtc);
                }
                // The warning lights row is always last, whether or not there are real codes.
                Dtc dtcWarningLights = new Dtc();
                dtcWarningLights.code = "DTC_WARNINGLIGHTS";
                FaultCodesListAdapter.this.dtcs.add(dtcWarningLights);
                notifyDataSetChanged();
                // dtcs here is the callback parameter, which shadows the field, so the count
                // leaves out the added rows. Zero codes report 0 even though the list holds two
                // rows.
                notifier.requestSucceeded(dtcs.size());
            }
        });
    }

    @Override
    public int getCount() {
        return dtcs.size();
    }

    public Dtc getDtc(int position) {
        return dtcs.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getDtc(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so it does not stay with a given code across reloads.
        return position;
    }

    /**
     * Produces "time + today" for a report made earlier today. When the value computed from
     * reportedDay and today equals 1, it produces "time + yesterday". Otherwise it returns the
     * full date and time.
     */
    String formatRelativeDate(Dtc dtc) {
        LocalDate today = org.joda.time.DateTime.now(DateTimeZone.getDefault()).toLocalDate();

        // The reported timestamp is in UTC; shown in the device's time zone
        org.joda.time.DateTime reportedTime = new org.joda.time.DateTime(dtc.reportedTimestamp, DateTimeZone.UTC)
                .withZone(DateTimeZone.getDefault());

        LocalDate reportedDay = reportedTime.toLocalDate();

        Context context = getContext();

        Object[] formatArgs;
        // The two calendar-day values are compared, not the raw timestamps, so any time earlier
        // today counts as today.
        if (today.equals(reportedDay)) {
            formatArgs = new Object[]{reportedTime.toString(AppConstants.TIME_FORMATTER), context.getString(R.string.today)};
        } else {
            // Any result other than 1 returns the full date and time straight away, bypassing the
            // relative string.
            if (org.joda.time.Days.daysBetween(reportedDay, today).getDays() != 1) {
                return reportedTime.toString(AppConstants.DATE_TIME_FORMATTER);
            }
            formatArgs = new Object[]{reportedTime.toString(AppConstants.TIME_FORMATTER), context.getString(R.string.yesterday)};
        }
        // faults_time_relative takes the formatted time first and the day word second.
        return context.getString(R.string.faults_time_relative, formatArgs);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // Inflates a new row only when no recycled view was given.
        if (view == null) {
            view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.layout_fault_list_item, parent, false);
        }

        ViewHolder viewHolder = (ViewHolder)view.getTag();
        // A freshly inflated view has no tag yet, so its holder is created here and stores itself
        // in the tag.
        if (viewHolder == null) {
            viewHolder = new ViewHolder(view);
        }

        // Position 0 decides which row gets the current faults header.
        viewHolder.updateWithDtc(getDtc(position), position == 0);

        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only the no-faults placeholder is disabled. Real codes and the warning lights row stay
        // clickable.
        return !"DTC_EMPTY".equals(getDtc(position).code);
    }

}
