/*
 * Keeps an achievement badge as a database row keyed by its public id and refreshes it from an API
 * badge object. updateFrom copies the text fields, picks image paths for the device's screen
 * density, and merges state so a badge earned locally stays earned.
 */
package com.lantalio.connectedcar.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.lantalio.connectedcar.api.models.data.Badge2;
import com.lantalio.connectedcar.api.models.data.ImagePaths;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.helpers.screen.ScreenDensity;

@Table(name = "badges")
public class Badge extends Model {
    public static final String COLUMN_NAME_ID = "Id";
    public static final String COLUMN_NAME_PUBLIC_ID = "publicId";
    /**
     * Unique with REPLACE, so inserting a row whose publicId already exists replaces that row
     * instead of failing.
     */
    @Column(name = COLUMN_NAME_PUBLIC_ID, unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String publicId;

    public static final String COLUMN_NAME_NAME = "name";
    @Column(name = COLUMN_NAME_NAME)
    public String name;

    public static final String COLUMN_NAME_ACHIEVED = "achieved";
    @Column(name = COLUMN_NAME_ACHIEVED)
    public Boolean achieved;

    public static final String COLUMN_NAME_PRE_DESCRIPTION = "preDescription";
    @Column(name = COLUMN_NAME_PRE_DESCRIPTION)
    public String preDescription;

    @Column(name = "postDescription")
    public String postDescription;

    @Column(name = "preImagePath")
    public String preImagePath;

    @Column(name = "postImagePath")
    public String postImagePath;


    public static final String COLUMN_NAME_SHARE_TEXT = "shareText";
    @Column(name = COLUMN_NAME_SHARE_TEXT)
    public String shareText;

    public static final String COLUMN_NAME_MODIFIED = "localModifications";
    @Column(name = COLUMN_NAME_MODIFIED)
    public Boolean localModifications;

    public static final String COLUMN_NAME_SEQUENCE_NUMBER = "sequenceNumber";
    @Column(name = COLUMN_NAME_SEQUENCE_NUMBER)
    public int sequenceNumber;


    /**
     * Picks the image path for the current screen density bucket; ldpi shares the mdpi path and
     * any unrecognised bucket gets xhdpi. Null paths give null.
     */
    private static String getProperImageSelector(ImagePaths imagePaths) {
        if (imagePaths == null) {
            return null;
        }

        switch (ScreenDensity.getDensityBucket(ConnectedCarApplication.getContext())) {
            case "xxxhdpi": return imagePaths.xxxhdpi;
            case "xxhdpi": return imagePaths.xxhdpi;
            case "xhdpi": return imagePaths.xhdpi;
            case "hdpi": return imagePaths.hdpi;
            case "mdpi":
            case "ldpi": return imagePaths.mdpi;
            default: return imagePaths.xhdpi;
        }
    }


    /**
     * Mutates and returns this badge, so it works on a loaded row or a new one. badgeDto, its
     * imagePaths and both nested android path sets must be non-null, as they are dereferenced
     * without checks.
     */
    public Badge updateFrom(Badge2 badgeDto) {
        this.publicId = badgeDto.publicBadgeId;
        this.name = badgeDto.name;
        this.preDescription = badgeDto.preEarnedDescription;
        this.postDescription = badgeDto.postEarnedDescription;
        this.shareText = badgeDto.shareText;
        this.preImagePath = getProperImageSelector(badgeDto.imagePaths.notAchieved.android);
        this.postImagePath = getProperImageSelector(badgeDto.imagePaths.achieved.android);

        // make sure that local stored badges are never revert back to locked
        if(this.achieved == null || !this.achieved) {
            this.achieved = badgeDto.achieved;
        }

        // if not already set, default to no local modifications
        if(this.localModifications == null) {
            this.localModifications = false;
        }

        this.sequenceNumber = badgeDto.sequenceNumber;
        return this;
    }
}
