package com.obnonor.xfc.mvc.controllers;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.BindingType;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.nfc.mvc.model.INestedDataListener;
import com.obnonor.nfc.mvc.model.INestedDataProvider;
import com.obnonor.nfc.mvc.model.NestedDataEvent;
import com.obnonor.xfc.components.Cell;
import com.obnonor.xfc.components.Row;
import com.obnonor.xfc.components.Tree;
import com.obnonor.xfc.components.TreeTable;
import com.obnonor.xfc.events.TreeTableEditEvent;
import com.obnonor.xfc.listeners.ITreeTableEditListener;

import java.util.Hashtable;
import java.util.Vector;

/**
 * NestedDataController serves as a base class of controllers which use
 * instances of Rows and Cells to render nested/tree data structures.
 * At the core this Controller is responsible for ensuring the appropriate IRowRenderer and ICellRenderer
 * are used to render the NestedData as described by an associated INestedDataProvider
 */
public abstract class NestedDataController extends RowCellController
    implements INestedDataListener, ITreeTableEditListener
{
    /**
     * This is the top level parent component where the nested data is rendered
     * could be Tree or TreeTable
     */
    Component    _controlledComponent;

    private INestedDataProvider _dataProvider;

    /**
     * get the current <code>Application</code> object
     * @return <code>Application</code>
     */
    public Application getApplication() {
        // The controlled component must be set before this is called.
        return _controlledComponent.getApplication();
    }

    /**
     * Get the <code>INestedDataProvider</code> for
     * the nested data being rendered by this controller.
     */
    public INestedDataProvider getDataProvider() {
        return _dataProvider;
    }

    /**
     * Set the <code>INestedDataProvider</code> for
     * the nested data being rendered by this controller.
     */
    public void setDataProvider(INestedDataProvider dataProvider) {
        _dataProvider = dataProvider;
        // The binding type must already be set, since it decides whether this controller registers
        // for change events. Unless the type is ONE_TIME, dataProvider must be non-null.
        if (!(getBindingType().equals(BindingType.ONE_TIME))) {
            _dataProvider.addDataListener(this);
        }
    }

    /**
     * Called by the <code>INestedDataProvider</code> to inform this controller
     * that a node has been added to the nested data
     */
    public void dataAdded(NestedDataEvent event) {
        checkConfiguration();
        Object node = event.getData();
        addRowsForData(event.getParent(), node);
    }

    /**
     * Called by the <code>INestedDataProvider</code> to inform this controller
     * that a node has been removed to the nested data
     */
    public void dataRemoved(NestedDataEvent event) {
        checkConfiguration();
        Object node = event.getData();
        removeNodes(node);
    }

    /**
     * Called by the <code>INestedDataProvider</code> to inform this controller
     * that a node has been changed in the nested data
     */
    public void dataChanged(NestedDataEvent event) {
        checkConfiguration();
        Object node = event.getData();
        refreshNodes(node);
    }

    public abstract void refresh(NestedDataEvent event);

    /**
     * Called when an edit to a cell in an ITreeTable is completed
     */
    public void processEvent(TreeTableEditEvent event) {
        Cell cell = event.getCell();
        // Edit events without a cell are ignored.
        if (cell != null)
            updateModelData(cell);
    }

    /**
     * update model data object from a  cell.
     */
    protected abstract void updateModelData(Component component);

    private void removeRowMappingsRecursive(Row parentRow)
    {
        // This is depth-first: descendant rows are unmapped before the row itself, so a whole
        // subtree leaves both tables.
        Component[] children = parentRow.getChildren();
        if (children!=null && children.length > 0)
        {
            for (int i=0; i<children.length; i++)
            {
                if (children[i] instanceof Row)
                    removeRowMappingsRecursive((Row)children[i]);
            }
        }
        Object nodeData = getRowToDataMappings().remove(parentRow);

        Vector allRows = (Vector)getDataToRowMappings().get(nodeData);

        if (allRows!=null && allRows.contains(parentRow))
        {
            allRows.remove(parentRow);
            // if its the last row
            if (allRows.size()==0)
                getDataToRowMappings().remove(nodeData);
        }
    }

    private void removeRowContents(Row parentRow)
    {
        Component[] children = parentRow.getChildren();

        if (children!=null && children.length > 0)
        {
            for (int i=0; i<children.length; i++)
            {
                // Descendant rows are unmapped before removeAllChildren, because once they are
                // removed getChildren no longer reaches them. The parent row keeps its own mapping
                // because it is reformatted in place.
                if (children[i] instanceof Row)
                    removeRowMappingsRecursive((Row)children[i]);
            }
            // remove all child components - child component will start over
            parentRow.removeAllChildren();
        }
    }

    /**
     * Go through all existing renderings of a data object - and update the
     * renderings.
     */
    protected void refreshNodes(Object dataObject) {
        //Determine which row objects where renders for this data object...
        Hashtable dataToRowMappings = getDataToRowMappings();
        if (dataToRowMappings.containsKey(dataObject)) {
            Vector existingRowObjects = (Vector) dataToRowMappings.get(dataObject);
            int nodeCount = existingRowObjects.size();
            for (int nodeIndex = 0; nodeIndex < nodeCount; nodeIndex++) {
                Row existingRowObject = (Row) existingRowObjects.elementAt(nodeIndex);
                //redraw existing entry
                ControllerContext rowContext = getContext(
                    existingRowObject.getParent(),
                    dataObject);

                // The row is reformatted in place, keeping its identity and mapping. Its contents
                // are rebuilt only when the renderer does not manage children itself.
                _rowRenderer.formatComponent(existingRowObject, rowContext);

                // re-render the contents unless the renderer handles the children itself
                if (!_rowRenderer.handlesChildren(existingRowObject, rowContext))
                {
                    removeRowContents(existingRowObject);
                    renderRowContents(existingRowObject, dataObject);
                }
            }
        }
    }

    /**
     * Go through all existing renderings of parent object - and add a rendering
     * for the supplied data object based on these renderings.
     */
    protected void addRowsForData(Object parentObject, Object childDataObject)
    {
        if (parentObject != null) //Add to every rendering of the Parent Object
            addChildRow(parentObject, childDataObject);
        else
            addRootRow(childDataObject); //For Root Item, Add root item if no Parent
    }

    /**
     * Go through all Rows in mapping for Parent and add a Row for supplied data object
     */
    protected void addChildRow(Object parentObject, Object childDataObject)
    {
        Hashtable dataToRowMappings = getDataToRowMappings();

        Vector existingRowObjects = (Vector) dataToRowMappings.get(parentObject);

        // parentObject must already have a rendered row. Otherwise the Vector is null and size()
        // throws.
        int nodeCount = existingRowObjects.size();
        //For each parent, add child
        for (int nodeIndex = 0; nodeIndex < nodeCount; nodeIndex++)
        {
            Row existingRowObject = (Row) existingRowObjects.elementAt(nodeIndex);

            ControllerContext rowContext;
            // Any controlled component other than a Tree is treated as a TreeTable, so the cast
            // requires one of the two.
            if (_controlledComponent instanceof Tree)
            {
                rowContext = new TreeControllerContext(existingRowObject, childDataObject, null);
                ((TreeControllerContext)rowContext).setTree((Tree)_controlledComponent);
                ((TreeControllerContext)rowContext).setParentData(parentObject);
                ((TreeControllerContext)rowContext).setIndex(nodeIndex);
            }
            else
            {
                rowContext = new TreeTableControllerContext(existingRowObject, childDataObject, null);
                ((TreeTableControllerContext)rowContext).setTreeTable((TreeTable)_controlledComponent);
                ((TreeTableControllerContext)rowContext).setParentData(parentObject);
                ((TreeTableControllerContext)rowContext).setRowIndex(nodeIndex);
            }
            Row rowObject = (Row)_rowRenderer.createComponent(rowContext);
            _rowRenderer.formatComponent(rowObject, rowContext);
            existingRowObject.addChild(rowObject);

            // did not handle children
            if (!_rowRenderer.handlesChildren(rowObject, rowContext))
            {
                renderRowContents(rowObject, childDataObject);
            }

            // The new row is mapped only after its contents are rendered.
            addMappings(childDataObject, rowObject);

        }
    }

    /**
     * Add a root row object from supplied childDataObject
     */
    protected abstract void addRootRow(Object childDataObject);

    /**
      * Checks if the configuration of the controller is right
      */
    protected abstract void checkConfiguration();

    /**
     * Get the Controller Context from the parent component and its
     * data object
     */
    protected abstract ControllerContext getContext(Component parentComponent, Object parentData);

    /**
     * Removed a node from the view that is no longer in the model
     * @param removedData data object that was removed from the model
     */
    protected void removeNodes(Object removedData) {
        //Determine which row objects where renders for this data object...
        Hashtable dataToRowMappings = getDataToRowMappings();
        if (dataToRowMappings.containsKey(removedData)) {
            Vector existingMappings = (Vector) dataToRowMappings.get(removedData);
            int nodeCount = existingMappings.size();
            for (int nodeIndex = 0; nodeIndex < nodeCount; nodeIndex++) {
                Row existingMenuObject = (Row) existingMappings.elementAt(nodeIndex);
                Component[] children = existingMenuObject.getChildren();
                if (children != null)
                {
                    for (int i = 0; i < children.length; i++)
                    {
                        if (children[i] instanceof Row)
                            removeRowMappingsRecursive((Row)children[i]);
                    }
                }
                Component parent = existingMenuObject.getParent();
                // A rendered row sits directly under a Tree, a TreeTable or another Row, and each
                // needs its own removal call.
                if (parent instanceof Tree)
                    ((Tree)parent).removeRow(existingMenuObject);
                else if (parent instanceof TreeTable)
                    ((TreeTable)parent).removeRow(existingMenuObject);
                else
                    ((Row) parent).removeChild(existingMenuObject);
            }
            // This data object's mappings are dropped. Mappings for rows nested under it were
            // dropped above.
            removeMappings(removedData);
        }
    }
    protected abstract void renderRowContents( Row parentRow, Object parentData);
}
