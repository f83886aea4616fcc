/*
 * Gives read-only values: getValue runs the configured XPath against the given object and returns
 * the result as a string. setQuery must run first, directly or through the string constructor, and
 * setValue ignores writes.
 */
package com.obnonor.nfc.mvc.model;

import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

/**
 *  Provide values in the MVC framework by evaluating XPath expressions
 */
public class XmlValueProvider implements IValueProvider {

  XPath _query;

  public XmlValueProvider() {
  }

  public void setQuery(String query) {
    _query = XPathFactory.createXPath(query);
  }

  public XmlValueProvider(String query) {
    setQuery(query);
  }

  public Object getValue(Object object) {
    return _query.evaluateAsString(object);
  }

  public void setValue(Object object, Object anObject) {
    // Immutable
  }

}
