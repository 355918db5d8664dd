/*
 * Wires the views in a FnolFragment's layout to its fields and click methods, and undoes that
 * wiring on unbind. The constructor looks up each required view by id, stores it on the fragment
 * and attaches DebouncingOnClickListeners that call onSubmitButtonClicked and clearTextField.
 * unbind reverses all of this and may run only once per binding.
 */
package com.lantalio.connectedcar.fragments.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;
import com.lantalio.connectedcar.views.FieldValidationLayout;

public class FnolFragment_ViewBinding extends AbstractRootFragment_ViewBinding {

    private FnolFragment target;

    private View submitView;

    private View clearView;

    public FnolFragment_ViewBinding(final FnolFragment target, View source) {

        super(target, source.getContext());

        this.target = target;

        target.numberFieldValidator = Utils.findRequiredViewAsType(source, R.id.fnol_number_container, "field 'numberFieldValidator'", FieldValidationLayout.class);

        target.numberField = Utils.findRequiredViewAsType(source, R.id.fnol_number_field, "field 'numberField'", EditText.class);

        // One lookup serves both the submitButton field and its click listener, so the view is
        // cast separately and also kept in submitView.
        View view =  Utils.findRequiredView(source, R.id.fnol_number_submit_button, "field 'submitButton' and method 'onSubmitButtonClicked'");

        target.submitButton = Utils.castView(view, R.id.fnol_number_submit_button, "field 'submitButton'", Button.class);



        this.submitView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.onSubmitButtonClicked();
            }
        });

        // The clear button has no field on the fragment; only clearView keeps it, so that unbind
        // can remove its listener.
        view =  Utils.findRequiredView(source, R.id.fnol_clear_button, "method 'clearTextField'");

        this.clearView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.clearTextField();
            }
        });
    }

    @Override
    public void unbind() {

        FnolFragment target = this.target;

        // A second unbind finds target null and throws IllegalStateException.
        if(target == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.numberFieldValidator = null;

        target.numberField = null;

        target.submitButton = null;

        submitView.setOnClickListener(null);

        submitView = null;

        clearView.setOnClickListener(null);

        clearView = null;

        super.unbind();
    }
}
