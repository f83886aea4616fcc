package com.obnonor.xfc.mvc.controllers;

import com.obnonor.nfc.components.Component;
import com.obnonor.xfc.components.Row;
import com.obnonor.xfc.mvc.listeners.TrackingTableControlListener;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class TrackingTableController extends TableController
{
    private Hashtable _dirtyRows = new Hashtable();
    private TrackingTableControlListener _listener = null;

    /**
     * Set the listener that will receive notification of events that are associated to UI
     * changes.
     *
     * @param listener the listener to notify, or null for none.
     */
    public void setControlListener(TrackingTableControlListener listener)
    {
        _listener = listener;
    }

    /**
     * @return the listener notified of UI changes, or null if none is set.
     */
    public TrackingTableControlListener getControlListener()
    {
        return _listener;
    }

    /**
     * Delegates to TableController.updateModelData(Component), which routes the change to
     * updateModelData(Object, int, Component).  That method is overridden here to track the
     * changed rows WITHOUT actually changing the model.  This keeps the
     * model in a known state until the <code>storeData()</code> method is called, which will
     * then cause the updates to be persisted.
     *
     * @param component The UI component representing the state of a cell in the table.
     */
    protected final void updateModelData(Component component)
    {
        super.updateModelData(component);
    }

    protected void updateModelData(Object data, int cellIndex, Component component)
    {
        // A component that has no parent row is ignored, so that change is neither recorded nor
        // reported.
        Row row = (Row) component.getParent();
        if ((row == null))
        {
            return;
        }
        // Dirty state is keyed by the Row object. Only the first change to a row creates its
        // DirtyRow and fires rowMarkedDirty, so that event happens once per row until the next
        // store.
        DirtyRow dirtyRow = (DirtyRow)_dirtyRows.get(row);
        if (dirtyRow == null)
        {
            dirtyRow = new DirtyRow(row);
            _dirtyRows.put(row, dirtyRow);
            if (_listener != null)
            {
                _listener.rowMarkedDirty(this, dirtyRow, data);
            }
        }

        // Record the change; it is persisted once storeData() is called.
        boolean added = dirtyRow.addChange(component, cellIndex);
        // cellChanged fires for every change. It also passes the result of addChange, so the
        // listener can tell a newly recorded cell from a repeat.
        if (_listener != null)
        {
            _listener.cellChanged(this, dirtyRow, component, added, data);
        }
    }

    /**
     * Get all the rows that are "dirty" and have changes that need to be persisted.
     *
     * @return A Collection of DirtyRow objects keeping track of the changes needing to be
     * persisted.
     */
    public Collection getDirtyRows()
    {
        // Returns the Hashtable's live values view, so it reflects later changes and empties once
        // storeData clears the rows.
        return _dirtyRows.values();
    }

    /**
     * Indicates whether the data contained in this table is "dirty" -- changed from the original
     * values that were presented in the UI -- or not.
     * <p>
     * Note that this is transient, meaning if the underlying data has been changed by another
     * controller or by source other than this UI interface the state of the table will not
     * reflect that.
     *
     * @return boolean value indicating whether or not the data in this table component has been
     * changed since the last store of that data, or not.
     */
    public boolean isDirty()
    {
        return (_dirtyRows.size() > 0);
    }

    /**
     * Cause this controller to perform the update, persisting any changes that have been made to
     * the underlying model as a result of modifications made in the UI. This will only proceed
     * if this component is "dirty" -- <code>isDirty()</code> returns TRUE.
     */
    public void storeData()
    {
        Collection rows = getDirtyRows();
        // When nothing is dirty, no listener callbacks are made.
        if (rows.isEmpty())
        {
            return;
        }

        if (_listener != null)
        {
            // A veto from the listener leaves every dirty row in place, so a later storeData call
            // can try again.
            if (!_listener.isTableValid(this, rows))
            {
                return;
            }
        }

        Iterator iterator = rows.iterator();
        while (iterator.hasNext())
        {
            DirtyRow dirtyRow = (DirtyRow) iterator.next();
            Enumeration cells = dirtyRow.getChangedCellIndices();
            Object dataObject = getDataForRow(dirtyRow.getRow());
            while (cells.hasMoreElements())
            {
                // Despite its name, this holds the changed cell's column index.
                Integer cellCount = (Integer) cells.nextElement();
                Component cell = dirtyRow.getChangedCellByIndex(cellCount);
                // The call goes to the inherited three-argument method on purpose. It bypasses the
                // recording override and actually writes the value through the indexed value
                // provider.
                super.updateModelData(dataObject, cellCount.intValue(), cell);
            }
            if (_listener != null)
            {
                _listener.rowStored(this, dirtyRow, dataObject);
            }
        }
        // Dirty rows are cleared only after all rows have been written. If a write throws, every
        // row stays dirty, including those already stored.
        _dirtyRows.clear();
        if (_listener != null)
        {
            _listener.tableDataStored(this);
        }
    }
}
