package co.meltato.util;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import co.meltato.MeltatoApplication;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Starts a camera capture that writes into the file held by the injected BitmapCacheProvider.
 */
public final class PhotoCameraManager {
    @Inject
    BitmapCacheProvider bitmapCacheProvider;

    public PhotoCameraManager() {
        // Injection happens in the constructor, so the application component must already exist
        // before one is created.
        MeltatoApplication.getComponent().inject(this);
    }

    public CameraIntent getTakePhotoIntent() throws IOException {
        // create the file for the photo and reference it by its Uri
        bitmapCacheProvider.createUriForBitmap();
        // The Uri points at the temp file just created, which is where the camera app writes the
        // photo.
        return new CameraIntent(bitmapCacheProvider.getBitmapUri());
    }

    /**
     * This is an inner class, so each CameraIntent keeps a reference to its PhotoCameraManager.
     */
    public class CameraIntent extends Intent {

        CameraIntent(Uri uri) {
            super(MediaStore.ACTION_IMAGE_CAPTURE);
            putExtra(MediaStore.EXTRA_OUTPUT, uri);

            // older versions need the Uri as clip data to grant the camera app access
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                setClipData(ClipData.newRawUri("", uri));
                // These grants apply to the clip-data Uri, giving the camera app read and write
                // access.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }

        public Uri getUriExtra() {
            // This returns the output Uri set in the constructor.
            return getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        }
    }
}
