package com.lantalio.connectedcar.data.models.serializers;

import com.activeandroid.serializer.TypeSerializer;
import com.e.a.g;
import com.e.a.s;
import com.lantalio.connectedcar.data.models.FitmentGuide;

import java.io.IOException;

public class FitmentGuideStepListSerializer extends TypeSerializer {
    private static final g<FitmentGuide.Step.List> LIST_JSON_ADAPTER =
            new s.a_2().a().a(FitmentGuide.Step.List.class);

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
        if (!(list instanceof FitmentGuide.Step.List) || (steps = (FitmentGuide.Step.List)list) == null) {
            return null;
        }
        return LIST_JSON_ADAPTER.a(steps);
    }

    @Override
    public FitmentGuide.Step.List deserialize(Object data) {
        if (!(data instanceof String)) {
            return null;
        }
        try {
            return LIST_JSON_ADAPTER.a(data.toString());
        } catch (IOException e) {
            return null;
        }
    }
}
