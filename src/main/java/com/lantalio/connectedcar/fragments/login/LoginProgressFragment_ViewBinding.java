/*
 * Binds the login progress fragment's loading view, error layout, error title and text views and
 * back button by resource id, and reads three error strings from resources into the fragment. The
 * views come from the inflated source view, and unbind releases only the view references, leaving
 * the strings in place for later error display. The fragment's errorTitle is not bound here;
 * showError fills it lazily from resources.
 */
package com.lantalio.connectedcar.fragments.login;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;

/**
 * The ButterKnife generated view binding for the login progress fragment.
 */
public class LoginProgressFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
    // region Instance Variables
    private LoginProgressFragment target;
    // endregion

    // region Object Lifecycle
    public LoginProgressFragment_ViewBinding(LoginProgressFragment target, View source) {
        // The parent binding receives the context, not the view, so only this class binds the
        // progress screen's views.
        super(target, source.getContext());

        this.target = target;

        Resources res = source.getContext().getResources();

        // A plain View is expected here, so findRequiredView is used without a type check; it
        // still throws if the id is missing.
        target.loadingProgressView = Utils.findRequiredView(
                source, R.id.login_loading_layout, "field 'loadingProgressView'");

        // Each of these throws, naming the quoted field, if the id is missing or the view has a
        // different class.
        target.errorLayout = Utils.findRequiredViewAsType(
                source, R.id.login_error_layout, "field 'errorLayout'", ViewGroup.class);

        target.errorTitleView = Utils.findRequiredViewAsType(
                source,
                R.id.login_progress_error_title,
                "field 'errorTitleView'",
                TextView.class);

        target.errorTextView = Utils.findRequiredViewAsType(
                source,
                R.id.login_progress_error_text,
                "field 'errorTextView'",
                TextView.class);

        target.backButton = Utils.findRequiredViewAsType(
                source,
                R.id.login_progress_back_button,
                "field 'backButton'",
                Button.class);

        // These three strings back the invalid-credentials and unknown-error messages shown by
        // showError.
        target.errorUnknownText =
                res.getString(R.string.error_unknown_login_text);

        target.errorInvalidUsernamePasswordTitle =
                res.getString(R.string.error_invalid_username_password_title);

        target.errorInvalidUsernamePasswordText =
                res.getString(R.string.error_invalid_username_password_text);
    }
    // endregion

    // region View Bindings.Unbind Overrides
    @Override public void unbind() {
        LoginProgressFragment target = this.target;
        // A repeated unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The string fields stay set; only view references are cleared here.
        target.loadingProgressView = null;
        target.errorLayout = null;
        target.errorTitleView = null;
        target.errorTextView = null;
        target.backButton = null;

        // The parent unbind runs after this class's fields are released.
        super.unbind();
    }
    // endregion
}
