/*
 * Loads the driver's score summary and reports it on the event bus as ScoreSummaryEvents: a
 * no-argument one when loading starts, then one carrying the summary or the error. attach()
 * registers and fetches unforced, and a refresh event fetches forced. Pause and resume suppress
 * and deliver the pending result, and unbind cancels it and unregisters.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.models.ScoreSummary;
import com.lantalio.connectedcar.data.queries.DriverScoreQuery;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.OnRefreshRequestedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ScoreSummaryEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScoreSummaryHandler implements Handler {

  protected DriverScoreQuery scoreSummaryQuery;

  EventBus eventBus;

  /**
   * The pending fetch; both callbacks set it back to null.
   */
  TypedResultPromise request;

  @Override
  @Subscribe
  public void handleUnbind(UnbindEvent event) {
    if (request != null) {
      request.cancel();
    }

    if (eventBus != null) {
      eventBus.unregister(this);
      eventBus = null;
    }
  }

  @Override
  @Subscribe
  public void handleOnResume(OnResumeEvent event) {
    if (request != null) {
      request.deliver();
    }
  }

  @Override
  @Subscribe
  public void handleOnPause(OnPauseEvent event) {
    if (request != null) {
      request.suppress();
    }
  }

  @Subscribe
  public void handleOnRefreshRequested(OnRefreshRequestedEvent event) {
    requestScoreSummary(true);
  }

  private void requestScoreSummary(boolean force) {
    // Allows at most one fetch at a time: a refresh that arrives while a fetch is pending is
    // dropped, along with its force flag.
    if (request != null) return;

    if (eventBus != null) {
      // AuthErrorHandler treats this loading event as a reason to clear its dialog flag.
      eventBus.post(new ScoreSummaryEvent());
    }

    request = scoreSummaryQuery.fetchScoreSummary(force, new TypedResultCallback<ScoreSummary, ApiErrorType>() {
      @Override
      public void handleSuccess(ScoreSummary scoreSummary, TypedResultPromise promise) {
        request = null;
        if (eventBus != null) {
          eventBus.post(new ScoreSummaryEvent(scoreSummary));
        }
      }

      @Override
      public void handleFailure(ApiErrorType errorType, TypedResultPromise promise) {
        request = null;
        if (eventBus != null) {
          eventBus.post(new ScoreSummaryEvent(errorType));
        }
      }
    });
  }

  /**
   * Unlike the other handlers here, the bus is registered without a null check, so a null bus
   * throws a NullPointerException.
   */
  public void attach(EventBus eventBus) {
    this.eventBus = eventBus;
    eventBus.register(this);
    requestScoreSummary(false);
  }
}
