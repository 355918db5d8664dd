/*
 * A list adapter that shows each string in the text view of a More-list row.
 */
package com.lantalio.connectedcar.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.lantalio.connectedcar.R;

public class StringListAdapter extends ArrayAdapter<String> {

    public StringListAdapter(Context context) {
        super(context, R.layout.layout_more_list_item, R.id.more_list_item_textview);
    }
}
