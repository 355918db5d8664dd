package com.lantalio.connectedcar.account;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.AboutActivity;
import com.lantalio.connectedcar.activities.FitmentGuideActivity;
import com.lantalio.connectedcar.activities.InAppSettingsActivity;
import com.lantalio.connectedcar.activities.UserAccountSettingsActivity;
import com.lantalio.connectedcar.adapters.more.MoreListItem;
import com.lantalio.connectedcar.adapters.more.TextListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the items of the More tab, in the order they are listed: the settings hub, the
 * account screen, the fitment guide (opened as from the More screen) and About.
 */
public class AccountManager {

    public List<MoreListItem> getMoreListItems() {
        List<MoreListItem> items = new ArrayList<>();
        items.add(new TextListItem(R.string.more_settings_item_title, InAppSettingsActivity.class));
        items.add(new TextListItem(R.string.more_item_user_account, UserAccountSettingsActivity.class));
        items.add(new TextListItem(R.string.more_item_fitment_guide, 1, FitmentGuideActivity.class,
                FitmentGuideActivity.getFromMoreActivityExtras()));
        items.add(new TextListItem(R.string.about_screen_title, AboutActivity.class));
        return items;
    }
}
