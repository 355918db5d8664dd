/*
 * Binds NameMyCarFragment's name field and submit button from the inflated layout and sends submit
 * clicks, debounced, to onSubmitButtonClicked. unbind clears both fields and the listener. Because
 * target is nulled on the first call, a second call throws IllegalStateException.
 */
package com.lantalio.connectedcar.fragments.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;

public class NameMyCarFragment_ViewBinding extends AbstractRootFragment_ViewBinding {

    private NameMyCarFragment target;

    private View submitView;

    public NameMyCarFragment_ViewBinding(final NameMyCarFragment target, View source) {

        super(target, source.getContext());

        this.target = target;

        target.carNameField = Utils.findRequiredViewAsType(source, R.id.change_car_name_field, "field 'carNameField'", EditText.class);

        // The submit button is looked up once, cast for the field and kept in submitView so that
        // unbind can remove its listener.
        View view =  Utils.findRequiredView(source, R.id.change_car_name_submit_button, "field 'submitButton' and method 'onSubmitButtonClicked'");

        target.submitButton = Utils.castView(view, R.id.change_car_name_submit_button, "field 'submitButton'", Button.class);

        this.submitView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.onSubmitButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {

        NameMyCarFragment target = this.target;

        if(target == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target makes any later unbind fail the null check above.
        this.target = null;

        target.carNameField = null;

        target.submitButton = null;

        submitView.setOnClickListener(null);

        submitView = null;

        super.unbind();
    }
}
