/*
 * Stand-in for paperdb's Book (see Paper): one file a key, holding the value's class and its JSON.
 */
package io.paperdb;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Book {

    private static final Gson GSON = new Gson();

    private final File dir;

    Book(File dir) {
        this.dir = dir;
    }

    public <T> T read(String key) {
        return read(key, null);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key, T defaultValue) {
        File file = file(key);
        if (!file.exists()) {
            return defaultValue;
        }
        try {
            JsonObject entry = GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), JsonObject.class);
            Class<?> type = Class.forName(entry.get("type").getAsString(), true, Book.class.getClassLoader());
            return (T) GSON.fromJson(entry.get("value"), type);
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Can't read " + key, e);
        }
    }

    public synchronized <T> Book write(String key, T value) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", value.getClass().getName());
        entry.add("value", GSON.toJsonTree(value));
        try {
            dir.mkdirs();
            Files.write(file(key).toPath(), GSON.toJson(entry).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Can't write " + key, e);
        }
        return this;
    }

    public synchronized void delete(String key) {
        file(key).delete();
    }

    public synchronized void destroy() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File file(String key) {
        return new File(dir, key + ".pt");
    }
}
