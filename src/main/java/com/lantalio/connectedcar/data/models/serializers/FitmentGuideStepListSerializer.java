/*
 * Stores a FitmentGuide.Step.List in a single text column by converting it to and from JSON with
 * Moshi, acting as an ActiveAndroid TypeSerializer that declares the list as the field type and
 * String as the column type.
 */
package com.lantalio.connectedcar.data.models.serializers;

import com.activeandroid.serializer.TypeSerializer;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.lantalio.connectedcar.data.models.FitmentGuide;

import java.io.IOException;

public class FitmentGuideStepListSerializer extends TypeSerializer {
    /**
     * Built once when the class loads and shared by every serialize and deserialize call.
     */
    private static final JsonAdapter<FitmentGuide.Step.List> LIST_JSON_ADAPTER =
            new Moshi.Builder().build().adapter(FitmentGuide.Step.List.class);

    @Override
    public Class<?> getDeserializedType() {
        return FitmentGuide.Step.List.class;
    }

    @Override
    public Class<?> getSerializedType() {
        return String.class;
    }

    @Override
    public String serialize(Object list) {
        FitmentGuide.Step.List steps;
        // Anything that is not a step list, including null, is written as a null column value
        // instead of raising.
        if (!(list instanceof FitmentGuide.Step.List) || (steps = (FitmentGuide.Step.List)list) == null) {
            return null;
        }
        return LIST_JSON_ADAPTER.toJson(steps);
    }

    @Override
    public FitmentGuide.Step.List deserialize(Object data) {
        if (!(data instanceof String)) {
            return null;
        }
        try {
            return LIST_JSON_ADAPTER.fromJson(data.toString());
        } catch (IOException e) {
            return null;
        }
    }
}
