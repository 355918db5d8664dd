/*
 * Shows trips in a sectioned list grouped by start day, with sections titled today, yesterday or a
 * formatted date. Trips arrive in pages of 20 through repository callbacks. Each success runs
 * addTrips, which files every trip under the section for its title and passes a section to
 * addSection the first time its title appears. tripCount holds how many trips are loaded and is
 * the offset of the next page. While it is zero, refresh and next-page calls fall back to the
 * first page, and every callback redraws before telling the RequestNotifier.
 */
package com.lantalio.connectedcar.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.collections.TripRepository;
import com.lantalio.connectedcar.data.models.Trip;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.helpers.ui.UiHelper;
import com.lantalio.connectedcar.views.TripListItemView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class TripListAdapter extends AbstractBaseRecyclerAdapter<Trip> {

    protected final Context context;
    private final TripRepository tripCollection;
    private final Locale locale;
    private final UiHelper scoreHelper;

    /**
     * Keyed by the displayed title, so trips share a section only when their titles match exactly.
     */
    final Map<String, TripsStatelessSection> sectionsByTitle;
    /**
     * Offset for getTripsPage. The first page and each refresh set it to that page's size, and
     * each next page adds to it.
     */
    int tripCount;

    public TripListAdapter(Context context, TripRepository tripCollection, UiHelper scoreHelper, Locale locale) {
        this.context = context;
        this.tripCollection = tripCollection;
        this.sectionsByTitle = new HashMap<>();
        this.scoreHelper = scoreHelper;
        this.locale = locale;

        setHasStableIds(false);
    }

    /**
     * Compares calendar days in the device's default zone. For example, if today is the 10th, a
     * trip on the 9th is one day back and gets the yesterday string. A trip on the 8th, or one
     * dated after today, gets the date formatted in the adapter's locale.
     */
    private String getSectionTitle(Trip trip, LocalDate today) {
        int res;

        LocalDate tripDate = new DateTime(trip.startTimestamp, DateTimeZone.getDefault()).toLocalDate();
        if (today.equals(tripDate)) {
            res = R.string.today;
        } else {
            // Yesterday, or an earlier day shown as a date.
            if (Days.daysBetween(tripDate, today).getDays() == 1) {
                res = R.string.yesterday;
            } else {
                // Format tripDate into a readable string.
                String dateAsString = tripDate.toString(AppConstants.DATE_FORMATTER.withLocale(locale));
                return dateAsString;
            }
        }
        return this.context.getString(res);
    }

    /**
     * requestStarted fires before the request. On success, tripCount is set to this page's size
     * rather than added to, and existing sections are kept, with addTrips skipping trips they
     * already hold.
     */
    public TypedResultPromise loadFirstPage(final RequestNotifier notifier) {
        notifier.requestStarted();
        TypedResultCallback<List<Trip>, ApiErrorType> callback = new TypedResultCallback<List<Trip>, ApiErrorType>() {
            @Override
            public void handleSuccess(List<Trip> trips, TypedResultPromise cancel) {
                tripCount = trips.size();
                addTrips(trips);
                notifyDataSetChanged();
                notifier.requestSucceeded(trips.size());
            }

            @Override
            public void handleFailure(final ApiErrorType error, TypedResultPromise cancel) {
                notifyDataSetChanged();
                notifier.requestFailed(error);
            }
        };

        // 20 is the page size used by all three loads.
        return this.tripCollection.getTrips(20, callback);
    }

    /**
     * The argument is an adapter-wide position, and the base adapter gives its section and offset.
     * A relative offset of -1 returns null.
     */
    public Trip getTripAtPosition(int section) {
        TripsStatelessSection trips = (TripsStatelessSection) getSectionForPosition(section);
        return trips.getTripAtRelativePosition(getPositionInSection(section));
    }

    /**
     * Neither state method reads or writes the Bundle, so sections come back only by loading
     * again.
     */
    public void restoreState(Bundle state) {
    }

    public void saveState(Bundle state) {
    }

    void addTrips(List<Trip> trips) {
        // Today is captured once, so every trip in one batch is titled against the same day.
        LocalDate currentTime = new LocalDate();
        for (Trip trip : trips) {
            boolean isNewSection;

            String sectitle = getSectionTitle(trip, currentTime);
            final TripsStatelessSection section;
            List<Trip> tripList;

            // An existing section's own list is reused, so its trips keep arrival order.
            if (this.sectionsByTitle.containsKey(sectitle)) {
                isNewSection = false;
                section = this.sectionsByTitle.get(sectitle);
                tripList = section.getTrips();
            } else {
                isNewSection = true;
                section = new TripsStatelessSection(sectitle, getOnItemClickListener(), this.scoreHelper);
                tripList = new ArrayList<>();
            }
            // A trip equal to one already in the section is dropped.
            if (!tripList.contains(trip)) {
                tripList.add(trip);
            }
            section.setTrips(tripList);
            this.sectionsByTitle.put(sectitle, section);

            // Only new sections reach addSection, in the order their first trip arrives.
            if (isNewSection) {
                addSection(section);
            }
        }
    }

    public TypedResultPromise refreshTrips(final RequestNotifier notifier) {
        // With nothing loaded yet, a refresh becomes a first load.
        if (this.tripCount == 0) {
            return loadFirstPage(notifier);
        }

        notifier.requestStarted();
        TypedResultCallback<List<Trip>, ApiErrorType> callback = new TypedResultCallback<List<Trip>, ApiErrorType>() {
            @Override
            public void handleSuccess(List<Trip> trips, TypedResultPromise cancel) {
                tripCount = trips.size();
                //clear all sections
                clearSections();
                sectionsByTitle.clear();
                addTrips(trips);
                notifyDataSetChanged();
                notifier.requestSucceeded(trips.size());
            }

            @Override
            public void handleFailure(final ApiErrorType error, TypedResultPromise cancel) {
                notifyDataSetChanged();
                notifier.requestFailed(error);
            }
        };

        return this.tripCollection.refreshTrips(20, callback);
    }

    public TypedResultPromise loadNextPage(final RequestNotifier notifier) {
        // Otherwise the page starts at tripCount; for example, after pages of 20 and 20 the
        // request asks from offset 40.
        if (this.tripCount == 0) {
            return loadFirstPage(notifier);
        }

        notifier.requestStarted();
        TypedResultCallback<List<Trip>, ApiErrorType> callback = new TypedResultCallback<List<Trip>, ApiErrorType>() {
            @Override
            public void handleSuccess(List<Trip> trips, TypedResultPromise cancel) {
                // An empty page leaves the offset unchanged.
                tripCount += trips.size();
                addTrips(trips);
                notifyDataSetChanged();
                notifier.requestSucceeded(trips.size());
            }

            @Override
            public void handleFailure(ApiErrorType error, TypedResultPromise hold) {
                notifyDataSetChanged();
                notifier.requestFailed(error);
            }
        };

        return this.tripCollection.getTripsPage(this.tripCount, 20, callback);

    }

    static class TripsStatelessSection extends io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection {
        /**
         * Held weakly, so a section does not keep the click listener alive, and clicks are dropped
         * once it is collected.
         */
        private final WeakReference<OnItemClickListener<Trip>> listener;
        private final String title;
        private final UiHelper scoreHelper;
        private List<Trip> trips;

        TripsStatelessSection(String title, OnItemClickListener<Trip> listener, UiHelper scoreHelper) {
            super(R.layout.layout_plain_section_header, R.layout.layout_trip_list_item);
            this.listener = new WeakReference<>(listener);
            this.title = title;
            this.scoreHelper = scoreHelper;
            this.trips = new ArrayList<>();
        }

        /**
         * Ignores the click when the listener is gone or the index falls outside this section's
         * trips.
         */
        private void handleItemClick(int position, View view) {
            OnItemClickListener<Trip> listener = this.listener.get();
            if (listener == null) {
                return;
            }
            if (position < 0) {
                return;
            }
            if (position >= this.trips.size()) {
                return;
            }
            listener.onItemClick(this.trips.get(position));
        }

        @Override
        public int getContentItemsTotal() {
            return this.trips.size();
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ItemViewHolder(view);
        }

        /**
         * Returns null for -1; any other index outside the list throws from get.
         */
        Trip getTripAtRelativePosition(int relativePosition) {
            if (relativePosition == -1) {
                return null;
            }
            return this.trips.get(relativePosition);
        }

        List<Trip> getTrips() {
            return this.trips;
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.title.setText(this.title);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder item = (ItemViewHolder) holder;
            // Every row is bound with the same UiHelper passed in at construction.
            item.tripListItemView.bind(this.trips.get(position), this.scoreHelper);
        }

        /**
         * Keeps the list by reference, and addTrips hands back the section's own list after
         * appending.
         */
        void setTrips(List<Trip> trips) {
            this.trips = trips;
        }

        class HeaderViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.section_header_text_view) TextView title;

            HeaderViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(android.R.id.content) TripListItemView tripListItemView;
            final View containerView;

            ItemViewHolder(View itemView) {
                super(itemView);
                this.containerView = itemView;
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
