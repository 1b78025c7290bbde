package unnamed;

import android.database.Cursor;
import android.widget.Filter;

class CursorFilter extends Filter {


    /**
     * Supplies the query and the cursor handling, so the filter itself keeps no cursor.
     */
    interface CursorFilterDelegate {
        CharSequence convertToString(Cursor cursor);

        Cursor runQuery(CharSequence constraint);

        Cursor getCursor();

        void changeCursor(Cursor cursor);

    }

    CursorFilterDelegate delegate;

    CursorFilter(CursorFilterDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return delegate.convertToString((Cursor) resultValue);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = delegate.runQuery(constraint);
        FilterResults results = new FilterResults();
        // A null cursor yields zero results with null values.
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = delegate.getCursor();

        // A null result or the same cursor keeps the current one; only a different cursor is
        // swapped in.
        if (results.values != null && results.values != oldCursor) {
            delegate.changeCursor((Cursor) results.values);
        }
    }
}
