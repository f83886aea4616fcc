/*
 * Holds one configured column: its required name attribute, and the element's first text child as
 * its value, which is null when the element has no text.
 */
package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

public class Column extends DataServiceComponent {
  private static final String NAME_ATTRIBUTE = "name";

    //<column name="lastName">java.sql.Types.VARCHAR</column>
    //<column name="hiredate">java.sql.Types.DATE</column>

  private String _name;
  private String _value;

  public Column(Element definitionElement) throws DataServiceException {
    _name = loadRequiredAttribute(definitionElement,NAME_ATTRIBUTE);
    _value = definitionElement.getFirstTextChild();
  }

  public String getName() {
    return _name;
  }

  public String getValue() {
    return _value;
  }
}
