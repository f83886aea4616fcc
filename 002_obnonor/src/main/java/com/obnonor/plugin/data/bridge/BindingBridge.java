/*
 * Turns a binding element into a BindingImpl and registers it in the binding container under the
 * element's id. It reads select, dataSource, formatter, type and defaultValue from the element.
 * Conversion errors are reported through reportInvalidXmlException rather than thrown, and init
 * carries on with defaults. The formatter is attached only after the binding has been created and
 * registered.
 */
package com.obnonor.plugin.data.bridge;

import com.obnonor.client.tags.AttributeConversionException;
import com.obnonor.plugin.data.DataFramework;
import com.obnonor.plugin.data.controller.BindingImpl;
import com.obnonor.plugin.data.controller.BindingType;
import com.obnonor.plugin.data.datasource.DataSource;
import com.obnonor.plugin.data.formatter.Formatter;
import com.obnonor.xml.Element;

public class BindingBridge extends DataFrameworkBridge{
  public void init() {
    super.init();
    Element me = this.getElement();
    //Attributes
    String select         = me.getAttribute("select");
    String id             = me.getAttribute("id");
    String dataSourceId   = me.getAttribute("dataSource");
    String formatter      = me.getAttribute("formatter");
    String bindingTypeString = me.getAttribute("type");
    String defaultValue   = me.getAttribute("defaultValue");
    // A missing defaultValue becomes the empty string.
    if (defaultValue == null) {
      defaultValue = "";   
    }

    // ONE_TIME is the default; after an invalid type is reported, it stays in effect.
    BindingType bindingType = BindingType.ONE_TIME;
    if (bindingTypeString != null) {
      try {
        bindingType = DataAttributeConverter.toBindingType(bindingTypeString);
      }catch(AttributeConversionException e) {
        reportInvalidXmlException("type", 
                                  bindingTypeString,
                                  me, 
                                  e);
      }
    }

    //Build the binding. Bindings are not attached to ther formatters
    //at this time. 
    BindingImpl binding = null;
    try {
      // An absent or unknown dataSource is reported. In that case binding stays null, nothing is
      // added to the container, and formatters are skipped.
      DataSource ds = 
        DataAttributeConverter.toDataSource(dataSourceId,getDataService());
      binding = new BindingImpl(ds,
                                select,
                                this.getSession(),
                                bindingType,
                                defaultValue);
      //Add the new binding to the binding container
      ((DataFramework) getDataService()).getBindingContainer().addBinding(id,binding);
    } catch (AttributeConversionException e) {
      reportInvalidXmlException("dataSource",
                                dataSourceId,
                                me,
                                e);
    }
    //Attach the formatter chain to the binding.
    if (binding != null) {
      // The binding is already in the container, so setting its formatter here changes the
      // registered object.
      addFormatters(formatter, binding);
    }
  }

  /**
   * Without a formatter attribute this returns at once. An unknown formatter is reported, and the
   * binding keeps no formatter.
   */
  private void addFormatters (String formatter, BindingImpl binding) {
    if (formatter == null) {
      return;
    }
    try {
      Formatter f = DataAttributeConverter.toFormatter(formatter,
                                                       getDataService());
      binding.setFormatter(f);
    }catch(AttributeConversionException e) {
      reportInvalidXmlException("formatter",
                                formatter,
                                this.getElement(),
                                e);
    }
  }
}
