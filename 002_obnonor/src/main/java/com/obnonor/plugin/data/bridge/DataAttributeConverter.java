/*
 * Converts attribute strings into binding types, data sources and formatters. A null string or a
 * failed lookup becomes an AttributeConversionException naming the attribute.
 */
package com.obnonor.plugin.data.bridge;

import com.obnonor.client.tags.AttributeConversionException;
import com.obnonor.client.tags.AttributeConverter;
import com.obnonor.plugin.data.DataService;
import com.obnonor.plugin.data.controller.BindingType;
import com.obnonor.plugin.data.datasource.DataSource;
import com.obnonor.plugin.data.formatter.Formatter;

public class DataAttributeConverter extends AttributeConverter {
  /**
   * Parallel arrays: the name at index i maps to the value at the same index, so both must keep
   * the same order and length.
   */
  private static final String [] BINDING_NAMES = 
    {BindingType.ONE_WAY.getTypeId(),
     BindingType.ONE_TIME.getTypeId(),
    };

  private static final BindingType [] BINDING_VALUES = 
    {BindingType.ONE_WAY,
     BindingType.ONE_TIME,};

  public static BindingType toBindingType(String s) 
    throws AttributeConversionException {
    return (BindingType) 
            (AttributeConverter.toObjectFromEnum
             (s,
              BINDING_NAMES,
              BINDING_VALUES));
  }

  /**
   * Looks up through dataService.getDataSource, which tries the session name "dataSource:" plus s
   * before the container. A null s or an unmatched id throws.
   */
  public static DataSource toDataSource
    (String s,
     DataService dataService) throws AttributeConversionException{
    DataSource dataSource = null;

    if (s != null) {
      dataSource = dataService.getDataSource(s);
    }

    if (dataSource == null) {
      throw new AttributeConversionException(s,
                                             "dataSource",
                                             null);
    }

    return dataSource;
  }

  /**
   * Same rules as toDataSource, using the formatter lookup and the attribute name "formatter".
   */
  public static Formatter toFormatter
    (String s,
     DataService dataService) throws AttributeConversionException{
    Formatter formatter = null;

    if (s != null) {
      formatter = dataService.getFormatter(s);
    }

    if (formatter == null) {
      throw new AttributeConversionException(s,
                                             "formatter",
                                             null);
    }

    return formatter;
  }
}
