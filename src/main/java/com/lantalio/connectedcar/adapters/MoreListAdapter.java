/*
 * Lists MoreListItem entries, leaving each item to build its own row view.
 */
package com.lantalio.connectedcar.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.adapters.more.MoreListItem;

public class MoreListAdapter extends ArrayAdapter<MoreListItem>
{
    public MoreListAdapter(Context context)
    {
        super(context, R.layout.layout_more_list_item);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent)
    {
        MoreListItem item = getItem(position);

        // A new view is built on every call because convertView is ignored, so rows are never
        // recycled here.
        return item.createView(parent, getContext());
    }
}
