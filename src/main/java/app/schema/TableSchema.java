package app.schema;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.io.CloseableKt;

import android.database.Cursor;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.ForeignKeyWithSequence;
import androidx.room.util.TableInfo.Index;

import java.util.Collections;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class TableSchema {
    public final String tableName;
    public final Map columns;
    public final Set foreignKeys;
    /**
     * Null when index details could not be read, in which case equals skips the index comparison.
     */
    public final Set indices;

    public TableSchema(String str, Map map, AbstractSet abstractSet, AbstractSet abstractSet2) {
        this.tableName = str;
        this.columns = map;
        this.foreignKeys = abstractSet;
        this.indices = abstractSet2;
    }

    /**
     * Builds the result from three separate cursor passes. Any Throwable closes the open cursor
     * through closeFinally and is then rethrown, so no cursor is left open after a failure.
     */
    public static final TableSchema read(SupportSQLiteDatabase db, String str) {
        Map columns;
        Cursor columnCursor = db.query("PRAGMA table_info(`" + str + "`)");
        try {
            // A cursor that reports no result columns yields an empty map instead of failing on
            // missing column indices.
            if (columnCursor.getColumnCount() <= 0) {
                columns = Collections.emptyMap();
            } else {
                int nameColumnIndex = columnCursor.getColumnIndex("name");
                int typeColumnIndex = columnCursor.getColumnIndex("type");
                int notNullColumnIndex = columnCursor.getColumnIndex("notnull");
                int pkColumnIndex = columnCursor.getColumnIndex("pk");
                int defaultValueColumnIndex = columnCursor.getColumnIndex("dflt_value");
                LinkedHashMap columnMap = new LinkedHashMap();
                while (columnCursor.moveToNext()) {
                    String name = columnCursor.getString(nameColumnIndex);
                    String type = columnCursor.getString(typeColumnIndex);
                    // SQLite reports notnull as 0 or 1, so any nonzero value counts as NOT NULL.
                    boolean notNull = columnCursor.getInt(notNullColumnIndex) != 0;
                    // pk is 0 for columns outside the primary key and otherwise the column's
                    // 1-based position within it, e.g. 2 for the second column of a composite key.
                    int primaryKeyPosition = columnCursor.getInt(pkColumnIndex);
                    String defaultValue = columnCursor.getString(defaultValueColumnIndex);
                    // These checks throw if a row has a null name or type, which aborts the read
                    // after the cursor is closed.
                    Intrinsics.checkNotNullExpressionValue(name, "name");
                    Intrinsics.checkNotNullExpressionValue(type, "type");
                    columnMap.put(name, new Column(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                }
                columns = columnMap;
            }
        } catch (Throwable th) {
            CloseableKt.closeFinally(columnCursor, th);
            throw th;
        }
        // Closes the cursor on the success path; null means there is no exception to attach.
        CloseableKt.closeFinally(columnCursor, null);

        Cursor foreignKeyCursor = db.query("PRAGMA foreign_key_list(`" + str + "`)");
        LinkedHashSet foreignKeys;
        try {
            int idColumnIndex = foreignKeyCursor.getColumnIndex("id");
            int seqColumnIndex = foreignKeyCursor.getColumnIndex("seq");
            int tableColumnIndex = foreignKeyCursor.getColumnIndex("table");
            int onDeleteColumnIndex = foreignKeyCursor.getColumnIndex("on_delete");
            int onUpdateColumnIndex = foreignKeyCursor.getColumnIndex("on_update");
            int keyIdColumnIndex = foreignKeyCursor.getColumnIndex("id");
            int keySeqColumnIndex = foreignKeyCursor.getColumnIndex("seq");
            int fromColumnIndex = foreignKeyCursor.getColumnIndex("from");
            int toColumnIndex = foreignKeyCursor.getColumnIndex("to");
            ArrayList keyColumns = new ArrayList();
            // In this first pass every row of foreign_key_list, one per column pair, is kept with
            // its key id and seq so that multi-column keys can be regrouped later.
            while (foreignKeyCursor.moveToNext()) {
                int id = foreignKeyCursor.getInt(keyIdColumnIndex);
                int seq = foreignKeyCursor.getInt(keySeqColumnIndex);
                String from = foreignKeyCursor.getString(fromColumnIndex);
                Intrinsics.checkNotNullExpressionValue(from, "cursor.getString(fromColumnIndex)");
                String to = foreignKeyCursor.getString(toColumnIndex);
                Intrinsics.checkNotNullExpressionValue(to, "cursor.getString(toColumnIndex)");
                keyColumns.add(new ForeignKeyWithSequence(id, seq, from, to));
            }
            List sortedKeyColumns;
            // Lists of zero or one entry need no sorting. Larger lists are sorted by
            // ForeignKeyWithSequence's own compareTo; the toArray into Comparable[] depends on
            // that class being Comparable.
            if (keyColumns.size() <= 1) {
                sortedKeyColumns = new ArrayList(keyColumns);
            } else {
                Object[] array = keyColumns.toArray(new Comparable[0]);
                Comparable[] comparables = (Comparable[]) array;
                if (comparables.length > 1) {
                    Arrays.sort(comparables);
                }
                sortedKeyColumns = Arrays.asList(array);
            }
            // Rewinds to before the first row so the second pass sees every row again.
            foreignKeyCursor.moveToPosition(-1);
            foreignKeys = new LinkedHashSet();
            while (foreignKeyCursor.moveToNext()) {
                // Only the first row of each foreign key describes the key itself
                if (foreignKeyCursor.getInt(seqColumnIndex) != 0) {
                    continue;
                }
                int id = foreignKeyCursor.getInt(idColumnIndex);
                ArrayList fromColumns = new ArrayList();
                ArrayList toColumns = new ArrayList();
                ArrayList matchingColumns = new ArrayList();
                // For example, key id 0 with rows (seq 0, a→x) and (seq 1, b→y) matches both
                // entries here, giving fromColumns [a, b] and toColumns [x, y]. The seq 1 row
                // itself was skipped above, so the key is added only once.
                for (Object item : sortedKeyColumns) {
                    if (((ForeignKeyWithSequence) item).getId() == id) {
                        matchingColumns.add(item);
                    }
                }
                for (Object item : matchingColumns) {
                    ForeignKeyWithSequence keyColumn = (ForeignKeyWithSequence) item;
                    fromColumns.add(keyColumn.getFrom());
                    toColumns.add(keyColumn.getTo());
                }
                String table = foreignKeyCursor.getString(tableColumnIndex);
                Intrinsics.checkNotNullExpressionValue(table, "cursor.getString(tableColumnIndex)");
                String onDelete = foreignKeyCursor.getString(onDeleteColumnIndex);
                Intrinsics.checkNotNullExpressionValue(onDelete, "cursor.getString(onDeleteColumnIndex)");
                String onUpdate = foreignKeyCursor.getString(onUpdateColumnIndex);
                Intrinsics.checkNotNullExpressionValue(onUpdate, "cursor.getString(onUpdateColumnIndex)");
                // The LinkedHashSet keeps first-seen order and drops any ForeignKey equal to one
                // already present.
                foreignKeys.add(new ForeignKey(table, onDelete, onUpdate, fromColumns, toColumns));
            }
        } catch (Throwable th) {
            CloseableKt.closeFinally(foreignKeyCursor, th);
            throw th;
        }
        CloseableKt.closeFinally(foreignKeyCursor, null);

        Cursor indexCursor = db.query("PRAGMA index_list(`" + str + "`)");
        LinkedHashSet indices;
        try {
            int nameColumnIndex = indexCursor.getColumnIndex("name");
            int originColumnIndex = indexCursor.getColumnIndex("origin");
            int uniqueColumnIndex = indexCursor.getColumnIndex("unique");
            // If index_list lacks any expected column, indices is set to null, which equals treats
            // as unknown rather than as having no indices.
            if (nameColumnIndex == -1 || originColumnIndex == -1 || uniqueColumnIndex == -1) {
                indices = null;
            } else {
                indices = new LinkedHashSet();
                while (indexCursor.moveToNext()) {
                    // Only indices created with CREATE INDEX are read
                    if (!"c".equals(indexCursor.getString(originColumnIndex))) {
                        continue;
                    }
                    String indexName = indexCursor.getString(nameColumnIndex);
                    // unique is 1 for a UNIQUE index; any other value counts as not unique.
                    boolean unique = indexCursor.getInt(uniqueColumnIndex) == 1;
                    Intrinsics.checkNotNullExpressionValue(indexName, "name");
                    // Each index gets its own nested cursor, which is closed before the loop moves
                    // on to the next index row.
                    Cursor indexInfoCursor = db.query("PRAGMA index_xinfo(`" + indexName + "`)");
                    Index index;
                    try {
                        int seqnoColumnIndex = indexInfoCursor.getColumnIndex("seqno");
                        int cidColumnIndex = indexInfoCursor.getColumnIndex("cid");
                        int columnNameColumnIndex = indexInfoCursor.getColumnIndex("name");
                        int descColumnIndex = indexInfoCursor.getColumnIndex("desc");
                        // If index_xinfo lacks any expected column, this index cannot be read.
                        if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || columnNameColumnIndex == -1 || descColumnIndex == -1) {
                            index = null;
                        } else {
                            // Both TreeMaps are keyed by seqno, so columns and orders come out in
                            // index position order whatever order the rows arrive in. For example,
                            // rows with seqno 1 "b" and then seqno 0 "a" yield [a, b].
                            TreeMap columnsMap = new TreeMap();
                            TreeMap ordersMap = new TreeMap();
                            while (indexInfoCursor.moveToNext()) {
                                // In index_xinfo a cid of -1 marks the rowid and -2 marks an
                                // expression, so only real table columns are kept.
                                if (indexInfoCursor.getInt(cidColumnIndex) < 0) {
                                    continue;
                                }
                                int seqno = indexInfoCursor.getInt(seqnoColumnIndex);
                                String columnName = indexInfoCursor.getString(columnNameColumnIndex);
                                // desc is nonzero for a descending key column, and 0 maps to
                                // "ASC".
                                String order = indexInfoCursor.getInt(descColumnIndex) > 0 ? "DESC" : "ASC";
                                Integer valueOf = Integer.valueOf(seqno);
                                Intrinsics.checkNotNullExpressionValue(columnName, "columnName");
                                columnsMap.put(valueOf, columnName);
                                ordersMap.put(Integer.valueOf(seqno), order);
                            }
                            Collection values = columnsMap.values();
                            Intrinsics.checkNotNullExpressionValue(values, "columnsMap.values");
                            List indexColumns = new ArrayList(values);
                            Collection values2 = ordersMap.values();
                            Intrinsics.checkNotNullExpressionValue(values2, "ordersMap.values");
                            List indexOrders = new ArrayList(values2);
                            index = new Index(indexName, unique, indexColumns, indexOrders);
                        }
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(indexInfoCursor, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(indexInfoCursor, null);
                    // A single unreadable index discards the whole set and stops the loop, so
                    // indices is either complete or null.
                    if (index == null) {
                        indices = null;
                        break;
                    }
                    indices.add(index);
                }
            }
        } catch (Throwable th) {
            CloseableKt.closeFinally(indexCursor, th);
            throw th;
        }
        CloseableKt.closeFinally(indexCursor, null);
        return new TableSchema(str, columns, foreignKeys, indices);
    }

    /**
     * Two schemas are equal when name, columns and foreign keys match. Indices are compared only
     * when both sides have them, so a null on either side counts as a match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TableSchema)) {
            return false;
        }
        TableSchema tableSchema = (TableSchema) obj;
        if (!Intrinsics.areEqual(this.tableName, tableSchema.tableName) || !Intrinsics.areEqual(this.columns, tableSchema.columns) || !Intrinsics.areEqual(this.foreignKeys, tableSchema.foreignKeys)) {
            return false;
        }
        Set set = this.indices;
        if (set == null || tableSchema.indices == null) {
            return true;
        }
        return Intrinsics.areEqual(set, tableSchema.indices);
    }

    @Override
    public final int hashCode() {
        // Indices are left out because equals can ignore them; two schemas that differ only in
        // indices, one of them null, are equal and must hash alike. The result is (tableName hash
        // × 31 + columns hash) × 31 + foreignKeys hash.
        return this.foreignKeys.hashCode() + ((this.columns.hashCode() + (this.tableName.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints the value as "TableInfo{...}", showing indices as null when they are unknown.
        return "TableInfo{name='" + this.tableName + "', columns=" + this.columns + ", foreignKeys=" + this.foreignKeys + ", indices=" + this.indices + "}";
    }
}
