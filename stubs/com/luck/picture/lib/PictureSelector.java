/*
 * Stand-in for the picture picker (PictureSelector, not served): opening the camera starts the
 * device's camera app for a photo, and the photo it hands back is saved as a JPEG file in the
 * app's files, which is the picked file.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    private static File directory;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        directory = activity.getFilesDir();
        return new PictureSelector(activity);
    }

    public PictureSelector openCamera(int mimeType) {
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) throws IOException {
        List<LocalMedia> result = new ArrayList<>();
        Bitmap photo = data == null ? null : data.getParcelableExtra("data");
        if (photo == null) return result;
        File file = new File(directory, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        result.add(new LocalMedia(file.getAbsolutePath()));
        return result;
    }
}
