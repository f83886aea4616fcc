package com.obnonor.nfc.mvc.model;

import java.util.Vector;

/**
 * Given an Xml document containing a root 'rows' element, with child 'row' 
 * elements containing the data,  and an array of queries for each column, 
 * this provider will return the values of each column/query for a row.
 * 
 * Row object must be an Element.
 */
public class XmlIndexedValueProvider implements IIndexedValueProvider
{
	XmlValueProvider[] _valueProviders;
	
	public XmlIndexedValueProvider(Vector queries)
	{
		super();
		setQueries(queries);
	}
	
	public XmlIndexedValueProvider(String[] queries)
	{
		super();
		Vector q = new Vector();
		if (queries != null) {
			for (int i = 0; i < queries.length; i++) {
				q.addElement(queries[i]);
			}
		}
		setQueries(q);
	}
	
  /**
   * _valueProviders stays null until setQueries is called.
   */
  public XmlIndexedValueProvider()
  {
    super();
  }

  public void setQueries(Vector queries)
	{
		// Each entry must be a String; the array index is the column index passed to getValue.
		_valueProviders = new XmlValueProvider[queries.size()];
        for (int i = 0; i < queries.size(); i++) {
            _valueProviders[i] = new XmlValueProvider((String)queries.elementAt(i));
        }
	}
	
	/**
	 * index must be below the number of queries. For example, with 3 queries, 0 to 2 are valid.
	 */
	public Object getValue(Object data, int index)
	{
		return _valueProviders[index].getValue(data);
	}
	
	/**
	 * Read-only: every write attempt throws.
	 */
	public void setValue(Object data, int index, Object value)
	{
		throw new RuntimeException("Two way binding to xml data not supported.");
	}
}
