/*
 * Lets the user rename the current vehicle and choose a picture for it. Once vehicleQuery supplies
 * the vehicle, its name fills the field and its stored image is loaded by vehicleId into
 * imageDoneHandler. Tapping the image checks the read-storage permission, asking for it if needed,
 * before the picker runs. A picked file is decoded, saved as carImage.jpg and shown through the
 * same handler, which keeps its bitmap in pendingBitmap. Submit writes pendingBitmap under the
 * vehicle's id if an image was picked, then sends the name update and reports it on eventBus.
 */
package com.lantalio.connectedcar.fragments.settings;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleNameChangedEvent;
import com.lantalio.connectedcar.helpers.utils.ImageIoHelpers;
import com.lantalio.connectedcar.ui.CircleImageView;
import com.lantalio.connectedcar.views.FieldValidationLayout;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public class PersonalizeMyCarFragment extends AbstractRootFragment implements View.OnClickListener {

    //region Lifecycle

    public static PersonalizeMyCarFragment newInstance(){ return new PersonalizeMyCarFragment(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_personalize_my_car, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        this.configureViews();
        this.vehicleQuery.observeCurrentVehicle(new TypedResultCallback<Vehicle, ApiErrorType>() {

            @Override
            public void handleSuccess(Vehicle result, TypedResultPromise promise) {

                vehicle = result;

                carNameField.setText(vehicle.name);
                carNameField.setEnabled(true);
                submitButton.setEnabled(true);

                // If the handler receives a null Drawable, it shows the empty placeholder instead.
                ImageIoHelpers.loadImage(getActivity(), vehicle.vehicleId, PersonalizeMyCarFragment.this.imageDoneHandler);

            }

            @Override
            public void handleFailure(ApiErrorType error, TypedResultPromise promise) {

                carNameField.setText(null);
                carNameField.setEnabled(false);
                // On failure no image is loaded and the name controls stay disabled.
                submitButton.setEnabled(false);
            }
        });

        // Hide the keyboard when the scroll view is touched.
        personalizeScrollView.setOnTouchListener((view1, event) -> {
            hideKeyboard();
            // Returning false leaves the touch unconsumed, so the scroll view still scrolls after
            // the keyboard is hidden.
            return false;
        });

        // The fragment itself is the image's click listener; its onClick starts the permission
        // check.
        carImage.setOnClickListener(this);
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {

        injector.inject(this);
    }

    //endregion

    //region View and Bind Actions

    private static final int STORAGE_PERMISSION_RC = 1234;

    /**
     * Shared by the initial load and by picked images; imageChanged tells them apart, so only a
     * picked image becomes pendingBitmap.
     */
    protected ImageIoHelpers.ImageIoDoneHandler imageDoneHandler = new ImageIoHelpers.ImageIoDoneHandler() {
        @Override
        public void handleComplete(Drawable drawable) {

            if (drawable == null) {
                carImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.overview_card_heretothere_empty));
            } else {
                // A real image gets a border of width 6 in colorBrandingPrimary.
                carImage.setBorderWidth(6);
                carImage.setBorderColor(ContextCompat.getColor(getActivity(), R.color.colorBrandingPrimary));
                carImage.setImageDrawable(drawable);

                if (imageChanged) {
                    // The cast assumes a BitmapDrawable whenever imageChanged is true; any other
                    // Drawable type would throw ClassCastException.
                    pendingBitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            }
        }
    };

    private void hideKeyboard() {
        carNameField.clearFocus();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard is hidden through the window token of carNameFieldLayout, which is in the
        // same window as the field.
        imm.hideSoftInputFromWindow(carNameFieldLayout.getWindowToken(), 0);
    }

    private void checkStoragePermission() {

        // With the permission already granted the picker opens at once; otherwise the answer
        // arrives in onRequestPermissionsResult under code 1234.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openImagePicker();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_RC);
        }
    }

    private void openImagePicker() {
        EasyImage.openChooserWithGallery(this, null, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // EasyImage.handleActivityResult reads the activity result and reports picked files to the
        // DefaultCallback below.
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {
            @Override
            public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                // Only the first picked file is used; an empty list changes nothing.
                if (imageFiles.size() > 0) {
                    File imageFile = imageFiles.get(0);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // ARGB_8888 keeps full colour and alpha, at 4 bytes per pixel, when the picked
                    // file is decoded.
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
                    int reqSize = Math.max(carImage.getWidth(), carImage.getHeight());
                    int sampleSize = 1;
                    while (reqSize > 0 && options.outWidth / (sampleSize * 2) >= reqSize && options.outHeight / (sampleSize * 2) >= reqSize) {
                        sampleSize *= 2;
                    }
                    options.inSampleSize = sampleSize;
                    options.inJustDecodeBounds = false;

                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
                    if (bitmap == null) {
                        return;
                    }

                    // imageChanged is set before saveImage so that, when imageDoneHandler gets the
                    // result, it stores the bitmap in pendingBitmap.
                    imageChanged = true;

                    ImageIoHelpers.saveImage(getActivity(), imageFile.getAbsolutePath(), "carImage" + ".jpg", bitmap, imageDoneHandler);
                }
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The picker opens only for this request code when at least one result exists and the
        // first one is granted; a denial does nothing.
        if (requestCode == STORAGE_PERMISSION_RC && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openImagePicker();
        }
    }

    @OnClick(R.id.change_car_name_submit_button)
    protected void onSubmitButtonClicked() {

        if (imageChanged) {
            // The picked image is written again, named by vehicleId, the same id that loadImage
            // receives in onViewCreated; no handler is passed, so nothing is redrawn.
            ImageIoHelpers.saveImage(getActivity(), null, vehicle.vehicleId, pendingBitmap, null);
        }

        final String carName = carNameField.getText().toString();

        carNameField.clearFocus();

        // The event goes out with false, false before the request and with true and the outcome
        // afterwards; vehicle.save() runs only when the update returns true.
        eventBus.post(new VehicleNameChangedEvent(carName, false,false));
        vehicle.name = carName;

        vehicleQuery.sendVehicleUpdate(new TypedResultCallback<Boolean, ApiErrorType>() {

            @Override
            public void handleSuccess(Boolean result, TypedResultPromise promise) {

                if(result) {

                    vehicle.save();
                }

                eventBus.post(new VehicleNameChangedEvent(carName, true, result));
            }

            @Override
            public void handleFailure(ApiErrorType error, TypedResultPromise promise) {

                eventBus.post(new VehicleNameChangedEvent(carName, true, false));
            }
        }, vehicle, true);
    }

    //endregion

    //region Dependency Injection
    @Inject protected VehicleRepository vehicleQuery;
    @Inject protected EventBus eventBus;
    //endregion

    //region Fields

    protected Vehicle vehicle;

    /**
     * Stays false until a picked image has been decoded in onActivityResult.
     */
    boolean imageChanged;
    /**
     * Bitmap of the last picked image as received by imageDoneHandler; it is written under
     * vehicleId on submit.
     */
    Bitmap pendingBitmap;

    //endregion

    //region Views

    @BindView(R.id.change_car_name_field)
    protected EditText carNameField;

    @BindView(R.id.change_car_name_submit_button)
    protected Button submitButton;

    @BindView(R.id.car_name_field_layout)
    protected FieldValidationLayout carNameFieldLayout;

    @BindView(R.id.personalize_image)
    protected CircleImageView carImage;

    @BindView(R.id.personalize_scrollview)
    protected ScrollView personalizeScrollView;

    //endregion

    //region Helpers

    private void configureViews() {

        carNameField.setEnabled(false);
        submitButton.setEnabled(false);

        // Names are capped at 16 characters, both when typed and when text is set on the field.
        InputFilter[] inputFilters = new InputFilter[] {new InputFilter.LengthFilter(16)};

        carNameField.setFilters(inputFilters);
    }

    @Override
    public void onClick(View view) {
        // Only carImage is registered with this listener, so any click here starts the permission
        // check.
        checkStoragePermission();
    }
    //endregion
}
