/*
 * Plain text row for the More list that carries a target class and optional extras. createView
 * inflates the item layout, sets the text from a string resource and picks a trailing accessory
 * icon from accessoryType.
 */
package com.lantalio.connectedcar.adapters.more;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalio.connectedcar.R;

public class TextListItem extends MoreListItem {
    public int textRes;
    public int accessoryType;


    public TextListItem(int textRes, int accessoryType, Class targetClass, Bundle extras) {
        super();
        this.textRes = textRes;
        this.accessoryType = accessoryType;
        this.targetClass = targetClass;
        this.extras = extras;
        itemType = MoreListItemType.TEXT;
    }


    /**
     * Short form that defaults to accessory type 1 (chevron) and no extras.
     */
    public TextListItem(int textRes, Class targetClass) {
        this(textRes, 1, targetClass, null);
        itemType = MoreListItemType.TEXT;
    }


    @Override
    public View createView(ViewGroup parent, Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View item = inflater.inflate(R.layout.layout_more_list_item, parent, false);
        TextView itemTextView = item.findViewById(R.id.more_list_item_textview);
        itemTextView.setText(context.getString(textRes));
        ImageView itemAccessory = item.findViewById(R.id.more_list_item_textimageview);
        // Visible by default; only an unknown accessory type hides it again below.
        itemAccessory.setVisibility(View.VISIBLE);

        // 1: chevron, 2: break-out icon, anything else: no accessory
        int accessoryRes;
        switch (accessoryType) {
            case 1:
                accessoryRes = R.drawable.chevron;
                break;
            case 2:
                accessoryRes = R.drawable.break_out;
                break;
            default:
                // INVISIBLE rather than GONE keeps the icon's space in the layout, and the early
                // return skips loading a drawable; for example, accessoryType 0 ends here.
                itemAccessory.setVisibility(View.INVISIBLE);
                return item;
        }

        itemAccessory.setImageDrawable(ContextCompat.getDrawable(context, accessoryRes));

        return item;
    }
}
