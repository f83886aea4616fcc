/*
 * Declares the data-binding service: access to the formatter and data-source containers,
 * evaluation of bindings from a Binding object or a bind string, relative bindings, and lookup of
 * formatters and data sources by id. DataFramework implements it, and the bridges reach it through
 * this type.
 */
package com.obnonor.plugin.data;

import com.obnonor.plugin.data.controller.Binding;
import com.obnonor.plugin.data.controller.DataControllerException;
import com.obnonor.plugin.data.datasource.DataAccessException;
import com.obnonor.plugin.data.datasource.DataSource;
import com.obnonor.plugin.data.datasource.DataSourceContainer;
import com.obnonor.plugin.data.datasource.MalformedQueryException;
import com.obnonor.plugin.data.datasource.UnsupportedBindingTypeException;
import com.obnonor.plugin.data.formatter.Formatter;
import com.obnonor.plugin.data.formatter.FormatterContainer;
import com.obnonor.util.EscapeSyntaxException;

public interface DataService {
  int DATA_FRAMEWORK_EXCEPTION_TYPE  = 119;

  FormatterContainer getFormatterContainer();
  DataSourceContainer getDataSourceContainer();
  
  /**
   * In DataFramework the result depends on the resolution info attached to the current client
   * event.
   */
  Object bind(Binding bindingInterface)
    throws DataAccessException,
           MalformedQueryException,
           UnsupportedBindingTypeException;

  Object bind(String bindString)
    throws DataAccessException,
           MalformedQueryException,
           UnsupportedBindingTypeException,
           EscapeSyntaxException,
           DataControllerException;

  /**
   * In DataFramework this delegates to the two-argument form with a null bind string and a
   * ONE_TIME binding.
   */
  Object relativeBind(String select)
    throws DataAccessException,
           MalformedQueryException,
           UnsupportedBindingTypeException,
           DataControllerException;

  Object relativeBind(String bindString, String select)
    throws DataAccessException,
           MalformedQueryException,
           UnsupportedBindingTypeException,
           DataControllerException;

  /**
   * DataFramework accepts only "ONE_TIME" or "ONE_WAY" here and throws DataControllerException for
   * anything else.
   */
  Object relativeBind(String bindString, String select, String bindingType)
    throws DataAccessException,
           MalformedQueryException,
           UnsupportedBindingTypeException,
           DataControllerException;

  Formatter getFormatter(String formatterId);
  DataSource getDataSource(String dataSourceId);

  }
