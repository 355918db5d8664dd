/*
 * Binds PersonalizeMyCarFragment's name field, submit button, car image, scroll view and name
 * field layout from the inflated layout, and sends submit clicks through a
 * DebouncingOnClickListener to onSubmitButtonClicked. The image's click listener is not set here;
 * the fragment registers itself in onViewCreated. unbind nulls every bound field, removes the
 * submit listener and throws IllegalStateException if called a second time.
 */
package com.lantalio.connectedcar.fragments.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;
import com.lantalio.connectedcar.ui.CircleImageView;
import com.lantalio.connectedcar.views.FieldValidationLayout;

public class PersonalizeMyCarFragment_ViewBinding extends AbstractRootFragment_ViewBinding {

    private PersonalizeMyCarFragment target;

    private View submitView;

    public PersonalizeMyCarFragment_ViewBinding(final PersonalizeMyCarFragment target, View source) {

        super(target, source.getContext());

        this.target = target;

        target.carNameField = Utils.findRequiredViewAsType(source, R.id.change_car_name_field, "field 'carNameField'", EditText.class);

        // This single lookup gives both the submitButton field and the view whose listener unbind
        // later removes through submitView.
        View view =  Utils.findRequiredView(source, R.id.change_car_name_submit_button, "field 'submitButton' and method 'onSubmitButtonClicked'");

        target.submitButton = Utils.castView(view, R.id.change_car_name_submit_button, "field 'submitButton'", Button.class);

        this.submitView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.onSubmitButtonClicked();
            }
        });

        // The remaining views get only fields and no listeners, so unbind has no other listener to
        // remove.
        target.carImage = Utils.findRequiredViewAsType(source, R.id.personalize_image, "field 'carImage'", CircleImageView.class);

        target.personalizeScrollView = Utils.findRequiredViewAsType(source, R.id.personalize_scrollview, "field 'personalizeScrollView'", ScrollView.class);

        target.carNameFieldLayout = Utils.findRequiredViewAsType(source, R.id.car_name_field_layout, "field 'carNameFieldLayout'", FieldValidationLayout.class);
    }

    @Override
    public void unbind() {

        PersonalizeMyCarFragment target = this.target;

        if(target == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling target first makes any repeat unbind fail the check above.
        this.target = null;

        target.carNameField = null;

        target.submitButton = null;

        target.carImage = null;

        target.personalizeScrollView = null;

        target.carNameFieldLayout = null;

        submitView.setOnClickListener(null);

        submitView = null;

        super.unbind();
    }
}
