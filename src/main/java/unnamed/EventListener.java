package unnamed;

import org.json.JSONArray;

/**
 * Result of a call that answers with a JSON array, such as the ticket categories.
 */
public interface EventListener extends ErrorListener {
    void onSuccess(JSONArray array);
}
