package com.obnonor.xfc.mvc.controllers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.xfc.components.Column;
import com.obnonor.xfc.components.Row;
import com.obnonor.xfc.components.Table;

public class TableControllerContext extends ControllerContext
{
    /**
     * A value of -1 means "not set". The getters then search the table lazily and cache the first
     * match.
     */
    int _rowIndex = -1;
    int _colIndex = -1;
    Row _row = null;
    Column _col = null;
    Table _table = null;

    TableControllerContext() { /* do nothing, for package access only */ }

    TableControllerContext(Component component, Object data, Object value)
    {
        super(component, data, value);
    }

    /**
     * Determine and return the column that this context is currently representing.
     * @return the column that this context is currently dealing with.
     */
    public Column getColumn()
    {
        return _col;
    }

    void setColumn(Column column)
    {
        _col = column;
    }

    /**
     * Determine and return the index of the Column represented by this context.
     * The index is zero based.
     *
     * @return The column index that this context represents, or -1 if it cannot be determined.
     */
    public int getColumnIndex()
    {
        // An index set explicitly through setColumnIndex is returned as is, without checking it
        // against the table.
        if (_colIndex == -1)
        {
            if (_table != null && _col != null)
            {
                Column[] columns = _table.getColumns();
                if (columns != null)
                {
                    for (int i = 0; i < columns.length; i++)
                    {
                        // Matches by identity, so a distinct Column that merely equals _col is not
                        // found. With no match _colIndex stays -1 and the search runs again on
                        // every call.
                        if (columns[i] == _col)
                        {
                            _colIndex = i;
                            break;
                        }
                    }
                }
            }
        }
        return _colIndex;
    }

    void setColumnIndex(int colIndex)
    {
        _colIndex = colIndex;
    }

    /**
     * Determine and return the Row being represented by this context.
     *
     * @return The Row being currently represented.
     */
    public Row getRow()
    {
        return _row;
    }

    void setRow(Row row)
    {
        _row = row;
    }

    /**
     * Determine and return the zero based index of the Row represented by this context.
     *
     * @return The row index that this context represents, or -1 if it cannot be determined.
     */
    public int getRowIndex()
    {
        if (_rowIndex == -1)
        {
            if (_table != null && _row != null)
            {
                Row rows[] = _table.getRows();
                if (rows != null)
                {
                    for (int i = 0; i < rows.length; i++)
                    {
                        // Identity match as for columns. A row not found leaves -1 and is searched
                        // again on each call.
                        if (rows[i] == _row)
                        {
                            _rowIndex = i;
                            break;
                        }
                    }
                }
            }
        }
        return _rowIndex;
    }

    void setRowIndex(int rowIndex)
    {
        _rowIndex = rowIndex;
    }

    /**
     * Get the table that is being controlled by the controller providing this context instance.
     * @return the table being controlled, or <code>null</code> if the context has not yet
     * been initialized.
     */
    public Table getTable()
    {
        return _table;
    }

    void setTable(Table table)
    {
        _table = table;
    }
}
