/*
 * Stand-in for the Tiny image compressor (not served), under the name the code uses: it scales a
 * photo down to at most 1280 px on its longer side and writes it as a JPEG of the options' quality
 * next to the source, then reports the new file.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Compressor {

    private static final Compressor INSTANCE = new Compressor();

    public static Compressor getInstance() {
        return INSTANCE;
    }

    public Task load(String path) {
        return new Task(path);
    }

    public static class CompressOptions {
        public int quality = 76;
        public int maxSize = 1280;
    }

    public interface Callback {
        void onResult(boolean success, String outfile);
    }

    public static class Task {
        private final String path;
        private CompressOptions options = new CompressOptions();

        Task(String path) {
            this.path = path;
        }

        public Task launch() {
            return this;
        }

        public Task setOptions(CompressOptions options) {
            this.options = options;
            return this;
        }

        public void onResult(Callback callback) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / decode.inSampleSize > options.maxSize) decode.inSampleSize *= 2;
            Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
            if (bitmap == null) {
                callback.onResult(false, null);
                return;
            }
            File source = new File(path);
            File out = new File(source.getParentFile(), "tiny_" + source.getName().replaceFirst("\\.\\w+$", "") + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, stream);
                callback.onResult(true, out.getAbsolutePath());
            } catch (IOException e) {
                callback.onResult(false, null);
            }
        }
    }
}
