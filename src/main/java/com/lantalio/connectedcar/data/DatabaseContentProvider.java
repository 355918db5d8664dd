/*
 * Supplies the ActiveAndroid content provider with its database setup. A single static builder
 * names the SQLite file, sets schema version 37, registers each persisted model class and adds two
 * custom type serializers. The provider's overridden getter rebuilds that configuration from its
 * own context. The static builder can also be called elsewhere with any context, so both paths
 * describe the same database.
 */
package com.lantalio.connectedcar.data;

import android.content.Context;

import com.activeandroid.Configuration;
import com.activeandroid.content.ContentProvider;
import com.lantalio.connectedcar.data.models.Address;
import com.lantalio.connectedcar.data.models.Badge;
import com.lantalio.connectedcar.data.models.Coordinate;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.DriverStat;
import com.lantalio.connectedcar.data.models.DriverSummary;
import com.lantalio.connectedcar.data.models.Dtc;
import com.lantalio.connectedcar.data.models.FavouriteLocation;
import com.lantalio.connectedcar.data.models.FitmentGuide;
import com.lantalio.connectedcar.data.models.FuelCost;
import com.lantalio.connectedcar.data.models.LeaderboardItem;
import com.lantalio.connectedcar.data.models.LeaderboardRankItem;
import com.lantalio.connectedcar.data.models.Location;
import com.lantalio.connectedcar.data.models.Meta;
import com.lantalio.connectedcar.data.models.Score;
import com.lantalio.connectedcar.data.models.ScoreSummary;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.data.models.Trip;
import com.lantalio.connectedcar.data.models.TripEvent;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.models.serializers.FitmentGuideStepListSerializer;
import com.lantalio.connectedcar.data.models.serializers.StringListSerializer;

public class DatabaseContentProvider extends ContentProvider {

    /**
     * Each call creates a new Configuration. The database name and version 37 here match the
     * literals SchemaMigrator uses when it deletes the file and stamps its Meta record, so
     * changing one without the others breaks its version check. A model left out of this list gets
     * no table. The two type serializers are registered alongside the models so fields of the
     * types they handle can be persisted.
     */
    public static Configuration buildConfiguration(Context context) {
        return new Configuration.Builder(context)
                .setDatabaseVersion(37)
                .setDatabaseName("connectedcar.sqlite")
                .addModelClass(Address.class)
                .addModelClass(Location.class)
                .addModelClass(Score.class)
                .addModelClass(Session.class)
                .addModelClass(Trip.class)
                .addModelClass(Vehicle.class)
                .addModelClass(FavouriteLocation.class)
                .addModelClass(Device.class)
                .addModelClass(Dtc.class)
                .addModelClass(ScoreSummary.class)
                .addModelClass(Coordinate.class)
                .addModelClass(Meta.class)
                .addModelClass(FitmentGuide.class)
                .addModelClass(Badge.class)
                .addModelClass(DriverSummary.class)
                .addModelClass(TripEvent.class)
                .addModelClass(LeaderboardItem.class)
                .addModelClass(LeaderboardRankItem.class)
                .addModelClass(DriverStat.class)
                .addModelClass(FuelCost.class)
                .addTypeSerializer(FitmentGuideStepListSerializer.class)
                .addTypeSerializer(StringListSerializer.class)
                .create();
    }

    /**
     * The base ActiveAndroid provider calls this to obtain its setup; delegating to the static
     * builder keeps a single definition.
     */
    @Override
    protected Configuration getConfiguration() {
        return buildConfiguration(getContext());
    }
}
