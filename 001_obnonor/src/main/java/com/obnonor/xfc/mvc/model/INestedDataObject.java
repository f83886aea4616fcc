package com.obnonor.xfc.mvc.model;

/**
 * Interface defination for data objects passed into AbstractNestedTableControllers.
 *
 */
public interface INestedDataObject {
    
    /**
     * Parents that do not implement this interface are treated as having no children.
     */
    public int getChildCount();
    
    public Object getChild(int index);

}
