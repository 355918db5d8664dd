/*
 * Builds the More-list row for an app link. createView inflates the app item layout and resolves
 * the package name from a string resource. It checks whether that package is installed to choose
 * the open or download label, then fills the title, description, image, a five-star rating and a
 * checklist from resource ids held in public fields. Besides returning the view, createView stores
 * packageName, installed and footer on the item, so those fields only hold values after createView
 * has run at least once.
 */
package com.lantalio.connectedcar.adapters.more;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.views.CheckedItemView;

/**
 * An {@link MoreListItemType#APPLINK} item in the More list, which shows information about an app
 * and offers to open it if it is installed or to download it if it is not.
 */
public class AppLinkListItem extends MoreListItem {

    /**
     * Resource ids read by createView; they must be set before it runs, since each one is resolved
     * through the given context there.
     */
    public int titleRes,
            descriptionRes,
            imageRes,
            ratingRes,
            checklistRes,
            footerRes,
            packageNameRes;

    /**
     * Filled in by createView from packageNameRes and footerRes rather than set by callers.
     */
    public String packageName,
            footer;

    /**
     * The analytics button name reported when the item is tapped.
     */
    public String name;

    /**
     * Result of the latest install check in createView; false until then, and refreshed each time
     * a view is created.
     */
    public boolean installed;

    @Override
    public View createView(ViewGroup parent, Context context) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_more_list_app_item, parent, false);
        TextView button = view.findViewById(R.id.more_list_app_item_button_text);
        packageName = context.getString(packageNameRes);

        // Update button text based on install status
        installed = true;
        // getPackageInfo throws NameNotFoundException when no package with that name is installed,
        // and that is the only signal used: installed starts true and the catch clears it.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        int btnTxt = installed ? R.string.more_menu_app_open : R.string.more_menu_app_download;
        button.setText(context.getString(btnTxt));

        ((TextView) view.findViewById(R.id.more_list_app_item_title)).setText(context.getString(titleRes));
        ((TextView) view.findViewById(R.id.more_list_app_item_description)).setText(context.getString(descriptionRes));
        ((ImageView) view.findViewById(R.id.more_list_app_item_image)).setImageDrawable(ContextCompat.getDrawable(context, imageRes));

        // Star n is filled when rating is at least n. A rating of 3 gives three filled stars
        // followed by two empty ones, 5 or more fills all five, and 0 or below leaves all of them
        // empty.
        int rating = context.getResources().getInteger(ratingRes);
        Drawable full = ContextCompat.getDrawable(context, R.drawable.filled_star);
        Drawable empty = ContextCompat.getDrawable(context, R.drawable.empty_star);
        ((ImageView) view.findViewById(R.id.more_list_app_item_rating_star1)).setImageDrawable(rating > 0 ? full : empty);
        ((ImageView) view.findViewById(R.id.more_list_app_item_rating_star2)).setImageDrawable(rating > 1 ? full : empty);
        ((ImageView) view.findViewById(R.id.more_list_app_item_rating_star3)).setImageDrawable(rating > 2 ? full : empty);
        ((ImageView) view.findViewById(R.id.more_list_app_item_rating_star4)).setImageDrawable(rating > 3 ? full : empty);
        ((ImageView) view.findViewById(R.id.more_list_app_item_rating_star5)).setImageDrawable(rating > 4 ? full : empty);

        String[] checklist = context.getResources().getStringArray(checklistRes);

        // Populate the checklist section of the view.
        if (checklist != null && checklist.length > 0) {
            LinearLayout checklistSection = view.findViewById(R.id.most_list_app_item_checklist_section);

            // Adds one CheckedItemView per array entry to the checklist section, in array order.
            for (String checklistItem : checklist) {
                CheckedItemView checkableView = new CheckedItemView(context);
                checkableView.setText(checklistItem);
                checklistSection.addView(checkableView);
            }
        }

        footer = context.getString(footerRes);
        return view;
    }

}
