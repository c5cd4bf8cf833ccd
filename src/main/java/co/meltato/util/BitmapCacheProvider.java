/*
 * Turns an image Uri into a center-cropped 1200x1600 JPEG at quality 75, saves it in the app's
 * files directory and emits it through a Single. The one file field is shared by all methods.
 * createUriForBitmap makes the file and getBitmapUri exposes it through the FileProvider so a
 * camera app can write there. A later rescale overwrites that same file, creating one only if none
 * exists yet. Construction deletes earlier jpg files from the files directory.
 */
package co.meltato.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

public class BitmapCacheProvider {
    private static final int WIDTH = 1200;
    private static final int HEIGHT = 1600;
    private File file;
    private Context context;

    @Inject
    public BitmapCacheProvider(Context context) {
        // Removes every file whose name ends in "jpg", including the "receipt" temp files from
        // earlier instances, so old images do not pile up.
        for (int i = 0; i < context.fileList().length; i++) {
            String fileName = context.fileList()[i];
            if (fileName.endsWith("jpg")) {
                context.deleteFile(fileName);
            }
        }
        this.context = context;
    }

    public Single<File> provideRescaledBitmapFileFromUri(Uri uri) {
        return Single.create(emitter -> {
            try {
                // get() blocks until Glide finishes the load, so the Single must be subscribed on
                // a background thread; Glide's disk cache is skipped for this load.
                Bitmap bitmap = Glide.with(context).load(uri).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<Uri, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, Uri model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets the failure reach the future, so get() throws and
                        // the catch below reports it again; tryOnError lets only the first error
                        // reach the subscriber.
                        emitter.tryOnError(new FileIoException());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Uri model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                }).centerCrop().into(WIDTH, HEIGHT).get();

                // Nothing is written once the subscriber has disposed.
                if (!emitter.isDisposed()) {
                    if (bitmap != null) {
                        if (file == null) {
                            try {
                                file = createNewFile();
                            } catch (IOException e) {
                                emitter.onError(new FileIoException());
                            }
                        }
                        // Writing replaces any earlier content of the file, such as a photo the
                        // camera saved there.
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
                        }
                        emitter.onSuccess(file);
                    } else {
                        emitter.onError(new FileIoException());
                    }
                }
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        });
    }

    Uri getBitmapUri() {
        // file stays null until createUriForBitmap or a rescale sets it, so one of them must run
        // first; the authority must match the app's declared FileProvider.
        return FileProvider.getUriForFile(context, "co.meltato.fileprovider", file);
    }

    void createUriForBitmap() throws IOException {
        file = createNewFile();
    }

    private File createNewFile() throws IOException {
        // createTempFile puts a random part between the prefix and ".jpg", so each call makes a
        // new, empty file.
        return File.createTempFile("receipt", ".jpg", context.getFilesDir());
    }

    public final class FileIoException extends IOException {
    }
}
