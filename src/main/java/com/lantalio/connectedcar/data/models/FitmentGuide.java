/*
 * Maps a vehicle install DTO to one stored fitment guide for a given make, model and year, and
 * finds a stored guide again by those same three values. fromDtoFitmentGuide reads only the first
 * device entry of the DTO and hands its steps to Step.List.fromDto, which drops unusable steps.
 * getFor builds a private Query by chaining one condition per key field, then runs it for a single
 * row. Compatibility and the step list pass through nested converters that never throw on missing
 * text.
 */
package com.lantalio.connectedcar.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.api.models.data.DeviceInstallGuide;
import com.lantalio.connectedcar.api.models.data.VehicleInstallInfo;
import com.lantalio.connectedcar.api.models.data.InstallStep;
import com.lantalio.connectedcar.data.types.StringList;

import java.util.ArrayList;

/**
 * Contains information for how to install the device within a car.
 */
@SuppressWarnings("serial")
@Table(name = "fitmentGuides")
public class FitmentGuide extends Model {
    /**
     * Details relating to the compatibility of the device within the car.
     */
    public static enum Compatibility {
        /**
         * The text values are matched exactly and case-sensitively against the compatibility
         * string in the DTO, so changing any of them changes which DTO values are recognised.
         */
        COMPATIBLE("compatible"),
        COMPATIVLE_WITH_CABLE("compatiblewithcable"),
        INCOMPATIBLE("incompatible"),
        NOT_TESTED("nottested");

        /**
         * Cached once so that each lookup does not build a new copy of the values array.
         */
        private static final Compatibility[] ALL_VALUES = values();
        private final String text;
        
        /**
         * Walks the cached values in declaration order and returns the first exact match. A null
         * or unknown text returns null rather than a default, so callers must handle a guide with
         * no compatibility.
         */
        static Compatibility forText(String text) {
            for (Compatibility value : ALL_VALUES) {
                if (value.text.equals(text)) {
                    return value;
                }
            }
            return null;
        }

        private Compatibility(String text) {
            this.text = text;
        }
    }

    /**
     * Represents one step of installation.
     */
    public static class Step {
        public String text;
        public String image;

        /**
         * A step with no text is treated as unusable and yields null, while a missing image is
         * carried over as null.
         */
        public static Step fromDto(InstallStep installStep) {
            if (installStep == null || installStep.text == null) {
                return null;
            }

            final Step step = new Step();

            step.text = installStep.text;
            step.image = installStep.image;

            return step;
        }

        /**
         * A list representing all installation steps.
         */
        public static class List extends ArrayList<Step> {
            static final long serialVersionUID = 1L;

            /**
             * Never returns null: a missing guide or step list gives an empty list. Null entries
             * and steps without text are skipped, so three DTO steps with one textless step give a
             * list of two.
             */
            public static List fromDto(DeviceInstallGuide deviceInstallGuide) {
                if (deviceInstallGuide == null
                    || deviceInstallGuide.installationSteps == null) {
                    return new List();
                }

                final List steps = new List();

                for (InstallStep installStep : deviceInstallGuide.installationSteps) {
                    final Step step = Step.fromDto(installStep);

                    if (step == null) {
                        continue;
                    }

                    steps.add(step);
                }

                return steps;
            }
        }
    }

    @Column(name = "make")
    public String make;

    @Column(name = "model")
    public String model;

    @Column(name = "model_year")
    public Integer year;

    @Column(name = "guideId")
    public String guideId;

    @Column(name = "deviceModel")
    public String deviceModel;

    @Column(name = "vehicleImages")
    public StringList vehicleImages;

    @Column(name = "socketWireframeImage")
    public String socketWireframeImage;

    @Column(name = "installedImage")
    public String installedImage;

    @Column(name = "deviceCompatibility")
    public Compatibility compatibility;

    @Column(name = "deviceInstallationNotes")
    public String installationNotes;

    @Column(name = "deviceInstallationDifficulty")
    public Integer installationDifficulty;

    @Column(name = "deviceInstallationSteps")
    public Step.List installationSteps;

    public FitmentGuide() {
        super();
    }

    public FitmentGuide(final String make, final String model, final Integer year) {
        super();

        this.make = make;
        this.model = model;
        this.year = year;
    }

    /**
     * Returns null, not a partial guide, when there are no devices, no vehicle images, or the
     * first device has a null or empty step list. A guide can still end up with no steps if every
     * step lacks text, because that filtering happens later in Step.List.fromDto.
     */
    public static FitmentGuide fromDtoFitmentGuide(final String make,
            final String model, final Integer year,
            final VehicleInstallInfo vehicleInstallInfo) {
        if (vehicleInstallInfo == null || vehicleInstallInfo.devices == null
            || vehicleInstallInfo.devices.isEmpty()) {
            return null;
        }

        if (vehicleInstallInfo.vehicleImages == null) {
            return null;
        }

        // Only the first device guide is used; any further devices in the DTO are ignored.
        final DeviceInstallGuide deviceInstallGuide = vehicleInstallInfo.devices
            .get(0);

        if (deviceInstallGuide.installationSteps == null) {
            return null;
        }
        if (deviceInstallGuide.installationSteps.isEmpty()) {
            return null;
        }

        final FitmentGuide fitmentGuide = new FitmentGuide(make, model, year);

        fitmentGuide.guideId = vehicleInstallInfo.id;
        fitmentGuide.socketWireframeImage = vehicleInstallInfo.socketWireframeImage;
        // The images are copied into a new StringList instead of keeping the DTO's list.
        fitmentGuide.vehicleImages = StringList.create();
        fitmentGuide.vehicleImages.addAll(vehicleInstallInfo.vehicleImages);
        fitmentGuide.installationSteps = Step.List.fromDto(deviceInstallGuide);
        fitmentGuide.deviceModel = deviceInstallGuide.model;
        fitmentGuide.installationNotes = deviceInstallGuide.installationNotes;
        fitmentGuide.installationDifficulty = deviceInstallGuide.installationDifficulty;
        // May be null when the DTO's compatibility text matches none of the enum values.
        fitmentGuide.compatibility = Compatibility.forText(deviceInstallGuide.compatibility);
        fitmentGuide.installedImage = deviceInstallGuide.installedImage;

        return fitmentGuide;
    }

    /**
     * Looks up a stored guide by the same make, model and year used to build it; a null key
     * matches only rows where that column is NULL.
     */
    public static FitmentGuide getFor(String make, String model, Integer year) {
        final Query query = Query.startNew();

        query.whereMakeIs(make).whereModelIs(model).whereYearIs(year);

        return query.get();
    }

    private static class Query {
        private From select;

        static Query startNew() {
            Query query = new Query();

            query.select = new Select().from(FitmentGuide.class);

            return query;
        }

        FitmentGuide get() {
            // Returns the first row matching the accumulated conditions, if there is one.
            return select.executeSingle();
        }

        Query whereMakeIs(String make) {
            // A null make needs an IS NULL test because an equality comparison with NULL never
            // matches in SQL.
            select = (make == null) ? select.where("make IS NULL") : select
                .where("make = ?", make);

            return this;
        }

        Query whereModelIs(String model) {
            select = (model == null) ? select.where("model IS NULL") : select
                .where("model = ?", model);

            return this;
        }

        Query whereYearIs(Integer year) {
            // The column is model_year, not year, so the string must stay in step with the column
            // annotation on the year field.
            select = (year == null) ? select.where("model_year IS NULL")
                : select.where("model_year = ?", year);

            return this;
        }
    }
}
