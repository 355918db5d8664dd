/*
 * Shows a trip's events in a RecyclerView and tracks one selected event. Every selection goes
 * through forceSelectPosition, which always calls onSelected. Only when the position changes or is
 * forced does it also clear all flags, set the new one, call onSelectedChanged and redraw. Bound
 * rows read the selected flag to pick their icon and background, and clicking a row routes back
 * into selectEvent. Annotations sit in a list kept in step with the events by index.
 */
package com.lantalio.connectedcar.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.data.models.TripEvent;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class TripEventsAdapter extends RecyclerView.Adapter {

    /**
     * onSelected fires on every in-range selection attempt, while onSelectedChanged fires only
     * when the selection moves or is forced.
     */
    public interface OnSelectedChanged
    {
        void onSelected(TripEvent event, int position);
        void onSelectedChanged(TripEvent event, int position);
    }

    /**
     * Zone in which event times are shown. No code in this class assigns it, so it comes from the
     * inject call in the constructor.
     */
    protected DateTimeZone timeZone;

    /**
     * -1 means no selection. setTripEvents sets it to 0 when the list is non-empty.
     */
    private int selectedPosition = -1;
    private OnSelectedChanged selectionListener;
    private List<TripEvent> tripEvents = new ArrayList<>();
    /**
     * Matched to tripEvents by index, so annotations must be added in event order to line up.
     */
    private List<MapsHelper.Annotation> annotations = new ArrayList<>();

    public TripEventsAdapter()
    {
        ConnectedCarApplication.getInstance().getComponent().inject(this);
    }

    private void deselectAll()
    {
        for(TripEvent event : tripEvents)
        {
            event.setSelected(false);
        }
    }

    /**
     * indexOf uses equals. An absent event yields -1, which forceSelectPosition ignores, but the
     * -1 is still returned.
     */
    public int selectEvent(TripEvent event, boolean forceSelection)
    {
        int position = tripEvents.indexOf(event);

        forceSelectPosition(position, forceSelection);

        return position;
    }

    public TripEventHolder createTripEventHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trip_event_item, parent, false);
        return new TripEventHolder(view);
    }

    /**
     * Returns the live list, so edits made through it are not followed by a redraw.
     */
    public List<TripEvent> getTripEvents() {
        return this.tripEvents;
    }

    public void selectPosition(int position) {
        forceSelectPosition(position, false);
    }

    /**
     * Out-of-range positions return before the listener is called. For example, with 3 events and
     * 1 already selected, selecting 1 again only calls onSelected unless forceSelection is true.
     */
    public void forceSelectPosition(int position, boolean forceSelection) {
        if (position < 0) {
            return;
        }
        if (position >= this.tripEvents.size()) {
            return;
        }
        TripEvent event = this.tripEvents.get(position);
        if (this.selectionListener != null) {
            this.selectionListener.onSelected(event, position);
        }

        if (this.selectedPosition != position || forceSelection) {
            this.selectedPosition = position;

            deselectAll();

            event.setSelected(true);

            if(this.selectionListener != null) {
                this.selectionListener.onSelectedChanged(event, selectedPosition);
            }

            // Everything is redrawn because both the old row and the new row change their icon and
            // background.
            notifyDataSetChanged();
        }
    }

    public void setSelectionListener(OnSelectedChanged listener)
    {
        this.selectionListener = listener;
    }

    public void bindViewHolder(TripEventHolder holder, int position) {
        holder.bindTripEvent(this.tripEvents.get(position));
    }

    public void addAnnotation(MapsHelper.Annotation annotation)
    {
        this.annotations.add(annotation);
    }

    /**
     * The list is kept by reference. Only the first event's flag is set, and no listener is
     * called. The capacity argument only preallocates, so annotations start empty.
     */
    public void setTripEvents(List<TripEvent> events)
    {
        this.tripEvents = events;
        this.selectedPosition = -1;
        if(!this.tripEvents.isEmpty())
        {
            this.tripEvents.get(0).setSelected(true);
            this.selectedPosition = 0;
        }

        this.annotations = new ArrayList<>(this.tripEvents.size());

        notifyDataSetChanged();
    }

    /**
     * Compares by identity, so an equal but distinct object is not treated as the last event.
     */
    public boolean isLastEvent(TripEvent event) {
        return getLastEvent() == event;
    }

    /**
     * Returns null when the event is absent or no annotation has yet been added at its index.
     */
    public MapsHelper.Annotation getAnnotation(TripEvent event) {
        int index = this.tripEvents.indexOf(event);
        if (index >= 0 && index < this.annotations.size()) {
            return this.annotations.get(index);
        }
        return null;
    }

    public TripEvent getLastEvent() {
        if (this.tripEvents.isEmpty()) {
            return null;
        }
        return this.tripEvents.get(this.tripEvents.size() - 1);
    }
    @Override
    public int getItemCount() {
        return this.tripEvents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((TripEventHolder)viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTripEventHolder(parent, viewType);
    }

    class TripEventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.event_icon) public ImageView icon;
        @BindView(R.id.event_time) public TextView time;
        @BindView(R.id.event_type) public TextView type;

        final RecyclerView.LayoutParams params;

        boolean isLast;

        TripEvent event;
        private int marginForLastItem = -1;

        public TripEventHolder(View view) {
            super(view);
            this.params = (RecyclerView.LayoutParams) view.getLayoutParams();

            ButterKnife.bind(this, view);

            view.setOnClickListener(this);
        }

        /**
         * Computed once per holder as screen width minus row width; for example, a 1080 px screen
         * and a 200 px row give 880 px.
         */
        private void findTargetMarginForLastItem(int width) {
            if (this.marginForLastItem == -1) {
                this.marginForLastItem = this.itemView.getResources().getDisplayMetrics().widthPixels - width;
            }
        }

        private void populateUi() {
            findTargetMarginForLastItem(this.params.width);

            // The timestamp is read as a UTC instant and shown in timeZone. A null zone makes
            // withZone use the default zone.
            DateTime dateTimeToDisplay = new DateTime(this.event.timestamp, DateTimeZone.UTC).withZone(timeZone);

            this.time.setText(AppConstants.TIME_FORMATTER.print(dateTimeToDisplay));

            this.type.setText(this.event.type.getTypeTitleResId());

            this.icon.setImageResource(
                    this.event.isSelected()
                            ? this.event.type.getSelectedIconResId()
                            : this.event.type.getIconResId()
            );

            {
                int resId =
                        this.event.isSelected()
                                ? R.color.tripEventSelectedBackground
                                : R.color.tripEventBackground;

                this.icon.setBackgroundResource(resId);
            }

            // Other rows reset to 0 because a recycled holder may still carry the last row's
            // margin.
            this.params.rightMargin = this.isLast ? this.marginForLastItem : 0;
        }

        public void bindTripEvent(TripEvent event) {
            this.event = event;

            // Rechecked on every bind, since replacing the list changes which event is last.
            this.isLast = isLastEvent(event);

            populateUi();
        }

        @Override
        public void onClick(View view) {
            // Clicking the already selected row only triggers onSelected.
            selectEvent(this.event, false);
        }
    }
}
