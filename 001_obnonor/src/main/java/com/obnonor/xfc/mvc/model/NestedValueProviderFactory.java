package com.obnonor.xfc.mvc.model;

/**
 * Interface definition for the ValueProviderFactory used with a NestedTableController
 *
 */
public interface NestedValueProviderFactory {
	
	/**
	 * Takes no properties; mappings are added afterwards through the returned provider's add and
	 * insert methods.
	 */
	public INestedIndexedValueProvider createIndexedValueProvider();
        
}
