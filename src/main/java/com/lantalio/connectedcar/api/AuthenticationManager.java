/*
 * Manages the sign-in lifecycle against the auth backend: requesting reset codes, registering,
 * exchanging a password, a verification token or a reset token for a session, checking the stored
 * session, and logging out. Each network method wraps the caller's callback in a promise, binds
 * that promise as the listener of one of three shared Retrofit callbacks, and enqueues the call,
 * so the outcome reaches the caller through the callback rather than the return value. Logout
 * clears settings, notifications, coordinator caches and most database tables in the background,
 * then signals completion on the main thread. The two login methods run logout first and send
 * their token request only from its completion runnable.
 */
package com.lantalio.connectedcar.api;

import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.activeandroid.TableInfo;
import com.lantalio.connectedcar.api.models.ApiTokenRequest;
import com.lantalio.connectedcar.api.models.data.UserGroups;
import com.lantalio.connectedcar.api.models.EmailRequest;
import com.lantalio.connectedcar.api.models.SignUpRequest;
import com.lantalio.connectedcar.api.service.AuthService;
import com.lantalio.connectedcar.api.service.PushService;
import com.lantalio.connectedcar.api.authenticationmanager.AuthenticationCallback;
import com.lantalio.connectedcar.api.authenticationmanager.StrictVoidResponseCallback;
import com.lantalio.connectedcar.api.authenticationmanager.VoidResponseCallback;
import com.lantalio.connectedcar.core.BackgroundRunner;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.coordinators.BadgesCoordinator;
import com.lantalio.connectedcar.core.coordinators.DriverSummaryCoordinator;
import com.lantalio.connectedcar.core.coordinators.LeaderboardCoordinator;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.core.ResultCallback;
import com.lantalio.connectedcar.core.core.ResultPromise;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.data.models.ISession;
import com.lantalio.connectedcar.core.events.SessionStoppedEvent;
import com.lantalio.connectedcar.core.web.IAuthenticationManager;
import com.lantalio.connectedcar.data.models.ErrorInformation;
import com.lantalio.connectedcar.data.models.Meta;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.data.models.Vehicle;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationManager implements IAuthenticationManager
{
	private final AuthService authService;
	private final PushService pushService;

	/**
	 * These callbacks are reused across requests; each method below calls setListener with its own
	 * new promise right before enqueue so the response is routed to that request's promise.
	 */
	private final VoidResponseCallback loginCallback;
	private final AuthenticationCallback tokenCallback;
	private final StrictVoidResponseCallback refreshCallback;

	private final EventBus eventBus;
	private final Settings settings;
	private final AsyncRunner taskRunner;


	//region -- Constructors

	public AuthenticationManager(RetrofitProvider retrofitProvider, VoidResponseCallback loginCallback, AuthenticationCallback tokenCallback, StrictVoidResponseCallback refreshCallback, EventBus eventBus, Settings settings, AsyncRunner taskRunner)
	{
		// Methods below check these services for null and fail fast instead of sending a request.
		authService = retrofitProvider.createService(AuthService.class);
		pushService = retrofitProvider.createService(PushService.class);

		this.loginCallback = loginCallback;
		this.tokenCallback = tokenCallback;
		this.refreshCallback = refreshCallback;

		this.eventBus = eventBus;
		this.settings = settings;
		this.taskRunner = taskRunner;
	}
	//endregion //-- Constructors


	//region -- Private Methods

	private void unsubscribePush(final String userId)
	{
		// Without a push service there is nothing to unsubscribe, and logout carries on without
		// it.
		if (pushService == null)
		{
			return;
		}

		// Runs on the task runner because execute() is a blocking network call.
		taskRunner.runTask(input ->
		{
			UserGroups groups = new UserGroups();
			groups.userId = userId;
			// The request carries the user id captured before settings were cleared, with an empty
			// group list.
			groups.groups = new ArrayList<>();

			try
			{
				pushService.unsubscribeGroup(groups).execute();
			}
			catch (Exception exception)
			{
				// Failures are only logged; nothing in logout waits for or depends on this
				// request.
				timber.log.Timber.d(exception, "Unsubscribing from push notification not successful!");
			}
		}, null);
	}

	//endregion //-- Private Methods

	public ResultPromise<String> requestAuthCode(EmailRequest emailRequest, ResultCallback<String> callback)
	{

		final ResultPromise<String> promise = new ResultPromise<>(callback);

		if (authService == null)
		{
			// With no service the promise fails at once with a null error and no request is sent.
			promise.fail(null);
			return promise;
		}

		// The password-reset request reuses the refresh callback, bound to this promise before
		// enqueue.
		refreshCallback.setListener(promise);
		authService.requestPasswordReset(emailRequest).enqueue(refreshCallback);

		return promise;
	}

	//region -- IAuthenticationManager Methods


	public ResultPromise<String> requestAccessToken(SignUpRequest signupRequest, ResultCallback<String> callback)
	{
		final ResultPromise<String> promise = new ResultPromise<>(callback);
		if (authService == null)
		{
			// Unlike the other methods, this path reports the failure straight to the callback and
			// then cancels the promise instead of failing it.
			callback.handleFailure(null, promise);
			promise.cancel();
			return promise;
		}

		loginCallback.setListener(promise);
		authService.register(signupRequest).enqueue(loginCallback);
		return promise;
	}

	public TypedResultPromise<AuthenticationResult, ErrorInformation> authenticate(final ApiTokenRequest request, TypedResultCallback<AuthenticationResult, ErrorInformation> callback)
	{
		final TypedResultPromise<AuthenticationResult, ErrorInformation> promise = new TypedResultPromise<>(callback);
		if (authService == null)
		{
			promise.fail(null);
			return promise;
		}

		tokenCallback.setListener(promise);
		// Password grant: grant type, username and password come from the request, and the token
		// callback settles the promise with an AuthenticationResult or ErrorInformation.
		authService.tokenWithPassword(request.grantType, request.username, request.password).enqueue(tokenCallback);

		return promise;
	}

	@Override
	public UserIdentifiers resolveIdentifiers(final ISession session)
	{
		// Only the concrete Session model carries the three ids; null and any other ISession
		// implementation yield null.
		if (!(session instanceof Session))
		{
			return null;
		}

		final Session localSession = (Session) session;
		return new UserIdentifiers(localSession.getDriverId(), localSession.getVehicleId(), localSession.getDeviceId());
	}


	/**
	 * Device logout
	 */
	public void logout(final Runnable onLogoutRunnable)
	{
		// Pending notifications belong to the signed-out user, so they are removed before anything
		// else.
		final NotificationManager notificationManager = (NotificationManager) ConnectedCarApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();

		// The user id must be read before settings.clear(), because the background push
		// unsubscribe still needs it.
		final String userId = settings.getUserId();
		settings.clear();

		BackgroundRunner.runInBackground(() ->
		{
			unsubscribePush(userId);

			BadgesCoordinator.getInstance().clearAll();
			DriverSummaryCoordinator.getInstance().deleteSummary();
			LeaderboardCoordinator.getInstance().clearCache();

			final SQLiteDatabase db = ActiveAndroid.getDatabase();
			final List<String> tablesToWipe = new ArrayList<>();
			// Lists every table from sqlite_master; column index 1 of that table is the table
			// name.
			final Cursor c = db.rawQuery("SELECT * FROM sqlite_master WHERE type='table';", null);
			c.moveToFirst();

			final TableInfo metaTableInfo = Cache.getTableInfo(Meta.class);

			while (!c.isAfterLast())
			{
				final String tableName = c.getString(1);

				// Keeps Android's locale table, SQLite's autoincrement sequence table and the Meta
				// model's table; every other table is emptied.
				if (!"android_metadata".equals(tableName) && !"sqlite_sequence".equals(tableName) && !metaTableInfo.getTableName().equals(tableName))
				{
					tablesToWipe.add(tableName);
				}

				c.moveToNext();
			}
			c.close();

			// Foreign key checks are off during the deletes so tables can be emptied in any order
			// without constraint failures, then switched back on.
			db.execSQL("PRAGMA foreign_keys = OFF");
			for (String t : tablesToWipe)
			{
				db.execSQL("DELETE FROM " + t);
			}
			db.execSQL("PRAGMA foreign_keys = ON");

			//notify (post handler gets ran on the main looper of the application)
			new Handler(Looper.getMainLooper()).post(() ->
			{
				// Posting to the main looper runs the event and the caller's runnable on the UI
				// thread only after all clearing above has finished.
				eventBus.post(new SessionStoppedEvent());
				onLogoutRunnable.run();
			});
		});
	}

	public boolean hasValidSession()
	{
		// Passing null makes isSessionValid fall back to the current stored session.
		return isSessionValid(null);
	}

	public boolean isSessionValid(final Session session)
	{
		Session s = session;
		if (s == null)
		{
			s = Session.getCurrentSession();
		}

		if (s == null)
		{
			return false;
		}

		// A session counts as valid while it exists and has not expired; its tokens are not
		// inspected here.
		return !s.hasExpired();
	}

	public TypedResultPromise<AuthenticationResult, ErrorInformation> loginWithCredentials(ApiTokenRequest apiTokenRequest, TypedResultCallback<AuthenticationResult, ErrorInformation> typedResultCallback)
	{
		final TypedResultPromise<AuthenticationResult, ErrorInformation> promise = new TypedResultPromise<>(typedResultCallback);

		if (authService == null)
		{
			promise.fail(null);
			return promise;
		}


		// The token request is enqueued only from logout's completion runnable, so the previous
		// user's data is wiped before the new login's request is even sent.
		logout(() ->
				{
					tokenCallback.setListener(promise);
					// Verification-token grant: only the grant type and the verification token are
					// sent.
					authService.tokenWithVerificationToken(apiTokenRequest.grantType, apiTokenRequest.verificationToken).enqueue(tokenCallback);
				}
		);

		return promise;
	}

	public boolean hasValidTokens()
	{
		final Session session = Session.getCurrentSession();
		// Both tokens must be present and non-empty; a missing session fails the same way.
		if (session == null || TextUtils.isEmpty(session.accessToken) || TextUtils.isEmpty(session.refreshToken))
		{
			timber.log.Timber.e("Couldn't locate current session or it is missing access or refresh tokens!");
			return false;
		}
		// Tokens shorter than 5 characters count as invalid: a 4-character access token fails even
		// when the refresh token is long enough.
		if (session.accessToken.length() < 5 || session.refreshToken.length() < 5)
		{
			timber.log.Timber.e("Access or Refresh token is too short! access_token.length=%d, refresh_token.length=%d. Minimal length is: %d", session.accessToken.length(), session.refreshToken.length(), 5);
			return false;
		}
		return true;
	}

	public TypedResultPromise<AuthenticationResult, ErrorInformation> loginWithAuthCode(ApiTokenRequest apiTokenRequest, TypedResultCallback<AuthenticationResult, ErrorInformation> typedResultCallback)
	{
		final TypedResultPromise<AuthenticationResult, ErrorInformation> promise = new TypedResultPromise<>(typedResultCallback);
		if (authService == null)
		{
			promise.fail(null);
			return promise;
		}

		logout(() ->
		{
			tokenCallback.setListener(promise);
			// Reset-token grant: the reset token and the new password go to resetPassword, and the
			// response is handled by the same token callback as the other logins.
			authService.resetPassword(apiTokenRequest.grantType, apiTokenRequest.resetToken, apiTokenRequest.password).enqueue(tokenCallback);
		});

		return promise;
	}

	public boolean hasConfirmedDetails()
	{
		final Session session = Session.getCurrentSession();
		if (session == null)
		{
			return false;
		}
		// The flag is a nullable Boolean; null counts as not confirmed, and checking it first
		// avoids unboxing a null.
		return session.hasConfirmedDetails != null && session.hasConfirmedDetails;
	}

	/**
	 * Gets the user identifiers, containing the driver id, vehicle id and device id.
	 * If an active {@link Session} does not exist, null will be returned. You can safely use this method to check whether there is a {@link Session} started.
	 *
	 * @return An instance of {@link UserIdentifiers} or null should a {@link Session} not exist.
	 */
	public UserIdentifiers getCurrentUserIdentifiers()
	{
		final Session session = Session.getCurrentSession();
		if (session == null)
		{
			return null;
		}

		return resolveIdentifiers(session);
	}

	//endregion IAuthenticationManager Methods

	public static class AuthenticationResult
	{
		/**
		 * Result of a successful token exchange, pairing the stored session with its vehicle.
		 */
		public final Session session;
		public final Vehicle vehicle;

		public AuthenticationResult(Session session, Vehicle vehicle)
		{
			this.session = session;
			this.vehicle = vehicle;
		}
	}
}
