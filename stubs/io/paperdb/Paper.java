/*
 * Stand-in for the paperdb library (io.paperdb:paperdb), which no registry serves: the calls the
 * app makes, keeping each book in files under the app's files dir, one Gson-serialised file a key.
 */
package io.paperdb;

import android.content.Context;

import java.io.File;

public class Paper {

    private static Book book;

    public static void init(Context context) {
        book = new Book(new File(context.getFilesDir(), "io.paperdb"));
    }

    public static Book book() {
        if (book == null) {
            throw new IllegalStateException("Paper.init is not called");
        }
        return book;
    }
}
