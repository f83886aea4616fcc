package com.obnonor.xfc.mvc.model;

import com.obnonor.nfc.mvc.model.AbstractNestedDataProvider;

import java.util.Collection;

/**
 * Implementation of a nested data provider that uses an instance of a
 * Collection class to store the root data objects that are used to show the data
 * in the table.
 */

public class NestedCollectionObjectDataProvider extends AbstractNestedDataProvider {
    /**
     * Store the Collection object that holds the data to be displayed
     */
    private java.util.Collection data;
    /**
     * Create a new instance of a <code>NestedCollectionObjectDataProvider</code>
     */
    public NestedCollectionObjectDataProvider() {
        // While data is null there are no roots: getRoot returns null, and addData and removeData
        // are silently ignored.
        data = null;
    }
    /**
     * Create a new instance of a <code>NestedCollectionObjectDataProvider</code>
     * using the supplied java.util.Collection for it's Collection of data
     * @param data is a java.util.Collection object
     */
    public NestedCollectionObjectDataProvider(java.util.Collection data) {
        // The collection is kept by reference, so changes the caller makes later are visible here.
        this.data = data;
    }
    /**
     * Return the child of the given parent at the specified index
     * @param parent the parent object, expected to be an <code>INestedDataObject</code>
     * @param index is an int representing the index of the child to retrieve
     * @return   the child Object, or null if the parent is not an <code>INestedDataObject</code>
     */
    public Object getChild(Object parent, int index) {
        Object child = null;
        // A non-INestedDataObject parent is a leaf: no child here and a count of zero below.
        if (parent instanceof INestedDataObject) {
            child = ((INestedDataObject)parent).getChild(index);
        } 
        return child;
    }
    /**
     * Return the number of children of the given parent
     * @param parent the parent object, expected to be an <code>INestedDataObject</code>
     * @return  the number of children, or 0 if the parent is not an <code>INestedDataObject</code>
     */
    public int getChildCount(Object parent) {
        int count = 0;
        if (parent instanceof INestedDataObject) {
            count = ((INestedDataObject)parent).getChildCount();
        }
        return count;
    }
    /**
     * Return an Object in the Collection of data at the specified index
     * @param index is an int representing the index in the Collection from which
     * the root object should be retrieved
     * @return   the root Object at the specified index, or null if there is none
     */
    public Object getRoot(int index) {
        Object root = null;
        try {
            if (data != null) {
                // toArray copies the collection on every call, so each lookup is linear in its
                // size. Indexes follow the collection's iteration order. A negative or too-large
                // index raises ArrayIndexOutOfBoundsException, which is a subclass of
                // IndexOutOfBoundsException, so the catch returns null.
                root = data.toArray()[index];
            }
        } catch (IndexOutOfBoundsException e) {
            root = null;
        }
        return root;
    }
    /**
     * Return the number of root elements in the Collection of data
     * @return  an int representing the number of elements in the Collection data array
     */
    public int getRootCount() {
        int count = 0;
        if (data != null) {
            count = data.size();
        }
        return count;
    }
    /**
     * Add an <code>INestedDataObject</code> object to the Collection of data
     * @param object an <code>INestedDataObject</code> object to add
     */    
    public void addData(INestedDataObject object) {
        // With no collection set, the object is dropped and no collection is created.
        if (data != null) {
            data.add(object);
        }
    }
    /**
     * Remove an <code>INestedDataObject</code> object from the Collection of data
     * @param object an <code>INestedDataObject</code> object to remove
     */    
    public void removeData(INestedDataObject object) {
        if (data != null) {
            data.remove(object);
        }
    }
    /**
     * Set the Collection of data to be used by this provider
     * @param data   a java.util.Collection 
     */    
    public void setData(java.util.Collection data) {
        // Passing null empties the provider. The collection is not copied.
        this.data = data;
    }    

}
