/*
 * Builds the rows of the More screen and returns them in a new ArrayList on each call, so a caller
 * can reorder or drop rows without affecting later calls. It returns seven rows. Most rows pair a
 * string resource with the activity class to open. The fitment and feedback rows also pass a
 * second int and a Bundle of extras. The club row is an AppLinkListItem whose fields are assigned
 * one by one.
 */
package com.lantalio.connectedcar.account;

import android.os.Bundle;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.AboutActivity;
import com.lantalio.connectedcar.activities.FitmentGuideActivity;
import com.lantalio.connectedcar.activities.InAppSettingsActivity;
import com.lantalio.connectedcar.activities.UserAccountSettingsActivity;
import com.lantalio.connectedcar.adapters.more.AppLinkListItem;
import com.lantalio.connectedcar.adapters.more.MoreListItem;
import com.lantalio.connectedcar.adapters.more.TextListItem;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.helpers.utils.FeedbackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the items of the More tab, in the order they are listed: the settings hub, the
 * account screen, the fitment guide (opened as from the More screen), the two feedback items
 * (store review, e-mail), the Motoring Club's app and About.
 */
public class AccountManager {

    public List<MoreListItem> getMoreListItems() {
        List<MoreListItem> items = new ArrayList<>();
        items.add(new TextListItem(R.string.more_settings_item_title, InAppSettingsActivity.class));
        items.add(new TextListItem(R.string.more_item_user_account, UserAccountSettingsActivity.class));
        items.add(new TextListItem(R.string.more_item_fitment_guide, 1, FitmentGuideActivity.class,
                FitmentGuideActivity.getFromMoreActivityExtras()));
        items.add(feedbackItem(R.string.more_item_feedback_positive, true));
        items.add(feedbackItem(R.string.more_item_feedback_negative, false));
        items.add(clubAppItem());
        items.add(new TextListItem(R.string.about_screen_title, AboutActivity.class));
        return items;
    }

    /**
     * Both feedback rows target FeedbackHelper and differ only in their label and in the boolean
     * stored under feedback-bundle-id-isPositive. A new Bundle is built for each row, so the two
     * rows never share extras. Whatever reads the flag must use the identical key string, because
     * Bundle lookups match keys exactly.
     */
    private static TextListItem feedbackItem(int textRes, boolean isPositive) {
        Bundle extras = new Bundle();
        extras.putBoolean("feedback-bundle-id-isPositive", isPositive);
        return new TextListItem(textRes, 2, FeedbackHelper.class, extras);
    }

    /**
     * The club row is filled by assigning its public fields directly, with itemType set to APPLINK
     * next to the resource ids. Its analytics name is taken from
     * Button2.MOTORING_CLUB_APP_BUTTON.value.
     */
    private static AppLinkListItem clubAppItem() {
        AppLinkListItem item = new AppLinkListItem();
        item.itemType = MoreListItem.MoreListItemType.APPLINK;
        item.titleRes = R.string.more_app_club_title;
        item.descriptionRes = R.string.more_app_club_description;
        item.imageRes = R.drawable.ic_notification;
        item.ratingRes = R.integer.more_app_club_rating;
        item.checklistRes = R.array.more_app_club_checklist;
        item.footerRes = R.string.more_app_club_footer;
        item.packageNameRes = R.string.more_app_club_package;
        item.name = Button2.MOTORING_CLUB_APP_BUTTON.value;
        return item;
    }
}
