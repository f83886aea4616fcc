/*
 * Builds an ordered list of Column objects from the column elements under a columns element. The
 * columns can be read by index, as arrays, or as comma-joined strings. The list stays null when
 * the element has no children, and the accessors check for that and return null or zero instead of
 * failing.
 */
package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import java.util.ArrayList;

public class Columns extends DataServiceComponent {
  private static final String COLUMN_DEF = "column".intern();
  private ArrayList _columns = null;

  /**
   * Joins names in document order; columns lastName and hiredate give lastName,hiredate. The
   * separator is empty before the first item, so no leading comma appears.
   */
  public final String getCommaDelimitedNameList() {
    if (_columns == null) {
      return null;
    }

    StringBuffer buff = new StringBuffer();
    String comma = "";
    for (int i=0;i<_columns.size();i++) {
      Column col = (Column)_columns.get(i);
      buff.append(comma);
      buff.append(col.getName());
      comma = ",";
    }
    return buff.toString();
  }

  /**
   * A column without text has a null value, which StringBuffer appends as the text null.
   */
  public final String getCommaDelimitedValueList() {
    if (_columns == null) {
      return null;
    }

    StringBuffer buff = new StringBuffer();
    String comma = "";
    for (int i=0;i<_columns.size();i++) {
      Column col = (Column)_columns.get(i);
      buff.append(comma);
      buff.append(col.getValue());
      comma = ",";
    }
    return buff.toString();
  }

  Columns(Element definitionElement) throws DataServiceException {
    // Non-element children such as text are skipped. An element holding only text therefore yields
    // an empty list rather than null, and the join methods then return an empty string.
    if (definitionElement.getChildCount() > 0) {
      _columns = new ArrayList();
      for (int i=0; i < definitionElement.getChildCount(); i++) {
        Object kid = definitionElement.getChildAt(i);
        if (kid instanceof Element) {
          Element column = (Element)kid;
          if (column.getLocalName().intern() != COLUMN_DEF) {
            throw new DataServiceException("initializationEncounteredUnknownElement",
                                           new String[]{column.getLocalName(),definitionElement.toXmlWithoutAutoAssignedIds(true)});
          }
          _columns.add(new Column(column));
        }
      }
    }
  }

  public int getColumnCount() {
    if (_columns != null) {
      return _columns.size();
    }
    return 0;
  }

  /**
   * An index outside 0 to getColumnCount()-1 throws from the list.
   */
  public Column getColumn(int index) {
    if (_columns != null) {
      return (Column)_columns.get(index);
    }
    return null;
  }

  public String[] getColumnNames() {
    String[] names = null;
    if (_columns != null) {
      names = new String[_columns.size()];
      for (int i=0;i < names.length; i++) {
        names[i] = getColumn(i).getName();
      }
    }
    return names;
  }

  public String[] getColumnValues() {
    String[] values = null;
    if (_columns != null) {
      values = new String[_columns.size()];
      for (int i=0;i < values.length; i++) {
        values[i] = getColumn(i).getValue();
      }
    }
    return values;
  }

}
