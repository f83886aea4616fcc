package com.obnonor.xfc.mvc.model;

import com.obnonor.nfc.mvc.model.IIndexedValueProvider;
import com.obnonor.nfc.mvc.model.IValueProvider;

/**
 * Provides a contract for creatingValueProviders for non-bean implementations.
 */
public interface ValueProviderFactory {
	/**
	 * Returns a ValueProvider instance for the specified property.
	 * @return a ValueProvider instance for the specified property.
	 */
	public IValueProvider createValueProvider(String property);
	/**
	 * Returns a IndexedValueProvider instance for the specified properties.
	 * @return a IndexedValueProvider instance for the specified properties.
	 */
	public IIndexedValueProvider createIndexedValueProvider(String[] properties);
}
