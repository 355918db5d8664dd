/*
 * Builds a settings menu as a list fragment whose rows are plain entries, rows that start an
 * activity, rows that push another settings fragment, an on/off switch and non-clickable section
 * headers. onViewCreated creates the adapter and fills it for the chosen section, and
 * onListItemClick either starts a row's intent or adds its fragment to the container on the back
 * stack. Turning the SMS alert switch on needs an FNOL number: the code opens the number editor
 * when none is saved, confirms the number in a dialog, then calls the consent query while posting
 * progress events on the event bus. While resumed, the fragment listens on the event bus and
 * refreshes the vehicle name and FNOL number subtitles through the item references it keeps.
 */
package com.lantalio.connectedcar.fragments.settings;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.FnolActivity;
import com.lantalio.connectedcar.activities.PersonalizeMyCarActivity;
import com.lantalio.connectedcar.activities.TagTripsActivity;
import com.lantalio.connectedcar.activities.TripExportActivity;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.queries.ConsentQuery;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootListFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FnolNumberChangedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.SmsAlertUpdatingEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleNameChangedEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsListFragment extends AbstractRootListFragment {


    /**
     * Chooses which rows populateSection builds; titleResId is also shown as the host's navigation
     * title in onViewCreated.
     */
    public enum SettingsSection {
        TOP(R.string.more_settings_item_title),
        TRIPS(R.string.trips_settings_item_title);

        SettingsSection(int titleResId) {
            this.titleResId = titleResId;
        }

        final int titleResId;
    }

    /**
     * Uses the top-level menu, the same section onViewCreated falls back to when none is set.
     */
    public static SettingsListFragment newInstance() {
        return newInstance(SettingsSection.TOP);
    }

    /**
     * The section is stored on the field rather than in an arguments Bundle, so a fragment rebuilt
     * by the framework through the no-arg constructor has a null section and shows TOP.
     */
    public static SettingsListFragment newInstance(SettingsSection section) {
        SettingsListFragment fragment = new SettingsListFragment();
        fragment.section = section;
        return fragment;
    }

    /**
     * Adapter over Item rows with three view types. getView inflates its own layout per type, so
     * the layout given to the ArrayAdapter constructor plays no part in drawing rows.
     */
    static class SettingsAdapter extends ArrayAdapter<SettingsAdapter.Item> {

        SettingsAdapter(Context context) {
            super(context, R.layout.fragment_name_my_car);
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getViewTypeCount() {
            // Must cover every value getItemViewType returns (0, 1 and 2), because ListView keeps
            // a separate pool of recycled views for each type.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            // Subclass checks decide the layout: SwitchItem gives 1, SectionItem gives 2, and
            // Item, IntentItem and FragmentItem all fall through to 0.
            Item item = getItem(position);
            if (item instanceof SwitchItem) {
                return 1;
            }
            if (item instanceof SectionItem) {
                return 2;
            }

            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // ListView only hands back a convertView of the same view type, so the holder found in
            // its tag always matches the layout inflated here.
            final int itemType = getItemViewType(position);
            if (itemType == 1) {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.layout_settings_list_switch_item, parent, false);
                }
                ViewListSwitchItemHolder.getViewHolderFor(convertView).updateWith(getItem(position));
                return convertView;
            }
            if (itemType == 2) {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.layout_settings_list_section_item, parent, false);
                }
                ViewListSectionItemHolder.getViewHolderFor(convertView).updateWith(getItem(position));
                // onListItemClick also ignores SectionItem, since it is neither an IntentItem nor
                // a FragmentItem.
                convertView.setEnabled(false);
                convertView.setOnClickListener(null);
                return convertView;
            }

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_settings_list_item, parent, false);
            }
            ViewListItemHolder.getViewHolderFor(convertView).updateWith(getItem(position));

            return convertView;
        }

        /**
         * Base row: a title string resource, an optional subtitle and a divider flag. The shorter
         * constructors chain down to a null subtitle and no divider.
         */
        static class Item {
            Item(int titleResId) {
                this(titleResId, null);
            }

            Item(int titleResId, String subtitle) {
                this(titleResId, subtitle, false);
            }

            Item(int titleResId, String subtitle, boolean withDivider) {
                this.titleResId = titleResId;
                this.subtitle = subtitle;
                this.withDivider = withDivider;
            }

            public int titleResId;
            public String subtitle;
            public boolean withDivider;
        }

        /**
         * The target fragment is created once, when the list is built, and that same instance is
         * added on each tap.
         */
        static class FragmentItem extends Item {
            FragmentItem(Fragment fragment, int titleResId) {
                super(titleResId);
                this.fragment = fragment;
            }

            final Fragment fragment;
        }

        /**
         * Row that starts an activity. A null intent makes the tap do nothing.
         */
        static class IntentItem extends Item {
            IntentItem(Intent intent, int titleResId) {
                this(intent, titleResId, null);
            }

            IntentItem(Intent intent, int titleResId, String subtitle) {
                this(intent, titleResId, subtitle, false);
            }

            IntentItem(Intent intent, int titleResId, String subtitle, boolean withDivider) {
                super(titleResId, subtitle, withDivider);

                this.intent = intent;
            }

            final Intent intent;
        }

        /**
         * isOn is mutable because the switch listener, the consent callbacks and onActivityResult
         * change it and then call notifyDataSetChanged so the redrawn row matches.
         */
        static class SwitchItem extends Item {

             SwitchItem(int titleResId, boolean withDivider, boolean isOn, CompoundButton.OnCheckedChangeListener listener) {
                super(titleResId, null, withDivider);
                this.listener = listener;
                this.isOn = isOn;
            }

            final public CompoundButton.OnCheckedChangeListener listener;
            public boolean isOn;
        }

        /**
         * Header row that has no subtitle. A titleResId of -1 leaves its text unset.
         */
        static class SectionItem extends Item {

            SectionItem(int titleResId, boolean withDivider) {
                super(titleResId, null, withDivider);
            }
        }

        private final LayoutInflater inflater;
        private final Context context;


        /**
         * Caches the row's child views in the view tag, so findViewById runs only when a view is
         * first inflated.
         */
        static class ViewListItemHolder {
            public ViewListItemHolder(View convertView) {
                this.title = convertView.findViewById(R.id.settings_list_item_title);
                this.subtitle = convertView.findViewById(R.id.settings_list_item_subtitle);
                this.separator = convertView.findViewById(R.id.separator);
            }

            public static ViewListItemHolder getViewHolderFor(View convertView) {
                // The cast holds because the tag is only ever set by this holder on views of view
                // type 0.
                ViewListItemHolder rc = (ViewListItemHolder)convertView.getTag();
                if (rc == null) {
                    rc = new ViewListItemHolder(convertView);
                    convertView.setTag(rc);
                }

                return rc;
            }

            public void updateWith(Item item) {
                this.title.setText(item.titleResId);
                this.subtitle.setText(item.subtitle);
                // A null or empty subtitle is GONE, so the row collapses to its title alone.
                int subtitleVisibility = (item.subtitle != null && !item.subtitle.isEmpty()) ? View.VISIBLE : View.GONE;
                this.subtitle.setVisibility(subtitleVisibility);

                // INVISIBLE rather than GONE keeps the separator's space, so rows with and without
                // a divider take the same room.
                this.separator.setVisibility(item.withDivider ? View.VISIBLE : View.INVISIBLE);
            }

            public final TextView title;
            public final TextView subtitle;
            public final View separator;
        }

        static class ViewListSwitchItemHolder {
            public ViewListSwitchItemHolder(View convertView) {
                this.toggleSwitch = convertView.findViewById(R.id.toggle_switch);
                this.separator = convertView.findViewById(R.id.separator);
            }

            public static ViewListSwitchItemHolder getViewHolderFor(View convertView) {
                ViewListSwitchItemHolder rc = (ViewListSwitchItemHolder)convertView.getTag();
                if (rc == null) {
                    rc = new ViewListSwitchItemHolder(convertView);
                    convertView.setTag(rc);
                }

                return rc;
            }

            public void updateWith(Item item) {
                this.toggleSwitch.setText(item.titleResId);
                // The listener is detached before setChecked, so restoring a recycled switch's
                // state does not fire a listener and start the SMS alert flow. The row's own
                // listener is attached afterwards.
                this.toggleSwitch.setOnCheckedChangeListener(null);
                this.toggleSwitch.setChecked(((SwitchItem) item).isOn);
                this.toggleSwitch.setOnCheckedChangeListener(((SwitchItem) item).listener);

                this.separator.setVisibility(item.withDivider ? View.VISIBLE : View.INVISIBLE);
            }

            public final Switch toggleSwitch;
            public final View separator;
        }

        static class ViewListSectionItemHolder {
            public ViewListSectionItemHolder(View convertView) {
                this.textView = convertView.findViewById(R.id.section_title);
                this.separator = convertView.findViewById(R.id.separator);
            }

            public static ViewListSectionItemHolder getViewHolderFor(View convertView) {
                ViewListSectionItemHolder rc = (ViewListSectionItemHolder)convertView.getTag();
                if (rc == null) {
                    rc = new ViewListSectionItemHolder(convertView);
                    convertView.setTag(rc);
                }

                return rc;
            }

            public void updateWith(Item item) {
                // -1 marks a header with no text, as with the blank header added in addTopItems.
                if (item.titleResId != -1) {
                    this.textView.setText(item.titleResId);
                }
                this.separator.setVisibility(item.withDivider ? View.VISIBLE : View.INVISIBLE);
            }

            public final TextView textView;
            public final View separator;

        }
    }


    @Override
    protected void inject(ConnectedCarInjector injector) {
        // Fills the @Inject fields at the bottom of the class: settings, consent query, vehicle
        // repository and event bus.
        injector.inject(this);
    }

    /**
     * A public no-arg constructor lets the framework re-create the fragment; the section is then
     * left null.
     */
    public SettingsListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rc = inflater.inflate(R.layout.fragment_settings_list, container, false);
        // Binds ButterKnife views in this fragment to the inflated layout.
        ButterKnife.bind(this, rc);
        return rc;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // getItem returns whatever row sits at the tapped position. Only IntentItem and
        // FragmentItem react to a tap.
        final SettingsAdapter.Item item = adapter.getItem(position);
        if (item == null) {
            return;
        }

        if (item instanceof SettingsAdapter.IntentItem) {
            SettingsAdapter.IntentItem intentItem = (SettingsAdapter.IntentItem) item;
            if (intentItem.intent != null) {
                startActivity(intentItem.intent);
            }
            return;
        } else if (item instanceof SettingsAdapter.FragmentItem) {
            SettingsAdapter.FragmentItem fragmentItem = (SettingsAdapter.FragmentItem) item;
            if (fragmentItem.fragment != null) {
                // add rather than replace keeps this list under the new fragment, and
                // addToBackStack(null) lets Back pop it off again.
                getActivity().getFragmentManager().beginTransaction().addToBackStack(null).add(R.id.container, fragmentItem.fragment).commit();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // section is null when the fragment was built with the constructor instead of newInstance.
        if (section == null) {
            // we default to the top section
            section = SettingsSection.TOP;
        }

        // A new adapter is made each time the view is created, so the rows and the item fields
        // that point at them are rebuilt as well.
        adapter = new SettingsAdapter(getActivity());
        setListAdapter(adapter);

        populateSection(section, adapter);
        // The navigation title is only set when the host activity has that base type.
        if (getActivity() instanceof AbstractRootAppCompatActivity) {
            ((AbstractRootAppCompatActivity)getActivity()).setNavTitleText(getResources().getString(section.titleResId));
        }
    }

    /**
     * Fills the adapter with the rows for one section. A null adapter or section adds nothing.
     */
    private void populateSection(SettingsSection section, SettingsAdapter adapter) {
        if (adapter == null) {
            return;
        }
        if (section == null) {
            return;
        }
        switch(section) {
            case TOP:
                addTopItems(adapter);
                break;

            case TRIPS:
                // TRIPS holds two rows: tag trips, then export trips.
                adapter.add(new SettingsAdapter.IntentItem(TagTripsActivity.getStartingIntent(getActivity()), R.string.tag_trips_settings_item_title));
                addTripExportItem(adapter);
                break;
        }
    }

    /**
     * TOP row order: the trips submenu, Personalize with a divider, a blank header, app
     * permissions, FNOL, the SMS switch and its hint header. The three helper calls add to the
     * adapter field, which is the same object as the parameter when called from onViewCreated.
     */
    private void addTopItems(SettingsAdapter adapter) {

        adapter.add(new SettingsAdapter.FragmentItem(SettingsListFragment.newInstance(SettingsSection.TRIPS), R.string.trips_settings_item_title));

        personalizeItem = new SettingsAdapter.IntentItem(PersonalizeMyCarActivity.getStartingIntent(getActivity()), R.string.personalize_settings_item_title, null, true);
        adapter.add(personalizeItem);

        adapter.add(new SettingsAdapter.SectionItem(-1, true));
        addAppPermissionsItem();
        addFnolItem();
        addSmsAlertItem();
    }

    private void addTripExportItem(SettingsAdapter adapter) {
        adapter.add(new SettingsAdapter.IntentItem(TripExportActivity.getStartingIntent(getActivity()), R.string.export_trips_settings_item_title));
    }

    protected void addAppPermissionsItem() {
        // Opens the system app-details screen for this app, identified by a "package:" URI built
        // from the package name.
        final Intent start = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
        permissionsItem = new SettingsAdapter.IntentItem(start, R.string.settings_app_permissions, null, true);
        adapter.add(permissionsItem);
    }

    protected void addFnolItem() {
        // Starts with the placeholder subtitle. onResume replaces it with the saved number through
        // updateFnolSubtitle.
        String fnolNumber = getString(R.string.fnol_settings_item_subtitle);

        final Intent start = FnolActivity.getStartingIntent(getActivity());

        fnolItem = new SettingsAdapter.IntentItem(start, R.string.fnol_settings_item_title,
                fnolNumber, true);

        adapter.add(fnolItem);
    }

    protected void addSmsAlertItem() {
        // The switch starts from the saved setting. Turning it on opens the confirmation prompt
        // first, while turning it off calls the service at once.
        smsAlertItem = new SettingsAdapter.SwitchItem(R.string.settings_sms_alerts, true, settings.getSmsAlert() == Settings.SmsAlert.On, new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // isOn is set before any call so a later redraw shows what the user chose, and the
                // failure path can flip it back.
                smsAlertItem.isOn = isChecked;
                if (isChecked) {
                    showSmsAlertPrompt();
                } else {
                    updateSmsAlerts(false);
                }
            }
        });
        adapter.add(smsAlertItem);
        adapter.add(new SettingsAdapter.SectionItem(R.string.settings_sms_alerts_hint_text, true));
    }

    /**
     * Runs on the UI thread. It first clears the not-touchable window flag, then either sends the
     * user to enter an FNOL number (continued in onActivityResult) or shows a dialog that cannot
     * be cancelled and only offers confirm or edit.
     */
    protected void showSmsAlertPrompt() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        getActivity().runOnUiThread(() -> {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            String fnolNumber = settings.getFnolNumber();

            // A null or empty saved number means there is nothing to confirm, so the number editor
            // is opened for a result instead.
            if (fnolNumber == null || fnolNumber.length() <= 0) {
                startActivityForResult(FnolActivity.getStartingIntent(getActivity()), REQUEST_CODE_FNOL_EDIT);
                return;
            }

            builder.setTitle(R.string.settings_sms_alert_prompt_header)
                .setMessage(getString(R.string.settings_sms_alert_prompt_body, settings.getFnolNumber()))
                .setPositiveButton(R.string.confirm_number_button_text, (dialog1, which) -> updateSmsAlerts(true))
                .setNeutralButton(R.string.edit_number_button_text, (dialog1, which) -> startActivityForResult(FnolActivity.getStartingIntent(getActivity()), REQUEST_CODE_FNOL_EDIT))
                .setCancelable(false)
                .show();
        });
    }

    protected void updateSmsAlerts(boolean on) {

        // Progress event with true and a message matching the direction: "turning on" when on is
        // true, otherwise "turning off".
        eventBus.post(new SmsAlertUpdatingEvent(true, getString(on ? R.string.progress_turning_on_sms_alerts
                : R.string.progress_turning_off_sms_alerts)));

        // Sends the new consent value to the service. The saved setting only changes in
        // handleSuccess.
        smsAlertQuery.setConsent(new TypedResultCallback<Boolean, ApiErrorType>() {

            @Override
            public void handleFailure(ApiErrorType error, TypedResultPromise promise) {
                // Flips the switch back: after a failed attempt to turn it on, isOn goes from true
                // to false and the row is redrawn off.
                smsAlertItem.isOn = !smsAlertItem.isOn;

                adapter.notifyDataSetChanged();

                final Activity activity = getActivity();
                if (activity != null) {

                    activity.runOnUiThread(() -> {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                        // Ends the progress state before showing the error dialog.
                        eventBus.post(new SmsAlertUpdatingEvent(false, null));

                        builder.setTitle(R.string.permissions_sms_alert_api_call_failed_header)
                                .setMessage(R.string.permissions_sms_alert_api_call_failed)
                                .setPositiveButton(R.string.error_alert_ok_button_title, null)
                                .show();
                    });
                }
            }

            @Override
            public void handleSuccess(Boolean object, TypedResultPromise promise) {
                eventBus.post(new SmsAlertUpdatingEvent(false, null));

                // The setting is only saved once the service has accepted it, which is why
                // onActivityResult can restore the switch from settings.
                settings.setSmsAlert(on ? Settings.SmsAlert.On : Settings.SmsAlert.Off);
            }
        }, on);
    }

    /**
     * Does nothing when fnolItem is null, for example in the TRIPS section. A null or empty number
     * shows the placeholder text, and any other number is shown as is.
     */
    private void updateFnolSubtitle(String fnolNumber) {
        if (fnolItem != null) {
            String newSubtitle = null;
            if (TextUtils.isEmpty(fnolNumber)) {
                newSubtitle = getString(R.string.fnol_settings_item_subtitle);
            } else {
                newSubtitle = fnolNumber;
            }

            fnolItem.subtitle = newSubtitle;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Delivered on the main thread. Only changes the event marks as saved on the server update the
     * row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleFnolNumberChanged(FnolNumberChangedEvent event) {
        if (event.wasUpdatedOnServer()) {
            String fnolNumber = event.getNumber();

            updateFnolSubtitle(fnolNumber);
        }
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread. The personalize
     * subtitle becomes the new vehicle name.
     */
    @Subscribe
    public void handleVehicleNameChanged(VehicleNameChangedEvent event) {
        if (event.wasUpdatedOnServer()) {
            String carName = event.getName();
            personalizeItem.subtitle = carName;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only answers to the FNOL editor opened from the SMS alert flow matter here.
        if (requestCode == REQUEST_CODE_FNOL_EDIT) {
            if (resultCode == Activity.RESULT_OK) {

                // Turn SMS alerts on after a short delay
                (new Handler()).postDelayed(new Runnable() {
                    // The Handler is bound to the looper of the thread that created it, here the
                    // main thread, so the consent call starts there 500 ms later.
                    public void run() {
                        updateSmsAlerts(true);
                    }
                }, 500);

            } else {
                // On cancel, the switch returns to the saved state: the user toggled it on, backed
                // out of the editor, settings still say Off, so isOn becomes false.
                smsAlertItem.isOn = (settings.getSmsAlert() == Settings.SmsAlert.On);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPause() {
        // Pairs with the register call in onResume, so events are only handled while the fragment
        // is resumed and it is never registered twice.
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (eventBus != null) {
            eventBus.register(this);
        }

        // Shows the current vehicle's name as the Personalize subtitle. On failure the existing
        // subtitle stays.
        vehicleQuery.observeCurrentVehicle(new TypedResultCallback<Vehicle, ApiErrorType>() {
            @Override
            public void handleFailure(ApiErrorType error, TypedResultPromise promise) {

            }

            @Override
            public void handleSuccess(Vehicle object, TypedResultPromise promise) {
                if (personalizeItem != null && object != null) {
                    personalizeItem.subtitle = object.name;
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Re-reads the saved FNOL number on each resume, so changes made in the FNOL activity show
        // when the user returns.
        updateFnolSubtitle(settings.getFnolNumber());

    }

    /**
     * Request code used both by showSmsAlertPrompt and by onActivityResult.
     */
    private static final int REQUEST_CODE_FNOL_EDIT = 1;

    /**
     * Null until set by newInstance or by the fallback in onViewCreated.
     */
    private SettingsSection section;

    SettingsAdapter adapter;

    /**
     * References to rows that are changed in place by events and callbacks. They stay null until
     * addTopItems runs, so they are only filled in the TOP section.
     */
    protected SettingsAdapter.Item personalizeItem;

    protected SettingsAdapter.Item permissionsItem;
    protected SettingsAdapter.Item fnolItem;
    protected SettingsAdapter.SwitchItem smsAlertItem;

    @Inject
    protected Settings settings;

    @Inject
    ConsentQuery smsAlertQuery;

    @Inject
    protected VehicleRepository vehicleQuery;

    @Inject
    protected EventBus eventBus;
}
