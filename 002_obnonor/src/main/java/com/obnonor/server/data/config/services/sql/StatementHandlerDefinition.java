/*
 * Reads one statement handler definition from an element: a required id, the class to instantiate
 * and an optional default flag. The class is loaded by name, checked to implement StatementHandler
 * and created once through its no-argument constructor. Every call to getStatementHandler then
 * returns that single instance. Reflective failures are wrapped in a DataServiceException carrying
 * the element's XML.
 */
package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.server.data.services.sql.StatementHandler;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

public class StatementHandlerDefinition
  extends DataServiceComponent
{
  private String _id;
  private StatementHandler _handler;
  private boolean _isDefaultHandler = false;
  private static final String DEFAULT_ATTRIBUTE = "default";
  
  public StatementHandlerDefinition(Element definitionElement)
    throws DataServiceException
  {
    try
    {
      this._id = loadRequiredAttribute(definitionElement, "id");
      String className = loadRequiredAttribute(definitionElement, "class");
      Class handlerClass = Class.forName(className);
      // The type check runs before instantiation, so a class of the wrong type is never
      // constructed. The DataServiceException thrown here is not caught by the catch blocks below.
      if (!StatementHandler.class.isAssignableFrom(handlerClass))
      {
        String reason = ResourceDictionary.getMessage("reasonInterfaceNotMet", loadClass("com.obnonor.server.data.exceptions.DataServiceException"), new String[] { className, StatementHandler.class.getName() });
        throw new DataServiceException("initializationError", new String[] { definitionElement.toXmlWithoutAutoAssignedIds(true), reason });
      }
      this._handler = ((StatementHandler)handlerClass.newInstance());
      String defaultAttribute = definitionElement.getAttribute("default");
      // A missing or empty attribute leaves the flag false. Otherwise Boolean.valueOf gives true
      // only for "true" in any letter case, so "yes" or "1" also mean false.
      if ((defaultAttribute != null) && (defaultAttribute.length() > 0)) {
        this._isDefaultHandler = Boolean.valueOf(defaultAttribute).booleanValue();
      }
    }
    catch (ClassNotFoundException classNotFound)
    {
      // Each checked reflective exception is wrapped together with the element's XML, so the
      // failing definition can be identified.
      throw new DataServiceException("initializationException", definitionElement.toXmlWithoutAutoAssignedIds(true), classNotFound);
    }
    catch (InstantiationException instantiationE)
    {
      throw new DataServiceException("initializationException", definitionElement.toXmlWithoutAutoAssignedIds(true), instantiationE);
    }
    catch (IllegalAccessException accessE)
    {
      throw new DataServiceException("initializationException", definitionElement.toXmlWithoutAutoAssignedIds(true), accessE);
    }
  }
  
  public StatementHandler getStatementHandler()
  {
    return this._handler;
  }
  
  public String getId()
  {
    return this._id;
  }
  
  public boolean isDefaultHandler()
  {
    return this._isDefaultHandler;
  }
  
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException classNotFound)
    {
      throw new NoClassDefFoundError(classNotFound.getMessage());
    }
  }
}
