/*
 * Shows one badge in a frameless dialog with its image, name and description, picking the post or
 * pre variants by whether the badge is achieved. newInstance keeps the badge object and also
 * stores its public id in the arguments. When a recreated instance has no badge, restoreBadge
 * looks it up again by the saved id through the badges coordinator. On view creation the share
 * view renders the badge, a snapshot is written as a PNG into the cache and exposed through a
 * FileProvider URI, and the share button is shown only for achieved badges when that URI was
 * produced.
 */
package com.lantalio.connectedcar.fragments.badges;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.coordinators.BadgesCoordinator;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.models.Badge;
import com.lantalio.connectedcar.views.BadgeShareView;

import java.io.File;
import java.io.FileOutputStream;

public class BadgeDetailsDialogFragment extends DialogFragment
{
    @BindView(R.id.badge_details_dismiss) protected View dismiss;
    @BindView(R.id.badge_details_share) protected View share;
    @BindView(R.id.badge_icon) protected ImageView icon;
    @BindView(R.id.badge_name) protected TextView title;
    @BindView(R.id.badge_description) protected TextView description;
    @BindView(R.id._layout_1) protected ViewGroup rootLayout;
    @BindView(R.id.badge_share_view) protected BadgeShareView badgeShareView;

    @BindColor(R.color.dialogButtonsAccentColor) protected int accentColor;

    protected Tracker analyticsTracker;

    private Badge badge;
    private String badgeId;
    /**
     * Content URI of the rendered badge image, built in onViewCreated; null hides the share
     * button.
     */
    private Uri sharedImageUri;

    /**
     * The badge must be non-null because its publicId is read at once; the same "badge-id" key is
     * used by onSaveInstanceState and restoreBadge.
     */
    public static BadgeDetailsDialogFragment newInstance(final Badge badge)
    {
        final BadgeDetailsDialogFragment fragment = new BadgeDetailsDialogFragment();
        final Bundle args = new Bundle();
        args.putString("badge-id", badge.publicId);
        fragment.setArguments(args);
        fragment.badge = badge;
        fragment.badgeId = badge.publicId;
        return fragment;
    }

    /**
     * Acts only when no badge is held and the bundle carries a "badge-id" key. A null or empty id
     * leaves the fields untouched. It is called from both onViewCreated and onViewStateRestored,
     * and once a badge is set the second call does nothing.
     */
    private void restoreBadge(final Bundle savedInstanceState)
    {
        if ((this.badge == null) && ((savedInstanceState != null) && savedInstanceState.containsKey("badge-id")))
        {
            final String savedBadgeId = savedInstanceState.getString("badge-id", null);
            if (TextUtils.isEmpty(savedBadgeId)) return;

            this.badgeId = savedBadgeId;
            this.badge = BadgesCoordinator.getInstance().findBadgeById(this.badgeId);

        }
    }

    private void shareBadge()
    {
        // The click is tracked before the share intent is built.
        this.analyticsTracker.trackButtonAction(Category.BADGE, Screen.BADGES_LIST, Button2.SHARE_BUTTON, Action.CLICKED);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The read grant lets the app that receives the intent open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The MIME type comes from the content resolver for this URI, so the receiver sees the
        // type of the written PNG file.
        intent.setType(this.getActivity().getApplicationContext().getContentResolver().getType(this.sharedImageUri));

        intent.putExtra(Intent.EXTRA_TEXT, this.getResources().getString(R.string.share_share_text, "Drive Pal", "http://share.example/app"));
        intent.putExtra(Intent.EXTRA_STREAM, this.sharedImageUri);
        startActivity(Intent.createChooser(intent, null));
    }

    private Uri createSharedImageUri()
    {
        File folder = new File(this.getActivity().getApplicationContext().getCacheDir(), "sharedImages");

        try
        {
            folder.mkdirs();

            // The file name is fixed, so each dialog overwrites the same cached image.
            FileOutputStream out = new FileOutputStream(folder + "/image.png");
            try
            {
                // A false result from compress means the PNG was not written, and the method
                // returns null instead of a URI.
                if (!this.badgeShareView.snapshot().compress(Bitmap.CompressFormat.PNG, 100, out))
                {
                    return null;
                }
            }
            finally
            {
                // The stream is closed on both the success path and the early-null path.
                out.close();
            }

            File imagePath = new File(folder, "image.png");

            // The authority is the package name plus ".provider", and it must match a provider the
            // app declares.
            Uri uri = FileProvider.getUriForFile(this.getActivity().getApplicationContext(), this.getActivity().getPackageName() + ".provider", imagePath);

            return uri;
        }
        catch (Exception ex)
        {
            // Any failure, such as an I/O error or a provider lookup error, yields null, which
            // hides the share button.
            return null;
        }
    }

    // -- Construction ------------------------------------------------------------------------------------------------

    public BadgeDetailsDialogFragment()
    {
        this.setRetainInstance(true);
        // This class is not an AbstractRootFragment, so it injects itself through the
        // application's injector when constructed.
        ConnectedCarApplication.getInstance().getInjector().inject(this);
    }

    // -- Fragment Life Cycle -----------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_TransparentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.setCancelable(true);
        // getDialog is usable here because the dialog is created before the view when the fragment
        // is shown as a dialog.
        this.getDialog().setCanceledOnTouchOutside(true);
        return this.getActivity().getLayoutInflater().inflate(R.layout.fragment_badges_details_dialog, container, false);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saves the id that restoreBadge reads back after recreation.
        outState.putString("badge-id", this.badge.publicId);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Restores the badge before the code below reads it.
        this.restoreBadge(savedInstanceState);

        this.badgeShareView.setBadge(badge);
        // The snapshot is taken after setBadge so the image shows this badge.
        this.sharedImageUri = createSharedImageUri();

        this.dismiss.setOnClickListener(v -> BadgeDetailsDialogFragment.this.dismiss());
        // Tapping the backdrop root layout dismisses the dialog, just like the dismiss button.
        this.rootLayout.setOnClickListener(v -> BadgeDetailsDialogFragment.this.dismiss());

        // achieved is a boxed Boolean, and null counts as not achieved. For example, null gives
        // false, so the pre image and pre description are shown.
        final boolean achieved = (this.badge.achieved != null) && this.badge.achieved;

        this.share.setOnClickListener(v -> shareBadge());
        // The share button is hidden unless the badge is achieved and an image URI exists. An
        // achieved badge whose snapshot failed still shows no share button.
        this.share.setVisibility(!achieved || sharedImageUri == null ? View.GONE : View.VISIBLE);

        // The same drawable serves as placeholder while loading and as the error image.
        Picasso.with(view.getContext())
            .load(achieved ? this.badge.postImagePath : this.badge.preImagePath)
            .placeholder(R.drawable.badges_image_unavailable)
            .error(R.drawable.badges_image_unavailable)
            .into(this.icon);

        this.title.setText(this.badge.name);
        this.description.setText(achieved ? this.badge.postDescription : this.badge.preDescription);
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        this.restoreBadge(savedInstanceState);
    }
}
