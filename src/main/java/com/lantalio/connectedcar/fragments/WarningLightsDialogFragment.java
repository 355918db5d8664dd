/*
 * Shows one WarningLightsInfo in a frameless dialog with its name, icon and description, and turns
 * each entry of its links map into a clickable span that opens the entry's value as a URI. The
 * item is handed over in the arguments bundle set in newInstance. setRetainInstance keeps that same
 * instance, and so the item, across configuration changes; onCreate reads the item back from the
 * arguments when the system rebuilds the dialog. The style is set in onCreate and the
 * layout inflated in onCreateView. onViewCreated then binds the views and fills them, and tapping
 * either the dismiss view or the root layout closes the dialog.
 */
package com.lantalio.connectedcar.fragments;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.adapters.WarningLightsInfo;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.helpers.utils.ClickableSpanHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WarningLightsDialogFragment extends DialogFragment {

    @BindView(R.id._layout_1)
    protected ViewGroup rootLayout;

    @BindView(R.id.warninglight_details_dismiss)
    protected View dismiss;

    @BindView(R.id.warninglight_icon)
    protected ImageView imageView;

    @BindView(R.id.warninglight_name)
    protected TextView titleView;

    @BindView(R.id.warninglight_description)
    protected TextView descriptionView;

    /**
     * Stored in the arguments bundle by newInstance and read back from it in onCreate.
     */
    private WarningLightsInfo item;

    public WarningLightsDialogFragment(){

        this.setRetainInstance(true);

        // Injection runs in the constructor, so the application instance and its injector must
        // already exist whenever this fragment is built.
        ConnectedCarApplication.getInstance().getInjector().inject(this);
    }

    public static WarningLightsDialogFragment newInstance(WarningLightsInfo item){

        final WarningLightsDialogFragment fragment = new WarningLightsDialogFragment();
        final Bundle arguments = new Bundle();
        arguments.putSerializable("item", item);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.item = (WarningLightsInfo) this.getArguments().getSerializable("item");

        // The style has to be set here, before the dialog itself is created, for it to take
        // effect.
        this.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_TransparentDialog);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        this.setCancelable(true);
        // When the fragment is shown as a dialog, the dialog is created before onCreateView runs,
        // so getDialog is available here.
        this.getDialog().setCanceledOnTouchOutside(true);

        final View view = this
                .getActivity()
                .getLayoutInflater()
                .inflate(R.layout.fragment_warninglights_details_dialog, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        this.dismiss
                .setOnClickListener(view1 -> WarningLightsDialogFragment.this.dismiss());
        // The root layout spans the whole dialog area, so tapping anywhere on it dismisses, just
        // like the explicit dismiss view.
        this.rootLayout
                .setOnClickListener(view12 -> WarningLightsDialogFragment.this.dismiss());

        this.titleView.setText(this.item.titleResId);

        this.imageView
                .setImageDrawable(ContextCompat.getDrawable(getActivity(), this.item.iconResId));

        this.descriptionView.setText(this.item.descriptionResId);

        final List<String> links = new ArrayList<>();
        final List<ClickableSpan> spans = new ArrayList<>();

        // Each map key becomes the link text and its value the URI. Index i in links pairs with
        // index i in spans, so both lists grow together.
        for (final Map.Entry pair : this.item.links.entrySet()) {
            links.add(pair.getKey().toString());
            spans.add(new ClickableSpan() {
                @Override
                public void onClick(final View widget) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(pair.getValue().toString()));
                    WarningLightsDialogFragment.this.startActivity(intent);
                }
            });
        }

        // The two lists always have the same size, so this branch is taken only when the item has
        // no links. The description then just scrolls instead of carrying spans.
        if (spans.isEmpty() || links.isEmpty()) {
            this.descriptionView.setMovementMethod(new ScrollingMovementMethod());
        } else {
            ClickableSpanHelper.setClickableSpans(this.descriptionView, links, spans);
        }
    }
}
