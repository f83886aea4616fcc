/*
 * Reads and writes cell values on row objects of differing classes. Each cell index holds a list
 * of class-name-to-property entries. A call picks the entry whose class name equals the target's
 * runtime class name and delegates to that entry's bean provider. Add calls append new cells, and
 * insert calls extend an existing cell. A cell index with no list, or a target with no matching
 * entry, gives null on read and does nothing on write.
 */
package com.obnonor.xfc.mvc.model;

import com.obnonor.nfc.mvc.model.ExtendedBeanValueProvider;
import com.obnonor.nfc.mvc.model.IIndexedValueProvider;

import java.util.ArrayList;

/**
 * Implementation of <code>IIndexedValueProvider</code> that maps, per cell index,
 * target class names to bean properties.
 * 
 */
public class NestedIndexedValueProvider implements INestedIndexedValueProvider {
    
    /**
     * One ArrayList per cell index, in order; each holds the ProviderMap entries for the classes
     * that cell supports.
     */
    private ArrayList providerMap = new ArrayList();
    
    private class ProviderMap {
        private String classStr;
        private IIndexedValueProvider valueProvider;
    
        /**
         * Each entry wraps exactly one property, which is why the lookups ask its provider for
         * index 0.
         */
        private ProviderMap(String classStr, String property) {
            this.classStr = classStr;
            valueProvider = new ExtendedBeanValueProvider(new String[]{property});
        }
    }
    
    public Object getValue(Object target, int cellIndex) {
        Object value = null;
        try {
            // A cellIndex past the mapped cells throws here and is caught below, so the method
            // returns null.
            ArrayList list = (ArrayList) providerMap.get(cellIndex);
            for (int index=0; index<list.size();index++) {
                ProviderMap providerObject = (ProviderMap)list.get(index);
                String targetClass = target.getClass().getName();
                // The match is on the exact class name, so a subclass of a mapped class finds no
                // entry; the first matching entry wins.
                if (providerObject.classStr.equals(targetClass)) {
                    return providerObject.valueProvider.getValue(target, 0);
                }
            }
        } catch (IndexOutOfBoundsException e) {}
        return value;
    }
    
    public void setValue(Object target, int cellIndex, Object value) {
        try {
            ArrayList list = (ArrayList) providerMap.get(cellIndex);
            for (int index=0; index<list.size();index++) {
                ProviderMap providerObject = (ProviderMap)list.get(index);
                String targetClass = target.getClass().getName();
                if (providerObject.classStr.equals(targetClass)) {
                    providerObject.valueProvider.setValue(target, 0, value);
                    return;
                }
            }
        } catch (IndexOutOfBoundsException e) {}
 
    }
    
    public void addProviderMapping(Class type, String[] properties) {
        addProviderMapping(type.getName(), properties);
    }
    
    public void addProviderMapping(Class type, String property) {
        addProviderMapping(type.getName(), property);
    }
    
    /**
     * Each property becomes its own new cell: mapping a class to {"x","y"} on an empty provider
     * fills cells 0 and 1.
     */
    public void addProviderMapping(String className, String[] properties) {
        for (int i=0; i<properties.length; i++) {
            addProviderMapping(className, properties[i]);
        }
    }
    
    public void addProviderMapping(String className, String property) {
        ArrayList list = new ArrayList();
        list.add(new ProviderMap(className, property));
        providerMap.add(list);
    }
    
    public void insertProviderMapping(Class type, String[] properties, int cellIndex) {
        insertProviderMapping(type.getName(), properties, cellIndex);
    }
    
    public void insertProviderMapping(Class type, String property, int cellIndex) {
        insertProviderMapping(type.getName(), property, cellIndex);
    }
    
    public void insertProviderMapping(String className, String[] properties, int cellIndex) {
        for (int i=0; i<properties.length; i++) {
            insertProviderMapping(className, properties[i], cellIndex);
        }
    }
    
    public void insertProviderMapping(String className, String property, int cellIndex) {
        ProviderMap providerObject = new ProviderMap(className, property);
        try {
            ArrayList list = (ArrayList) providerMap.get(cellIndex);
            list.add(providerObject);
        } catch (IndexOutOfBoundsException e) {
            // no mapping list at this index yet, append a new one
            ArrayList list = new ArrayList();
            list.add(providerObject);
            // The new list lands at the end, not at cellIndex: with two cells mapped, inserting at
            // index 5 creates cell 2.
            providerMap.add(list);
        }
    }
    
}
