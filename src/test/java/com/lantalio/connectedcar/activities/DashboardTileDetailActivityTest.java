package com.lantalio.connectedcar.activities;

import static com.lantalio.connectedcar.testing.Dashboard.awaitText;
import static com.lantalio.connectedcar.testing.Dashboard.first;
import static com.lantalio.connectedcar.testing.Dashboard.get;
import static com.lantalio.connectedcar.testing.Dashboard.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.view.menu.ActionMenuItemView;
import android.view.View;
import android.widget.ListView;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.testing.Dashboard;
import com.lantalio.connectedcar.testing.Flow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** The dashboard's battery, fault and fuel tiles and the detail screens they open. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTileDetailActivityTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    private static DashboardTileDetailActivity openTile(MainActivity main, int tileId, String screen) {
        Intent intent = Dashboard.click(main, Dashboard.tile(main, tileId).findViewById(R.id.active_root));
        assertEquals(DashboardTileDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(screen, intent.getStringExtra("initial-screen"));
        return Dashboard.start(intent);
    }

    @Test
    public void theBatteryTileShowsTheBatteryHealthAndItsExplanation() {
        MainActivity main = Dashboard.open();
        Map<String, Object> lastTrip = first(get("trips?order=desc&sort=startTimestamp&page%5Blimit%5D=1"));

        DashboardTileDetailActivity detail = openTile(main, R.id.dash_tile_1, "battery-health");

        awaitText(detail.findViewById(R.id.battery_health_status_title), detail.getString(R.string.battery_health_good_title));
        assertEquals(detail.getString(R.string.battery_health_good_desc), text(detail, R.id.battery_health_status_description));
        assertEquals(AppConstants.NUMBER_FORMAT.format(lastTrip.get("restingBatteryVoltage")) + " V",
                text(detail, R.id.battery_voltage_text));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.battery_health_voltage_container).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.battery_health_call_us_button).getVisibility());
        assertEquals(detail.getString(R.string.battery_health_title), text(detail, R.id.toolbar_title));

        Dashboard.find(detail, ActionMenuItemView.class).performClick();
        Dialog information = Dashboard.dialog();
        information.findViewById(R.id.battery_health_information_dismiss).performClick();
        Flow.await(() -> !information.isShowing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theFaultTileListsTheCurrentFaultsAndOpensTheirDetails() {
        MainActivity main = Dashboard.open();
        List<Map<String, Object>> current = (List<Map<String, Object>>) get("vehicles/" + Session.getCurrentSession().vehicleId
                + "/dtcs?filter.faultType=confirmed&filter.isCurrent=true&order=desc&sort=reportedTimestamp").get("data");
        Map<String, Object> newest = current.get(0);
        DashboardTileDetailActivity detail = openTile(main, R.id.dash_tile_4, "fault-codes");
        ListView list = detail.findViewById(android.R.id.list);
        Flow.await(() -> list.getAdapter().getCount() == current.size() + 1 && list.getChildCount() == current.size() + 1);

        View first = list.getChildAt(0);
        assertEquals(detail.getString(R.string.faults_current_faults_title), text(first.findViewById(R.id.fault_list_header_title_textview)));
        for (int i = 0; i < current.size(); i++) {
            assertEquals(current.get(i).get("code"), text(list.getChildAt(i).findViewById(R.id.fault_list_item_code_textview)));
        }
        assertEquals(detail.getString(R.string.faults_current_faults_warning_lights_title),
                text(list.getChildAt(current.size()).findViewById(R.id.fault_list_item_title_textview)));

        list.performItemClick(first, 0, 0);
        FaultDetailActivity fault = Dashboard.start(Flow.nextActivity(detail));

        awaitText(fault.findViewById(R.id.fault_details_fault_code_textview), (String) newest.get("code"));
        assertEquals(text(first.findViewById(R.id.fault_list_item_title_textview)), text(fault, R.id.fault_details_title_textview));
        assertTrue(text(fault, R.id.fault_details_body_textview).contains((String) newest.get("description")));
        assertTrue(text(fault, R.id.fault_details_body_textview).contains((String) newest.get("recommendationDescription")));
        assertEquals(View.VISIBLE, fault.findViewById(R.id.enhanced_fault_buttons).getVisibility());
        Intent findOutMore = Dashboard.click(fault, fault.findViewById(R.id.fault_details_find_out_more_button));
        assertEquals(Intent.ACTION_VIEW, findOutMore.getAction());
        assertEquals(Uri.parse((String) newest.get("recommendationCode")), findOutMore.getData());
        Intent call = Dashboard.click(fault, fault.findViewById(R.id.fault_details_call_us_button_small));
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:0800 1234567"), call.getData());
        Intent garage = Dashboard.click(fault, fault.findViewById(R.id.fault_details_find_garage_button_small));
        assertEquals(Uri.parse("https://garageguide.example"), garage.getData());
    }

    @Test
    public void theFuelTileShowsTheLatestFuelReading() {
        MainActivity main = Dashboard.open();
        Map<String, Object> fuel = first(get("vehicles/" + Session.getCurrentSession().vehicleId
                + "/pids?filter.type=2F&order=desc&page%5Blimit%5D=1"));
        float level = Float.parseFloat((String) fuel.get("value"));
        View fuelTile = Dashboard.tile(main, R.id.dash_tile_fuel_level);
        awaitText(fuelTile.findViewById(R.id.dash_tile_subtitle),
                main.getString(R.string.fuel_level_tile_subtitle, Math.round(level) + "%"));

        DashboardTileDetailActivity detail = openTile(main, R.id.dash_tile_fuel_level, "fuel-level");

        awaitText(detail.findViewById(R.id.fuel_level_message),
                String.format(detail.getString(R.string.fuel_level_subtitle_normal), Math.round(level)));
        assertEquals(detail.getString(level > 25 ? R.string.fuel_level_title_good : level > 10
                ? R.string.fuel_level_title_low : R.string.fuel_level_title_critical), text(detail, R.id.fuel_level_title));
        assertEquals(View.GONE, detail.findViewById(R.id.loading_layout).getVisibility());
        assertEquals(detail.getString(R.string.fuel_level_screen_title), text(detail, R.id.toolbar_title));
    }
}
