package app.schema;

import J7.i_2;

import K4.l_2;

import Q0.f_2;

import android.database.Cursor;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.schema.a_2;
import app.schema.b_2;
import app.schema.c_2;
import app.schema.d_2;

import x7.r_2;

import y7.h_2;

public final class TableSchema {
    public final String tableName;
    public final Map columns;
    public final Set foreignKeys;
    public final Set indices;

    public TableSchema(String str, Map map, AbstractSet abstractSet, AbstractSet abstractSet2) {
        this.tableName = str;
        this.columns = map;
        this.foreignKeys = abstractSet;
        this.indices = abstractSet2;
    }

    public static final TableSchema read(t0.c_2 db, String str) {
        Map columns;
        Cursor columnCursor = db.Z("PRAGMA table_info(`" + str + "`)");
        try {
            if (columnCursor.getColumnCount() <= 0) {
                columns = r_2.t;
            } else {
                int nameColumnIndex = columnCursor.getColumnIndex("name");
                int typeColumnIndex = columnCursor.getColumnIndex("type");
                int notNullColumnIndex = columnCursor.getColumnIndex("notnull");
                int pkColumnIndex = columnCursor.getColumnIndex("pk");
                int defaultValueColumnIndex = columnCursor.getColumnIndex("dflt_value");
                y7.e_2 columnMap = new y7.e_2();
                while (columnCursor.moveToNext()) {
                    String name = columnCursor.getString(nameColumnIndex);
                    String type = columnCursor.getString(typeColumnIndex);
                    boolean notNull = columnCursor.getInt(notNullColumnIndex) != 0;
                    int primaryKeyPosition = columnCursor.getInt(pkColumnIndex);
                    String defaultValue = columnCursor.getString(defaultValueColumnIndex);
                    i_2.d(name, "name");
                    i_2.d(type, "type");
                    columnMap.put(name, new a_2(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                }
                columnMap.b();
                columnMap.E = true;
                columns = columnMap;
            }
        } catch (Throwable th) {
            f_2.h(columnCursor, th);
            throw th;
        }
        f_2.h(columnCursor, null);

        Cursor foreignKeyCursor = db.Z("PRAGMA foreign_key_list(`" + str + "`)");
        h_2 foreignKeys;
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
            y7.b_2 keyColumns = new y7.b_2();
            while (foreignKeyCursor.moveToNext()) {
                int id = foreignKeyCursor.getInt(keyIdColumnIndex);
                int seq = foreignKeyCursor.getInt(keySeqColumnIndex);
                String from = foreignKeyCursor.getString(fromColumnIndex);
                i_2.d(from, "cursor.getString(fromColumnIndex)");
                String to = foreignKeyCursor.getString(toColumnIndex);
                i_2.d(to, "cursor.getString(toColumnIndex)");
                keyColumns.add(new c_2(id, seq, from, to));
            }
            // Seal the built list before sorting it
            if (keyColumns.x != null) {
                throw new IllegalStateException();
            }
            keyColumns.h();
            keyColumns.w = true;
            List sortedKeyColumns;
            if (keyColumns.b() <= 1) {
                sortedKeyColumns = x7.i_2.c0(keyColumns);
            } else {
                Object[] array = keyColumns.toArray(new Comparable[0]);
                Comparable[] comparables = (Comparable[]) array;
                if (comparables.length > 1) {
                    Arrays.sort(comparables);
                }
                sortedKeyColumns = x7.h_2.F(array);
            }
            foreignKeyCursor.moveToPosition(-1);
            foreignKeys = new h_2();
            while (foreignKeyCursor.moveToNext()) {
                // Only the first row of each foreign key describes the key itself
                if (foreignKeyCursor.getInt(seqColumnIndex) != 0) {
                    continue;
                }
                int id = foreignKeyCursor.getInt(idColumnIndex);
                ArrayList fromColumns = new ArrayList();
                ArrayList toColumns = new ArrayList();
                ArrayList matchingColumns = new ArrayList();
                for (Object item : sortedKeyColumns) {
                    if (((c_2) item).t == id) {
                        matchingColumns.add(item);
                    }
                }
                for (Object item : matchingColumns) {
                    c_2 keyColumn = (c_2) item;
                    fromColumns.add(keyColumn.v);
                    toColumns.add(keyColumn.w);
                }
                String table = foreignKeyCursor.getString(tableColumnIndex);
                i_2.d(table, "cursor.getString(tableColumnIndex)");
                String onDelete = foreignKeyCursor.getString(onDeleteColumnIndex);
                i_2.d(onDelete, "cursor.getString(onDeleteColumnIndex)");
                String onUpdate = foreignKeyCursor.getString(onUpdateColumnIndex);
                i_2.d(onUpdate, "cursor.getString(onUpdateColumnIndex)");
                foreignKeys.add(new b_2(table, onDelete, onUpdate, fromColumns, toColumns));
            }
            l_2.a(foreignKeys);
        } catch (Throwable th) {
            f_2.h(foreignKeyCursor, th);
            throw th;
        }
        f_2.h(foreignKeyCursor, null);

        Cursor indexCursor = db.Z("PRAGMA index_list(`" + str + "`)");
        h_2 indices;
        try {
            int nameColumnIndex = indexCursor.getColumnIndex("name");
            int originColumnIndex = indexCursor.getColumnIndex("origin");
            int uniqueColumnIndex = indexCursor.getColumnIndex("unique");
            if (nameColumnIndex == -1 || originColumnIndex == -1 || uniqueColumnIndex == -1) {
                indices = null;
            } else {
                indices = new h_2();
                while (indexCursor.moveToNext()) {
                    // Only indices created with CREATE INDEX are read
                    if (!"c".equals(indexCursor.getString(originColumnIndex))) {
                        continue;
                    }
                    String indexName = indexCursor.getString(nameColumnIndex);
                    boolean unique = indexCursor.getInt(uniqueColumnIndex) == 1;
                    i_2.d(indexName, "name");
                    Cursor indexInfoCursor = db.Z("PRAGMA index_xinfo(`" + indexName + "`)");
                    d_2 index;
                    try {
                        int seqnoColumnIndex = indexInfoCursor.getColumnIndex("seqno");
                        int cidColumnIndex = indexInfoCursor.getColumnIndex("cid");
                        int columnNameColumnIndex = indexInfoCursor.getColumnIndex("name");
                        int descColumnIndex = indexInfoCursor.getColumnIndex("desc");
                        if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || columnNameColumnIndex == -1 || descColumnIndex == -1) {
                            index = null;
                        } else {
                            TreeMap columnsMap = new TreeMap();
                            TreeMap ordersMap = new TreeMap();
                            while (indexInfoCursor.moveToNext()) {
                                if (indexInfoCursor.getInt(cidColumnIndex) < 0) {
                                    continue;
                                }
                                int seqno = indexInfoCursor.getInt(seqnoColumnIndex);
                                String columnName = indexInfoCursor.getString(columnNameColumnIndex);
                                String order = indexInfoCursor.getInt(descColumnIndex) > 0 ? "DESC" : "ASC";
                                Integer valueOf = Integer.valueOf(seqno);
                                i_2.d(columnName, "columnName");
                                columnsMap.put(valueOf, columnName);
                                ordersMap.put(Integer.valueOf(seqno), order);
                            }
                            Collection values = columnsMap.values();
                            i_2.d(values, "columnsMap.values");
                            List indexColumns = x7.i_2.c0(values);
                            Collection values2 = ordersMap.values();
                            i_2.d(values2, "ordersMap.values");
                            List indexOrders = x7.i_2.c0(values2);
                            index = new d_2(indexName, unique, indexColumns, indexOrders);
                        }
                    } catch (Throwable th) {
                        f_2.h(indexInfoCursor, th);
                        throw th;
                    }
                    f_2.h(indexInfoCursor, null);
                    if (index == null) {
                        indices = null;
                        break;
                    }
                    indices.add(index);
                }
                if (indices != null) {
                    l_2.a(indices);
                }
            }
        } catch (Throwable th) {
            f_2.h(indexCursor, th);
            throw th;
        }
        f_2.h(indexCursor, null);
        return new TableSchema(str, columns, foreignKeys, indices);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TableSchema)) {
            return false;
        }
        TableSchema tableSchema = (TableSchema) obj;
        if (!i_2.a(this.tableName, tableSchema.tableName) || !i_2.a(this.columns, tableSchema.columns) || !i_2.a(this.foreignKeys, tableSchema.foreignKeys)) {
            return false;
        }
        Set set = this.indices;
        if (set == null || tableSchema.indices == null) {
            return true;
        }
        return i_2.a(set, tableSchema.indices);
    }

    @Override
    public final int hashCode() {
        return this.foreignKeys.hashCode() + ((this.columns.hashCode() + (this.tableName.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "TableInfo{name='" + this.tableName + "', columns=" + this.columns + ", foreignKeys=" + this.foreignKeys + ", indices=" + this.indices + "}";
    }
}
