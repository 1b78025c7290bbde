package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The app's one Gson instance.
 */
public enum JsonHelper {
    INSTANCE;

    public static final Gson GSON = new GsonBuilder()
            // The data of a BaseResponse<Void>: always null. Gson can't build a Void by reflection
            // on a modular JVM, so it gets its own adapter.
            .registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
                @Override public void write(JsonWriter out, Void value) throws IOException {
                    out.nullValue();
                }

                @Override public Void read(JsonReader in) throws IOException {
                    in.skipValue();
                    return null;
                }
            })
            .create();

    public String toJson(Object o) {
        return GSON.toJson(o);
    }

    public <T> T parse(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
