/*
 * Indexed value provider that is configured by mapping a target class, given as a Class or as a
 * class name, to one property or an array of properties. The add variants take no cell index,
 * while the insert variants name the cell that the mapping belongs to.
 */
package com.obnonor.xfc.mvc.model;

import com.obnonor.nfc.mvc.model.IIndexedValueProvider;

/**
 * Interface definition for an IndexedValueProvider for use in a NestedTableController.
 *
 */
public interface INestedIndexedValueProvider extends IIndexedValueProvider {

    
    void addProviderMapping(Class type, String[] properties);
    
    void addProviderMapping(Class type, String property);
    
    void addProviderMapping(String className, String[] properties);
    
    void addProviderMapping(String className, String property);
    
    void insertProviderMapping(Class type, String[] properties, int cellIndex);
    
    void insertProviderMapping(Class type, String property, int cellIndex);
    
    void insertProviderMapping(String className, String[] properties, int cellIndex);
    
    void insertProviderMapping(String className, String property, int cellIndex);

    
}
