/*
 * Shows map search results in a list, with each row giving a result's title above its detail text.
 */
package com.lantalio.connectedcar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.helpers.maps.SearchResult;

public class MapAnnotationAdapter extends ArrayAdapter<SearchResult> {

    public MapAnnotationAdapter(Context context) {
        super(context, R.layout.layout_plain_inset_detail_list_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row handed back for reuse skips inflation. A fresh row is inflated with the parent's
        // layout params but is not attached to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_plain_inset_detail_list_item, parent, false);
        }

        TextView title = convertView.findViewById(R.id.list_item_textview);
        TextView description = convertView.findViewById(R.id.list_item_detail_textview);

        // The item comes from the list held by ArrayAdapter, and its title and detail fill the two
        // text views.
        SearchResult result = getItem(position);

        title.setText(result.title);
        description.setText(result.detail);

        return convertView;
    }
}
