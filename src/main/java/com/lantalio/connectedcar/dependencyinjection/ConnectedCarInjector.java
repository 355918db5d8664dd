/*
 * Declares every class that can receive dependencies, with one inject overload per concrete type;
 * each call fills the given object in place and returns nothing. The overload is chosen at compile
 * time from the argument's static type, not its runtime class. AbstractRootRecyclerFragment passes
 * this inside its own onCreate, so it always reaches its base overload, and its subclass reaches
 * its own overload through the inject(ConnectedCarInjector) hook. ConnectedCarApplication hands
 * out the instance through getInjector(). A new class needs its own entry here; if only a
 * supertype overload matches, the call silently compiles against that one.
 */
package com.lantalio.connectedcar.dependencyinjection;

import com.lantalio.connectedcar.api.pushnotifications.PushNotificationManager;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.coordinators.BadgesCoordinator;
import com.lantalio.connectedcar.core.coordinators.BadgesRecognizer;
import com.lantalio.connectedcar.fragments.SettingsFragment;
import com.lantalio.connectedcar.fragments.WarningLightsDialogFragment;
import com.lantalio.connectedcar.fragments.authentication.DonglePostflightFragment;
import com.lantalio.connectedcar.fragments.authentication.DonglePreflightFragment;
import com.lantalio.connectedcar.fragments.badges.AchieveFragment;
import com.lantalio.connectedcar.fragments.badges.BadgeDetailsDialogFragment;
import com.lantalio.connectedcar.fragments.badges.BadgesFragment;
import com.lantalio.connectedcar.fragments.badges.LeaderboardFragment;
import com.lantalio.connectedcar.fragments.connectedstatus.CarStatusDialogFragment;
import com.lantalio.connectedcar.fragments.dashboard.BatteryHealthFragment;
import com.lantalio.connectedcar.fragments.dashboard.BatteryHealthInformationDialogFragment;
import com.lantalio.connectedcar.fragments.dashboard.FaultCodesFragment;
import com.lantalio.connectedcar.fragments.driverstats.DriverStatsFragment;
import com.lantalio.connectedcar.fragments.driversummary.DriverSummaryFragment;
import com.lantalio.connectedcar.fragments.ecoscore.EcoScoreDetailDialogFragment;
import com.lantalio.connectedcar.fragments.ecoscore.EcoScoreStatisticDetailPage;
import com.lantalio.connectedcar.fragments.findmycar.FindMyCarFragment;
import com.lantalio.connectedcar.fragments.fitment.DetailsFragment;
import com.lantalio.connectedcar.fragments.fitment.LoadingFragment;
import com.lantalio.connectedcar.fragments.fuellevel.FuelLevelFragment;
import com.lantalio.connectedcar.fragments.heretothere.HereToThereEmptyFragment;
import com.lantalio.connectedcar.fragments.heretothere.HereToThereHomeFragment;
import com.lantalio.connectedcar.fragments.login.LoginFormFragment;
import com.lantalio.connectedcar.fragments.login.LoginProgressFragment;
import com.lantalio.connectedcar.fragments.meta.CallDialogFragment;
import com.lantalio.connectedcar.fragments.more.shared.AsynchronousTaskProgressFragment;
import com.lantalio.connectedcar.fragments.more.useraccount.UserAccountSettingsFragment;
import com.lantalio.connectedcar.fragments.odometer.OdometerDialogFragment;
import com.lantalio.connectedcar.fragments.odometer.UpdateOdometerFragment;
import com.lantalio.connectedcar.fragments.onboarding.OnboardingInitialPageFragment;
import com.lantalio.connectedcar.fragments.permissions.LocationPermissionFragment;
import com.lantalio.connectedcar.fragments.registration.RegistrationCheckEmailFragment;
import com.lantalio.connectedcar.fragments.registration.RegistrationFormFragment;
import com.lantalio.connectedcar.fragments.registration.RegistrationProgressFragment;
import com.lantalio.connectedcar.fragments.registrationconfirmation.RegistrationConfirmationProgressFragment;
import com.lantalio.connectedcar.fragments.registrationconfirmation.RegistrationConfirmationSuccessFragment;
import com.lantalio.connectedcar.fragments.resetpassword.ResetPasswordFormFragment;
import com.lantalio.connectedcar.fragments.resetpassword.ResetPasswordProgressFragment;
import com.lantalio.connectedcar.fragments.resetpassword.ResetPasswordUpdateFormFragment;
import com.lantalio.connectedcar.fragments.resetpassword.ResetPasswordUpdateProgressFragment;
import com.lantalio.connectedcar.fragments.settings.FnolFragment;
import com.lantalio.connectedcar.fragments.settings.NameMyCarFragment;
import com.lantalio.connectedcar.fragments.settings.PersonalizeMyCarFragment;
import com.lantalio.connectedcar.fragments.settings.SettingsListFragment;
import com.lantalio.connectedcar.fragments.toplevel.DashboardFragment;
import com.lantalio.connectedcar.fragments.toplevel.DriverScoreFragment;
import com.lantalio.connectedcar.fragments.toplevel.MoreFragment;
import com.lantalio.connectedcar.fragments.toplevel.TripsFragment;
import com.lantalio.connectedcar.fragments.tripdetail.TripDetailEventsFragment;
import com.lantalio.connectedcar.fragments.tripdetail.TripDetailOverviewFragment;
import com.lantalio.connectedcar.fragments.upgrade.UpgradePhoneNumberFragment;
import com.lantalio.connectedcar.fragments.upgrade.UpgradeSmsAlertFragment;
import com.lantalio.connectedcar.services.TripExportService;
import com.lantalio.connectedcar.views.DashboardTileDriverSummary;
import com.lantalio.connectedcar.views.DashboardTileFuelLevel;
import com.lantalio.connectedcar.views.DashboardTileLastTrip;
import com.lantalio.connectedcar.views.DashboardTileOdometer;
import com.lantalio.connectedcar.views.TripListItemView;

/**
 * Entry point for our dependency injection system.
 */
public interface ConnectedCarInjector {
    /**
     * Activities are named by their fully qualified types instead of being imported. Both forms
     * resolve to the same overload, and the qualified form avoids clashes with classes of the same
     * simple name in other packages.
     */
    void inject(com.lantalio.connectedcar.activities.AboutActivity target);
    void inject(com.lantalio.connectedcar.activities.AboutLicensesActivity target);
    void inject(com.lantalio.connectedcar.activities.DashboardTileDetailActivity target);
    void inject(com.lantalio.connectedcar.activities.DriverSummaryActivity target);
    void inject(com.lantalio.connectedcar.activities.FaultDetailActivity target);
    void inject(com.lantalio.connectedcar.activities.FitmentGuideActivity target);
    void inject(com.lantalio.connectedcar.activities.FnolActivity target);
    void inject(com.lantalio.connectedcar.activities.InAppSettingsActivity target);
    void inject(com.lantalio.connectedcar.activities.LauncherActivity target);
    void inject(com.lantalio.connectedcar.activities.LoginActivity target);
    void inject(com.lantalio.connectedcar.activities.LoginDonglePostflightActivity target);
    void inject(com.lantalio.connectedcar.activities.MainActivity target);
    void inject(com.lantalio.connectedcar.activities.MyCarActivity target);
    void inject(com.lantalio.connectedcar.activities.NamingMyCarActivity target);
    void inject(com.lantalio.connectedcar.activities.OnboardingActivity target);
    void inject(com.lantalio.connectedcar.activities.OnboardingMoreActivity target);
    void inject(com.lantalio.connectedcar.activities.PermissionsActivity target);
    void inject(com.lantalio.connectedcar.activities.PersonalizeMyCarActivity target);
    void inject(com.lantalio.connectedcar.activities.RegistrationActivity target);
    void inject(com.lantalio.connectedcar.activities.RegistrationCompletionActivity target);
    void inject(com.lantalio.connectedcar.activities.ResetPasswordActivity target);
    void inject(com.lantalio.connectedcar.activities.TagTripsActivity target);
    void inject(com.lantalio.connectedcar.activities.TripDetailActivity target);
    void inject(com.lantalio.connectedcar.activities.TripExportActivity target);
    void inject(com.lantalio.connectedcar.activities.UpdateOdometerActivity target);
    void inject(com.lantalio.connectedcar.activities.UpgradingUserActivity target);
    void inject(com.lantalio.connectedcar.activities.UserAccountSettingsActivity target);
    /**
     * This activity lives in a sub-package of activities, but it is declared and resolved the same
     * way as the entries above.
     */
    void inject(com.lantalio.connectedcar.activities.warninglights.WarningLightsActivity target);
    /**
     * Targets need not be screens: an adapter, the push notification manager and the application
     * object use the same mechanism, and their fields are filled only when a caller invokes the
     * matching overload.
     */
    void inject(com.lantalio.connectedcar.adapters.TripEventsAdapter target);
    void inject(PushNotificationManager target);
    /**
     * The application both exposes this injector through getInjector() and has an overload here,
     * and this interface imposes no order on those calls.
     */
    void inject(ConnectedCarApplication target);

    void inject(BadgesCoordinator target);
    /**
     * A nested type needs its own entry, because an overload for the enclosing BadgesRecognizer
     * would accept it only if the nested class were a subtype.
     */
    void inject(BadgesRecognizer.TripTimeRangeRecognizer target);

    // Injection targets for our abstract classes
    void inject(AbstractRootAppCompatActivity target);
    /**
     * Calls with these base types are resolved at compile time. A subclass instance held in a
     * variable of the base type, as this is inside the base class, always lands on the base
     * overload, whatever its runtime class.
     */
    void inject(AbstractRootDialogFragment target);
    void inject(AbstractRootFragment target);
    void inject(AbstractRootListFragment target);
    /**
     * Called from AbstractRootRecyclerFragment.onCreate at most once per instance, and before the
     * subclass hook. onCreate dereferences scrollListener right after this call returns.
     */
    void inject(AbstractRootRecyclerFragment target);

    // Injection targets for fragments
    void inject(SettingsFragment target);
    /**
     * The order of declarations does not affect which overload is chosen. Two overloads with the
     * same parameter type would not compile.
     */
    void inject(WarningLightsDialogFragment target);
    void inject(DonglePostflightFragment target);
    void inject(DonglePreflightFragment target);
    void inject(AchieveFragment target);
    void inject(BadgeDetailsDialogFragment target);
    void inject(BadgesFragment target);
    void inject(LeaderboardFragment target);
    void inject(CarStatusDialogFragment target);
    void inject(BatteryHealthFragment target);
    void inject(BatteryHealthInformationDialogFragment target);
    void inject(FaultCodesFragment target);
    void inject(DriverStatsFragment target);
    void inject(DriverSummaryFragment target);
    void inject(EcoScoreDetailDialogFragment target);
    void inject(EcoScoreStatisticDetailPage target);
    void inject(FindMyCarFragment target);
    /**
     * DetailsFragment and LoadingFragment are imported from the fitment package. A class with the
     * same name from another package would need the fully qualified form used for the activities
     * above.
     */
    void inject(DetailsFragment target);
    void inject(LoadingFragment target);
    void inject(FuelLevelFragment target);
    void inject(HereToThereEmptyFragment target);
    void inject(HereToThereHomeFragment target);
    void inject(LoginFormFragment target);
    void inject(LoginProgressFragment target);
    void inject(CallDialogFragment target);
    void inject(AsynchronousTaskProgressFragment target);
    void inject(UserAccountSettingsFragment target);
    void inject(OdometerDialogFragment target);
    void inject(UpdateOdometerFragment target);
    void inject(OnboardingInitialPageFragment target);
    void inject(LocationPermissionFragment target);
    void inject(RegistrationCheckEmailFragment target);
    void inject(RegistrationFormFragment target);
    void inject(RegistrationProgressFragment target);
    void inject(RegistrationConfirmationProgressFragment target);
    void inject(RegistrationConfirmationSuccessFragment target);
    void inject(ResetPasswordFormFragment target);
    void inject(ResetPasswordProgressFragment target);
    void inject(ResetPasswordUpdateFormFragment target);
    void inject(ResetPasswordUpdateProgressFragment target);
    void inject(FnolFragment target);
    void inject(NameMyCarFragment target);
    void inject(PersonalizeMyCarFragment target);
    void inject(SettingsListFragment target);
    /**
     * If one of these fragments extends AbstractRootRecyclerFragment, its hook can call inject
     * with this, which then has the subclass's static type, so this overload is chosen over the
     * base one.
     */
    void inject(DashboardFragment target);
    void inject(DriverScoreFragment target);
    void inject(MoreFragment target);
    void inject(TripsFragment target);
    void inject(TripDetailEventsFragment target);
    void inject(TripDetailOverviewFragment target);
    void inject(UpgradePhoneNumberFragment target);
    void inject(UpgradeSmsAlertFragment target);

    /**
     * A service and custom views are also targets. Calling inject with a literal null would be
     * ambiguous among these overloads and fail to compile, so callers must pass a typed reference.
     */
    void inject(TripExportService target);
    void inject(DashboardTileDriverSummary target);
    void inject(DashboardTileFuelLevel target);
    void inject(DashboardTileLastTrip target);
    void inject(DashboardTileOdometer target);
    /**
     * Each view overload stands on its own. A tile subclass without its own entry compiles only if
     * one of its supertypes is listed here, and it then uses that supertype's overload.
     */
    void inject(TripListItemView target);
}
