/*
 * Keeps a list model in step with an XML document by running an XPath query against it and passing
 * the result to the inherited list data. Nested-data add and remove notifications rerun the query
 * through refresh, while change notifications are only passed on. The query and the document
 * source must both be set, by a constructor or the setters, before the first refresh. The setters
 * replace that setup without rerunning the query.
 */
package com.obnonor.nfc.mvc.model;

import com.obnonor.xml.Document;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

/**
 * Data provider that provides data for XML data via an XPath query.  Data is
 *  updated only if the document changes.
 */
public class XmlListDataProvider extends ListDataProvider implements INestedDataListener {
  XmlDataProvider _xmlDataProvider;
  XPath _xpath = null;

  private XmlListDataProvider(XPath query, XmlDataProvider xmlDataProvider) {
    _xpath = query;
    _xmlDataProvider = xmlDataProvider;
  }

  public XmlListDataProvider() {
  }

  public XmlListDataProvider(XmlDataProvider xmlDataProvider, String query) {
    this(XPathFactory.createXPath(query), xmlDataProvider);
  }

  public XmlListDataProvider(Document xmlDocument, String query) {
    this(XPathFactory.createXPath(query), new XmlDataProvider(xmlDocument));
  }

  public void setXmlDataProvider(XmlDataProvider xmlDataProvider) {
    _xmlDataProvider = xmlDataProvider;
  }

  public void setDocument(Document xmlDocument) {
    _xmlDataProvider = new XmlDataProvider(xmlDocument);
  }

  public Document getDocument() {
    return _xmlDataProvider.getDocument();
  }

  public void setQuery(String query) {
    this._xpath = XPathFactory.createXPath(query);
  }

  public void dataAdded(NestedDataEvent e) {
    refresh(e);
  }

  public void dataRemoved(NestedDataEvent e) {
    refresh(e);
  }

  public void dataChanged(NestedDataEvent e) {
    // Passes the changed data on without rerunning the query, so the list keeps its last evaluated
    // contents.
    super.fireDataChangedEvent(e.getData());
  }

  public void refresh(NestedDataEvent e) {
    if (_xpath == null || _xmlDataProvider == null) {
      throw new IllegalStateException("Xml data provider and xpath selector must be configured on XmlListDataProvider");
    }
    // Holding the document's DOM lock means other code that locks the same object cannot change
    // the tree while the query runs.
    synchronized (_xmlDataProvider.getDocument().getDomSynchronizationObject()) {
      super.setData(_xpath.evaluate(_xmlDataProvider.getDocument()));
    }
  }
}
