// Stand-in for LitePal (guolindev, org.litepal.FluentQuery), which no reachable registry serves:
// a query being built by LitePal.where / LitePal.order, run by find.
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

import java.util.Arrays;
import java.util.List;

/**
 * Only limit chains here; LitePal's FluentQuery also chains where, order and offset.
 */
public class FluentQuery {
    String[] conditions;
    String orderBy;
    String limit;

    FluentQuery() {
    }

    public FluentQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    /**
     * Rows of the model's table that match the where clause (its "?" marks filled from the
     * arguments given with it), in the given order, at most the limit.
     */
    public <T> List<T> find(Class<T> modelClass) {
        SQLiteDatabase db = Connector.tableFor(modelClass);
        String selection = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            selection = conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        Cursor cursor = db.query(Connector.tableName(modelClass), Connector.columns(modelClass),
                selection, args, null, null, orderBy, limit);
        return Connector.read(modelClass, cursor);
    }
}
