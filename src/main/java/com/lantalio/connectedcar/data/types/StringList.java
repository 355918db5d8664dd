package com.lantalio.connectedcar.data.types;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of strings that a model stores in a single column (see StringListSerializer, which
 * writes it as JSON).
 */
public class StringList {

    private List<String> strings = new ArrayList<>();

    public static StringList create() {
        return new StringList();
    }

    public void addAll(List<String> values) {
        strings.addAll(values);
    }

    public String get(int index) {
        return strings.get(index);
    }

    public boolean isEmpty() {
        return strings.isEmpty();
    }
}
