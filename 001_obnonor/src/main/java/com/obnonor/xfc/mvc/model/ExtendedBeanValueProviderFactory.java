/*
 * Factory whose two methods each build an ExtendedBeanValueProvider, from one property name or
 * from an array of them, returned as a plain or as an indexed value provider.
 */
package com.obnonor.xfc.mvc.model;

import com.obnonor.nfc.mvc.model.ExtendedBeanValueProvider;
import com.obnonor.nfc.mvc.model.IIndexedValueProvider;
import com.obnonor.nfc.mvc.model.IValueProvider;

public class ExtendedBeanValueProviderFactory implements ValueProviderFactory {

  public IIndexedValueProvider createIndexedValueProvider(String[] properties) {
    return new ExtendedBeanValueProvider(properties);
  }

  public IValueProvider createValueProvider(String property) {
    return new ExtendedBeanValueProvider(property);
  }

}
