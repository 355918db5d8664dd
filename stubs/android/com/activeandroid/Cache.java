// Stand-in for ActiveAndroid (com.activeandroid), written from the app's callers: table descriptions and type serializers.
package com.activeandroid;

import com.activeandroid.serializer.TypeSerializer;

import java.util.HashMap;
import java.util.Map;

public final class Cache {
    private static final Map<Class<?>, TableInfo> tableInfos = new HashMap<>();
    private static final Map<Class<?>, TypeSerializer> typeSerializers = new HashMap<>();

    private Cache() {
    }

    public static synchronized TableInfo getTableInfo(Class<? extends Model> type) {
        TableInfo tableInfo = tableInfos.get(type);
        if (tableInfo == null) {
            tableInfo = new TableInfo(type);
            tableInfos.put(type, tableInfo);
        }
        return tableInfo;
    }

    static synchronized TypeSerializer getTypeSerializer(Class<?> type) {
        return typeSerializers.get(type);
    }

    static synchronized void addTypeSerializer(TypeSerializer typeSerializer) {
        typeSerializers.put(typeSerializer.getDeserializedType(), typeSerializer);
    }

    /**
     * Only serializers are forgotten; ActiveAndroid's Cache.clear empties its cache of loaded
     * models, which this stub lacks.
     */
    static synchronized void clear() {
        typeSerializers.clear();
    }
}
