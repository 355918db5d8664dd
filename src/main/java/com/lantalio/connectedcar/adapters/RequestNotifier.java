/*
 * Reports a load's start and then its outcome: the item count on success, or an API error type on
 * failure.
 */
package com.lantalio.connectedcar.adapters;

import com.lantalio.connectedcar.data.types.ApiErrorType;

public interface RequestNotifier {
    void requestStarted();

    void requestSucceeded(int itemsLoaded);

    void requestFailed(ApiErrorType apiErrorType);
}
