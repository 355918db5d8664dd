/*
 * Accumulates include types and per-type field names through chained include and addField calls.
 * build() then turns them into a two-entry map of URI-encoded query values and resets the builder
 * for reuse.
 */
package com.lantalio.connectedcar.helpers.network;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryBuilder {
    private List<String> includes = new ArrayList<>();
    private Map<String, List<String>> fields = new HashMap<>();

    private String joinValues (List<String> values) {
        return TextUtils.join(",", values);
    }

    /**
     * Produces fields[type]=a,b pairs joined by '&', with the trailing '&' trimmed. Type order
     * follows HashMap iteration, so it is not fixed.
     */
    private String buildFieldsParam () {
        StringBuilder sb = new StringBuilder();

        for (Map.Entry<String, List<String>> e : fields.entrySet()) {
            sb.append("fields[")
                    .append(e.getKey())
                    .append("]=")
                    .append(joinValues(e.getValue()))
                    .append('&');
        }

        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }

        return sb.toString();
    }

    /**
     * Takes the type keys registered through addField, not the include list.
     */
    private String buildIncludesParam () {
        return TextUtils.join(",", fields.keySet());
    }

    public QueryBuilder include (String type) {
        includes.add(type);
        return this;
    }

    public QueryBuilder addField (String type, String field) {
        // Duplicates are kept, so adding the same field twice for a type lists it twice.
        List<String> fi = fields.containsKey(type) ? fields.get(type) : new ArrayList<>();

        fi.add(field);

        fields.put(type, fi);
        return this;
    }

    public Map<String, String> build () {
        Map<String, String> params = new HashMap<>();
        String includeParam = joinValues(includes);
        String fieldsParam = buildFieldsParam();

        StringBuilder param = new StringBuilder("");

        if (includeParam.length() > 0) {
            param.append(includeParam);
        }

        // The "fields" value is the include list followed by the fields[...] pairs, with '&' only
        // when both are non-empty. For example, include("a") and addField("b","c") give
        // a&fields[b]=c before encoding.
        if (fieldsParam.length() > 0) {
            if (param.length() > 0) {
                param.append('&');
            }

            param.append(fieldsParam);
        }

        params.put("includes", Uri.encode(buildIncludesParam()));
        params.put("fields", Uri.encode(param.toString()));

        // Replacing both collections makes the next build start empty, while the map already
        // returned keeps its values.
        this.includes = new ArrayList<>();
        this.fields = new HashMap<>();

        return params;
    }
}
