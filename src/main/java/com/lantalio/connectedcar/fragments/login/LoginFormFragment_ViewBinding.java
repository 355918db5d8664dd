/*
 * Binds the login form fragment's root layout, email and password fields, forgot-password link and
 * submit button by resource id, and reads the forgot-password link text from resources, assigning
 * each directly to the fragment's fields. The constructor must run after the fragment's view is
 * inflated, and unbind releases the view references once.
 */
package com.lantalio.connectedcar.fragments.login;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;
import com.lantalio.connectedcar.views.PasswordEditText;

/**
 * The ButterKnife generated view binding for the login form fragment.
 */
public class LoginFormFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
    // region Instance Variables
    private LoginFormFragment target;
    // endregion

    // region Object Lifecycle
    public LoginFormFragment_ViewBinding(LoginFormFragment target, View source) {
        // The parent binding receives the context, not the view, so only this class binds the
        // form's views.
        super(target, source.getContext());

        this.target = target;

        Resources res = source.getContext().getResources();

        // ButterKnife's findRequiredViewAsType throws, naming the quoted field, if the id is
        // missing or the view is not of the given class, so the layout must contain all five ids.
        target.layout = Utils.findRequiredViewAsType(
                source, R.id.login_form_root_layout, "field 'layout'", ViewGroup.class);

        target.emailField = Utils.findRequiredViewAsType(
                source, R.id.login_form_email_field, "field 'emailField'", EditText.class);

        target.passwordField = Utils.findRequiredViewAsType(
                source,
                R.id.login_form_password_field,
                "field 'passwordField'",
                PasswordEditText.class);

        target.forgotPasswordButton = Utils.findRequiredViewAsType(
                source,
                R.id.login_forgot_password_button,
                "field 'forgotPasswordButton'",
                TextView.class);

        target.submitButton = Utils.findRequiredViewAsType(
                source, R.id.login_form_login_button, "field 'submitButton'", Button .class);

        // Read once at bind time; this string is never cleared by unbind.
        target.forgotPasswordLinkText =
                res.getString(R.string.login_form_forgot_password_text);
    }
    // endregion

    // region View Bindings.Unbind Overrides
    @Override public void unbind() {
        LoginFormFragment target = this.target;
        // A second unbind on the same binding throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are released here, so the fragment must not touch them after unbind.
        target.layout = null;
        target.emailField = null;
        target.passwordField = null;
        target.forgotPasswordButton = null;
        target.submitButton = null;

        // The parent unbind runs last, after this class's fields are released.
        super.unbind();
    }
    // endregion
}
