/*
 * Builds the app's object graph and fills the fields of the activities, fragments, views, services
 * and helpers passed to the ConnectedCarInjector interface. Construction runs once, through
 * Builder.build, which calls initialize to wire the shared providers in dependency order.
 * Providers wrapped with DoubleCheck hand out one instance per component, created on the first
 * get(). The private get… methods build new objects on each call from those shared providers. The
 * private inject… methods push both kinds into a target through its MembersInjector helpers,
 * base-class fields first, and every public inject overload forwards to one of them or does
 * nothing.
 */
package com.lantalio.connectedcar.dependencyinjection;

import com.lantalio.connectedcar.activities.AboutActivity;
import com.lantalio.connectedcar.activities.AboutActivity_MembersInjector;
import com.lantalio.connectedcar.activities.AboutLicensesActivity;
import com.lantalio.connectedcar.activities.DashboardTileDetailActivity;
import com.lantalio.connectedcar.activities.DashboardTileDetailActivity_MembersInjector;
import com.lantalio.connectedcar.activities.DriverSummaryActivity;
import com.lantalio.connectedcar.activities.DriverSummaryActivity_MembersInjector;
import com.lantalio.connectedcar.activities.FaultDetailActivity;
import com.lantalio.connectedcar.activities.FaultDetailActivity_MembersInjector;
import com.lantalio.connectedcar.activities.FitmentGuideActivity;
import com.lantalio.connectedcar.activities.FitmentGuideActivity_MembersInjector;
import com.lantalio.connectedcar.activities.FnolActivity;
import com.lantalio.connectedcar.activities.FnolActivity_MembersInjector;
import com.lantalio.connectedcar.activities.InAppSettingsActivity;
import com.lantalio.connectedcar.activities.LauncherActivity;
import com.lantalio.connectedcar.activities.LauncherActivity_MembersInjector;
import com.lantalio.connectedcar.activities.LoginActivity;
import com.lantalio.connectedcar.activities.LoginActivity_MembersInjector;
import com.lantalio.connectedcar.activities.LoginDonglePostflightActivity;
import com.lantalio.connectedcar.activities.LoginDonglePostflightActivity_MembersInjector;
import com.lantalio.connectedcar.activities.MainActivity;
import com.lantalio.connectedcar.activities.MainActivity_MembersInjector;
import com.lantalio.connectedcar.activities.MyCarActivity;
import com.lantalio.connectedcar.activities.MyCarActivity_MembersInjector;
import com.lantalio.connectedcar.activities.NamingMyCarActivity;
import com.lantalio.connectedcar.activities.NamingMyCarActivity_MembersInjector;
import com.lantalio.connectedcar.activities.OnboardingActivity;
import com.lantalio.connectedcar.activities.OnboardingMoreActivity;
import com.lantalio.connectedcar.activities.PermissionsActivity;
import com.lantalio.connectedcar.activities.PermissionsActivity_MembersInjector;
import com.lantalio.connectedcar.activities.PersonalizeMyCarActivity;
import com.lantalio.connectedcar.activities.PersonalizeMyCarActivity_MembersInjector;
import com.lantalio.connectedcar.activities.RegistrationActivity;
import com.lantalio.connectedcar.activities.RegistrationCompletionActivity;
import com.lantalio.connectedcar.activities.RegistrationCompletionActivity_MembersInjector;
import com.lantalio.connectedcar.activities.ResetPasswordActivity;
import com.lantalio.connectedcar.activities.TagTripsActivity;
import com.lantalio.connectedcar.activities.TagTripsActivity_MembersInjector;
import com.lantalio.connectedcar.activities.TripDetailActivity;
import com.lantalio.connectedcar.activities.TripExportActivity;
import com.lantalio.connectedcar.activities.TripExportActivity_MembersInjector;
import com.lantalio.connectedcar.activities.UpdateOdometerActivity;
import com.lantalio.connectedcar.activities.UpdateOdometerActivity_MembersInjector;
import com.lantalio.connectedcar.activities.UpgradingUserActivity;
import com.lantalio.connectedcar.activities.UpgradingUserActivity_MembersInjector;
import com.lantalio.connectedcar.activities.UserAccountSettingsActivity;
import com.lantalio.connectedcar.activities.warninglights.WarningLightsActivity;
import com.lantalio.connectedcar.activities.warninglights.WarningLightsActivity_MembersInjector;
import com.lantalio.connectedcar.adapters.FaultCodesListAdapter;
import com.lantalio.connectedcar.adapters.MapAnnotationAdapter;
import com.lantalio.connectedcar.adapters.MoreListAdapter;
import com.lantalio.connectedcar.adapters.TripEventsAdapter;
import com.lantalio.connectedcar.adapters.TripEventsAdapter_MembersInjector;
import com.lantalio.connectedcar.adapters.TripListAdapter;
import com.lantalio.connectedcar.adapters.UserAccountSettingsAdapter;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.AuthenticationManagerFactory;
import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiverFactory;
import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver_MembersInjector;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.RetrofitProviderFactory;
import com.lantalio.connectedcar.api.TokenAuthenticatorFactory;
import com.lantalio.connectedcar.api.authenticationmanager.AuthenticationCallbackFactory;
import com.lantalio.connectedcar.api.authenticationmanager.SessionAuthenticator;
import com.lantalio.connectedcar.api.authenticationmanager.StrictVoidResponseCallbackFactory;
import com.lantalio.connectedcar.api.authenticationmanager.VoidResponseCallbackFactory;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverterFactory;
import com.lantalio.connectedcar.api.interceptors.AuthInterceptorFactory;
import com.lantalio.connectedcar.api.interceptors.HeaderInterceptorFactory;
import com.lantalio.connectedcar.api.pushnotifications.PushNotificationManager;
import com.lantalio.connectedcar.api.pushnotifications.PushNotificationManager_MembersInjector;
import com.lantalio.connectedcar.account.AccountManager;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.ConnectedCarApplication_MembersInjector;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.coordinators.BadgesCoordinator;
import com.lantalio.connectedcar.core.coordinators.BadgesCoordinator_MembersInjector;
import com.lantalio.connectedcar.core.coordinators.BadgesRecognizer;
import com.lantalio.connectedcar.core.coordinators.BadgesRecognizer_TripTimeRangeRecognizer_MembersInjector;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.core.AsyncRunnerFactory;
import com.lantalio.connectedcar.core.data.screens.ScreenNameBuilderFactory;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.core.helpers.pushes.NotificationsHelper;
import com.lantalio.connectedcar.data.collections.TripRepository;
import com.lantalio.connectedcar.data.collections.TripRepositoryFactory;
import com.lantalio.connectedcar.data.maps.AddressMaps;
import com.lantalio.connectedcar.data.maps.FaultCodeMaps;
import com.lantalio.connectedcar.data.maps.VerificationTokenParser;
import com.lantalio.connectedcar.data.migration.SchemaMigrator;
import com.lantalio.connectedcar.data.queries.BadgesQuery;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.queries.DeviceQuery;
import com.lantalio.connectedcar.data.queries.DriverScoreQuery;
import com.lantalio.connectedcar.data.queries.DriverStatsQuery;
import com.lantalio.connectedcar.data.queries.FavouriteLocationQuery;
import com.lantalio.connectedcar.data.queries.FavouriteLocationQueryFactory;
import com.lantalio.connectedcar.data.queries.FavouriteLocationQuery_MembersInjector;
import com.lantalio.connectedcar.data.queries.FitmentGuideRepository;
import com.lantalio.connectedcar.data.queries.DriverIdQuery;
import com.lantalio.connectedcar.data.queries.FuelCostRepository;
import com.lantalio.connectedcar.data.queries.LeaderboardRepository;
import com.lantalio.connectedcar.data.queries.ConsentQuery;
import com.lantalio.connectedcar.data.queries.TripCoordinatesQuery;
import com.lantalio.connectedcar.data.queries.TripCoordinatesQueryFactory;
import com.lantalio.connectedcar.data.queries.TripCoordinatesQuery_MembersInjector;
import com.lantalio.connectedcar.data.queries.TripQuery;
import com.lantalio.connectedcar.data.queries.VehicleQuery;
import com.lantalio.connectedcar.data.queries.VehicleRepositoryFactory;
import com.lantalio.connectedcar.data.units.UnitConverter;
import com.lantalio.connectedcar.data.validators.ApiTokenRequestValidator;
import com.lantalio.connectedcar.data.validators.ApiTokenRequestValidatorFactory;
import com.lantalio.connectedcar.data.validators.ApiTokenRequestValidator_MembersInjector;
import com.lantalio.connectedcar.data.validators.FieldValidator;
import com.lantalio.connectedcar.data.validators.FieldValidatorFactory;
import com.lantalio.connectedcar.data.validators.FieldValidator_MembersInjector;
import com.lantalio.connectedcar.data.validators.PatternValidator;
import com.lantalio.connectedcar.data.validators.PhoneNumberValidator;
import com.lantalio.connectedcar.data.validators.RegistrationValidator;
import com.lantalio.connectedcar.data.validators.RegistrationValidatorFactory;
import com.lantalio.connectedcar.data.validators.RegistrationValidator_MembersInjector;
import com.lantalio.connectedcar.fragments.SettingsFragment;
import com.lantalio.connectedcar.fragments.SettingsFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.WarningLightsDialogFragment;
import com.lantalio.connectedcar.fragments.authentication.DonglePostflightFragment;
import com.lantalio.connectedcar.fragments.authentication.DonglePostflightFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.authentication.DonglePreflightFragment;
import com.lantalio.connectedcar.fragments.authentication.DonglePreflightFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.badges.AchieveFragment;
import com.lantalio.connectedcar.fragments.badges.AchieveFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.badges.BadgeDetailsDialogFragment;
import com.lantalio.connectedcar.fragments.badges.BadgeDetailsDialogFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.badges.BadgesFragment;
import com.lantalio.connectedcar.fragments.badges.BadgesFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.badges.LeaderboardFragment;
import com.lantalio.connectedcar.fragments.badges.LeaderboardFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.connectedstatus.CarStatusDialogFragment;
import com.lantalio.connectedcar.fragments.dashboard.BatteryHealthFragment;
import com.lantalio.connectedcar.fragments.dashboard.BatteryHealthFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.dashboard.BatteryHealthInformationDialogFragment;
import com.lantalio.connectedcar.fragments.dashboard.FaultCodesFragment;
import com.lantalio.connectedcar.fragments.dashboard.FaultCodesFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.driverstats.DriverStatsFragment;
import com.lantalio.connectedcar.fragments.driverstats.DriverStatsFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.driversummary.DriverSummaryFragment;
import com.lantalio.connectedcar.fragments.driversummary.DriverSummaryFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.ecoscore.EcoScoreDetailDialogFragment;
import com.lantalio.connectedcar.fragments.ecoscore.EcoScoreDetailDialogFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.ecoscore.EcoScoreStatisticDetailPage;
import com.lantalio.connectedcar.fragments.ecoscore.EcoScoreStatisticDetailPage_MembersInjector;
import com.lantalio.connectedcar.fragments.findmycar.FindMyCarFragment;
import com.lantalio.connectedcar.fragments.findmycar.FindMyCarFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.fitment.DetailsFragment;
import com.lantalio.connectedcar.fragments.fitment.DetailsFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.fitment.LoadingFragment;
import com.lantalio.connectedcar.fragments.fitment.LoadingFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.fuellevel.FuelLevelFragment;
import com.lantalio.connectedcar.fragments.fuellevel.FuelLevelFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.heretothere.HereToThereEmptyFragment;
import com.lantalio.connectedcar.fragments.heretothere.HereToThereEmptyFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.heretothere.HereToThereHomeFragment;
import com.lantalio.connectedcar.fragments.heretothere.HereToThereHomeFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.AlertHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.DirectionsHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.HereToThereAnalyticsHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.HereToThereAnalyticsHandlerFactory;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.HereToThereAnalyticsHandler_MembersInjector;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.SetFavouriteHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.PermissionsHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.RoutingHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.SavedFavouriteLocationsHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.SavedFavouriteLocationsHandlerFactory;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.SavedFavouriteLocationsHandler_MembersInjector;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.SearchHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.CarSelectionOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.FavouriteButtonsOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.FavouriteLocationOwner_MembersInjector;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.HomeFavouriteOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.HomeFavouriteOwner_Factory;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.UserLocationOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.HomeFavouriteBaseOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.MapLifecycleOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.OtherFavouriteOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.OtherFavouriteOwner_Factory;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.SearchPanelOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.RouteDistanceOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.RouteDistanceOwnerFactory;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.RouteDistanceOwner_MembersInjector;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.WorkLocationOwnerLegacy;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.SearchResultMapOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.SearchResultsOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.SearchMenuOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.OtherFavouriteBaseOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.SelectionMapOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.WorkLocationOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.WorkLocationOwnerFactory;
import com.lantalio.connectedcar.fragments.login.LoginFormFragment;
import com.lantalio.connectedcar.fragments.login.LoginFormFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.login.LoginProgressFragment;
import com.lantalio.connectedcar.fragments.login.LoginProgressFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.meta.CallDialogFragment;
import com.lantalio.connectedcar.fragments.meta.CallDialogFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.more.shared.AsynchronousTaskProgressFragment;
import com.lantalio.connectedcar.fragments.more.useraccount.UserAccountSettingsFragment;
import com.lantalio.connectedcar.fragments.more.useraccount.UserAccountSettingsFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.odometer.OdometerDialogFragment;
import com.lantalio.connectedcar.fragments.odometer.OdometerDialogFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.odometer.UpdateOdometerFragment;
import com.lantalio.connectedcar.fragments.odometer.UpdateOdometerFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.onboarding.OnboardingInitialPageFragment;
import com.lantalio.connectedcar.fragments.onboarding.OnboardingInitialPageFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.permissions.LocationPermissionFragment;
import com.lantalio.connectedcar.fragments.permissions.LocationPermissionFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.registration.RegistrationCheckEmailFragment;
import com.lantalio.connectedcar.fragments.registration.RegistrationCheckEmailFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.registration.RegistrationFormFragment;
import com.lantalio.connectedcar.fragments.registration.RegistrationFormFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.registration.RegistrationProgressFragment;
import com.lantalio.connectedcar.fragments.registration.RegistrationProgressFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.registrationconfirmation.RegistrationConfirmationProgressFragment;
import com.lantalio.connectedcar.fragments.registrationconfirmation.RegistrationConfirmationProgressFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.registrationconfirmation.RegistrationConfirmationSuccessFragment;
import com.lantalio.connectedcar.fragments.registrationconfirmation.RegistrationConfirmationSuccessFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.resetpassword.ResetPasswordFormFragment;
import com.lantalio.connectedcar.fragments.resetpassword.ResetPasswordFormFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.resetpassword.ResetPasswordProgressFragment;
import com.lantalio.connectedcar.fragments.resetpassword.ResetPasswordProgressFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.resetpassword.ResetPasswordUpdateFormFragment;
import com.lantalio.connectedcar.fragments.resetpassword.ResetPasswordUpdateFormFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.resetpassword.ResetPasswordUpdateProgressFragment;
import com.lantalio.connectedcar.fragments.resetpassword.ResetPasswordUpdateProgressFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.settings.FnolFragment;
import com.lantalio.connectedcar.fragments.settings.FnolFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.settings.NameMyCarFragment;
import com.lantalio.connectedcar.fragments.settings.NameMyCarFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.settings.PersonalizeMyCarFragment;
import com.lantalio.connectedcar.fragments.settings.PersonalizeMyCarFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.settings.SettingsListFragment;
import com.lantalio.connectedcar.fragments.settings.SettingsListFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.DashboardFragment;
import com.lantalio.connectedcar.fragments.toplevel.DashboardFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.DriverScoreFragment;
import com.lantalio.connectedcar.fragments.toplevel.DriverScoreFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.MoreFragment;
import com.lantalio.connectedcar.fragments.toplevel.MoreFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.TripsFragment;
import com.lantalio.connectedcar.fragments.toplevel.TripsFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinatorFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.DashboardCoordinator_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.ConnectedStatusDataHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.ConnectedStatusDataHandlerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.ConnectedStatusDataHandler_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.VehicleDataUpdatedHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.NavigationAnalyticsHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.AnalyticsHandlerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.DashboardAnalyticsHandler_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.DeviceDataHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.DeviceDataHandlerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.DeviceDataHandler_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.FaultDataHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.FaultDataHandlerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.FaultDataHandler_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.FitmentDataHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.FuelLevelDataHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.FuelLevelDataHandlerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.FuelLevelDataHandler_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.LastTripHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.LastTripHandlerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.LastTripHandler_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.NavigationHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.LoadingStateHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.ScoreSummaryHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.ScoreSummaryHandlerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.ScoreSummaryHandler_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.AuthErrorHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.VehicleDataHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.VehicleDataHandlerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.VehicleDataHandler_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.ViewUnbindHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.BatteryTileOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.BatteryTileOwnerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.BatteryTileOwner_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.DashboardCardArranger;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.ParkingTileOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.DriverSummaryOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.EcoScoreTileOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.EcoScoreTileOwnerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.EcoScoreTileOwner_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.FaultCodesOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.FaultCodesOwnerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.FaultCodesOwner_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.FitmentButtonOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.FitmentOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.FuelLevelOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.HereToThereTileOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.LastTripOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.LastTripOwnerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.LastTripOwner_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.OdometerTileOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.OdometerTileOwnerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.OdometerTileOwner_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.OverviewLocationOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.OverviewLocationOwnerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.OverviewLocationOwner_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.SwipeRefreshOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.ToolbarOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.ToolbarOwnerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.ToolbarOwner_MembersInjector;
import com.lantalio.connectedcar.fragments.tripdetail.TripDetailEventsFragment;
import com.lantalio.connectedcar.fragments.tripdetail.TripDetailEventsFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.tripdetail.TripDetailOverviewFragment;
import com.lantalio.connectedcar.fragments.tripdetail.TripDetailOverviewFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.upgrade.UpgradePhoneNumberFragment;
import com.lantalio.connectedcar.fragments.upgrade.UpgradePhoneNumberFragment_MembersInjector;
import com.lantalio.connectedcar.fragments.upgrade.UpgradeSmsAlertFragment;
import com.lantalio.connectedcar.fragments.upgrade.UpgradeSmsAlertFragment_MembersInjector;
import com.lantalio.connectedcar.helpers.data.PaginationHelperFactory;
import com.lantalio.connectedcar.helpers.maps.RoutingHelper;
import com.lantalio.connectedcar.helpers.network.QueryBuilder;
import com.lantalio.connectedcar.helpers.network.QueryBuilderFactory;
import com.lantalio.connectedcar.helpers.ui.PermissionsHelper;
import com.lantalio.connectedcar.helpers.ui.UiHelper;
import com.lantalio.connectedcar.helpers.utils.FeedbackHelper;
import com.lantalio.connectedcar.helpers.utils.FeedbackHelperFactory;
import com.lantalio.connectedcar.helpers.utils.FeedbackHelper_MembersInjector;
import com.lantalio.connectedcar.services.TripExportService;
import com.lantalio.connectedcar.services.TripExportService_MembersInjector;
import com.lantalio.connectedcar.ui.ActionBarController;
import com.lantalio.connectedcar.ui.ActivityContext;
import com.lantalio.connectedcar.ui.InfiniteScrollRecyclerOnScrollListener;
import com.lantalio.connectedcar.ui.SnackbarOwner;
import com.lantalio.connectedcar.ui.DashboardModuleFactory;
import com.lantalio.connectedcar.views.DashboardTileDriverSummary;
import com.lantalio.connectedcar.views.DashboardTileDriverSummary_MembersInjector;
import com.lantalio.connectedcar.views.DashboardTileFuelLevel;
import com.lantalio.connectedcar.views.DashboardTileLastTrip;
import com.lantalio.connectedcar.views.DashboardTileLastTrip_MembersInjector;
import com.lantalio.connectedcar.views.DashboardTileOdometer;
import com.lantalio.connectedcar.views.DashboardTileOdometer_MembersInjector;
import com.lantalio.connectedcar.views.TripListItemView;
import com.lantalio.connectedcar.views.TripListItemView_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

import org.joda.time.DateTimeZone;
import org.greenrobot.eventbus.EventBus;

/**
 * One instance of this class owns all the DoubleCheck-wrapped providers. Targets injected from the
 * same instance therefore share one Settings, EventBus, AuthenticationManager, RetrofitProvider
 * and so on. Targets injected from two separately built components get separate copies, because
 * these are plain instance fields and nothing here is static.
 */
public final class DaggerApplicationComponent implements ConnectedCarInjector {
    /**
     * Copied from the builder partway through initialize. The private getters read it to reach the
     * platform context, the maps helper and the startup helper. Those getters run only after the
     * constructor returns, so by then the field is set. Steps inside initialize that come before
     * the copy read builder.platformModule instead.
     */
    private PlatformModule platformModule;
    /**
     * Not wrapped in DoubleCheck, so no caching is added here. It is passed as a provider into the
     * settings, Retrofit and address-map factories.
     */
    private ContextFactory context;
    /**
     * Memoized, so every target that asks for Settings gets the same object, and all holders read
     * and write one shared instance.
     */
    private Provider<Settings> settingsProvider;
    private HeaderInterceptorFactory headerInterceptorFactory;
    /**
     * Memoized JWT consumer. It feeds the session authenticator and is also injected directly into
     * the dongle post-flight activity and fragment, so all three refer to one consumer.
     */
    private Provider<org.jose4j.jwt.consumer.JwtConsumer> jwtConsumerProvider;
    private Provider<SessionAuthenticator> authenticationProvider;
    private TokenAuthenticatorFactory tokenAuthenticatorFactory;
    /**
     * The component-wide RetrofitProvider. Nearly every query, repository and converter below
     * calls get() on it, so they all share the instance built on the first call.
     */
    private Provider<RetrofitProvider> serviceBuilderProvider;
    /**
     * Shared AsyncRunner, handed to almost every query and repository, so their background work
     * goes through one runner.
     */
    private Provider<AsyncRunner> asyncRunnerProvider;
    private Provider<RoutingHelper> routingHelperProvider;
    private Provider<NotificationsHelper> notificationsHelperProvider;
    private ErrorResponseConverterFactory errorResponseConverterFactory;
    private VoidResponseCallbackFactory voidResponseCallbackFactory;
    /**
     * Despite its name, this holds the VehicleRepositoryFactory. In initialize it feeds only the
     * authentication callback factory. getVehicleRepository builds its repositories with new
     * rather than through it.
     */
    private VehicleRepositoryFactory vehicleQueryFactory;
    private AuthenticationCallbackFactory authenticationCallbackFactory;
    private StrictVoidResponseCallbackFactory strictVoidResponseCallbackFactory;
    /**
     * One EventBus for the whole component, so events posted by one target reach subscribers set
     * up by the others.
     */
    private Provider<EventBus> eventBusProvider;
    private Provider<AuthenticationManager> authenticationManagerProvider;
    private Provider<Tracker> analyticsProvider;
    /**
     * A single SnackbarOwner shared by MainActivity, TripExportActivity and all the fragments that
     * take one.
     */
    private Provider<SnackbarOwner> snackbarOwnerProvider;
    private Provider<DateTimeZone> timeZoneProvider;
    private Provider<TripRepository> tripRepositoryProvider;
    /**
     * Read only by getTripListAdapter, where it supplies the Locale for the trip list.
     */
    private Provider<Locale> localeProvider;
    private Provider<AddressMaps> addressMapsProvider;
    private Provider<UnitConverter> unitConverterProvider;

    /**
     * Only Builder.build reaches this private constructor, and it first makes sure the builder's
     * module is non-null. initialize can therefore use builder.platformModule without a null
     * check.
     */
    private DaggerApplicationComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * The only public way to start a component. Chain platformModule(...) if needed, then call
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of the steps matters. Each create call captures the current value of the fields
     * passed to it, so a provider must be assigned before any line that hands it on. For example,
     * moving the settingsProvider step below headerInterceptorFactory would pass null into
     * HeaderInterceptorFactory.create. DoubleCheck.provider wraps a provider so that its first
     * get() builds the instance and later calls return that same instance, guarded for concurrent
     * callers. Until then, nothing behind the wrapper is built.
     */
    private void initialize(Builder builder) {
        // Assigned first because the settings, Retrofit and address-map providers below all take
        // it.
        context = ContextFactory.create(builder.platformModule);
        // Settings depends only on the module and the context, so it is the first memoized
        // provider. The header interceptor and token authenticator need it next.
        settingsProvider = DoubleCheck.provider(SettingsFactory.create(builder.platformModule, context));
        headerInterceptorFactory = HeaderInterceptorFactory.create(settingsProvider);
        // Must come before the session authenticator, which receives this provider as its only
        // non-module input.
        jwtConsumerProvider = DoubleCheck.provider(ApiClientFactory.create(builder.platformModule));
        authenticationProvider = DoubleCheck.provider(
                SessionAuthenticatorFactory.create(builder.platformModule, jwtConsumerProvider));
        // Combines the header interceptor, the settings and the session authenticator. It is not
        // memoized itself; its only consumer here is the memoized Retrofit provider on the next
        // step.
        tokenAuthenticatorFactory = TokenAuthenticatorFactory.create(headerInterceptorFactory, settingsProvider,
                authenticationProvider);
        // Retrofit waits until context, header interceptor and token authenticator exist. It is
        // memoized, so those inputs are used once, on the first get() of serviceBuilderProvider.
        // AuthInterceptorFactory is reached through its static instance rather than a field.
        serviceBuilderProvider = DoubleCheck.provider(RetrofitProviderFactory.create(context, headerInterceptorFactory,
                AuthInterceptorFactory.getInstance(), tokenAuthenticatorFactory));
        // Memoized so the routing helper, queries and repositories all share one runner. It must
        // be set before the routing helper on the next step captures it.
        asyncRunnerProvider = DoubleCheck.provider(AsyncRunnerFactory.getInstance());
        routingHelperProvider = DoubleCheck.provider(RoutingHelperFactory.create(builder.platformModule, asyncRunnerProvider));
        // Its position in this method does not matter to the getters, since they run only after
        // the constructor has returned. It does matter that it is set somewhere here, because
        // those getters read this field rather than the builder.
        platformModule = builder.platformModule;
        notificationsHelperProvider = DoubleCheck.provider(NotificationsHelperFactory.create(builder.platformModule));
        // Takes the Retrofit provider, so it has to follow the Retrofit step. The error converters
        // produced through it wrap that shared RetrofitProvider.
        errorResponseConverterFactory = ErrorResponseConverterFactory.create(serviceBuilderProvider);
        voidResponseCallbackFactory = VoidResponseCallbackFactory.create(errorResponseConverterFactory);
        // Its arguments are Retrofit, error converter, query builder, runner and settings, in that
        // order. They match the arguments getVehicleRepository passes with new, but here each
        // comes as a provider.
        vehicleQueryFactory = VehicleRepositoryFactory.create(serviceBuilderProvider, errorResponseConverterFactory,
                QueryBuilderFactory.getInstance(), asyncRunnerProvider, settingsProvider);
        // Combines error conversion, vehicle lookups, the session authenticator and Retrofit. It
        // must follow all four of those assignments.
        authenticationCallbackFactory = AuthenticationCallbackFactory.create(errorResponseConverterFactory,
                vehicleQueryFactory, authenticationProvider, serviceBuilderProvider);
        strictVoidResponseCallbackFactory = StrictVoidResponseCallbackFactory.create(errorResponseConverterFactory);
        // The event bus is set up before the authentication manager because that manager takes it
        // as one of its seven inputs.
        eventBusProvider = DoubleCheck.provider(EventBusFactory.create(builder.platformModule));
        // The authentication manager sits on top of Retrofit, three response-callback factories,
        // the event bus, settings and the runner. It is memoized, so the analytics, trip
        // repository, root screens and queries all share one manager.
        authenticationManagerProvider = DoubleCheck.provider(AuthenticationManagerFactory.create(serviceBuilderProvider,
                voidResponseCallbackFactory, authenticationCallbackFactory, strictVoidResponseCallbackFactory,
                eventBusProvider, settingsProvider, asyncRunnerProvider));
        // Analytics takes the authentication manager, so it must come after it.
        // ScreenNameBuilderFactory.create() supplies a fresh factory for screen names on this one
        // call.
        analyticsProvider = DoubleCheck.provider(AnalyticsHelperFactory.create(builder.platformModule,
                authenticationManagerProvider, ScreenNameBuilderFactory.create(), eventBusProvider));
        // Memoized, so the getInstance() factory is asked for a SnackbarOwner only once per
        // component.
        snackbarOwnerProvider = DoubleCheck.provider(DashboardModuleFactory.getInstance());
        // Must precede addressMapsProvider, which captures this provider two steps later.
        timeZoneProvider = DoubleCheck.provider(TimeZoneFactory.create(builder.platformModule));
        // The trip repository joins Retrofit, query building, pagination, error conversion, the
        // runner and the authentication manager. It is memoized, so the dashboard tiles, trip
        // screens and dialogs all see the same trip data holder.
        tripRepositoryProvider = DoubleCheck.provider(TripRepositoryFactory.create(serviceBuilderProvider,
                QueryBuilderFactory.getInstance(), PaginationHelperFactory.getInstance(),
                errorResponseConverterFactory, asyncRunnerProvider, authenticationManagerProvider));
        localeProvider = DoubleCheck.provider(LocaleFactory.create(builder.platformModule));
        // Built from the module, the platform context and the shared time zone, so address
        // formatting uses the same zone as the trip screens.
        addressMapsProvider = DoubleCheck.provider(AddressMapsFactory.create(builder.platformModule, context, timeZoneProvider));
        // The memoized UnitConverter, shared by every distance-showing view and fragment below.
        unitConverterProvider = DoubleCheck.provider(DistanceUnitFactory.create(builder.platformModule));
    }

    /**
     * Each call makes a new handler through FuelLevelDataHandlerFactory.newHandler() and gives it
     * its own fresh VehicleRepository.
     */
    private FuelLevelDataHandler getFuelLevelDataHandler() {
        return injectFuelLevelDataHandler(FuelLevelDataHandlerFactory.newHandler());
    }

    /**
     * Each call makes a new handler backed by its own VehicleQuery from getConnectedStatusQuery.
     */
    private ConnectedStatusDataHandler getConnectedStatusDataHandler() {
        return injectConnectedStatusDataHandler(ConnectedStatusDataHandlerFactory.create());
    }

    /**
     * A fresh tile owner on each call, with the shared trip repository set as its stats
     * collection.
     */
    private EcoScoreTileOwner getEcoScoreTileOwner() {
        return injectEcoScoreTileOwner(EcoScoreTileOwnerFactory.newInstance());
    }

    /**
     * A fresh owner on each call, holding the shared trip repository and the shared event bus.
     */
    private LastTripOwner getLastTripOwner() {
        return injectLastTripOwner(LastTripOwnerFactory.create());
    }

    /**
     * Returns a NavigationAnalyticsHandler, but fills it through
     * DashboardAnalyticsHandler_MembersInjector. Only the shared analytics tracker is set.
     */
    private NavigationAnalyticsHandler getDashboardAnalyticsHandler() {
        return injectDashboardAnalyticsHandler(AnalyticsHandlerFactory.create());
    }

    /**
     * Built with its constructor rather than a members injector, so the shared authentication
     * manager is its only dependency. Each call returns a new handler.
     */
    private AuthErrorHandler getSessionHandler() {
        return new AuthErrorHandler(authenticationManagerProvider.get());
    }

    /**
     * A fresh odometer tile owner on each call, with only the shared event bus injected.
     */
    private OdometerTileOwner getOdometerTileOwner() {
        return injectOdometerTileOwner(OdometerTileOwnerFactory.newInstance());
    }

    /**
     * A new FeedbackHelper on each call, so DashboardFragment and MoreFragment each hold their
     * own, both reporting through the one shared tracker.
     */
    private FeedbackHelper getFeedbackHelper() {
        return injectFeedbackHelper(FeedbackHelperFactory.newInstance());
    }

    /**
     * Retrofit, the authentication manager and the runner are shared. The ErrorResponseConverter
     * is new on each call, so each repository owns its converter.
     */
    private FuelCostRepository getFuelCostRepository() {
        return new FuelCostRepository(serviceBuilderProvider.get(), authenticationManagerProvider.get(),
                getErrorResponseConverter(), asyncRunnerProvider.get());
    }

    /**
     * The adapter gets its own VehicleRepository and a new FaultCodeMaps on each call. It does not
     * share them with the fragment that receives it.
     */
    private FaultCodesListAdapter getFaultCodesListAdapter() {
        return new FaultCodesListAdapter(getVehicleRepository(), ContextFactory.provideContext(platformModule), new FaultCodeMaps());
    }

    /**
     * A new UiHelper on each call, wrapping the context the module provides.
     */
    private UiHelper getUiHelper() {
        return new UiHelper(ContextFactory.provideContext(platformModule));
    }

    private MoreListAdapter getMoreListAdapter() {
        return new MoreListAdapter(ContextFactory.provideContext(platformModule));
    }

    /**
     * A fresh TripQuery on each call. It shares Retrofit, the runner and the authentication
     * manager, and has its own error converter.
     */
    private TripQuery getTripQuery() {
        return new TripQuery(serviceBuilderProvider.get(), getErrorResponseConverter(), asyncRunnerProvider.get(),
                authenticationManagerProvider.get());
    }

    /**
     * Combines the shared trip repository and locale with a fresh UiHelper, so each trip list has
     * its own helper but reads the same trip data.
     */
    private TripListAdapter getTripListAdapter() {
        return new TripListAdapter(ContextFactory.provideContext(platformModule), tripRepositoryProvider.get(), getUiHelper(),
                localeProvider.get());
    }

    /**
     * The query is created with no arguments and gets its runner only inside
     * injectTripCoordinatesQuery, so it has no runner until this method returns.
     */
    private TripCoordinatesQuery getTripCoordinatesQuery() {
        return injectTripCoordinatesQuery(TripCoordinatesQueryFactory.create());
    }

    private UserAccountSettingsAdapter getUserAccountSettingsAdapter() {
        return new UserAccountSettingsAdapter(ContextFactory.provideContext(platformModule));
    }

    private MapAnnotationAdapter getMapAnnotationAdapter() {
        return new MapAnnotationAdapter(ContextFactory.provideContext(platformModule));
    }

    /**
     * The home, work and other favourite owners are filled through the same
     * FavouriteLocationOwner_MembersInjector. Each receives a separate ActivityContext as its
     * formatter.
     */
    private HomeFavouriteOwner getHomeLocationOwner() {
        return injectHomeLocationOwner(HomeFavouriteOwner_Factory.newInstance());
    }

    private WorkLocationOwner getWorkLocationOwner() {
        return injectWorkLocationOwner(WorkLocationOwnerFactory.create());
    }

    private OtherFavouriteOwner getOtherLocationOwner() {
        return injectOtherLocationOwner(OtherFavouriteOwner_Factory.newInstance());
    }

    /**
     * A fresh query on each call, with the shared runner set as its scheduler after construction.
     */
    private FavouriteLocationQuery getFavouriteLocationQuery() {
        return injectFavouriteLocationQuery(FavouriteLocationQueryFactory.create());
    }

    /**
     * Builds three levels in one call: a new handler, then a new FavouriteLocationQuery for it,
     * then the shared runner set inside that query.
     */
    private SavedFavouriteLocationsHandler getSavedFavouriteLocationsHandler() {
        return injectSavedFavouriteLocationsHandler(SavedFavouriteLocationsHandlerFactory.newInstance());
    }

    /**
     * A fresh owner on each call, with its own ActivityContext as formatter.
     */
    private RouteDistanceOwner getRouteDistanceOwner() {
        return injectRouteDistanceOwner(RouteDistanceOwnerFactory.create());
    }

    private HereToThereAnalyticsHandler getHereToThereAnalyticsHandler() {
        return injectHereToThereAnalyticsHandler(HereToThereAnalyticsHandlerFactory.newInstance());
    }

    /**
     * Unlike most queries here, it gets only Retrofit and the runner, with no authentication
     * manager and no error converter.
     */
    private BadgesQuery getBadgesQuery() {
        return new BadgesQuery(serviceBuilderProvider.get(), asyncRunnerProvider.get());
    }

    /**
     * Built like getFuelCostRepository: shared Retrofit, authentication manager and runner, plus a
     * converter created for this repository alone.
     */
    private LeaderboardRepository getLeaderboardRepository() {
        return new LeaderboardRepository(serviceBuilderProvider.get(), authenticationManagerProvider.get(),
                getErrorResponseConverter(), asyncRunnerProvider.get());
    }

    /**
     * Same four inputs as the leaderboard repository, with a new DriverStatsQuery and its own
     * converter on each call.
     */
    private DriverStatsQuery getDriverStatsQuery() {
        return new DriverStatsQuery(serviceBuilderProvider.get(), authenticationManagerProvider.get(),
                getErrorResponseConverter(), asyncRunnerProvider.get());
    }

    /**
     * Not memoized here, unlike the routing helper. Each call asks MapsHelperFactory for a helper
     * built from the module, passing in the shared runner.
     */
    private MapsHelper getMapsHelper() {
        return MapsHelperFactory.mapsHelperFromModule(platformModule, asyncRunnerProvider.get());
    }

    /**
     * A new receiver on each call, each with its own ActionBarController. Every activity, and each
     * fragment that asks for one, therefore holds a separate receiver object.
     */
    private InternetConnectivityBroadcastReceiver getInternetConnectivityBroadcastReceiver() {
        return injectInternetConnectivityBroadcastReceiver(InternetConnectivityBroadcastReceiverFactory.create());
    }

    /**
     * Returns a DriverIdQuery that shares Retrofit and the runner. It takes no error converter or
     * authentication manager.
     */
    private DriverIdQuery getFnolQuery() {
        return new DriverIdQuery(serviceBuilderProvider.get(), asyncRunnerProvider.get());
    }

    private ConsentQuery getConsentQuery() {
        return new ConsentQuery(serviceBuilderProvider.get(), asyncRunnerProvider.get());
    }

    /**
     * The coordinator is built with the Settings current at the time of the call, then given the
     * shared event bus. Each caller gets its own coordinator, so the activities that take one do
     * not share coordinator state through this component.
     */
    private ToplevelCoordinator getToplevelCoordinator() {
        return injectDashboardCoordinator(ToplevelCoordinatorFactory.newInstance(settingsProvider.get()));
    }

    /**
     * A new converter on each call, wrapping the shared RetrofitProvider. Every query built below
     * calls this once, so no two queries share a converter.
     */
    private ErrorResponseConverter getErrorResponseConverter() {
        return new ErrorResponseConverter(serviceBuilderProvider.get());
    }

    private FitmentGuideRepository getFitmentGuideRepository() {
        return new FitmentGuideRepository(serviceBuilderProvider.get(), getErrorResponseConverter(), asyncRunnerProvider.get());
    }

    /**
     * The same arguments, in the same order, as vehicleQueryFactory receives in initialize. Here,
     * however, a new QueryBuilder and a new converter are created on every call. For example,
     * DashboardFragment ends up holding four separate repositories: its own, and one each inside
     * the fault, vehicle-data and fuel-level handlers.
     */
    private VehicleRepository getVehicleRepository() {
        return new VehicleRepository(serviceBuilderProvider.get(), getErrorResponseConverter(), new QueryBuilder(),
                asyncRunnerProvider.get(), settingsProvider.get());
    }

    /**
     * The QueryBuilder comes last in this constructor, while VehicleRepository takes it third.
     * Keep that in mind when changing either signature. Each call creates a new query.
     */
    private DeviceQuery getDeviceQuery() {
        return new DeviceQuery(serviceBuilderProvider.get(), authenticationManagerProvider.get(),
                getErrorResponseConverter(), asyncRunnerProvider.get(), new QueryBuilder());
    }

    /**
     * Each call wraps the module's context in a new ActivityContext. The favourite-location
     * owners, the route distance owner and FindMyCarFragment each get their own.
     */
    private ActivityContext getActivityContext() {
        return new ActivityContext(ContextFactory.provideContext(platformModule));
    }

    /**
     * The validator is created empty, and a new PatternValidator is set on it afterwards.
     * LoginFormFragment and ResetPasswordUpdateFormFragment therefore each get separate validator
     * objects.
     */
    private ApiTokenRequestValidator getApiTokenRequestValidator() {
        return injectApiTokenRequestValidator(ApiTokenRequestValidatorFactory.newInstance());
    }

    /**
     * Gets both a PatternValidator and a PhoneNumberValidator, each newly created, through
     * injectRegistrationValidator.
     */
    private RegistrationValidator getRegistrationValidator() {
        return injectRegistrationValidator(RegistrationValidatorFactory.newInstance());
    }

    private FieldValidator getFieldValidator() {
        return injectFieldValidator(FieldValidatorFactory.newInstance());
    }

    /**
     * A fresh handler on each call, with its own VehicleRepository and the shared Settings.
     */
    private FaultDataHandler getFaultDataHandler() {
        return injectFaultDataHandler(FaultDataHandlerFactory.create());
    }

    /**
     * Wires a DeviceQuery, a DriverIdQuery (from getFnolQuery), the Settings and the event bus
     * into a new handler. The two queries are new for this handler alone.
     */
    private DeviceDataHandler getDeviceDataHandler() {
        return injectDeviceDataHandler(DeviceDataHandlerFactory.create());
    }

    /**
     * Despite its name, this returns a plain VehicleQuery: shared Retrofit and runner, plus a
     * converter of its own.
     */
    private VehicleQuery getConnectedStatusQuery() {
        return new VehicleQuery(serviceBuilderProvider.get(), getErrorResponseConverter(),
                asyncRunnerProvider.get());
    }

    /**
     * The handler's fuel-level query is a VehicleRepository and its faults query is a
     * VehicleQuery, both newly built for it.
     */
    private VehicleDataHandler getVehicleDataHandler() {
        return injectVehicleDataHandler(VehicleDataHandlerFactory.newHandler());
    }

    /**
     * A fresh handler on each call, pointed at the shared trip repository.
     */
    private LastTripHandler getLastTripHandler() {
        return injectLastTripHandler(LastTripHandlerFactory.newHandler());
    }

    private BatteryTileOwner getBatteryTileOwner() {
        return injectBatteryTileOwner(BatteryTileOwnerFactory.newInstance());
    }

    /**
     * A new FaultCodeMaps is made for each owner, while the Settings are shared.
     */
    private FaultCodesOwner getFaultCodesOwner() {
        return injectFaultCodesOwner(FaultCodesOwnerFactory.create());
    }

    /**
     * Gets a maps helper built per call, so each overview location owner has its own MapsHelper.
     */
    private OverviewLocationOwner getOverviewLocationOwner() {
        return injectOverviewLocationOwner(OverviewLocationOwnerFactory.newInstance());
    }

    private ToolbarOwner getToolbarOwner() {
        return injectToolbarOwner(ToolbarOwnerFactory.newInstance());
    }

    /**
     * Like getDeviceQuery, this puts the new QueryBuilder last, and creates a new converter for
     * each query.
     */
    private DriverScoreQuery getDriverScoreQuery() {
        return new DriverScoreQuery(serviceBuilderProvider.get(), authenticationManagerProvider.get(),
                getErrorResponseConverter(), asyncRunnerProvider.get(), new QueryBuilder());
    }

    private ScoreSummaryHandler getScoreSummaryHandler() {
        return injectScoreSummaryHandler(ScoreSummaryHandlerFactory.create());
    }

    /**
     * Built with its constructor and a new FitmentGuideRepository. No members-injection step
     * follows.
     */
    private FitmentDataHandler getFitmentGuideHandler() {
        return new FitmentDataHandler(getFitmentGuideRepository());
    }

    /**
     * Sets the receiver's field to a new ActionBarController. Nothing else is injected into it.
     */
    private InternetConnectivityBroadcastReceiver injectInternetConnectivityBroadcastReceiver(
            InternetConnectivityBroadcastReceiver receiver) {
        InternetConnectivityBroadcastReceiver_MembersInjector.injectReceiverField(receiver,
                new ActionBarController());
        return receiver;
    }

    /**
     * The FavouriteLocationQuery's only injected field is the shared runner, set as its scheduler.
     */
    private FavouriteLocationQuery injectFavouriteLocationQuery(FavouriteLocationQuery query) {
        FavouriteLocationQuery_MembersInjector.injectScheduler(query, asyncRunnerProvider.get());
        return query;
    }

    private TripCoordinatesQuery injectTripCoordinatesQuery(TripCoordinatesQuery query) {
        TripCoordinatesQuery_MembersInjector.injectTaskRunner(query, asyncRunnerProvider.get());
        return query;
    }

    /**
     * Each FieldValidator gets its own new PatternValidator. No other field is set.
     */
    private FieldValidator injectFieldValidator(FieldValidator fieldValidator) {
        FieldValidator_MembersInjector.injectPatternValidator(fieldValidator, new PatternValidator());
        return fieldValidator;
    }

    private ApiTokenRequestValidator injectApiTokenRequestValidator(ApiTokenRequestValidator apiTokenRequestValidator) {
        ApiTokenRequestValidator_MembersInjector.injectPatternValidator(apiTokenRequestValidator, new PatternValidator());
        return apiTokenRequestValidator;
    }

    /**
     * Sets two fields, each with a newly created validator: the pattern validator first, then the
     * phone-number validator.
     */
    private RegistrationValidator injectRegistrationValidator(RegistrationValidator registrationValidator) {
        RegistrationValidator_MembersInjector.injectPatternValidator(registrationValidator, new PatternValidator());
        RegistrationValidator_MembersInjector.injectPhoneNumberValidator(registrationValidator,
                new PhoneNumberValidator());
        return registrationValidator;
    }

    /**
     * The handler's query comes from getFavouriteLocationQuery, so each handler holds its own
     * query, while the runner inside it is shared.
     */
    private SavedFavouriteLocationsHandler injectSavedFavouriteLocationsHandler(SavedFavouriteLocationsHandler handler) {
        SavedFavouriteLocationsHandler_MembersInjector.injectFavouriteLocationQuery(handler,
                getFavouriteLocationQuery());
        return handler;
    }

    /**
     * Only the shared analytics tracker is set.
     */
    private HereToThereAnalyticsHandler injectHereToThereAnalyticsHandler(HereToThereAnalyticsHandler handler) {
        HereToThereAnalyticsHandler_MembersInjector.injectAnalytics(handler, analyticsProvider.get());
        return handler;
    }

    /**
     * The home owner's formatter is a new ActivityContext. Work and other owners follow the same
     * pattern below.
     */
    private HomeFavouriteOwner injectHomeLocationOwner(HomeFavouriteOwner owner) {
        FavouriteLocationOwner_MembersInjector.injectFormatter(owner, getActivityContext());
        return owner;
    }

    private OtherFavouriteOwner injectOtherLocationOwner(OtherFavouriteOwner owner) {
        FavouriteLocationOwner_MembersInjector.injectFormatter(owner, getActivityContext());
        return owner;
    }

    private RouteDistanceOwner injectRouteDistanceOwner(RouteDistanceOwner owner) {
        RouteDistanceOwner_MembersInjector.injectFormatter(owner, getActivityContext());
        return owner;
    }

    private WorkLocationOwner injectWorkLocationOwner(WorkLocationOwner owner) {
        FavouriteLocationOwner_MembersInjector.injectFormatter(owner, getActivityContext());
        return owner;
    }

    /**
     * Despite its name, it fills a ToplevelCoordinator, and only with the shared event bus.
     * Settings were already passed in through the constructor.
     */
    private ToplevelCoordinator injectDashboardCoordinator(ToplevelCoordinator coordinator) {
        DashboardCoordinator_MembersInjector.injectEventBus(coordinator, eventBusProvider.get());
        return coordinator;
    }

    /**
     * The handler's query is a new VehicleQuery for this handler.
     */
    private ConnectedStatusDataHandler injectConnectedStatusDataHandler(ConnectedStatusDataHandler handler) {
        ConnectedStatusDataHandler_MembersInjector.injectQuery(handler, getConnectedStatusQuery());
        return handler;
    }

    /**
     * The handler gets a new VehicleRepository as its query and the shared Settings. Nothing else
     * is set.
     */
    private FaultDataHandler injectFaultDataHandler(FaultDataHandler handler) {
        FaultDataHandler_MembersInjector.injectQuery(handler, getVehicleRepository());
        FaultDataHandler_MembersInjector.injectSettings(handler, settingsProvider.get());
        return handler;
    }

    /**
     * The fuel-level handler's only dependency is a new VehicleRepository.
     */
    private FuelLevelDataHandler injectFuelLevelDataHandler(FuelLevelDataHandler handler) {
        FuelLevelDataHandler_MembersInjector.injectQuery(handler, getVehicleRepository());
        return handler;
    }

    private NavigationAnalyticsHandler injectDashboardAnalyticsHandler(NavigationAnalyticsHandler handler) {
        DashboardAnalyticsHandler_MembersInjector.injectAnalytics(handler, analyticsProvider.get());
        return handler;
    }

    /**
     * Four fields are set: a new DeviceQuery, a new DriverIdQuery, the shared Settings and the
     * shared event bus.
     */
    private DeviceDataHandler injectDeviceDataHandler(DeviceDataHandler handler) {
        DeviceDataHandler_MembersInjector.injectDeviceQuery(handler, getDeviceQuery());
        DeviceDataHandler_MembersInjector.injectFnolQuery(handler, getFnolQuery());
        DeviceDataHandler_MembersInjector.injectSettings(handler, settingsProvider.get());
        DeviceDataHandler_MembersInjector.injectEventBus(handler, eventBusProvider.get());
        return handler;
    }

    /**
     * A new DriverScoreQuery with its own converter.
     */
    private ScoreSummaryHandler injectScoreSummaryHandler(ScoreSummaryHandler handler) {
        ScoreSummaryHandler_MembersInjector.injectQuery(handler, getDriverScoreQuery());
        return handler;
    }

    /**
     * The shared trip repository is set as the handler's trip collection, so its last-trip data
     * comes from the same holder as the rest of the dashboard.
     */
    private LastTripHandler injectLastTripHandler(LastTripHandler handler) {
        LastTripHandler_MembersInjector.injectTripCollection(handler, tripRepositoryProvider.get());
        return handler;
    }

    /**
     * Two queries of different classes go in: a VehicleRepository for fuel level and a
     * VehicleQuery for faults.
     */
    private VehicleDataHandler injectVehicleDataHandler(VehicleDataHandler handler) {
        VehicleDataHandler_MembersInjector.injectFuelLevelQuery(handler, getVehicleRepository());
        VehicleDataHandler_MembersInjector.injectFaultsQuery(handler, getConnectedStatusQuery());
        return handler;
    }

    /**
     * The toolbar owner gets only the shared event bus.
     */
    private ToolbarOwner injectToolbarOwner(ToolbarOwner owner) {
        ToolbarOwner_MembersInjector.injectEventBus(owner, eventBusProvider.get());
        return owner;
    }

    /**
     * The battery and eco-score tile owners both take the shared trip repository as their stats
     * collection, so they read the same object.
     */
    private BatteryTileOwner injectBatteryTileOwner(BatteryTileOwner owner) {
        BatteryTileOwner_MembersInjector.injectStatsCollection(owner, tripRepositoryProvider.get());
        return owner;
    }

    private EcoScoreTileOwner injectEcoScoreTileOwner(EcoScoreTileOwner owner) {
        EcoScoreTileOwner_MembersInjector.injectStatsCollection(owner, tripRepositoryProvider.get());
        return owner;
    }

    /**
     * A new FaultCodeMaps per owner, alongside the shared Settings.
     */
    private FaultCodesOwner injectFaultCodesOwner(FaultCodesOwner owner) {
        FaultCodesOwner_MembersInjector.injectFaultCodeMaps(owner, new FaultCodeMaps());
        FaultCodesOwner_MembersInjector.injectSettings(owner, settingsProvider.get());
        return owner;
    }

    /**
     * Trip collection and event bus are both the shared instances.
     */
    private LastTripOwner injectLastTripOwner(LastTripOwner owner) {
        LastTripOwner_MembersInjector.injectTripCollection(owner, tripRepositoryProvider.get());
        LastTripOwner_MembersInjector.injectEventBus(owner, eventBusProvider.get());
        return owner;
    }

    /**
     * The owner's MapsHelper is built per call, not shared with other owners.
     */
    private OverviewLocationOwner injectOverviewLocationOwner(OverviewLocationOwner owner) {
        OverviewLocationOwner_MembersInjector.injectMapsHelper(owner, getMapsHelper());
        return owner;
    }

    /**
     * The odometer tile owner gets only the shared event bus.
     */
    private OdometerTileOwner injectOdometerTileOwner(OdometerTileOwner owner) {
        OdometerTileOwner_MembersInjector.injectEventBus(owner, eventBusProvider.get());
        return owner;
    }

    /**
     * Only the shared tracker is set.
     */
    private FeedbackHelper injectFeedbackHelper(FeedbackHelper feedbackHelper) {
        FeedbackHelper_MembersInjector.injectTracker(feedbackHelper, analyticsProvider.get());
        return feedbackHelper;
    }

    /**
     * The four AbstractRootAppCompatActivity setters come first here, as in every activity
     * injector below. Each activity method repeats them instead of calling
     * injectAbstractRootAppCompatActivity, and each gets a new connectivity receiver. After that,
     * AboutActivity receives only the analytics tracker.
     */
    private AboutActivity injectAboutActivity(AboutActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        AboutActivity_MembersInjector.injectAnalyticsHelper(activity, analyticsProvider.get());
        return activity;
    }

    /**
     * AboutLicensesActivity needs nothing beyond the four base fields.
     */
    private AboutLicensesActivity injectAboutLicensesActivity(AboutLicensesActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        return activity;
    }

    /**
     * The repository and the device query are both new for this activity, each with its own
     * converter.
     */
    private DashboardTileDetailActivity injectDashboardTileDetailActivity(DashboardTileDetailActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        DashboardTileDetailActivity_MembersInjector.injectQuery(activity, getVehicleRepository());
        DashboardTileDetailActivity_MembersInjector.injectDeviceQuery(activity, getDeviceQuery());
        return activity;
    }

    /**
     * Base fields, then only the shared analytics tracker.
     */
    private DriverSummaryActivity injectDriverSummaryActivity(DriverSummaryActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        DriverSummaryActivity_MembersInjector.injectAnalyticsHelper(activity, analyticsProvider.get());
        return activity;
    }

    /**
     * The activity's repository, tracker and fault maps are set after the base fields. The
     * FaultCodeMaps and the VehicleRepository are new objects.
     */
    private FaultDetailActivity injectFaultDetailActivity(FaultDetailActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        FaultDetailActivity_MembersInjector.injectQuery(activity, getVehicleRepository());
        FaultDetailActivity_MembersInjector.injectAnalyticsHelper(activity, analyticsProvider.get());
        FaultDetailActivity_MembersInjector.injectFaultMaps(activity, new FaultCodeMaps());
        return activity;
    }

    /**
     * Beyond the base fields, this activity takes the shared runner, a new FitmentGuideRepository,
     * a new VehicleRepository, the shared tracker and a new DeviceQuery. Each of the three data
     * objects carries its own converter.
     */
    private FitmentGuideActivity injectFitmentGuideActivity(FitmentGuideActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        FitmentGuideActivity_MembersInjector.injectExecutor(activity, asyncRunnerProvider.get());
        FitmentGuideActivity_MembersInjector.injectFitmentQuery(activity, getFitmentGuideRepository());
        FitmentGuideActivity_MembersInjector.injectVehicleQuery(activity, getVehicleRepository());
        FitmentGuideActivity_MembersInjector.injectAnalyticsHelper(activity, analyticsProvider.get());
        FitmentGuideActivity_MembersInjector.injectQuery(activity, getDeviceQuery());
        return activity;
    }

    /**
     * The coordinator is built for this activity alone, so its state is not shared with the
     * naming, personalize, tag-trips, export or odometer activities.
     */
    private FnolActivity injectFnolActivity(FnolActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        FnolActivity_MembersInjector.injectStateCoordinator(activity, getToplevelCoordinator());
        FnolActivity_MembersInjector.injectAnalyticsHelper(activity, analyticsProvider.get());
        return activity;
    }

    /**
     * InAppSettingsActivity needs nothing beyond the four base fields.
     */
    private InAppSettingsActivity injectInAppSettingsActivity(InAppSettingsActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        return activity;
    }

    /**
     * Settings are set twice, once as the base field and once as LauncherActivity's own field.
     * Both receive the same memoized instance.
     */
    private LauncherActivity injectLauncherActivity(LauncherActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        LauncherActivity_MembersInjector.injectExecutor(activity, asyncRunnerProvider.get());
        LauncherActivity_MembersInjector.injectAnalyticsHelper(activity, analyticsProvider.get());
        LauncherActivity_MembersInjector.injectSettings(activity, settingsProvider.get());
        return activity;
    }

    /**
     * The user query is a DriverIdQuery and the SMS alert query is a ConsentQuery, both new for
     * this activity. Settings again reach both the base field and the activity's own field.
     */
    private LoginActivity injectLoginActivity(LoginActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        LoginActivity_MembersInjector.injectAnalyticsHelper(activity, analyticsProvider.get());
        LoginActivity_MembersInjector.injectUserQuery(activity, getFnolQuery());
        LoginActivity_MembersInjector.injectSettings(activity, settingsProvider.get());
        LoginActivity_MembersInjector.injectSmsAlertQuery(activity, getConsentQuery());
        return activity;
    }

    /**
     * Receives the same memoized JWT consumer that the session authenticator uses.
     */
    private LoginDonglePostflightActivity injectLoginDonglePostflightActivity(LoginDonglePostflightActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        LoginDonglePostflightActivity_MembersInjector.injectVehicleQuery(activity, getVehicleRepository());
        LoginDonglePostflightActivity_MembersInjector.injectJwtConsumer(activity, jwtConsumerProvider.get());
        return activity;
    }

    /**
     * Takes the shared notifications helper, also given to the application, and the shared
     * SnackbarOwner. Settings are set in both the base and the MainActivity fields.
     */
    private MainActivity injectMainActivity(MainActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        MainActivity_MembersInjector.injectAnalyticsHelper(activity, analyticsProvider.get());
        MainActivity_MembersInjector.injectNotificationsHelper(activity, notificationsHelperProvider.get());
        MainActivity_MembersInjector.injectSettings(activity, settingsProvider.get());
        MainActivity_MembersInjector.injectUserQuery(activity, getFnolQuery());
        MainActivity_MembersInjector.injectSnackbarOwner(activity, snackbarOwnerProvider.get());
        return activity;
    }

    /**
     * Besides the base fields, only a new DeviceQuery.
     */
    private MyCarActivity injectMyCarActivity(MyCarActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        MyCarActivity_MembersInjector.injectQuery(activity, getDeviceQuery());
        return activity;
    }

    /**
     * Gets its own coordinator and the shared tracker.
     */
    private NamingMyCarActivity injectNamingMyCarActivity(NamingMyCarActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        NamingMyCarActivity_MembersInjector.injectStateCoordinator(activity, getToplevelCoordinator());
        NamingMyCarActivity_MembersInjector.injectAnalyticsHelper(activity, analyticsProvider.get());
        return activity;
    }

    /**
     * Onboarding screens need nothing beyond the base fields.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        return activity;
    }

    private OnboardingMoreActivity injectOnboardingMoreActivity(OnboardingMoreActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        return activity;
    }

    /**
     * A new PermissionsHelper for this activity, plus Settings set a second time into its own
     * field.
     */
    private PermissionsActivity injectPermissionsActivity(PermissionsActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        PermissionsActivity_MembersInjector.injectPermissionsHelper(activity, new PermissionsHelper());
        PermissionsActivity_MembersInjector.injectSettings(activity, settingsProvider.get());
        return activity;
    }

    /**
     * The same two extras as the naming activity: its own coordinator and the shared tracker.
     */
    private PersonalizeMyCarActivity injectPersonalizeMyCarActivity(PersonalizeMyCarActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        PersonalizeMyCarActivity_MembersInjector.injectStateCoordinator(activity, getToplevelCoordinator());
        PersonalizeMyCarActivity_MembersInjector.injectAnalyticsHelper(activity, analyticsProvider.get());
        return activity;
    }

    /**
     * The base fields are all it receives.
     */
    private RegistrationActivity injectRegistrationActivity(RegistrationActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        return activity;
    }

    /**
     * The activity gets a new VerificationTokenParser through the setter named injectUriMaps.
     */
    private RegistrationCompletionActivity injectRegistrationCompletionActivity(RegistrationCompletionActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        RegistrationCompletionActivity_MembersInjector.injectUriMaps(activity,
                new VerificationTokenParser());
        return activity;
    }

    /**
     * Only the base fields.
     */
    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        return activity;
    }

    /**
     * Its own coordinator, Settings set a second time into the activity's own field, and the
     * shared tracker.
     */
    private TagTripsActivity injectTagTripsActivity(TagTripsActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        TagTripsActivity_MembersInjector.injectStateCoordinator(activity, getToplevelCoordinator());
        TagTripsActivity_MembersInjector.injectSettings(activity, settingsProvider.get());
        TagTripsActivity_MembersInjector.injectAnalyticsHelper(activity, analyticsProvider.get());
        return activity;
    }

    /**
     * Only the base fields. The trip detail fragments are filled separately.
     */
    private TripDetailActivity injectTripDetailActivity(TripDetailActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        return activity;
    }

    /**
     * Gets its own coordinator, the shared Settings, tracker and SnackbarOwner, and a new
     * TripQuery.
     */
    private TripExportActivity injectTripExportActivity(TripExportActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        TripExportActivity_MembersInjector.injectStateCoordinator(activity, getToplevelCoordinator());
        TripExportActivity_MembersInjector.injectSettings(activity, settingsProvider.get());
        TripExportActivity_MembersInjector.injectAnalyticsHelper(activity, analyticsProvider.get());
        TripExportActivity_MembersInjector.injectSnackbarOwner(activity, snackbarOwnerProvider.get());
        TripExportActivity_MembersInjector.injectTripsQuery(activity, getTripQuery());
        return activity;
    }

    /**
     * Its own coordinator and the shared tracker after the base fields.
     */
    private UpdateOdometerActivity injectUpdateOdometerActivity(UpdateOdometerActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        UpdateOdometerActivity_MembersInjector.injectStateCoordinator(activity, getToplevelCoordinator());
        UpdateOdometerActivity_MembersInjector.injectAnalyticsHelper(activity, analyticsProvider.get());
        return activity;
    }

    /**
     * Settings and the event bus each reach this activity through two setters, the base one and
     * its own. Both hand over the same memoized instances. A new ConsentQuery comes last.
     */
    private UpgradingUserActivity injectUpgradingUserActivity(UpgradingUserActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        UpgradingUserActivity_MembersInjector.injectSettings(activity, settingsProvider.get());
        UpgradingUserActivity_MembersInjector.injectGlobalEventBus(activity, eventBusProvider.get());
        UpgradingUserActivity_MembersInjector.injectSmsAlertQuery(activity, getConsentQuery());
        return activity;
    }

    /**
     * The base fields are all it receives.
     */
    private UserAccountSettingsActivity injectUserAccountSettingsActivity(UserAccountSettingsActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        return activity;
    }

    /**
     * Besides the base fields, only the shared tracker.
     */
    private WarningLightsActivity injectWarningLightsActivity(WarningLightsActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        WarningLightsActivity_MembersInjector.injectAnalyticsTracker(activity, analyticsProvider.get());
        return activity;
    }

    /**
     * The adapter's only dependency is the shared DateTimeZone.
     */
    private TripEventsAdapter injectTripEventsAdapter(TripEventsAdapter adapter) {
        TripEventsAdapter_MembersInjector.injectTimeZone(adapter, timeZoneProvider.get());
        return adapter;
    }

    /**
     * The Retrofit provider is handed over as the manager's API factory, next to the shared
     * Settings and event bus.
     */
    private PushNotificationManager injectPushNotificationManager(PushNotificationManager pushNotificationManager) {
        PushNotificationManager_MembersInjector.injectSettings(pushNotificationManager, settingsProvider.get());
        PushNotificationManager_MembersInjector.injectEventBus(pushNotificationManager, eventBusProvider.get());
        PushNotificationManager_MembersInjector.injectApiFactory(pushNotificationManager, serviceBuilderProvider.get());
        return pushNotificationManager;
    }

    /**
     * The application receives the shared Retrofit, routing helper, Settings and notifications
     * helper, plus three objects made for this call: a new SchemaMigrator, a per-call MapsHelper
     * and a startup helper from the module.
     */
    private ConnectedCarApplication injectConnectedCarApplication(ConnectedCarApplication application) {
        ConnectedCarApplication_MembersInjector.injectRetrofitProvider(application, serviceBuilderProvider.get());
        ConnectedCarApplication_MembersInjector.injectRoutingHelper(application, routingHelperProvider.get());
        ConnectedCarApplication_MembersInjector.injectSchemaMigrator(application, new SchemaMigrator());
        ConnectedCarApplication_MembersInjector.injectMapsHelper(application, getMapsHelper());
        ConnectedCarApplication_MembersInjector.injectSettings(application, settingsProvider.get());
        // The startup helper comes from the module through a static call, not through a field
        // provider.
        ConnectedCarApplication_MembersInjector.injectInitializer(application,
                StartupHelperFactory.provideStartupHelper(platformModule));
        ConnectedCarApplication_MembersInjector.injectNotificationsHelper(application, notificationsHelperProvider.get());
        return application;
    }

    /**
     * The coordinator's only dependency is a new BadgesQuery.
     */
    private BadgesCoordinator injectBadgesCoordinator(BadgesCoordinator coordinator) {
        BadgesCoordinator_MembersInjector.injectQueries(coordinator, getBadgesQuery());
        return coordinator;
    }

    /**
     * The nested recognizer takes only the shared time zone.
     */
    private BadgesRecognizer.TripTimeRangeRecognizer injectTripTimeRangeRecognizer(
            BadgesRecognizer.TripTimeRangeRecognizer recognizer) {
        BadgesRecognizer_TripTimeRangeRecognizer_MembersInjector.injectTimezone(recognizer, timeZoneProvider.get());
        return recognizer;
    }

    /**
     * Sets the same four base fields that every concrete activity injector sets before its own.
     */
    private AbstractRootAppCompatActivity injectAbstractRootAppCompatActivity(AbstractRootAppCompatActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        return activity;
    }

    /**
     * Only the authentication manager is set on the root fragment.
     */
    private AbstractRootFragment injectAbstractRootFragment(AbstractRootFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        return fragment;
    }

    /**
     * The list-fragment base takes only the authentication manager, through its own injector
     * class.
     */
    private AbstractRootListFragment injectAbstractRootListFragment(AbstractRootListFragment fragment) {
        AbstractRootListFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        return fragment;
    }

    /**
     * The recycler base gets a new scroll listener, so no two recycler fragments share one, and
     * then the authentication manager.
     */
    private AbstractRootRecyclerFragment injectAbstractRootRecyclerFragment(AbstractRootRecyclerFragment fragment) {
        AbstractRootRecyclerFragment_MembersInjector.setScrollListener(fragment,
                new InfiniteScrollRecyclerOnScrollListener());
        AbstractRootRecyclerFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        return fragment;
    }

    /**
     * SettingsFragment receives only Settings and no authentication manager.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
        SettingsFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        return fragment;
    }

    /**
     * The JWT consumer is passed to the setter named injectDongleManager. It is the same memoized
     * instance given to LoginDonglePostflightActivity.
     */
    private DonglePostflightFragment injectDonglePostflightFragment(DonglePostflightFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        DonglePostflightFragment_MembersInjector.injectDongleManager(fragment, jwtConsumerProvider.get());
        return fragment;
    }

    /**
     * Base authentication manager, then the shared tracker.
     */
    private DonglePreflightFragment injectDonglePreflightFragment(DonglePreflightFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        DonglePreflightFragment_MembersInjector.injectAnalyticsTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    /**
     * The achieve, badges and leaderboard fragments each get the shared SnackbarOwner as their UI
     * field and a connectivity receiver of their own.
     */
    private AchieveFragment injectAchieveFragment(AchieveFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        AchieveFragment_MembersInjector.injectAnalytics(fragment, analyticsProvider.get());
        AchieveFragment_MembersInjector.injectUi(fragment, snackbarOwnerProvider.get());
        AchieveFragment_MembersInjector.injectConnectivityReceiver(fragment, getInternetConnectivityBroadcastReceiver());
        return fragment;
    }

    /**
     * No base setter is called here, so this dialog fragment receives no authentication manager,
     * only the tracker.
     */
    private BadgeDetailsDialogFragment injectBadgeDetailsDialogFragment(BadgeDetailsDialogFragment fragment) {
        BadgeDetailsDialogFragment_MembersInjector.injectAnalytics(fragment, analyticsProvider.get());
        return fragment;
    }

    /**
     * Same three extras as AchieveFragment: shared tracker, shared SnackbarOwner and a fresh
     * receiver.
     */
    private BadgesFragment injectBadgesFragment(BadgesFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        BadgesFragment_MembersInjector.injectAnalytics(fragment, analyticsProvider.get());
        BadgesFragment_MembersInjector.injectUi(fragment, snackbarOwnerProvider.get());
        BadgesFragment_MembersInjector.injectConnectivityReceiver(fragment, getInternetConnectivityBroadcastReceiver());
        return fragment;
    }

    /**
     * This is the widest fragment after the dashboard and the map screen. The shared UnitConverter
     * goes to injectRepository, a new VehicleRepository to injectStatsQuery, a new
     * LeaderboardRepository to injectBadgeQuery and a new DeviceQuery to injectLeaderboardQuery.
     * The UI helper, receiver and three data objects are all newly built.
     */
    private LeaderboardFragment injectLeaderboardFragment(LeaderboardFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        LeaderboardFragment_MembersInjector.injectAnalytics(fragment, analyticsProvider.get());
        LeaderboardFragment_MembersInjector.injectUi(fragment, snackbarOwnerProvider.get());
        LeaderboardFragment_MembersInjector.injectUiHelper(fragment, getUiHelper());
        LeaderboardFragment_MembersInjector.injectRepository(fragment, unitConverterProvider.get());
        LeaderboardFragment_MembersInjector.injectConnectivityReceiver(fragment, getInternetConnectivityBroadcastReceiver());
        LeaderboardFragment_MembersInjector.injectStatsQuery(fragment, getVehicleRepository());
        LeaderboardFragment_MembersInjector.injectBadgeQuery(fragment, getLeaderboardRepository());
        LeaderboardFragment_MembersInjector.injectLeaderboardQuery(fragment, getDeviceQuery());
        return fragment;
    }

    /**
     * The UI helper here is a new ActionBarController, not a UiHelper. The trip repository,
     * tracker, SnackbarOwner and Settings are the shared instances.
     */
    private BatteryHealthFragment injectBatteryHealthFragment(BatteryHealthFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        BatteryHealthFragment_MembersInjector.injectConnectivityReceiver(fragment, getInternetConnectivityBroadcastReceiver());
        BatteryHealthFragment_MembersInjector.injectQuery(fragment, getVehicleRepository());
        BatteryHealthFragment_MembersInjector.injectUiHelper(fragment, new ActionBarController());
        BatteryHealthFragment_MembersInjector.injectCollection(fragment, tripRepositoryProvider.get());
        BatteryHealthFragment_MembersInjector.injectAnalytics(fragment, analyticsProvider.get());
        BatteryHealthFragment_MembersInjector.injectMessageHelper(fragment, snackbarOwnerProvider.get());
        BatteryHealthFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        return fragment;
    }

    /**
     * Uses the list-fragment base setter. The adapter built by getFaultCodesListAdapter holds one
     * VehicleRepository, and the fragment's own query field gets a second, separate one.
     */
    private FaultCodesFragment injectFaultCodesFragment(FaultCodesFragment fragment) {
        AbstractRootListFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        FaultCodesFragment_MembersInjector.injectAnalytics(fragment, analyticsProvider.get());
        FaultCodesFragment_MembersInjector.injectAdapter(fragment, getFaultCodesListAdapter());
        FaultCodesFragment_MembersInjector.injectQuery(fragment, getVehicleRepository());
        FaultCodesFragment_MembersInjector.injectUiHelper(fragment, new ActionBarController());
        FaultCodesFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        FaultCodesFragment_MembersInjector.injectMessageHelper(fragment, snackbarOwnerProvider.get());
        return fragment;
    }

    /**
     * The shared SnackbarOwner is passed to the setter named injectStatisticStyler. The UI helper,
     * receiver and stats query are newly built.
     */
    private DriverStatsFragment injectDriverStatsFragment(DriverStatsFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        DriverStatsFragment_MembersInjector.injectAnalyticsTracker(fragment, analyticsProvider.get());
        DriverStatsFragment_MembersInjector.injectStatisticStyler(fragment, snackbarOwnerProvider.get());
        DriverStatsFragment_MembersInjector.injectUiHelper(fragment, getUiHelper());
        DriverStatsFragment_MembersInjector.injectUnitConverter(fragment, unitConverterProvider.get());
        DriverStatsFragment_MembersInjector.injectConnectivityReceiver(fragment, getInternetConnectivityBroadcastReceiver());
        DriverStatsFragment_MembersInjector.injectDriverStatsQuery(fragment, getDriverStatsQuery());
        return fragment;
    }

    /**
     * Only a fresh UiHelper and the shared UnitConverter beyond the base field.
     */
    private DriverSummaryFragment injectDriverSummaryFragment(DriverSummaryFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        DriverSummaryFragment_MembersInjector.injectUiHelper(fragment, getUiHelper());
        DriverSummaryFragment_MembersInjector.injectUnitConverter(fragment, unitConverterProvider.get());
        return fragment;
    }

    /**
     * No authentication manager is set. The dialog gets only a new DriverScoreQuery.
     */
    private EcoScoreDetailDialogFragment injectEcoScoreDetailDialogFragment(EcoScoreDetailDialogFragment fragment) {
        EcoScoreDetailDialogFragment_MembersInjector.injectSummaryQuery(fragment, getDriverScoreQuery());
        return fragment;
    }

    /**
     * The page's only dependency is a new UiHelper.
     */
    private EcoScoreStatisticDetailPage injectEcoScoreStatisticDetailPage(EcoScoreStatisticDetailPage page) {
        EcoScoreStatisticDetailPage_MembersInjector.injectUiHelper(page, getUiHelper());
        return page;
    }

    /**
     * The UI helper slot here takes an ActivityContext. The maps helper and PermissionsHelper are
     * new, while the tracker and time zone are shared.
     */
    private FindMyCarFragment injectFindMyCarFragment(FindMyCarFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        FindMyCarFragment_MembersInjector.setAnalyticsTracker(fragment, analyticsProvider.get());
        FindMyCarFragment_MembersInjector.setMapsHelper(fragment, getMapsHelper());
        FindMyCarFragment_MembersInjector.setUiHelper(fragment, getActivityContext());
        FindMyCarFragment_MembersInjector.setPermissionsHelper(fragment, new PermissionsHelper());
        FindMyCarFragment_MembersInjector.setTimeZone(fragment, timeZoneProvider.get());
        return fragment;
    }

    /**
     * The details fragment takes the shared tracker, Settings and event bus.
     */
    private DetailsFragment injectDetailsFragment(DetailsFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        DetailsFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        DetailsFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        DetailsFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        return fragment;
    }

    private LoadingFragment injectLoadingFragment(LoadingFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        LoadingFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    /**
     * The shared SnackbarOwner goes to the UI controller field, and a new VehicleRepository to the
     * vehicle query.
     */
    private FuelLevelFragment injectFuelLevelFragment(FuelLevelFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        FuelLevelFragment_MembersInjector.injectUiController(fragment, snackbarOwnerProvider.get());
        FuelLevelFragment_MembersInjector.injectAnalytics(fragment, analyticsProvider.get());
        FuelLevelFragment_MembersInjector.injectVehicleQuery(fragment, getVehicleRepository());
        return fragment;
    }

    /**
     * Only the shared tracker beyond the base field.
     */
    private HereToThereEmptyFragment injectHereToThereEmptyFragment(HereToThereEmptyFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        HereToThereEmptyFragment_MembersInjector.setAnalyticsTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    /**
     * Uses the list-fragment base. Most of the map screen's collaborators are created with new and
     * no arguments, so each fragment gets its own set. The owners and handlers that need the
     * context, a query or analytics come from the getters, and the routing helper and tracker are
     * shared. The home, work and other favourites each get two distinct objects: an annotation
     * owner with no dependencies and a favourite owner carrying its own ActivityContext.
     */
    private HereToThereHomeFragment injectHereToThereHomeFragment(HereToThereHomeFragment fragment) {
        AbstractRootListFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        HereToThereHomeFragment_MembersInjector.setConnectivityReceiver(fragment, getInternetConnectivityBroadcastReceiver());
        HereToThereHomeFragment_MembersInjector.setMapsHelper(fragment, getMapsHelper());
        // The routing helper is the memoized one also injected into the application, so the map
        // screen and the application share it.
        HereToThereHomeFragment_MembersInjector.setRoutingHelper(fragment, routingHelperProvider.get());
        HereToThereHomeFragment_MembersInjector.setSearchResultsAdapter(fragment, getMapAnnotationAdapter());
        HereToThereHomeFragment_MembersInjector.setActionBarController(fragment, new ActionBarController());
        HereToThereHomeFragment_MembersInjector.setStateCoordinator(fragment, new StateCoordinator());
        HereToThereHomeFragment_MembersInjector.setPermissionsHelper(fragment, new PermissionsHelper());
        HereToThereHomeFragment_MembersInjector.setPermissionsHandler(fragment, new PermissionsHandler());
        HereToThereHomeFragment_MembersInjector.setMapViewOwner(fragment, new MapLifecycleOwner());
        HereToThereHomeFragment_MembersInjector.setLocationCenterOwner(fragment, new UserLocationOwner());
        // This annotation owner is a HomeFavouriteBaseOwner created here. It is a different object
        // from the HomeFavouriteOwner set further down.
        HereToThereHomeFragment_MembersInjector.setHomeFavouriteAnnotationOwner(fragment, new HomeFavouriteBaseOwner());
        HereToThereHomeFragment_MembersInjector.setCarFavouriteOwner(fragment, new CarSelectionOwner());
        HereToThereHomeFragment_MembersInjector.setSearchResultsOwner(fragment, new SearchResultsOwner());
        HereToThereHomeFragment_MembersInjector.setSearchMenuOwner(fragment, new SearchMenuOwner());
        HereToThereHomeFragment_MembersInjector.setSearchResultMapOwner(fragment, new SearchResultMapOwner());
        HereToThereHomeFragment_MembersInjector.setResultsLayoutOwner(fragment, new SearchPanelOwner());
        HereToThereHomeFragment_MembersInjector.setSearchHandler(fragment, new SearchHandler());
        // The home, work and other favourite owners each carry a separate ActivityContext from
        // their getter.
        HereToThereHomeFragment_MembersInjector.setHomeFavouriteOwner(fragment, getHomeLocationOwner());
        HereToThereHomeFragment_MembersInjector.setWorkFavouriteOwner(fragment, getWorkLocationOwner());
        HereToThereHomeFragment_MembersInjector.setOtherFavouriteOwner(fragment, getOtherLocationOwner());
        // The handler brings its own FavouriteLocationQuery, which runs on the shared runner.
        HereToThereHomeFragment_MembersInjector.setSavedFavouriteLocationsHandler(fragment,
                getSavedFavouriteLocationsHandler());
        HereToThereHomeFragment_MembersInjector.setFavouriteButtonsOwner(fragment, new FavouriteButtonsOwner());
        // The work annotation slot receives a WorkLocationOwnerLegacy, separate from the
        // WorkLocationOwner set as the work favourite owner.
        HereToThereHomeFragment_MembersInjector.setWorkFavouriteAnnotationOwner(fragment, new WorkLocationOwnerLegacy());
        HereToThereHomeFragment_MembersInjector.setSelectionMapOwner(fragment, new SelectionMapOwner());
        HereToThereHomeFragment_MembersInjector.setOtherFavouriteAnnotationOwner(fragment, new OtherFavouriteBaseOwner());
        HereToThereHomeFragment_MembersInjector.setSetFavouriteHandler(fragment, new SetFavouriteHandler());
        HereToThereHomeFragment_MembersInjector.setAlertHandler(fragment, new AlertHandler());
        HereToThereHomeFragment_MembersInjector.setRouteDistanceOwner(fragment, getRouteDistanceOwner());
        HereToThereHomeFragment_MembersInjector.setRoutingHandler(fragment, new RoutingHandler());
        HereToThereHomeFragment_MembersInjector.setDirectionsHandler(fragment, new DirectionsHandler());
        // The analytics handler and, on the next line, the fragment itself both end up using the
        // same memoized tracker.
        HereToThereHomeFragment_MembersInjector.setAnalyticsHandler(fragment,
                getHereToThereAnalyticsHandler());
        HereToThereHomeFragment_MembersInjector.setAnalyticsTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    /**
     * A fresh ApiTokenRequestValidator, separate from the one given to
     * ResetPasswordUpdateFormFragment.
     */
    private LoginFormFragment injectLoginFormFragment(LoginFormFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        LoginFormFragment_MembersInjector.injectAnalyticsTracker(fragment, analyticsProvider.get());
        LoginFormFragment_MembersInjector.injectRequestValidator(fragment, getApiTokenRequestValidator());
        return fragment;
    }

    /**
     * Only the shared tracker beyond the base field.
     */
    private LoginProgressFragment injectLoginProgressFragment(LoginProgressFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        LoginProgressFragment_MembersInjector.injectAnalyticsTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    /**
     * No base setter is called, so only the tracker reaches this dialog.
     */
    private CallDialogFragment injectCallDialogFragment(CallDialogFragment fragment) {
        CallDialogFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    /**
     * The fragment receives only the base authentication manager.
     */
    private AsynchronousTaskProgressFragment injectAsynchronousTaskProgressFragment(
            AsynchronousTaskProgressFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        return fragment;
    }

    /**
     * Uses the list-fragment base, then the shared tracker and a new adapter.
     */
    private UserAccountSettingsFragment injectUserAccountSettingsFragment(UserAccountSettingsFragment fragment) {
        AbstractRootListFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        UserAccountSettingsFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        UserAccountSettingsFragment_MembersInjector.injectAdapter(fragment,
                getUserAccountSettingsAdapter());
        return fragment;
    }

    /**
     * No authentication manager is set on this dialog. The event bus, UnitConverter and trip
     * repository are all shared instances.
     */
    private OdometerDialogFragment injectOdometerDialogFragment(OdometerDialogFragment fragment) {
        OdometerDialogFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        OdometerDialogFragment_MembersInjector.injectOdometerConverter(fragment, unitConverterProvider.get());
        OdometerDialogFragment_MembersInjector.injectCollection(fragment, tripRepositoryProvider.get());
        return fragment;
    }

    /**
     * A new VehicleRepository serves as the odometer query, and the shared UnitConverter goes to
     * the setter named injectDataService.
     */
    private UpdateOdometerFragment injectUpdateOdometerFragment(UpdateOdometerFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        UpdateOdometerFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        UpdateOdometerFragment_MembersInjector.injectOdometerQuery(fragment, getVehicleRepository());
        UpdateOdometerFragment_MembersInjector.injectDataService(fragment, unitConverterProvider.get());
        return fragment;
    }

    /**
     * Only the shared tracker beyond the base field.
     */
    private OnboardingInitialPageFragment injectOnboardingInitialPageFragment(OnboardingInitialPageFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        OnboardingInitialPageFragment_MembersInjector.injectAnalytics(fragment, analyticsProvider.get());
        return fragment;
    }

    /**
     * Besides the shared bus and tracker, it gets a new ConsentQuery and a new PermissionsHelper.
     */
    private LocationPermissionFragment injectLocationPermissionFragment(LocationPermissionFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        LocationPermissionFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        LocationPermissionFragment_MembersInjector.injectSmsAlertQuery(fragment, getConsentQuery());
        LocationPermissionFragment_MembersInjector.injectAnalytics(fragment, analyticsProvider.get());
        LocationPermissionFragment_MembersInjector.injectPermissionsHelper(fragment, new PermissionsHelper());
        return fragment;
    }

    /**
     * Only the shared tracker beyond the base field.
     */
    private RegistrationCheckEmailFragment injectRegistrationCheckEmailFragment(RegistrationCheckEmailFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        RegistrationCheckEmailFragment_MembersInjector.injectAnalyticsTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    /**
     * The validator comes from getRegistrationValidator, so it carries its own pattern and
     * phone-number validators.
     */
    private RegistrationFormFragment injectRegistrationFormFragment(RegistrationFormFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        RegistrationFormFragment_MembersInjector.injectAnalytics(fragment, analyticsProvider.get());
        RegistrationFormFragment_MembersInjector.injectValidator(fragment, getRegistrationValidator());
        return fragment;
    }

    /**
     * The registration progress and confirmation fragments each take only the shared tracker
     * beyond the base field. The success fragment below also takes Settings.
     */
    private RegistrationProgressFragment injectRegistrationProgressFragment(RegistrationProgressFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        RegistrationProgressFragment_MembersInjector.injectAnalytics(fragment, analyticsProvider.get());
        return fragment;
    }

    private RegistrationConfirmationProgressFragment injectRegistrationConfirmationProgressFragment(
            RegistrationConfirmationProgressFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        RegistrationConfirmationProgressFragment_MembersInjector.injectAnalytics(fragment, analyticsProvider.get());
        return fragment;
    }

    private RegistrationConfirmationSuccessFragment injectRegistrationConfirmationSuccessFragment(
            RegistrationConfirmationSuccessFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        RegistrationConfirmationSuccessFragment_MembersInjector.injectAnalytics(fragment, analyticsProvider.get());
        RegistrationConfirmationSuccessFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        return fragment;
    }

    /**
     * The form gets a FieldValidator with its own new PatternValidator.
     */
    private ResetPasswordFormFragment injectResetPasswordFormFragment(ResetPasswordFormFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        ResetPasswordFormFragment_MembersInjector.injectAnalyticsTracker(fragment, analyticsProvider.get());
        ResetPasswordFormFragment_MembersInjector.injectFieldValidator(fragment, getFieldValidator());
        return fragment;
    }

    private ResetPasswordProgressFragment injectResetPasswordProgressFragment(ResetPasswordProgressFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        ResetPasswordProgressFragment_MembersInjector.injectAnalyticsTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    private ResetPasswordUpdateFormFragment injectResetPasswordUpdateFormFragment(
            ResetPasswordUpdateFormFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        ResetPasswordUpdateFormFragment_MembersInjector.injectAnalyticsTracker(fragment, analyticsProvider.get());
        // The password validator here is an ApiTokenRequestValidator, the same class the login
        // form uses, but a separate instance.
        ResetPasswordUpdateFormFragment_MembersInjector.injectPasswordValidator(fragment,
                getApiTokenRequestValidator());
        return fragment;
    }

    private ResetPasswordUpdateProgressFragment injectResetPasswordUpdateProgressFragment(
            ResetPasswordUpdateProgressFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        ResetPasswordUpdateProgressFragment_MembersInjector.injectAnalytics(fragment, analyticsProvider.get());
        return fragment;
    }

    /**
     * A new DriverIdQuery joins the shared event bus and Settings.
     */
    private FnolFragment injectFnolFragment(FnolFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        FnolFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        FnolFragment_MembersInjector.injectFnolQuery(fragment, getFnolQuery());
        FnolFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        return fragment;
    }

    /**
     * The name and personalize fragments each get the shared bus and a new VehicleRepository of
     * their own.
     */
    private NameMyCarFragment injectNameMyCarFragment(NameMyCarFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        NameMyCarFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        NameMyCarFragment_MembersInjector.injectVehicleQuery(fragment, getVehicleRepository());
        return fragment;
    }

    private PersonalizeMyCarFragment injectPersonalizeMyCarFragment(PersonalizeMyCarFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        PersonalizeMyCarFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        PersonalizeMyCarFragment_MembersInjector.injectVehicleQuery(fragment, getVehicleRepository());
        return fragment;
    }

    /**
     * Uses the list-fragment base. The new VehicleRepository and ConsentQuery are specific to this
     * fragment.
     */
    private SettingsListFragment injectSettingsListFragment(SettingsListFragment fragment) {
        AbstractRootListFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        SettingsListFragment_MembersInjector.injectVehicleQuery(fragment, getVehicleRepository());
        SettingsListFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        SettingsListFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        SettingsListFragment_MembersInjector.injectSmsAlertQuery(fragment, getConsentQuery());
        return fragment;
    }

    /**
     * This fragment takes the most dependencies in the component. Objects made with new and no
     * arguments have no dependencies from here. Those made by getters bring their own freshly
     * built queries. The bus, tracker, SnackbarOwner, Settings and trip repository are shared.
     * Because getVehicleRepository makes a new object each time, this fragment, its fault handler,
     * its vehicle-data handler and its fuel-level handler each hold a separate VehicleRepository,
     * four in total.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        DashboardFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        // This repository and the device query on the next line are separate from the ones held
        // inside the handlers set below.
        DashboardFragment_MembersInjector.injectVehicleRepository(fragment, getVehicleRepository());
        DashboardFragment_MembersInjector.injectDeviceQuery(fragment, getDeviceQuery());
        // The coordinator is built for this fragment alone, not shared with the activities that
        // also take one.
        DashboardFragment_MembersInjector.injectToplevelCoordinator(fragment, getToplevelCoordinator());
        DashboardFragment_MembersInjector.injectFaultHandler(fragment, getFaultDataHandler());
        DashboardFragment_MembersInjector.injectDeviceDataHandler(fragment, getDeviceDataHandler());
        DashboardFragment_MembersInjector.injectVehicleDataHandler(fragment, getVehicleDataHandler());
        DashboardFragment_MembersInjector.injectLastTripHandler(fragment, getLastTripHandler());
        DashboardFragment_MembersInjector.injectViewUnbindHandler(fragment, new ViewUnbindHandler());
        DashboardFragment_MembersInjector.injectSwipeRefreshOwner(fragment, new SwipeRefreshOwner());
        DashboardFragment_MembersInjector.injectBatteryTileOwner(fragment, getBatteryTileOwner());
        DashboardFragment_MembersInjector.injectFaultCodesOwner(fragment, getFaultCodesOwner());
        DashboardFragment_MembersInjector.injectCardArranger(fragment, new DashboardCardArranger());
        DashboardFragment_MembersInjector.injectFitmentOwner(fragment, new FitmentOwner());
        DashboardFragment_MembersInjector.injectOverviewLocationOwner(fragment, getOverviewLocationOwner());
        DashboardFragment_MembersInjector.injectToolbarOwner(fragment, getToolbarOwner());
        DashboardFragment_MembersInjector.injectParkingTileOwner(fragment, new ParkingTileOwner());
        DashboardFragment_MembersInjector.injectNavigationHandler(fragment, new NavigationHandler());
        DashboardFragment_MembersInjector.injectScoreSummaryHandler(fragment, getScoreSummaryHandler());
        // FitmentDataHandler wraps a new FitmentGuideRepository. It is the one handler here built
        // with a constructor argument instead of a members injector.
        DashboardFragment_MembersInjector.injectFitmentDataHandler(fragment, getFitmentGuideHandler());
        DashboardFragment_MembersInjector.injectFuelLevelHandler(fragment, getFuelLevelDataHandler());
        DashboardFragment_MembersInjector.injectConnectedStatusHandler(fragment, getConnectedStatusDataHandler());
        DashboardFragment_MembersInjector.injectEcoScoreTileOwner(fragment, getEcoScoreTileOwner());
        DashboardFragment_MembersInjector.injectHereToThereTileOwner(fragment, new HereToThereTileOwner());
        DashboardFragment_MembersInjector.injectLastTripOwner(fragment, getLastTripOwner());
        DashboardFragment_MembersInjector.injectDriverSummaryOwner(fragment, new DriverSummaryOwner());
        DashboardFragment_MembersInjector.injectVehicleDataUpdatedHandler(fragment, new VehicleDataUpdatedHandler());
        DashboardFragment_MembersInjector.injectLoadingStateHandler(fragment, new LoadingStateHandler());
        DashboardFragment_MembersInjector.injectNavigationAnalyticsHandler(fragment, getDashboardAnalyticsHandler());
        DashboardFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        DashboardFragment_MembersInjector.injectAnalyticsTracker(fragment, analyticsProvider.get());
        DashboardFragment_MembersInjector.injectSnackbarOwner(fragment, snackbarOwnerProvider.get());
        DashboardFragment_MembersInjector.injectFuelLevelOwner(fragment, new FuelLevelOwner());
        DashboardFragment_MembersInjector.injectFitmentButtonOwner(fragment, new FitmentButtonOwner());
        // The handler built by getSessionHandler, carrying the shared authentication manager.
        DashboardFragment_MembersInjector.injectAuthErrorHandler(fragment, getSessionHandler());
        DashboardFragment_MembersInjector.injectOdometerTileOwner(fragment, getOdometerTileOwner());
        // Its own FeedbackHelper, separate from the one MoreFragment receives.
        DashboardFragment_MembersInjector.injectFeedbackHelper(fragment, getFeedbackHelper());
        DashboardFragment_MembersInjector.injectFuelCostRepository(fragment, getFuelCostRepository());
        return fragment;
    }

    /**
     * The shared runner goes to the setter named injectAppSession and the shared trip repository
     * to injectScoreSummaryCache. The score query and the UiHelper are new.
     */
    private DriverScoreFragment injectDriverScoreFragment(DriverScoreFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        DriverScoreFragment_MembersInjector.injectScoreQuery(fragment, getDriverScoreQuery());
        DriverScoreFragment_MembersInjector.injectScoreMeterHelper(fragment, getUiHelper());
        DriverScoreFragment_MembersInjector.injectAppSession(fragment, asyncRunnerProvider.get());
        DriverScoreFragment_MembersInjector.injectAnalyticsTracker(fragment, analyticsProvider.get());
        DriverScoreFragment_MembersInjector.injectSnackbarPresenter(fragment, snackbarOwnerProvider.get());
        DriverScoreFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        DriverScoreFragment_MembersInjector.injectScoreSummaryCache(fragment, tripRepositoryProvider.get());
        return fragment;
    }

    /**
     * Uses the list-fragment base. A new AccountManager becomes the item provider, next to a new
     * adapter and a FeedbackHelper of its own.
     */
    private MoreFragment injectMoreFragment(MoreFragment fragment) {
        AbstractRootListFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        MoreFragment_MembersInjector.injectAdapter(fragment, getMoreListAdapter());
        MoreFragment_MembersInjector.injectItemProvider(fragment, new AccountManager());
        MoreFragment_MembersInjector.injectAnalyticsTracker(fragment, analyticsProvider.get());
        MoreFragment_MembersInjector.injectFeedbackHelper(fragment, getFeedbackHelper());
        return fragment;
    }

    /**
     * Sets the same two recycler base fields, in the same order, as
     * injectAbstractRootRecyclerFragment, then the trip-specific extras. The trip adapter carries
     * its own UiHelper, while its trip repository is the shared one.
     */
    private TripsFragment injectTripsFragment(TripsFragment fragment) {
        AbstractRootRecyclerFragment_MembersInjector.setScrollListener(fragment,
                new InfiniteScrollRecyclerOnScrollListener());
        AbstractRootRecyclerFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        TripsFragment_MembersInjector.injectAnalyticsTracker(fragment, analyticsProvider.get());
        TripsFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        TripsFragment_MembersInjector.injectTripUpdateQuery(fragment, getTripQuery());
        TripsFragment_MembersInjector.injectTripAdapter(fragment, getTripListAdapter());
        TripsFragment_MembersInjector.injectConnectivityReceiver(fragment, getInternetConnectivityBroadcastReceiver());
        TripsFragment_MembersInjector.injectMessageHelper(fragment, snackbarOwnerProvider.get());
        return fragment;
    }

    /**
     * The event query is a new TripQuery and the trip query a new TripCoordinatesQuery. The shared
     * time zone goes to the setter named injectLibraryService.
     */
    private TripDetailEventsFragment injectTripDetailEventsFragment(TripDetailEventsFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        TripDetailEventsFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        TripDetailEventsFragment_MembersInjector.injectAnalytics(fragment, analyticsProvider.get());
        TripDetailEventsFragment_MembersInjector.injectEventQuery(fragment, getTripQuery());
        TripDetailEventsFragment_MembersInjector.injectTripQuery(fragment, getTripCoordinatesQuery());
        TripDetailEventsFragment_MembersInjector.injectCollections(fragment, tripRepositoryProvider.get());
        TripDetailEventsFragment_MembersInjector.injectMapsHelper(fragment, getMapsHelper());
        TripDetailEventsFragment_MembersInjector.injectUiHelper(fragment, snackbarOwnerProvider.get());
        TripDetailEventsFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        TripDetailEventsFragment_MembersInjector.injectLibraryService(fragment, timeZoneProvider.get());
        return fragment;
    }

    /**
     * Two separate UiHelper objects are created here, one for the view helper and one for the
     * secondary view helper. The shared UnitConverter goes to the setter named injectTripStore, a
     * new FuelCostRepository to injectHistoryQuery, and the shared time zone to
     * injectLibraryService.
     */
    private TripDetailOverviewFragment injectTripDetailOverviewFragment(TripDetailOverviewFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        TripDetailOverviewFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        TripDetailOverviewFragment_MembersInjector.injectAnalytics(fragment, analyticsProvider.get());
        TripDetailOverviewFragment_MembersInjector.injectEventQuery(fragment, getTripQuery());
        TripDetailOverviewFragment_MembersInjector.injectCollections(fragment, tripRepositoryProvider.get());
        TripDetailOverviewFragment_MembersInjector.injectViewHelper(fragment, getUiHelper());
        TripDetailOverviewFragment_MembersInjector.injectTripQuery(fragment, getTripCoordinatesQuery());
        TripDetailOverviewFragment_MembersInjector.injectMapsHelper(fragment, getMapsHelper());
        TripDetailOverviewFragment_MembersInjector.injectSecondaryViewHelper(fragment, getUiHelper());
        TripDetailOverviewFragment_MembersInjector.injectAddressMaps(fragment, addressMapsProvider.get());
        TripDetailOverviewFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        TripDetailOverviewFragment_MembersInjector.injectTripStore(fragment, unitConverterProvider.get());
        TripDetailOverviewFragment_MembersInjector.injectUiHelper(fragment, snackbarOwnerProvider.get());
        TripDetailOverviewFragment_MembersInjector.injectHistoryQuery(fragment, getFuelCostRepository());
        TripDetailOverviewFragment_MembersInjector.injectStatsQuery(fragment, getVehicleRepository());
        TripDetailOverviewFragment_MembersInjector.injectLibraryService(fragment, timeZoneProvider.get());
        return fragment;
    }

    /**
     * The phone number query is a new DriverIdQuery. The event bus and Settings are shared.
     */
    private UpgradePhoneNumberFragment injectUpgradePhoneNumberFragment(UpgradePhoneNumberFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        UpgradePhoneNumberFragment_MembersInjector.setEventBus(fragment, eventBusProvider.get());
        UpgradePhoneNumberFragment_MembersInjector.setPhoneNumberQuery(fragment, getFnolQuery());
        UpgradePhoneNumberFragment_MembersInjector.setSettings(fragment, settingsProvider.get());
        return fragment;
    }

    /**
     * Only the shared tracker beyond the base field.
     */
    private UpgradeSmsAlertFragment injectUpgradeSmsAlertFragment(UpgradeSmsAlertFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        UpgradeSmsAlertFragment_MembersInjector.setAnalyticsTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    /**
     * The service gets the shared authentication manager, event bus, Retrofit and Settings. They
     * go through its own injector, not a base-class one.
     */
    private TripExportService injectTripExportService(TripExportService service) {
        TripExportService_MembersInjector.injectAuthenticationManager(service, authenticationManagerProvider.get());
        TripExportService_MembersInjector.injectGlobalEventBus(service, eventBusProvider.get());
        TripExportService_MembersInjector.injectServiceBuilder(service, serviceBuilderProvider.get());
        TripExportService_MembersInjector.injectSettings(service, settingsProvider.get());
        return service;
    }

    /**
     * The dashboard tiles and the trip list item take the shared UnitConverter as their distance
     * calculator.
     */
    private DashboardTileDriverSummary injectDashboardTileDriverSummary(DashboardTileDriverSummary summary) {
        DashboardTileDriverSummary_MembersInjector.injectDistanceCalculator(summary, unitConverterProvider.get());
        return summary;
    }

    /**
     * Address maps and the distance calculator are both the shared instances.
     */
    private DashboardTileLastTrip injectDashboardTileLastTrip(DashboardTileLastTrip trip) {
        DashboardTileLastTrip_MembersInjector.injectAddressMaps(trip, addressMapsProvider.get());
        DashboardTileLastTrip_MembersInjector.injectDistanceCalculator(trip, unitConverterProvider.get());
        return trip;
    }

    private DashboardTileOdometer injectDashboardTileOdometer(DashboardTileOdometer odometer) {
        DashboardTileOdometer_MembersInjector.injectDistanceCalculator(odometer, unitConverterProvider.get());
        return odometer;
    }

    /**
     * Address maps, Settings, time zone and UnitConverter are all shared, so every trip row
     * formats with the same objects.
     */
    private TripListItemView injectTripListItemView(TripListItemView view) {
        TripListItemView_MembersInjector.injectAddressMaps(view, addressMapsProvider.get());
        TripListItemView_MembersInjector.injectSettings(view, settingsProvider.get());
        TripListItemView_MembersInjector.injectTimeZone(view, timeZoneProvider.get());
        TripListItemView_MembersInjector.injectDistanceCalculator(view, unitConverterProvider.get());
        return view;
    }

    /**
     * Each public overload below forwards to its private inject method and drops the returned
     * reference. The target is filled in place.
     */
    @Override
    public void inject(AboutActivity activity) {
        injectAboutActivity(activity);
    }

    @Override
    public void inject(AboutLicensesActivity activity) {
        injectAboutLicensesActivity(activity);
    }

    @Override
    public void inject(DashboardTileDetailActivity activity) {
        injectDashboardTileDetailActivity(activity);
    }

    @Override
    public void inject(DriverSummaryActivity activity) {
        injectDriverSummaryActivity(activity);
    }

    @Override
    public void inject(FaultDetailActivity activity) {
        injectFaultDetailActivity(activity);
    }

    @Override
    public void inject(FitmentGuideActivity activity) {
        injectFitmentGuideActivity(activity);
    }

    @Override
    public void inject(FnolActivity activity) {
        injectFnolActivity(activity);
    }

    @Override
    public void inject(InAppSettingsActivity activity) {
        injectInAppSettingsActivity(activity);
    }

    @Override
    public void inject(LauncherActivity activity) {
        injectLauncherActivity(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
        injectLoginActivity(activity);
    }

    @Override
    public void inject(LoginDonglePostflightActivity activity) {
        injectLoginDonglePostflightActivity(activity);
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    @Override
    public void inject(MyCarActivity activity) {
        injectMyCarActivity(activity);
    }

    @Override
    public void inject(NamingMyCarActivity activity) {
        injectNamingMyCarActivity(activity);
    }

    @Override
    public void inject(OnboardingActivity activity) {
        injectOnboardingActivity(activity);
    }

    @Override
    public void inject(OnboardingMoreActivity activity) {
        injectOnboardingMoreActivity(activity);
    }

    @Override
    public void inject(PermissionsActivity activity) {
        injectPermissionsActivity(activity);
    }

    @Override
    public void inject(PersonalizeMyCarActivity activity) {
        injectPersonalizeMyCarActivity(activity);
    }

    @Override
    public void inject(RegistrationActivity activity) {
        injectRegistrationActivity(activity);
    }

    @Override
    public void inject(RegistrationCompletionActivity activity) {
        injectRegistrationCompletionActivity(activity);
    }

    @Override
    public void inject(ResetPasswordActivity activity) {
        injectResetPasswordActivity(activity);
    }

    @Override
    public void inject(TagTripsActivity activity) {
        injectTagTripsActivity(activity);
    }

    @Override
    public void inject(TripDetailActivity activity) {
        injectTripDetailActivity(activity);
    }

    @Override
    public void inject(TripExportActivity activity) {
        injectTripExportActivity(activity);
    }

    @Override
    public void inject(UpdateOdometerActivity activity) {
        injectUpdateOdometerActivity(activity);
    }

    @Override
    public void inject(UpgradingUserActivity activity) {
        injectUpgradingUserActivity(activity);
    }

    @Override
    public void inject(UserAccountSettingsActivity activity) {
        injectUserAccountSettingsActivity(activity);
    }

    @Override
    public void inject(WarningLightsActivity activity) {
        injectWarningLightsActivity(activity);
    }

    @Override
    public void inject(TripEventsAdapter adapter) {
        injectTripEventsAdapter(adapter);
    }

    @Override
    public void inject(PushNotificationManager pushNotificationManager) {
        injectPushNotificationManager(pushNotificationManager);
    }

    /**
     * Fills the application's own fields from the same component that later serves the screens, so
     * they share the memoized providers.
     */
    @Override
    public void inject(ConnectedCarApplication application) {
        injectConnectedCarApplication(application);
    }

    @Override
    public void inject(BadgesCoordinator coordinator) {
        injectBadgesCoordinator(coordinator);
    }

    @Override
    public void inject(BadgesRecognizer.TripTimeRangeRecognizer recognizer) {
        injectTripTimeRangeRecognizer(recognizer);
    }

    /**
     * Java picks the overload from the argument's static type. A subclass instance held in a
     * variable of this base type lands here and gets only the four base fields.
     */
    @Override
    public void inject(AbstractRootAppCompatActivity activity) {
        injectAbstractRootAppCompatActivity(activity);
    }

    /**
     * The body is empty, so a dialog fragment passed here keeps whatever fields it already had.
     */
    @Override
    public void inject(AbstractRootDialogFragment fragment) {}

    @Override
    public void inject(AbstractRootFragment fragment) {
        injectAbstractRootFragment(fragment);
    }

    @Override
    public void inject(AbstractRootListFragment fragment) {
        injectAbstractRootListFragment(fragment);
    }

    /**
     * Java chooses this overload by the argument's static type. A TripsFragment referenced as its
     * base type would get only the scroll listener and authentication manager, not its trip
     * fields.
     */
    @Override
    public void inject(AbstractRootRecyclerFragment fragment) {
        injectAbstractRootRecyclerFragment(fragment);
    }

    @Override
    public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
    }

    /**
     * Nothing is set on this dialog fragment.
     */
    @Override
    public void inject(WarningLightsDialogFragment fragment) {}

    @Override
    public void inject(DonglePostflightFragment fragment) {
        injectDonglePostflightFragment(fragment);
    }

    @Override
    public void inject(DonglePreflightFragment fragment) {
        injectDonglePreflightFragment(fragment);
    }

    @Override
    public void inject(AchieveFragment fragment) {
        injectAchieveFragment(fragment);
    }

    @Override
    public void inject(BadgeDetailsDialogFragment fragment) {
        injectBadgeDetailsDialogFragment(fragment);
    }

    @Override
    public void inject(BadgesFragment fragment) {
        injectBadgesFragment(fragment);
    }

    @Override
    public void inject(LeaderboardFragment fragment) {
        injectLeaderboardFragment(fragment);
    }

    /**
     * Empty body: the dialog receives no fields from this component.
     */
    @Override
    public void inject(CarStatusDialogFragment fragment) {}

    @Override
    public void inject(BatteryHealthFragment fragment) {
        injectBatteryHealthFragment(fragment);
    }

    /**
     * Empty body: the information dialog is left as it is.
     */
    @Override
    public void inject(BatteryHealthInformationDialogFragment fragment) {}

    @Override
    public void inject(FaultCodesFragment fragment) {
        injectFaultCodesFragment(fragment);
    }

    @Override
    public void inject(DriverStatsFragment fragment) {
        injectDriverStatsFragment(fragment);
    }

    @Override
    public void inject(DriverSummaryFragment fragment) {
        injectDriverSummaryFragment(fragment);
    }

    @Override
    public void inject(EcoScoreDetailDialogFragment fragment) {
        injectEcoScoreDetailDialogFragment(fragment);
    }

    @Override
    public void inject(EcoScoreStatisticDetailPage page) {
        injectEcoScoreStatisticDetailPage(page);
    }

    @Override
    public void inject(FindMyCarFragment fragment) {
        injectFindMyCarFragment(fragment);
    }

    @Override
    public void inject(DetailsFragment fragment) {
        injectDetailsFragment(fragment);
    }

    @Override
    public void inject(LoadingFragment fragment) {
        injectLoadingFragment(fragment);
    }

    @Override
    public void inject(FuelLevelFragment fragment) {
        injectFuelLevelFragment(fragment);
    }

    @Override
    public void inject(HereToThereEmptyFragment fragment) {
        injectHereToThereEmptyFragment(fragment);
    }

    @Override
    public void inject(HereToThereHomeFragment fragment) {
        injectHereToThereHomeFragment(fragment);
    }

    @Override
    public void inject(LoginFormFragment fragment) {
        injectLoginFormFragment(fragment);
    }

    @Override
    public void inject(LoginProgressFragment fragment) {
        injectLoginProgressFragment(fragment);
    }

    @Override
    public void inject(CallDialogFragment fragment) {
        injectCallDialogFragment(fragment);
    }

    @Override
    public void inject(AsynchronousTaskProgressFragment fragment) {
        injectAsynchronousTaskProgressFragment(fragment);
    }

    @Override
    public void inject(UserAccountSettingsFragment fragment) {
        injectUserAccountSettingsFragment(fragment);
    }

    @Override
    public void inject(OdometerDialogFragment fragment) {
        injectOdometerDialogFragment(fragment);
    }

    @Override
    public void inject(UpdateOdometerFragment fragment) {
        injectUpdateOdometerFragment(fragment);
    }

    @Override
    public void inject(OnboardingInitialPageFragment fragment) {
        injectOnboardingInitialPageFragment(fragment);
    }

    @Override
    public void inject(LocationPermissionFragment fragment) {
        injectLocationPermissionFragment(fragment);
    }

    @Override
    public void inject(RegistrationCheckEmailFragment fragment) {
        injectRegistrationCheckEmailFragment(fragment);
    }

    @Override
    public void inject(RegistrationFormFragment fragment) {
        injectRegistrationFormFragment(fragment);
    }

    @Override
    public void inject(RegistrationProgressFragment fragment) {
        injectRegistrationProgressFragment(fragment);
    }

    @Override
    public void inject(RegistrationConfirmationProgressFragment fragment) {
        injectRegistrationConfirmationProgressFragment(fragment);
    }

    @Override
    public void inject(RegistrationConfirmationSuccessFragment fragment) {
        injectRegistrationConfirmationSuccessFragment(fragment);
    }

    @Override
    public void inject(ResetPasswordFormFragment fragment) {
        injectResetPasswordFormFragment(fragment);
    }

    @Override
    public void inject(ResetPasswordProgressFragment fragment) {
        injectResetPasswordProgressFragment(fragment);
    }

    @Override
    public void inject(ResetPasswordUpdateFormFragment fragment) {
        injectResetPasswordUpdateFormFragment(fragment);
    }

    @Override
    public void inject(ResetPasswordUpdateProgressFragment fragment) {
        injectResetPasswordUpdateProgressFragment(fragment);
    }

    @Override
    public void inject(FnolFragment fragment) {
        injectFnolFragment(fragment);
    }

    @Override
    public void inject(NameMyCarFragment fragment) {
        injectNameMyCarFragment(fragment);
    }

    @Override
    public void inject(PersonalizeMyCarFragment fragment) {
        injectPersonalizeMyCarFragment(fragment);
    }

    @Override
    public void inject(SettingsListFragment fragment) {
        injectSettingsListFragment(fragment);
    }

    /**
     * Goes to the largest inject method. The call builds many new query and handler objects, so it
     * costs more than the other overloads.
     */
    @Override
    public void inject(DashboardFragment fragment) {
        injectDashboardFragment(fragment);
    }

    @Override
    public void inject(DriverScoreFragment fragment) {
        injectDriverScoreFragment(fragment);
    }

    @Override
    public void inject(MoreFragment fragment) {
        injectMoreFragment(fragment);
    }

    @Override
    public void inject(TripsFragment fragment) {
        injectTripsFragment(fragment);
    }

    @Override
    public void inject(TripDetailEventsFragment fragment) {
        injectTripDetailEventsFragment(fragment);
    }

    @Override
    public void inject(TripDetailOverviewFragment fragment) {
        injectTripDetailOverviewFragment(fragment);
    }

    @Override
    public void inject(UpgradePhoneNumberFragment fragment) {
        injectUpgradePhoneNumberFragment(fragment);
    }

    @Override
    public void inject(UpgradeSmsAlertFragment fragment) {
        injectUpgradeSmsAlertFragment(fragment);
    }

    @Override
    public void inject(TripExportService service) {
        injectTripExportService(service);
    }

    @Override
    public void inject(DashboardTileDriverSummary summary) {
        injectDashboardTileDriverSummary(summary);
    }

    /**
     * Empty body: unlike the other dashboard tiles, the fuel-level tile receives no distance
     * calculator or other field.
     */
    @Override
    public void inject(DashboardTileFuelLevel level) {}

    @Override
    public void inject(DashboardTileLastTrip trip) {
        injectDashboardTileLastTrip(trip);
    }

    @Override
    public void inject(DashboardTileOdometer odometer) {
        injectDashboardTileOdometer(odometer);
    }

    @Override
    public void inject(TripListItemView view) {
        injectTripListItemView(view);
    }

    /**
     * Collects the optional PlatformModule before the component is built. The constructor is
     * private, so instances come only from DaggerApplicationComponent.builder().
     */
    public static final class Builder {
        /**
         * Stays null until platformModule(...) is called. build() replaces a null value with a
         * default module.
         */
        private PlatformModule platformModule;

        private Builder() {
        }

        /**
         * Returns the component through the ConnectedCarInjector interface. Calling build twice on
         * one builder gives two independent components with separate singletons but the same
         * module object.
         */
        public ConnectedCarInjector build() {
            // If no module was supplied, a new default PlatformModule is used, so a bare
            // builder().build() still works.
            if (this.platformModule == null) {
                this.platformModule = new PlatformModule();
            }
            return new DaggerApplicationComponent(this);
        }

        /**
         * Returns this builder so calls can be chained before build().
         */
        public Builder platformModule(PlatformModule platformModule) {
            // Preconditions.checkNotNull throws a NullPointerException for a null module. The
            // builder can therefore never hold a null that build() would then silently replace.
            this.platformModule = Preconditions.checkNotNull(platformModule);
            return this;
        }
    }
}
