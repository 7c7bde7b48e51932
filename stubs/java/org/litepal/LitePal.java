// Stand-in for LitePal (guolindev, org.litepal.LitePal, the 2.x/3.x static entry point), which no
// reachable registry serves. Written from the app's calls: queries, deletes and updates on the
// table of a model class; conditions are a where clause followed by its "?" values.
package org.litepal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

import java.util.Arrays;

public class LitePal {

    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.conditions = conditions;
        return query;
    }

    /** Orders by a column, e.g. "updateTime desc". */
    public static FluentQuery order(String column) {
        FluentQuery query = new FluentQuery();
        query.orderBy = column;
        return query;
    }

    /** Deletes the matching rows (every row without conditions) and returns how many went. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = Connector.tableFor(modelClass);
        String selection = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            selection = conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return db.delete(Connector.tableName(modelClass), selection == null ? "1" : selection, args);
    }

    /** Writes the given column values into the row with this id; returns the rows changed. */
    public static int update(Class<?> modelClass, ContentValues values, long id) {
        SQLiteDatabase db = Connector.tableFor(modelClass);
        return db.update(Connector.tableName(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }
}
