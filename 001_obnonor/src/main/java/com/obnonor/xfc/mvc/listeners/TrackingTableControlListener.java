package com.obnonor.xfc.mvc.listeners;

import com.obnonor.nfc.components.Component;
import com.obnonor.xfc.mvc.controllers.DirtyRow;
import com.obnonor.xfc.mvc.controllers.TrackingTableController;

import java.util.Collection;

/**
 * Listener contract for a TrackingTableController. isTableValid runs after each cell's validate()
 * and can block the update by returning false. rowMarkedDirty fires only for updates outside
 * insert mode. cellChanged reports whether the value is about to change (beforeChange true) or
 * already has. rowStored fires once per row, before that row is written, and tableDataStored fires
 * once after all rows. target may be null when nothing persisting the data supplies it.
 */
public interface TrackingTableControlListener {
    /**
     * Called to validate all the data in a TrackingTableController object.  This
     * shoudl be performed before the UI data in a table has been property exposed to
     * the controller.  E.g.:  If a required field is missing, then this is the
     * appropriate place to signifii its absence by throwing an exception.  This will
     * be called after the validate() method is called on each cell.
     *
     * @param controller the TrackingTableController that is interested in
     * validating all the data in it's table
     * @param tableData a Collection of DirtyRow objects that have been changed or
     * added since the table was initialized
     * @return true if the data is valid, and false otherwise to prevent the
     * controller from updating the data in the table
     */
    public boolean isTableValid(TrackingTableController controller, Collection tableData);

    /**
     * Called when a row has been marked dirty by the controller.  This only occurs if
     * the Table is not in insert mode and the row is being updated.
     *
     * @param controller the TrackingTableController to which the row belongs
     * @param row the DirtyRow that is being updated
     * @param target the object representing all or part of the table row if it is
     * determined by whatever is persisting the data
     */
    public void rowMarkedDirty(TrackingTableController controller, DirtyRow row,
            Object target);

    /**
     * Called when a cell has been (or about to be) changed.
     *
     * @param controller the TrackingTableController to which the row belongs
     * @param row the DirtyRow that is being updated
     * @param cellUi the GenericButton representing the cell that has changed
     * @param beforeChange a true value signals that the event is occurring before
     * the value is changed, while a false value signals that the value has already
     * been changed.
     * @param target the object representing all or part of the table row if it is
     * determined by whatever is persisting the data
     */
    public void cellChanged(TrackingTableController controller, DirtyRow row,
            Component cellUi, boolean beforeChange, Object target);

    /**
     * Called when the data for a row is about to be stored to the table.
     *
     * @param controller the TrackingTableController to which the row belongs
     * @param row the DirtyRow that is being updated
     * @param target the object representing all or part of the table row if it is
     * determined by whatever is persisting the data
     */
    public void rowStored(TrackingTableController controller, DirtyRow row, Object target);

    /**
     * Called when the data for all rows has been stored to the table.
     *
     * @param controller the TrackingTableController to which the row belongs
     */
    public void tableDataStored(TrackingTableController controller);

}
