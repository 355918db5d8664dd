/*
 * Header row for the More list. The constructor records a title string resource and a gravity and
 * marks the item as HEADER, and createView inflates the header layout and applies both to its text
 * view.
 */
package com.lantalio.connectedcar.adapters.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantalio.connectedcar.R;

/**
 * A {@link MoreListItemType#HEADER} item in the More list. Displays a header text with the
 * given gravity.
 */
public class HeaderListItem extends MoreListItem {
    public int titleRes;
    public int gravity;


    public HeaderListItem(int titleRes, int gravity) {
        super();
        this.titleRes = titleRes;
        this.gravity = gravity;
        this.itemType = MoreListItemType.HEADER;
    }


    @Override
    public View createView(ViewGroup parent, Context context) {
        View headerItem = LayoutInflater.from(context).inflate(R.layout.layout_more_list_header_item, parent, false);
        TextView headerTextView = headerItem.findViewById(R.id.more_list_header_textview);
        // The gravity is passed straight to TextView.setGravity, so it takes Gravity constants.
        headerTextView.setGravity(gravity);
        headerTextView.setText(context.getString(titleRes));
        return headerItem;
    }
}
