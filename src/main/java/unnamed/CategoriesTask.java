package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

class CategoriesTask implements Runnable{

    final CategoriesCallback owner;
    final JSONObject object;

    CategoriesTask(final CategoriesCallback categoriesCallback,JSONObject jsonObject){
      owner=categoriesCallback;
      object=jsonObject;
    }


    @Override
    public final void run() {
        // A missing or non-array categories key yields null, which is passed on as is.
        JSONArray jsonArray = object.optJSONArray("categories");
        owner.callback.onSuccess(jsonArray);
    }
}
