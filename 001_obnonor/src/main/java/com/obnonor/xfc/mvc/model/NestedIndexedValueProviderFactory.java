/*
 * Factory that hands out a fresh, empty NestedIndexedValueProvider on each call, ready for
 * mappings to be added.
 */
package com.obnonor.xfc.mvc.model;

/**
 * Implementation of <code>NestedValueProviderFactory</code> that creates
 * <code>NestedIndexedValueProvider</code> instances.
 *
 */
public class NestedIndexedValueProviderFactory implements NestedValueProviderFactory {

    public INestedIndexedValueProvider createIndexedValueProvider() {
        return new NestedIndexedValueProvider();
    }


}
