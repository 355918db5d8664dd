package com.lantalio.connectedcar.core.events;

import com.lantalio.connectedcar.data.models.FitmentGuide;
import com.lantalio.connectedcar.data.types.ApiErrorType;

/**
 * Outcomes of loading the fitment guide
 */
public class FitmentGuideEvent {

    /**
     * Posted when the fitment guide has been loaded
     */
    public static class Found {

        public final FitmentGuide guide;

        public Found(FitmentGuide guide) {
            this.guide = guide;
        }
    }

    /**
     * Posted when the fitment guide could not be loaded
     */
    public static class NotFound {

        public final ApiErrorType error;

        public NotFound(ApiErrorType error) {
            this.error = error;
        }
    }
}
