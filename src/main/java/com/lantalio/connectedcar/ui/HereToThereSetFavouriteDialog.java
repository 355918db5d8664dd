package com.lantalio.connectedcar.ui;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.connectedcar.R;

/**
 * Asks which favourite (home, work or other) the selected place should be saved as. Favourites
 * that are already set are marked; choosing one runs its listener and closes the dialog.
 */
public class HereToThereSetFavouriteDialog {

    private final AlertDialog dialog;
    private final TextView homeOption;
    private final TextView workOption;
    private final TextView otherOption;

    public HereToThereSetFavouriteDialog(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);

        homeOption = addOption(layout, R.string.ht_button_home);
        workOption = addOption(layout, R.string.ht_button_work);
        otherOption = addOption(layout, R.string.ht_button_other);

        dialog = new AlertDialog.Builder(activity)
                .setView(layout)
                .create();
    }

    private TextView addOption(LinearLayout layout, int titleRes) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                layout.getResources().getDisplayMetrics());

        TextView option = new TextView(layout.getContext());
        option.setText(titleRes);
        option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        option.setPadding(padding, padding, padding, padding);
        option.setCompoundDrawablePadding(padding);
        layout.addView(option);
        return option;
    }

    private void markOption(TextView option, boolean existing) {
        option.setCompoundDrawablesWithIntrinsicBounds(existing ? R.drawable.set_fav : R.drawable.unset_fav, 0, 0, 0);
    }

    private void setListener(TextView option, final View.OnClickListener listener) {
        option.setOnClickListener(view -> {
            listener.onClick(view);
            dialog.dismiss();
        });
    }

    public HereToThereSetFavouriteDialog setExistingFavourites(boolean home, boolean work, boolean other) {
        markOption(homeOption, home);
        markOption(workOption, work);
        markOption(otherOption, other);
        return this;
    }

    public HereToThereSetFavouriteDialog setOnHomeClickListener(View.OnClickListener listener) {
        setListener(homeOption, listener);
        return this;
    }

    public HereToThereSetFavouriteDialog setOnWorkClickListener(View.OnClickListener listener) {
        setListener(workOption, listener);
        return this;
    }

    public HereToThereSetFavouriteDialog setOnOtherClickListener(View.OnClickListener listener) {
        setListener(otherOption, listener);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
