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
import com.lantalio.connectedcar.common.BuildInfo;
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
import com.lantalio.connectedcar.data.queries.ConnectedStatusQuery;
import com.lantalio.connectedcar.data.queries.DeviceQuery;
import com.lantalio.connectedcar.data.queries.DriverScoreQuery;
import com.lantalio.connectedcar.data.queries.DriverStatsQuery;
import com.lantalio.connectedcar.data.queries.FavouriteLocationQuery;
import com.lantalio.connectedcar.data.queries.FavouriteLocationQueryFactory;
import com.lantalio.connectedcar.data.queries.FavouriteLocationQuery_MembersInjector;
import com.lantalio.connectedcar.data.queries.FitmentGuideQuery;
import com.lantalio.connectedcar.data.queries.FnolQuery;
import com.lantalio.connectedcar.data.queries.FuelCostQuery;
import com.lantalio.connectedcar.data.queries.LeaderboardRepository;
import com.lantalio.connectedcar.data.queries.SmsAlertQuery;
import com.lantalio.connectedcar.data.queries.TripCoordinatesQuery;
import com.lantalio.connectedcar.data.queries.TripCoordinatesQueryFactory;
import com.lantalio.connectedcar.data.queries.TripCoordinatesQuery_MembersInjector;
import com.lantalio.connectedcar.data.queries.TripQuery;
import com.lantalio.connectedcar.data.queries.VehicleQuery;
import com.lantalio.connectedcar.data.queries.VehicleQueryFactory;
import com.lantalio.connectedcar.data.units.DistanceFormatter;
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
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.MapEventHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.PermissionsHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.RoutingHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.SavedFavouriteLocationsHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.SavedFavouriteLocationsHandlerFactory;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.SavedFavouriteLocationsHandler_MembersInjector;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.SearchQueryHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.CarSelectionOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.FavouriteButtonsOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.FavouriteLocationOwner_MembersInjector;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.HomeLocationOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.HomeLocationOwnerFactory;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.LocationCenterOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.MapAnnotationOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.MapViewOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.OtherLocationOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.OtherLocationOwnerFactory;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.ResultsLayoutOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.RouteDistanceOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.RouteDistanceOwnerFactory;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.RouteDistanceOwner_MembersInjector;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.RouteOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.SearchAdapterOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.SearchMapOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.SearchMenuOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.SelectedLocationInfoOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.SelectedLocationOwner;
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
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.DashboardCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.DashboardCoordinatorFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.DashboardCoordinator_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.ConnectedStatusDataHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.ConnectedStatusDataHandlerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.ConnectedStatusDataHandler_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.ConnectionStateHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.DashboardAnalyticsHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.DashboardAnalyticsHandlerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.DashboardAnalyticsHandler_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.DeviceDataHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.DeviceDataHandlerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.DeviceDataHandler_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.FaultDataHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.FaultDataHandlerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.FaultDataHandler_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.FitmentGuideHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.FuelLevelDataHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.FuelLevelDataHandlerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.FuelLevelDataHandler_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.LastTripHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.LastTripHandlerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.LastTripHandler_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.NavigationHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.RefreshHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.ScoreSummaryHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.ScoreSummaryHandlerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.ScoreSummaryHandler_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.SessionHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.VehicleDataHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.VehicleDataHandlerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.VehicleDataHandler_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.ViewUnbindHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.BatteryTileOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.BatteryTileOwnerFactory;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.BatteryTileOwner_MembersInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.DashboardCardArranger;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.DashboardTileOwner;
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
import com.lantalio.connectedcar.ui.SnackbarOwnerFactory;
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

public final class DaggerApplicationComponent implements ConnectedCarInjector {
    private PlatformModule coreModule;
    private ContextFactory context;
    private Provider<Settings> settingsProvider;
    private HeaderInterceptorFactory headerInterceptorFactory;
    private Provider<org.jose4j.jwt.consumer.JwtConsumer> jsonConverterProvider;
    private Provider<SessionAuthenticator> authenticationProvider;
    private TokenAuthenticatorFactory tokenAuthenticatorFactory;
    private Provider<RetrofitProvider> serviceBuilderProvider;
    private Provider<AsyncRunner> applicationProvider;
    private Provider<RoutingHelper> routingHelperProvider;
    private Provider<NotificationsHelper> notificationsHelperProvider;
    private ErrorResponseConverterFactory errorResponseConverterFactory;
    private VoidResponseCallbackFactory voidResponseCallbackFactory;
    private VehicleQueryFactory vehicleQueryFactory;
    private AuthenticationCallbackFactory authenticationCallbackFactory;
    private StrictVoidResponseCallbackFactory strictVoidResponseCallbackFactory;
    private Provider<EventBus> eventBusProvider;
    private Provider<AuthenticationManager> authenticationManagerProvider;
    private Provider<Tracker> analyticsProvider;
    private Provider<SnackbarOwner> dialogProvider;
    private Provider<DateTimeZone> timeZoneProvider;
    private Provider<TripRepository> collectionsProvider;
    private Provider<Locale> localeProvider;
    private Provider<AddressMaps> addressMapsProvider;
    private Provider<DistanceFormatter> dataProvider;

    private DaggerApplicationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        context = ContextFactory.create(builder.coreModule);
        settingsProvider = DoubleCheck.provider(SettingsFactory.create(builder.coreModule, context));
        headerInterceptorFactory = HeaderInterceptorFactory.create(settingsProvider);
        jsonConverterProvider = DoubleCheck.provider(ApiClientFactory.create(builder.coreModule));
        authenticationProvider = DoubleCheck.provider(
                SessionAuthenticatorFactory.create(builder.coreModule, jsonConverterProvider));
        tokenAuthenticatorFactory = TokenAuthenticatorFactory.create(headerInterceptorFactory, settingsProvider,
                authenticationProvider);
        serviceBuilderProvider = DoubleCheck.provider(RetrofitProviderFactory.create(context, headerInterceptorFactory,
                AuthInterceptorFactory.create(), tokenAuthenticatorFactory));
        applicationProvider = DoubleCheck.provider(AsyncRunnerFactory.create());
        routingHelperProvider = DoubleCheck.provider(RoutingHelperFactory.create(builder.coreModule, applicationProvider));
        coreModule = builder.coreModule;
        notificationsHelperProvider = DoubleCheck.provider(NotificationsHelperFactory.create(builder.coreModule));
        errorResponseConverterFactory = ErrorResponseConverterFactory.create(serviceBuilderProvider);
        voidResponseCallbackFactory = VoidResponseCallbackFactory.create(errorResponseConverterFactory);
        vehicleQueryFactory = VehicleQueryFactory.create(serviceBuilderProvider, errorResponseConverterFactory,
                QueryBuilderFactory.create(), applicationProvider, settingsProvider);
        authenticationCallbackFactory = AuthenticationCallbackFactory.create(errorResponseConverterFactory,
                vehicleQueryFactory, authenticationProvider, serviceBuilderProvider);
        strictVoidResponseCallbackFactory = StrictVoidResponseCallbackFactory.create(errorResponseConverterFactory);
        eventBusProvider = DoubleCheck.provider(EventBusFactory.create(builder.coreModule));
        authenticationManagerProvider = DoubleCheck.provider(AuthenticationManagerFactory.create(serviceBuilderProvider,
                voidResponseCallbackFactory, authenticationCallbackFactory, strictVoidResponseCallbackFactory,
                eventBusProvider, settingsProvider, applicationProvider));
        analyticsProvider = DoubleCheck.provider(AnalyticsHelperFactory.create(builder.coreModule,
                authenticationManagerProvider, ScreenNameBuilderFactory.create(), eventBusProvider));
        dialogProvider = DoubleCheck.provider(SnackbarOwnerFactory.create());
        timeZoneProvider = DoubleCheck.provider(TimeZoneFactory.create(builder.coreModule));
        collectionsProvider = DoubleCheck.provider(TripRepositoryFactory.create(serviceBuilderProvider,
                QueryBuilderFactory.create(), PaginationHelperFactory.create(),
                errorResponseConverterFactory, applicationProvider, authenticationManagerProvider));
        localeProvider = DoubleCheck.provider(LocaleFactory.create(builder.coreModule));
        addressMapsProvider = DoubleCheck.provider(AddressMapsFactory.create(builder.coreModule, context, timeZoneProvider));
        dataProvider = DoubleCheck.provider(DistanceUnitFactory.create(builder.coreModule));
    }

    private FuelLevelDataHandler getFuelLevelDataHandler() {
        return injectFuelLevelDataHandler(FuelLevelDataHandlerFactory.newInstance());
    }

    private ConnectedStatusDataHandler getConnectedStatusDataHandler() {
        return injectConnectedStatusDataHandler(ConnectedStatusDataHandlerFactory.newInstance());
    }

    private EcoScoreTileOwner getEcoScoreTileOwner() {
        return injectEcoScoreTileOwner(EcoScoreTileOwnerFactory.newInstance());
    }

    private LastTripOwner getLastTripOwner() {
        return injectLastTripOwner(LastTripOwnerFactory.newInstance());
    }

    private DashboardAnalyticsHandler getDashboardAnalyticsHandler() {
        return injectDashboardAnalyticsHandler(DashboardAnalyticsHandlerFactory.newInstance());
    }

    private SessionHandler getSessionHandler() {
        return new SessionHandler(authenticationManagerProvider.get());
    }

    private OdometerTileOwner getOdometerTileOwner() {
        return injectOdometerTileOwner(OdometerTileOwnerFactory.newInstance());
    }

    private FeedbackHelper getFeedbackHelper() {
        return injectFeedbackHelper(FeedbackHelperFactory.newInstance());
    }

    private FuelCostQuery getFuelCostQuery() {
        return new FuelCostQuery(serviceBuilderProvider.get(), authenticationManagerProvider.get(),
                getErrorResponseConverter(), applicationProvider.get());
    }

    private FaultCodesListAdapter getFaultCodesListAdapter() {
        return new FaultCodesListAdapter(getVehicleQuery(), ContextFactory.provideContext(coreModule), new FaultCodeMaps());
    }

    private UiHelper getUiHelper() {
        return new UiHelper(ContextFactory.provideContext(coreModule));
    }

    private MoreListAdapter getMoreListAdapter() {
        return new MoreListAdapter(ContextFactory.provideContext(coreModule));
    }

    private TripQuery getTripQuery() {
        return new TripQuery(serviceBuilderProvider.get(), getErrorResponseConverter(), applicationProvider.get(),
                authenticationManagerProvider.get());
    }

    private TripListAdapter getTripListAdapter() {
        return new TripListAdapter(ContextFactory.provideContext(coreModule), collectionsProvider.get(), getUiHelper(),
                localeProvider.get());
    }

    private TripCoordinatesQuery getTripCoordinatesQuery() {
        return injectTripCoordinatesQuery(TripCoordinatesQueryFactory.newInstance());
    }

    private UserAccountSettingsAdapter getUserAccountSettingsAdapter() {
        return new UserAccountSettingsAdapter(ContextFactory.provideContext(coreModule));
    }

    private MapAnnotationAdapter getMapAnnotationAdapter() {
        return new MapAnnotationAdapter(ContextFactory.provideContext(coreModule));
    }

    private HomeLocationOwner getHomeLocationOwner() {
        return injectHomeLocationOwner(HomeLocationOwnerFactory.newInstance());
    }

    private WorkLocationOwner getWorkLocationOwner() {
        return injectWorkLocationOwner(WorkLocationOwnerFactory.newInstance());
    }

    private OtherLocationOwner getOtherLocationOwner() {
        return injectOtherLocationOwner(OtherLocationOwnerFactory.newInstance());
    }

    private FavouriteLocationQuery getFavouriteLocationQuery() {
        return injectFavouriteLocationQuery(FavouriteLocationQueryFactory.newInstance());
    }

    private SavedFavouriteLocationsHandler getSavedFavouriteLocationsHandler() {
        return injectSavedFavouriteLocationsHandler(SavedFavouriteLocationsHandlerFactory.newInstance());
    }

    private RouteDistanceOwner getRouteDistanceOwner() {
        return injectRouteDistanceOwner(RouteDistanceOwnerFactory.newInstance());
    }

    private HereToThereAnalyticsHandler getHereToThereAnalyticsHandler() {
        return injectHereToThereAnalyticsHandler(HereToThereAnalyticsHandlerFactory.newInstance());
    }

    private BadgesQuery getBadgesQuery() {
        return new BadgesQuery(serviceBuilderProvider.get(), applicationProvider.get());
    }

    private LeaderboardRepository getLeaderboardRepository() {
        return new LeaderboardRepository(serviceBuilderProvider.get(), authenticationManagerProvider.get(),
                getErrorResponseConverter(), applicationProvider.get());
    }

    private DriverStatsQuery getDriverStatsQuery() {
        return new DriverStatsQuery(serviceBuilderProvider.get(), authenticationManagerProvider.get(),
                getErrorResponseConverter(), applicationProvider.get());
    }

    private MapsHelper getMapsHelper() {
        return MapsHelperFactory.mapsHelperFromModule(coreModule, applicationProvider.get(),
                ContextFactory.provideContext(coreModule));
    }

    private InternetConnectivityBroadcastReceiver getInternetConnectivityBroadcastReceiver() {
        return injectInternetConnectivityBroadcastReceiver(InternetConnectivityBroadcastReceiverFactory.newInstance());
    }

    private FnolQuery getFnolQuery() {
        return new FnolQuery(serviceBuilderProvider.get(), applicationProvider.get());
    }

    private SmsAlertQuery getSmsAlertQuery() {
        return new SmsAlertQuery(serviceBuilderProvider.get(), applicationProvider.get());
    }

    private DashboardCoordinator getDashboardCoordinator() {
        return injectDashboardCoordinator(DashboardCoordinatorFactory.newInstance(settingsProvider.get()));
    }

    private ErrorResponseConverter getErrorResponseConverter() {
        return new ErrorResponseConverter(serviceBuilderProvider.get());
    }

    private FitmentGuideQuery getFitmentGuideQuery() {
        return new FitmentGuideQuery(serviceBuilderProvider.get(), getErrorResponseConverter(), applicationProvider.get());
    }

    private VehicleQuery getVehicleQuery() {
        return new VehicleQuery(serviceBuilderProvider.get(), getErrorResponseConverter(), new QueryBuilder(),
                applicationProvider.get(), settingsProvider.get());
    }

    private DeviceQuery getDeviceQuery() {
        return new DeviceQuery(serviceBuilderProvider.get(), authenticationManagerProvider.get(),
                getErrorResponseConverter(), applicationProvider.get(), new QueryBuilder());
    }

    private ActivityContext getActivityContext() {
        return new ActivityContext(ContextFactory.provideContext(coreModule));
    }

    private ApiTokenRequestValidator getApiTokenRequestValidator() {
        return injectApiTokenRequestValidator(ApiTokenRequestValidatorFactory.newInstance());
    }

    private RegistrationValidator getRegistrationValidator() {
        return injectRegistrationValidator(RegistrationValidatorFactory.newInstance());
    }

    private FieldValidator getFieldValidator() {
        return injectFieldValidator(FieldValidatorFactory.newInstance());
    }

    private FaultDataHandler getFaultDataHandler() {
        return injectFaultDataHandler(FaultDataHandlerFactory.newInstance());
    }

    private DeviceDataHandler getDeviceDataHandler() {
        return injectDeviceDataHandler(DeviceDataHandlerFactory.newInstance());
    }

    private ConnectedStatusQuery getConnectedStatusQuery() {
        return new ConnectedStatusQuery(serviceBuilderProvider.get(), getErrorResponseConverter(),
                applicationProvider.get());
    }

    private VehicleDataHandler getVehicleDataHandler() {
        return injectVehicleDataHandler(VehicleDataHandlerFactory.newInstance());
    }

    private LastTripHandler getLastTripHandler() {
        return injectLastTripHandler(LastTripHandlerFactory.newInstance());
    }

    private BatteryTileOwner getBatteryTileOwner() {
        return injectBatteryTileOwner(BatteryTileOwnerFactory.newInstance());
    }

    private FaultCodesOwner getFaultCodesOwner() {
        return injectFaultCodesOwner(FaultCodesOwnerFactory.newInstance());
    }

    private OverviewLocationOwner getOverviewLocationOwner() {
        return injectOverviewLocationOwner(OverviewLocationOwnerFactory.newInstance());
    }

    private ToolbarOwner getToolbarOwner() {
        return injectToolbarOwner(ToolbarOwnerFactory.newInstance());
    }

    private DriverScoreQuery getDriverScoreQuery() {
        return new DriverScoreQuery(serviceBuilderProvider.get(), authenticationManagerProvider.get(),
                getErrorResponseConverter(), applicationProvider.get(), new QueryBuilder());
    }

    private ScoreSummaryHandler getScoreSummaryHandler() {
        return injectScoreSummaryHandler(ScoreSummaryHandlerFactory.newInstance());
    }

    private FitmentGuideHandler getFitmentGuideHandler() {
        return new FitmentGuideHandler(getFitmentGuideQuery());
    }

    private InternetConnectivityBroadcastReceiver injectInternetConnectivityBroadcastReceiver(
            InternetConnectivityBroadcastReceiver receiver) {
        InternetConnectivityBroadcastReceiver_MembersInjector.injectActionBarController(receiver,
                new ActionBarController());
        return receiver;
    }

    private FavouriteLocationQuery injectFavouriteLocationQuery(FavouriteLocationQuery query) {
        FavouriteLocationQuery_MembersInjector.injectAsyncRunner(query, applicationProvider.get());
        return query;
    }

    private TripCoordinatesQuery injectTripCoordinatesQuery(TripCoordinatesQuery query) {
        TripCoordinatesQuery_MembersInjector.injectAsyncRunner(query, applicationProvider.get());
        return query;
    }

    private FieldValidator injectFieldValidator(FieldValidator fieldValidator) {
        FieldValidator_MembersInjector.injectPatternValidator(fieldValidator, new PatternValidator());
        return fieldValidator;
    }

    private ApiTokenRequestValidator injectApiTokenRequestValidator(ApiTokenRequestValidator apiTokenRequestValidator) {
        ApiTokenRequestValidator_MembersInjector.injectPatternValidator(apiTokenRequestValidator, new PatternValidator());
        return apiTokenRequestValidator;
    }

    private RegistrationValidator injectRegistrationValidator(RegistrationValidator registrationValidator) {
        RegistrationValidator_MembersInjector.injectPatternValidator(registrationValidator, new PatternValidator());
        RegistrationValidator_MembersInjector.injectPhoneNumberValidator(registrationValidator,
                new PhoneNumberValidator());
        return registrationValidator;
    }

    private SavedFavouriteLocationsHandler injectSavedFavouriteLocationsHandler(SavedFavouriteLocationsHandler handler) {
        SavedFavouriteLocationsHandler_MembersInjector.injectFavouriteLocationQuery(handler,
                getFavouriteLocationQuery());
        return handler;
    }

    private HereToThereAnalyticsHandler injectHereToThereAnalyticsHandler(HereToThereAnalyticsHandler handler) {
        HereToThereAnalyticsHandler_MembersInjector.injectTracker(handler, analyticsProvider.get());
        return handler;
    }

    private HomeLocationOwner injectHomeLocationOwner(HomeLocationOwner owner) {
        FavouriteLocationOwner_MembersInjector.injectActivityContext(owner, getActivityContext());
        return owner;
    }

    private OtherLocationOwner injectOtherLocationOwner(OtherLocationOwner owner) {
        FavouriteLocationOwner_MembersInjector.injectActivityContext(owner, getActivityContext());
        return owner;
    }

    private RouteDistanceOwner injectRouteDistanceOwner(RouteDistanceOwner owner) {
        RouteDistanceOwner_MembersInjector.injectActivityContext(owner, getActivityContext());
        return owner;
    }

    private WorkLocationOwner injectWorkLocationOwner(WorkLocationOwner owner) {
        FavouriteLocationOwner_MembersInjector.injectActivityContext(owner, getActivityContext());
        return owner;
    }

    private DashboardCoordinator injectDashboardCoordinator(DashboardCoordinator coordinator) {
        DashboardCoordinator_MembersInjector.injectEventBus(coordinator, eventBusProvider.get());
        return coordinator;
    }

    private ConnectedStatusDataHandler injectConnectedStatusDataHandler(ConnectedStatusDataHandler handler) {
        ConnectedStatusDataHandler_MembersInjector.injectConnectedStatusQuery(handler, getConnectedStatusQuery());
        return handler;
    }

    private FaultDataHandler injectFaultDataHandler(FaultDataHandler handler) {
        FaultDataHandler_MembersInjector.injectVehicleQuery(handler, getVehicleQuery());
        FaultDataHandler_MembersInjector.injectSettings(handler, settingsProvider.get());
        return handler;
    }

    private FuelLevelDataHandler injectFuelLevelDataHandler(FuelLevelDataHandler handler) {
        FuelLevelDataHandler_MembersInjector.injectVehicleQuery(handler, getVehicleQuery());
        return handler;
    }

    private DashboardAnalyticsHandler injectDashboardAnalyticsHandler(DashboardAnalyticsHandler handler) {
        DashboardAnalyticsHandler_MembersInjector.injectTracker(handler, analyticsProvider.get());
        return handler;
    }

    private DeviceDataHandler injectDeviceDataHandler(DeviceDataHandler handler) {
        DeviceDataHandler_MembersInjector.injectDeviceQuery(handler, getDeviceQuery());
        DeviceDataHandler_MembersInjector.injectFnolQuery(handler, getFnolQuery());
        DeviceDataHandler_MembersInjector.injectSettings(handler, settingsProvider.get());
        DeviceDataHandler_MembersInjector.injectEventBus(handler, eventBusProvider.get());
        return handler;
    }

    private ScoreSummaryHandler injectScoreSummaryHandler(ScoreSummaryHandler handler) {
        ScoreSummaryHandler_MembersInjector.injectDriverScoreQuery(handler, getDriverScoreQuery());
        return handler;
    }

    private LastTripHandler injectLastTripHandler(LastTripHandler handler) {
        LastTripHandler_MembersInjector.injectTripRepository(handler, collectionsProvider.get());
        return handler;
    }

    private VehicleDataHandler injectVehicleDataHandler(VehicleDataHandler handler) {
        VehicleDataHandler_MembersInjector.injectVehicleQuery(handler, getVehicleQuery());
        VehicleDataHandler_MembersInjector.injectConnectedStatusQuery(handler, getConnectedStatusQuery());
        return handler;
    }

    private ToolbarOwner injectToolbarOwner(ToolbarOwner owner) {
        ToolbarOwner_MembersInjector.injectEventBus(owner, eventBusProvider.get());
        return owner;
    }

    private BatteryTileOwner injectBatteryTileOwner(BatteryTileOwner owner) {
        BatteryTileOwner_MembersInjector.injectTripRepository(owner, collectionsProvider.get());
        return owner;
    }

    private EcoScoreTileOwner injectEcoScoreTileOwner(EcoScoreTileOwner owner) {
        EcoScoreTileOwner_MembersInjector.injectTripRepository(owner, collectionsProvider.get());
        return owner;
    }

    private FaultCodesOwner injectFaultCodesOwner(FaultCodesOwner owner) {
        FaultCodesOwner_MembersInjector.injectFaultCodeMaps(owner, new FaultCodeMaps());
        FaultCodesOwner_MembersInjector.injectSettings(owner, settingsProvider.get());
        return owner;
    }

    private LastTripOwner injectLastTripOwner(LastTripOwner owner) {
        LastTripOwner_MembersInjector.injectTripRepository(owner, collectionsProvider.get());
        LastTripOwner_MembersInjector.injectEventBus(owner, eventBusProvider.get());
        return owner;
    }

    private OverviewLocationOwner injectOverviewLocationOwner(OverviewLocationOwner owner) {
        OverviewLocationOwner_MembersInjector.injectMapsHelper(owner, getMapsHelper());
        return owner;
    }

    private OdometerTileOwner injectOdometerTileOwner(OdometerTileOwner owner) {
        OdometerTileOwner_MembersInjector.injectEventBus(owner, eventBusProvider.get());
        return owner;
    }

    private FeedbackHelper injectFeedbackHelper(FeedbackHelper feedbackHelper) {
        FeedbackHelper_MembersInjector.injectTracker(feedbackHelper, analyticsProvider.get());
        return feedbackHelper;
    }

    private AboutActivity injectAboutActivity(AboutActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        AboutActivity_MembersInjector.injectTracker(activity, analyticsProvider.get());
        return activity;
    }

    private AboutLicensesActivity injectAboutLicensesActivity(AboutLicensesActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        return activity;
    }

    private DashboardTileDetailActivity injectDashboardTileDetailActivity(DashboardTileDetailActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        DashboardTileDetailActivity_MembersInjector.injectVehicleQuery(activity, getVehicleQuery());
        DashboardTileDetailActivity_MembersInjector.injectDeviceQuery(activity, getDeviceQuery());
        return activity;
    }

    private DriverSummaryActivity injectDriverSummaryActivity(DriverSummaryActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        DriverSummaryActivity_MembersInjector.injectTracker(activity, analyticsProvider.get());
        return activity;
    }

    private FaultDetailActivity injectFaultDetailActivity(FaultDetailActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        FaultDetailActivity_MembersInjector.injectVehicleQuery(activity, getVehicleQuery());
        FaultDetailActivity_MembersInjector.injectTracker(activity, analyticsProvider.get());
        FaultDetailActivity_MembersInjector.injectFaultCodeMaps(activity, new FaultCodeMaps());
        return activity;
    }

    private FitmentGuideActivity injectFitmentGuideActivity(FitmentGuideActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        FitmentGuideActivity_MembersInjector.injectAsyncRunner(activity, applicationProvider.get());
        FitmentGuideActivity_MembersInjector.injectFitmentGuideQuery(activity, getFitmentGuideQuery());
        FitmentGuideActivity_MembersInjector.injectVehicleQuery(activity, getVehicleQuery());
        FitmentGuideActivity_MembersInjector.injectTracker(activity, analyticsProvider.get());
        FitmentGuideActivity_MembersInjector.injectDeviceQuery(activity, getDeviceQuery());
        return activity;
    }

    private FnolActivity injectFnolActivity(FnolActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        FnolActivity_MembersInjector.injectDashboardCoordinator(activity, getDashboardCoordinator());
        FnolActivity_MembersInjector.injectTracker(activity, analyticsProvider.get());
        return activity;
    }

    private InAppSettingsActivity injectInAppSettingsActivity(InAppSettingsActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        return activity;
    }

    private LauncherActivity injectLauncherActivity(LauncherActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        LauncherActivity_MembersInjector.injectAsyncRunner(activity, applicationProvider.get());
        LauncherActivity_MembersInjector.injectTracker(activity, analyticsProvider.get());
        LauncherActivity_MembersInjector.injectSettings(activity, settingsProvider.get());
        return activity;
    }

    private LoginActivity injectLoginActivity(LoginActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        LoginActivity_MembersInjector.injectTracker(activity, analyticsProvider.get());
        LoginActivity_MembersInjector.injectFnolQuery(activity, getFnolQuery());
        LoginActivity_MembersInjector.injectSettings(activity, settingsProvider.get());
        LoginActivity_MembersInjector.injectSmsAlertQuery(activity, getSmsAlertQuery());
        return activity;
    }

    private LoginDonglePostflightActivity injectLoginDonglePostflightActivity(LoginDonglePostflightActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        LoginDonglePostflightActivity_MembersInjector.injectVehicleQuery(activity, getVehicleQuery());
        LoginDonglePostflightActivity_MembersInjector.injectJsonConverter(activity, jsonConverterProvider.get());
        return activity;
    }

    private MainActivity injectMainActivity(MainActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        MainActivity_MembersInjector.injectTracker(activity, analyticsProvider.get());
        MainActivity_MembersInjector.injectNotificationsHelper(activity, notificationsHelperProvider.get());
        MainActivity_MembersInjector.injectSettings(activity, settingsProvider.get());
        MainActivity_MembersInjector.injectFnolQuery(activity, getFnolQuery());
        MainActivity_MembersInjector.injectSnackbarOwner(activity, dialogProvider.get());
        return activity;
    }

    private MyCarActivity injectMyCarActivity(MyCarActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        MyCarActivity_MembersInjector.injectDeviceQuery(activity, getDeviceQuery());
        return activity;
    }

    private NamingMyCarActivity injectNamingMyCarActivity(NamingMyCarActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        NamingMyCarActivity_MembersInjector.injectDashboardCoordinator(activity, getDashboardCoordinator());
        NamingMyCarActivity_MembersInjector.injectTracker(activity, analyticsProvider.get());
        return activity;
    }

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

    private PermissionsActivity injectPermissionsActivity(PermissionsActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        PermissionsActivity_MembersInjector.injectPermissionsHelper(activity, new PermissionsHelper());
        PermissionsActivity_MembersInjector.injectSettings(activity, settingsProvider.get());
        return activity;
    }

    private PersonalizeMyCarActivity injectPersonalizeMyCarActivity(PersonalizeMyCarActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        PersonalizeMyCarActivity_MembersInjector.injectDashboardCoordinator(activity, getDashboardCoordinator());
        PersonalizeMyCarActivity_MembersInjector.injectTracker(activity, analyticsProvider.get());
        return activity;
    }

    private RegistrationActivity injectRegistrationActivity(RegistrationActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        return activity;
    }

    private RegistrationCompletionActivity injectRegistrationCompletionActivity(RegistrationCompletionActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        RegistrationCompletionActivity_MembersInjector.injectVerificationTokenParser(activity,
                new VerificationTokenParser());
        return activity;
    }

    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        return activity;
    }

    private TagTripsActivity injectTagTripsActivity(TagTripsActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        TagTripsActivity_MembersInjector.injectDashboardCoordinator(activity, getDashboardCoordinator());
        TagTripsActivity_MembersInjector.injectSettings(activity, settingsProvider.get());
        TagTripsActivity_MembersInjector.injectTracker(activity, analyticsProvider.get());
        return activity;
    }

    private TripDetailActivity injectTripDetailActivity(TripDetailActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        return activity;
    }

    private TripExportActivity injectTripExportActivity(TripExportActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        TripExportActivity_MembersInjector.injectDashboardCoordinator(activity, getDashboardCoordinator());
        TripExportActivity_MembersInjector.injectSettings(activity, settingsProvider.get());
        TripExportActivity_MembersInjector.injectTracker(activity, analyticsProvider.get());
        TripExportActivity_MembersInjector.injectSnackbarOwner(activity, dialogProvider.get());
        TripExportActivity_MembersInjector.injectTripQuery(activity, getTripQuery());
        return activity;
    }

    private UpdateOdometerActivity injectUpdateOdometerActivity(UpdateOdometerActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        UpdateOdometerActivity_MembersInjector.injectDashboardCoordinator(activity, getDashboardCoordinator());
        UpdateOdometerActivity_MembersInjector.injectTracker(activity, analyticsProvider.get());
        return activity;
    }

    private UpgradingUserActivity injectUpgradingUserActivity(UpgradingUserActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        UpgradingUserActivity_MembersInjector.injectSettings(activity, settingsProvider.get());
        UpgradingUserActivity_MembersInjector.injectEventBus(activity, eventBusProvider.get());
        UpgradingUserActivity_MembersInjector.injectSmsAlertQuery(activity, getSmsAlertQuery());
        return activity;
    }

    private UserAccountSettingsActivity injectUserAccountSettingsActivity(UserAccountSettingsActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        return activity;
    }

    private WarningLightsActivity injectWarningLightsActivity(WarningLightsActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        WarningLightsActivity_MembersInjector.injectTracker(activity, analyticsProvider.get());
        return activity;
    }

    private TripEventsAdapter injectTripEventsAdapter(TripEventsAdapter adapter) {
        TripEventsAdapter_MembersInjector.injectTimeZone(adapter, timeZoneProvider.get());
        return adapter;
    }

    private PushNotificationManager injectPushNotificationManager(PushNotificationManager pushNotificationManager) {
        PushNotificationManager_MembersInjector.injectSettings(pushNotificationManager, settingsProvider.get());
        PushNotificationManager_MembersInjector.injectEventBus(pushNotificationManager, eventBusProvider.get());
        PushNotificationManager_MembersInjector.injectServiceBuilder(pushNotificationManager, serviceBuilderProvider.get());
        return pushNotificationManager;
    }

    private ConnectedCarApplication injectConnectedCarApplication(ConnectedCarApplication application) {
        ConnectedCarApplication_MembersInjector.injectServiceBuilder(application, serviceBuilderProvider.get());
        ConnectedCarApplication_MembersInjector.injectRoutingHelper(application, routingHelperProvider.get());
        ConnectedCarApplication_MembersInjector.injectSchemaMigrator(application, new SchemaMigrator());
        ConnectedCarApplication_MembersInjector.injectMapsHelper(application, getMapsHelper());
        ConnectedCarApplication_MembersInjector.injectSettings(application, settingsProvider.get());
        ConnectedCarApplication_MembersInjector.injectStartupHelper(application,
                StartupHelperFactory.provideStartupHelper(coreModule));
        ConnectedCarApplication_MembersInjector.injectNotificationsHelper(application, notificationsHelperProvider.get());
        return application;
    }

    private BadgesCoordinator injectBadgesCoordinator(BadgesCoordinator coordinator) {
        BadgesCoordinator_MembersInjector.injectBadgesQuery(coordinator, getBadgesQuery());
        return coordinator;
    }

    private BadgesRecognizer.TripTimeRangeRecognizer injectTripTimeRangeRecognizer(
            BadgesRecognizer.TripTimeRangeRecognizer recognizer) {
        BadgesRecognizer_TripTimeRangeRecognizer_MembersInjector.injectTimeZone(recognizer, timeZoneProvider.get());
        return recognizer;
    }

    private AbstractRootAppCompatActivity injectAbstractRootAppCompatActivity(AbstractRootAppCompatActivity activity) {
        AbstractRootAppCompatActivity_MembersInjector.setAuthenticationManager(activity, authenticationManagerProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setGlobalEventBus(activity, eventBusProvider.get());
        AbstractRootAppCompatActivity_MembersInjector.setInternetReceiver(activity, getInternetConnectivityBroadcastReceiver());
        AbstractRootAppCompatActivity_MembersInjector.setSettings(activity, settingsProvider.get());
        return activity;
    }

    private AbstractRootFragment injectAbstractRootFragment(AbstractRootFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        return fragment;
    }

    private AbstractRootListFragment injectAbstractRootListFragment(AbstractRootListFragment fragment) {
        AbstractRootListFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        return fragment;
    }

    private AbstractRootRecyclerFragment injectAbstractRootRecyclerFragment(AbstractRootRecyclerFragment fragment) {
        AbstractRootRecyclerFragment_MembersInjector.setScrollListener(fragment,
                new InfiniteScrollRecyclerOnScrollListener());
        AbstractRootRecyclerFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        return fragment;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
        SettingsFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        return fragment;
    }

    private DonglePostflightFragment injectDonglePostflightFragment(DonglePostflightFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        DonglePostflightFragment_MembersInjector.injectJsonConverter(fragment, jsonConverterProvider.get());
        return fragment;
    }

    private DonglePreflightFragment injectDonglePreflightFragment(DonglePreflightFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        DonglePreflightFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    private AchieveFragment injectAchieveFragment(AchieveFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        AchieveFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        AchieveFragment_MembersInjector.injectSnackbarOwner(fragment, dialogProvider.get());
        AchieveFragment_MembersInjector.injectInternetReceiver(fragment, getInternetConnectivityBroadcastReceiver());
        return fragment;
    }

    private BadgeDetailsDialogFragment injectBadgeDetailsDialogFragment(BadgeDetailsDialogFragment fragment) {
        BadgeDetailsDialogFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    private BadgesFragment injectBadgesFragment(BadgesFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        BadgesFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        BadgesFragment_MembersInjector.injectSnackbarOwner(fragment, dialogProvider.get());
        BadgesFragment_MembersInjector.injectInternetReceiver(fragment, getInternetConnectivityBroadcastReceiver());
        return fragment;
    }

    private LeaderboardFragment injectLeaderboardFragment(LeaderboardFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        LeaderboardFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        LeaderboardFragment_MembersInjector.injectSnackbarOwner(fragment, dialogProvider.get());
        LeaderboardFragment_MembersInjector.injectUiHelper(fragment, getUiHelper());
        LeaderboardFragment_MembersInjector.injectDistanceFormatter(fragment, dataProvider.get());
        LeaderboardFragment_MembersInjector.injectInternetReceiver(fragment, getInternetConnectivityBroadcastReceiver());
        LeaderboardFragment_MembersInjector.injectVehicleQuery(fragment, getVehicleQuery());
        LeaderboardFragment_MembersInjector.injectLeaderboardRepository(fragment, getLeaderboardRepository());
        LeaderboardFragment_MembersInjector.injectDeviceQuery(fragment, getDeviceQuery());
        return fragment;
    }

    private BatteryHealthFragment injectBatteryHealthFragment(BatteryHealthFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        BatteryHealthFragment_MembersInjector.injectInternetReceiver(fragment, getInternetConnectivityBroadcastReceiver());
        BatteryHealthFragment_MembersInjector.injectVehicleQuery(fragment, getVehicleQuery());
        BatteryHealthFragment_MembersInjector.injectActionBarController(fragment, new ActionBarController());
        BatteryHealthFragment_MembersInjector.injectTripRepository(fragment, collectionsProvider.get());
        BatteryHealthFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        BatteryHealthFragment_MembersInjector.injectSnackbarOwner(fragment, dialogProvider.get());
        BatteryHealthFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        return fragment;
    }

    private FaultCodesFragment injectFaultCodesFragment(FaultCodesFragment fragment) {
        AbstractRootListFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        FaultCodesFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        FaultCodesFragment_MembersInjector.injectFaultCodesListAdapter(fragment, getFaultCodesListAdapter());
        FaultCodesFragment_MembersInjector.injectVehicleQuery(fragment, getVehicleQuery());
        FaultCodesFragment_MembersInjector.injectActionBarController(fragment, new ActionBarController());
        FaultCodesFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        FaultCodesFragment_MembersInjector.injectSnackbarOwner(fragment, dialogProvider.get());
        return fragment;
    }

    private DriverStatsFragment injectDriverStatsFragment(DriverStatsFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        DriverStatsFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        DriverStatsFragment_MembersInjector.injectSnackbarOwner(fragment, dialogProvider.get());
        DriverStatsFragment_MembersInjector.injectUiHelper(fragment, getUiHelper());
        DriverStatsFragment_MembersInjector.injectDistanceFormatter(fragment, dataProvider.get());
        DriverStatsFragment_MembersInjector.injectInternetReceiver(fragment, getInternetConnectivityBroadcastReceiver());
        DriverStatsFragment_MembersInjector.injectDriverStatsQuery(fragment, getDriverStatsQuery());
        return fragment;
    }

    private DriverSummaryFragment injectDriverSummaryFragment(DriverSummaryFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        DriverSummaryFragment_MembersInjector.injectUiHelper(fragment, getUiHelper());
        DriverSummaryFragment_MembersInjector.injectDistanceFormatter(fragment, dataProvider.get());
        return fragment;
    }

    private EcoScoreDetailDialogFragment injectEcoScoreDetailDialogFragment(EcoScoreDetailDialogFragment fragment) {
        EcoScoreDetailDialogFragment_MembersInjector.injectDriverScoreQuery(fragment, getDriverScoreQuery());
        return fragment;
    }

    private EcoScoreStatisticDetailPage injectEcoScoreStatisticDetailPage(EcoScoreStatisticDetailPage page) {
        EcoScoreStatisticDetailPage_MembersInjector.injectUiHelper(page, getUiHelper());
        return page;
    }

    private FindMyCarFragment injectFindMyCarFragment(FindMyCarFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        FindMyCarFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        FindMyCarFragment_MembersInjector.injectMapsHelper(fragment, getMapsHelper());
        FindMyCarFragment_MembersInjector.injectActivityContext(fragment, getActivityContext());
        FindMyCarFragment_MembersInjector.injectPermissionsHelper(fragment, new PermissionsHelper());
        FindMyCarFragment_MembersInjector.injectTimeZone(fragment, timeZoneProvider.get());
        return fragment;
    }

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

    private FuelLevelFragment injectFuelLevelFragment(FuelLevelFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        FuelLevelFragment_MembersInjector.injectSnackbarOwner(fragment, dialogProvider.get());
        FuelLevelFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        FuelLevelFragment_MembersInjector.injectVehicleQuery(fragment, getVehicleQuery());
        return fragment;
    }

    private HereToThereEmptyFragment injectHereToThereEmptyFragment(HereToThereEmptyFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        HereToThereEmptyFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    private HereToThereHomeFragment injectHereToThereHomeFragment(HereToThereHomeFragment fragment) {
        AbstractRootListFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        HereToThereHomeFragment_MembersInjector.injectInternetReceiver(fragment, getInternetConnectivityBroadcastReceiver());
        HereToThereHomeFragment_MembersInjector.injectMapsHelper(fragment, getMapsHelper());
        HereToThereHomeFragment_MembersInjector.injectRoutingHelper(fragment, routingHelperProvider.get());
        HereToThereHomeFragment_MembersInjector.injectMapAnnotationAdapter(fragment, getMapAnnotationAdapter());
        HereToThereHomeFragment_MembersInjector.injectActionBarController(fragment, new ActionBarController());
        HereToThereHomeFragment_MembersInjector.injectStateCoordinator(fragment, new StateCoordinator());
        HereToThereHomeFragment_MembersInjector.injectPermissionsHelper(fragment, new PermissionsHelper());
        HereToThereHomeFragment_MembersInjector.injectPermissionsHandler(fragment, new PermissionsHandler());
        HereToThereHomeFragment_MembersInjector.injectMapViewOwner(fragment, new MapViewOwner());
        HereToThereHomeFragment_MembersInjector.injectLocationCenterOwner(fragment, new LocationCenterOwner());
        HereToThereHomeFragment_MembersInjector.injectMapAnnotationOwner(fragment, new MapAnnotationOwner());
        HereToThereHomeFragment_MembersInjector.injectCarSelectionOwner(fragment, new CarSelectionOwner());
        HereToThereHomeFragment_MembersInjector.injectSearchMapOwner(fragment, new SearchMapOwner());
        HereToThereHomeFragment_MembersInjector.injectSearchMenuOwner(fragment, new SearchMenuOwner());
        HereToThereHomeFragment_MembersInjector.injectSearchAdapterOwner(fragment, new SearchAdapterOwner());
        HereToThereHomeFragment_MembersInjector.injectResultsLayoutOwner(fragment, new ResultsLayoutOwner());
        HereToThereHomeFragment_MembersInjector.injectSearchQueryHandler(fragment, new SearchQueryHandler());
        HereToThereHomeFragment_MembersInjector.injectHomeLocationOwner(fragment, getHomeLocationOwner());
        HereToThereHomeFragment_MembersInjector.injectWorkLocationOwner(fragment, getWorkLocationOwner());
        HereToThereHomeFragment_MembersInjector.injectOtherLocationOwner(fragment, getOtherLocationOwner());
        HereToThereHomeFragment_MembersInjector.injectSavedFavouriteLocationsHandler(fragment,
                getSavedFavouriteLocationsHandler());
        HereToThereHomeFragment_MembersInjector.injectFavouriteButtonsOwner(fragment, new FavouriteButtonsOwner());
        HereToThereHomeFragment_MembersInjector.injectRouteOwner(fragment, new RouteOwner());
        HereToThereHomeFragment_MembersInjector.injectSelectedLocationOwner(fragment, new SelectedLocationOwner());
        HereToThereHomeFragment_MembersInjector.injectSelectedLocationInfoOwner(fragment,
                new SelectedLocationInfoOwner());
        HereToThereHomeFragment_MembersInjector.injectMapEventHandler(fragment, new MapEventHandler());
        HereToThereHomeFragment_MembersInjector.injectAlertHandler(fragment, new AlertHandler());
        HereToThereHomeFragment_MembersInjector.injectRouteDistanceOwner(fragment, getRouteDistanceOwner());
        HereToThereHomeFragment_MembersInjector.injectRoutingHandler(fragment, new RoutingHandler());
        HereToThereHomeFragment_MembersInjector.injectDirectionsHandler(fragment, new DirectionsHandler());
        HereToThereHomeFragment_MembersInjector.injectHereToThereAnalyticsHandler(fragment,
                getHereToThereAnalyticsHandler());
        HereToThereHomeFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    private LoginFormFragment injectLoginFormFragment(LoginFormFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        LoginFormFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        LoginFormFragment_MembersInjector.injectApiTokenRequestValidator(fragment, getApiTokenRequestValidator());
        return fragment;
    }

    private LoginProgressFragment injectLoginProgressFragment(LoginProgressFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        LoginProgressFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    private CallDialogFragment injectCallDialogFragment(CallDialogFragment fragment) {
        CallDialogFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    private AsynchronousTaskProgressFragment injectAsynchronousTaskProgressFragment(
            AsynchronousTaskProgressFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        return fragment;
    }

    private UserAccountSettingsFragment injectUserAccountSettingsFragment(UserAccountSettingsFragment fragment) {
        AbstractRootListFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        UserAccountSettingsFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        UserAccountSettingsFragment_MembersInjector.injectUserAccountSettingsAdapter(fragment,
                getUserAccountSettingsAdapter());
        return fragment;
    }

    private OdometerDialogFragment injectOdometerDialogFragment(OdometerDialogFragment fragment) {
        OdometerDialogFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        OdometerDialogFragment_MembersInjector.injectDistanceFormatter(fragment, dataProvider.get());
        OdometerDialogFragment_MembersInjector.injectTripRepository(fragment, collectionsProvider.get());
        return fragment;
    }

    private UpdateOdometerFragment injectUpdateOdometerFragment(UpdateOdometerFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        UpdateOdometerFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        UpdateOdometerFragment_MembersInjector.injectVehicleQuery(fragment, getVehicleQuery());
        UpdateOdometerFragment_MembersInjector.injectDistanceFormatter(fragment, dataProvider.get());
        return fragment;
    }

    private OnboardingInitialPageFragment injectOnboardingInitialPageFragment(OnboardingInitialPageFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        OnboardingInitialPageFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    private LocationPermissionFragment injectLocationPermissionFragment(LocationPermissionFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        LocationPermissionFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        LocationPermissionFragment_MembersInjector.injectSmsAlertQuery(fragment, getSmsAlertQuery());
        LocationPermissionFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        LocationPermissionFragment_MembersInjector.injectPermissionsHelper(fragment, new PermissionsHelper());
        return fragment;
    }

    private RegistrationCheckEmailFragment injectRegistrationCheckEmailFragment(RegistrationCheckEmailFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        RegistrationCheckEmailFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    private RegistrationFormFragment injectRegistrationFormFragment(RegistrationFormFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        RegistrationFormFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        RegistrationFormFragment_MembersInjector.injectRegistrationValidator(fragment, getRegistrationValidator());
        return fragment;
    }

    private RegistrationProgressFragment injectRegistrationProgressFragment(RegistrationProgressFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        RegistrationProgressFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    private RegistrationConfirmationProgressFragment injectRegistrationConfirmationProgressFragment(
            RegistrationConfirmationProgressFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        RegistrationConfirmationProgressFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    private RegistrationConfirmationSuccessFragment injectRegistrationConfirmationSuccessFragment(
            RegistrationConfirmationSuccessFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        RegistrationConfirmationSuccessFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        RegistrationConfirmationSuccessFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        return fragment;
    }

    private ResetPasswordFormFragment injectResetPasswordFormFragment(ResetPasswordFormFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        ResetPasswordFormFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        ResetPasswordFormFragment_MembersInjector.injectFieldValidator(fragment, getFieldValidator());
        return fragment;
    }

    private ResetPasswordProgressFragment injectResetPasswordProgressFragment(ResetPasswordProgressFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        ResetPasswordProgressFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    private ResetPasswordUpdateFormFragment injectResetPasswordUpdateFormFragment(
            ResetPasswordUpdateFormFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        ResetPasswordUpdateFormFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        ResetPasswordUpdateFormFragment_MembersInjector.injectApiTokenRequestValidator(fragment,
                getApiTokenRequestValidator());
        return fragment;
    }

    private ResetPasswordUpdateProgressFragment injectResetPasswordUpdateProgressFragment(
            ResetPasswordUpdateProgressFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        ResetPasswordUpdateProgressFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    private FnolFragment injectFnolFragment(FnolFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        FnolFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        FnolFragment_MembersInjector.injectFnolQuery(fragment, getFnolQuery());
        FnolFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        return fragment;
    }

    private NameMyCarFragment injectNameMyCarFragment(NameMyCarFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        NameMyCarFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        NameMyCarFragment_MembersInjector.injectVehicleQuery(fragment, getVehicleQuery());
        return fragment;
    }

    private PersonalizeMyCarFragment injectPersonalizeMyCarFragment(PersonalizeMyCarFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        PersonalizeMyCarFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        PersonalizeMyCarFragment_MembersInjector.injectVehicleQuery(fragment, getVehicleQuery());
        return fragment;
    }

    private SettingsListFragment injectSettingsListFragment(SettingsListFragment fragment) {
        AbstractRootListFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        SettingsListFragment_MembersInjector.injectVehicleQuery(fragment, getVehicleQuery());
        SettingsListFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        SettingsListFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        SettingsListFragment_MembersInjector.injectSmsAlertQuery(fragment, getSmsAlertQuery());
        return fragment;
    }

    private DashboardFragment injectDashboardFragment(DashboardFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        DashboardFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        DashboardFragment_MembersInjector.injectVehicleQuery(fragment, getVehicleQuery());
        DashboardFragment_MembersInjector.injectDeviceQuery(fragment, getDeviceQuery());
        DashboardFragment_MembersInjector.injectDashboardCoordinator(fragment, getDashboardCoordinator());
        DashboardFragment_MembersInjector.injectFaultDataHandler(fragment, getFaultDataHandler());
        DashboardFragment_MembersInjector.injectDeviceDataHandler(fragment, getDeviceDataHandler());
        DashboardFragment_MembersInjector.injectVehicleDataHandler(fragment, getVehicleDataHandler());
        DashboardFragment_MembersInjector.injectLastTripHandler(fragment, getLastTripHandler());
        DashboardFragment_MembersInjector.injectViewUnbindHandler(fragment, new ViewUnbindHandler());
        DashboardFragment_MembersInjector.injectSwipeRefreshOwner(fragment, new SwipeRefreshOwner());
        DashboardFragment_MembersInjector.injectBatteryTileOwner(fragment, getBatteryTileOwner());
        DashboardFragment_MembersInjector.injectFaultCodesOwner(fragment, getFaultCodesOwner());
        DashboardFragment_MembersInjector.injectDashboardCardArranger(fragment, new DashboardCardArranger());
        DashboardFragment_MembersInjector.injectFitmentOwner(fragment, new FitmentOwner());
        DashboardFragment_MembersInjector.injectOverviewLocationOwner(fragment, getOverviewLocationOwner());
        DashboardFragment_MembersInjector.injectToolbarOwner(fragment, getToolbarOwner());
        DashboardFragment_MembersInjector.injectDashboardTileOwner(fragment, new DashboardTileOwner());
        DashboardFragment_MembersInjector.injectNavigationHandler(fragment, new NavigationHandler());
        DashboardFragment_MembersInjector.injectScoreSummaryHandler(fragment, getScoreSummaryHandler());
        DashboardFragment_MembersInjector.injectFitmentGuideHandler(fragment, getFitmentGuideHandler());
        DashboardFragment_MembersInjector.injectFuelLevelDataHandler(fragment, getFuelLevelDataHandler());
        DashboardFragment_MembersInjector.injectConnectedStatusDataHandler(fragment, getConnectedStatusDataHandler());
        DashboardFragment_MembersInjector.injectEcoScoreTileOwner(fragment, getEcoScoreTileOwner());
        DashboardFragment_MembersInjector.injectHereToThereTileOwner(fragment, new HereToThereTileOwner());
        DashboardFragment_MembersInjector.injectLastTripOwner(fragment, getLastTripOwner());
        DashboardFragment_MembersInjector.injectDriverSummaryOwner(fragment, new DriverSummaryOwner());
        DashboardFragment_MembersInjector.injectConnectionStateHandler(fragment, new ConnectionStateHandler());
        DashboardFragment_MembersInjector.injectRefreshHandler(fragment, new RefreshHandler());
        DashboardFragment_MembersInjector.injectDashboardAnalyticsHandler(fragment, getDashboardAnalyticsHandler());
        DashboardFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        DashboardFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        DashboardFragment_MembersInjector.injectSnackbarOwner(fragment, dialogProvider.get());
        DashboardFragment_MembersInjector.injectFuelLevelOwner(fragment, new FuelLevelOwner());
        DashboardFragment_MembersInjector.injectFitmentButtonOwner(fragment, new FitmentButtonOwner());
        DashboardFragment_MembersInjector.injectSessionHandler(fragment, getSessionHandler());
        DashboardFragment_MembersInjector.injectOdometerTileOwner(fragment, getOdometerTileOwner());
        DashboardFragment_MembersInjector.injectFeedbackHelper(fragment, getFeedbackHelper());
        DashboardFragment_MembersInjector.injectFuelCostQuery(fragment, getFuelCostQuery());
        return fragment;
    }

    private DriverScoreFragment injectDriverScoreFragment(DriverScoreFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        DriverScoreFragment_MembersInjector.injectDriverScoreQuery(fragment, getDriverScoreQuery());
        DriverScoreFragment_MembersInjector.injectUiHelper(fragment, getUiHelper());
        DriverScoreFragment_MembersInjector.injectAsyncRunner(fragment, applicationProvider.get());
        DriverScoreFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        DriverScoreFragment_MembersInjector.injectSnackbarOwner(fragment, dialogProvider.get());
        DriverScoreFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        DriverScoreFragment_MembersInjector.injectTripRepository(fragment, collectionsProvider.get());
        return fragment;
    }

    private MoreFragment injectMoreFragment(MoreFragment fragment) {
        AbstractRootListFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        MoreFragment_MembersInjector.injectMoreListAdapter(fragment, getMoreListAdapter());
        MoreFragment_MembersInjector.injectBuildInfo(fragment, new BuildInfo());
        MoreFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        MoreFragment_MembersInjector.injectFeedbackHelper(fragment, getFeedbackHelper());
        return fragment;
    }

    private TripsFragment injectTripsFragment(TripsFragment fragment) {
        AbstractRootRecyclerFragment_MembersInjector.setScrollListener(fragment,
                new InfiniteScrollRecyclerOnScrollListener());
        AbstractRootRecyclerFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        TripsFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        TripsFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        TripsFragment_MembersInjector.injectTripQuery(fragment, getTripQuery());
        TripsFragment_MembersInjector.injectTripListAdapter(fragment, getTripListAdapter());
        TripsFragment_MembersInjector.injectInternetReceiver(fragment, getInternetConnectivityBroadcastReceiver());
        TripsFragment_MembersInjector.injectSnackbarOwner(fragment, dialogProvider.get());
        return fragment;
    }

    private TripDetailEventsFragment injectTripDetailEventsFragment(TripDetailEventsFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        TripDetailEventsFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        TripDetailEventsFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        TripDetailEventsFragment_MembersInjector.injectTripQuery(fragment, getTripQuery());
        TripDetailEventsFragment_MembersInjector.injectTripCoordinatesQuery(fragment, getTripCoordinatesQuery());
        TripDetailEventsFragment_MembersInjector.injectTripRepository(fragment, collectionsProvider.get());
        TripDetailEventsFragment_MembersInjector.injectMapsHelper(fragment, getMapsHelper());
        TripDetailEventsFragment_MembersInjector.injectSnackbarOwner(fragment, dialogProvider.get());
        TripDetailEventsFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        TripDetailEventsFragment_MembersInjector.injectTimeZone(fragment, timeZoneProvider.get());
        return fragment;
    }

    private TripDetailOverviewFragment injectTripDetailOverviewFragment(TripDetailOverviewFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        TripDetailOverviewFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        TripDetailOverviewFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        TripDetailOverviewFragment_MembersInjector.injectTripQuery(fragment, getTripQuery());
        TripDetailOverviewFragment_MembersInjector.injectTripRepository(fragment, collectionsProvider.get());
        TripDetailOverviewFragment_MembersInjector.injectUiHelper(fragment, getUiHelper());
        TripDetailOverviewFragment_MembersInjector.injectTripCoordinatesQuery(fragment, getTripCoordinatesQuery());
        TripDetailOverviewFragment_MembersInjector.injectMapsHelper(fragment, getMapsHelper());
        TripDetailOverviewFragment_MembersInjector.injectSecondaryUiHelper(fragment, getUiHelper());
        TripDetailOverviewFragment_MembersInjector.injectAddressMaps(fragment, addressMapsProvider.get());
        TripDetailOverviewFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        TripDetailOverviewFragment_MembersInjector.injectDistanceFormatter(fragment, dataProvider.get());
        TripDetailOverviewFragment_MembersInjector.injectSnackbarOwner(fragment, dialogProvider.get());
        TripDetailOverviewFragment_MembersInjector.injectFuelCostQuery(fragment, getFuelCostQuery());
        TripDetailOverviewFragment_MembersInjector.injectVehicleQuery(fragment, getVehicleQuery());
        TripDetailOverviewFragment_MembersInjector.injectTimeZone(fragment, timeZoneProvider.get());
        return fragment;
    }

    private UpgradePhoneNumberFragment injectUpgradePhoneNumberFragment(UpgradePhoneNumberFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        UpgradePhoneNumberFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
        UpgradePhoneNumberFragment_MembersInjector.injectFnolQuery(fragment, getFnolQuery());
        UpgradePhoneNumberFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
        return fragment;
    }

    private UpgradeSmsAlertFragment injectUpgradeSmsAlertFragment(UpgradeSmsAlertFragment fragment) {
        AbstractRootFragment_MembersInjector.setAuthenticationManager(fragment, authenticationManagerProvider.get());
        UpgradeSmsAlertFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        return fragment;
    }

    private TripExportService injectTripExportService(TripExportService service) {
        TripExportService_MembersInjector.injectAuthenticationManager(service, authenticationManagerProvider.get());
        TripExportService_MembersInjector.injectGlobalEventBus(service, eventBusProvider.get());
        TripExportService_MembersInjector.injectServiceBuilder(service, serviceBuilderProvider.get());
        TripExportService_MembersInjector.injectSettings(service, settingsProvider.get());
        return service;
    }

    private DashboardTileDriverSummary injectDashboardTileDriverSummary(DashboardTileDriverSummary summary) {
        DashboardTileDriverSummary_MembersInjector.injectDistanceFormatter(summary, dataProvider.get());
        return summary;
    }

    private DashboardTileLastTrip injectDashboardTileLastTrip(DashboardTileLastTrip trip) {
        DashboardTileLastTrip_MembersInjector.injectAddressMaps(trip, addressMapsProvider.get());
        DashboardTileLastTrip_MembersInjector.injectDistanceFormatter(trip, dataProvider.get());
        return trip;
    }

    private DashboardTileOdometer injectDashboardTileOdometer(DashboardTileOdometer odometer) {
        DashboardTileOdometer_MembersInjector.injectDistanceFormatter(odometer, dataProvider.get());
        return odometer;
    }

    private TripListItemView injectTripListItemView(TripListItemView view) {
        TripListItemView_MembersInjector.injectAddressMaps(view, addressMapsProvider.get());
        TripListItemView_MembersInjector.injectSettings(view, settingsProvider.get());
        TripListItemView_MembersInjector.injectTimeZone(view, timeZoneProvider.get());
        TripListItemView_MembersInjector.injectDistanceFormatter(view, dataProvider.get());
        return view;
    }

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

    @Override
    public void inject(AbstractRootAppCompatActivity activity) {
        injectAbstractRootAppCompatActivity(activity);
    }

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

    @Override
    public void inject(AbstractRootRecyclerFragment fragment) {
        injectAbstractRootRecyclerFragment(fragment);
    }

    @Override
    public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
    }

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

    @Override
    public void inject(CarStatusDialogFragment fragment) {}

    @Override
    public void inject(BatteryHealthFragment fragment) {
        injectBatteryHealthFragment(fragment);
    }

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

    public static final class Builder {
        private PlatformModule coreModule;

        private Builder() {
        }

        public ConnectedCarInjector build() {
            if (this.coreModule == null) {
                this.coreModule = new PlatformModule();
            }
            return new DaggerApplicationComponent(this);
        }

        public Builder coreModule(PlatformModule coreModule) {
            this.coreModule = Preconditions.checkNotNull(coreModule);
            return this;
        }
    }
}
