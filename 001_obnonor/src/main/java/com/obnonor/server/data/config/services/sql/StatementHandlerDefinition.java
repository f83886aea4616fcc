package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.server.data.services.sql.StatementHandler;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

/**
 * Simple Wrapper class for Statement Handler Instance
 *
 */
public class StatementHandlerDefinition extends DataServiceComponent
{
  /**
   * Optional attribute that marks this handler as the default.
   */
  private static final String DEFAULT_ATTRIBUTE = "default";

  private String _id;

  private StatementHandler _handler;

  /**
   * Stays false unless the default attribute is present and reads as true.
   */
  private boolean _isDefaultHandler = false;

  /**
   * Type Safe constructor - loads the handler class
   * specified by this definition into a class, and then instantiates
   * a new instance.
   *
   * @exception DataServiceException
   */
  public StatementHandlerDefinition(Element definitionElement)
      throws DataServiceException
  {
    try
    {
      _id = loadRequiredAttribute(definitionElement, "id");
      final String className = loadRequiredAttribute(definitionElement, "class");

      // A class that cannot be found raises ClassNotFoundException, which is wrapped below.
      final Class handlerClass = Class.forName(className);

      // Checked before instantiation, so a class that does not implement StatementHandler is never
      // constructed.
      if (StatementHandler.class.isAssignableFrom(handlerClass))
      {
        // Needs an accessible no-argument constructor. Abstract classes and interfaces raise
        // InstantiationException, and an inaccessible constructor raises IllegalAccessException;
        // both are caught below.
        _handler = (StatementHandler)handlerClass.newInstance();

        String defaultAttribute = definitionElement.getAttribute(DEFAULT_ATTRIBUTE);
        //If the default attribute is specified, make sure it has a non-zero length
        if ((defaultAttribute != null) && (defaultAttribute.length() > 0))
        {
          // Boolean.valueOf gives true only for "true", ignoring case, so values such as "yes" or
          // "1" leave this false.
          _isDefaultHandler = Boolean.valueOf(defaultAttribute).booleanValue();
        }
      }
      else
      {
        //build interface not met exception
        String reason = ResourceDictionary.getMessage("reasonInterfaceNotMet",
                                            DataServiceException.class,
                                            new String[] {
                                                className,
                                                StatementHandler.class.getName()
                                            });


        // The reason names both the configured class and the interface it failed to implement.
        throw new DataServiceException("initializationError",
                                       new String[] {definitionElement.
                                           toXmlWithoutAutoAssignedIds(true),
                                           reason});
      }
    }
    catch (ClassNotFoundException classNotFound)
    {
      // Checked reflection failures are wrapped together with the XML of the offending element.
      throw new DataServiceException("initializationException",
                                     definitionElement.
                                     toXmlWithoutAutoAssignedIds(true),
                                     classNotFound);
    }
    catch (InstantiationException instantiationE)
    {
      throw new DataServiceException("initializationException",
                                     definitionElement.
                                     toXmlWithoutAutoAssignedIds(true),
                                     instantiationE);
    }
    catch (IllegalAccessException accessE)
    {
      throw new DataServiceException("initializationException",
                                     definitionElement.
                                     toXmlWithoutAutoAssignedIds(true),
                                     accessE);
    }
  }

  /**
   * Gets the handler instance loaded by this instance.
   */
  public StatementHandler getStatementHandler()
  {
    return _handler;
  }

  /**
   * Returns the Id for this Statement Handler Definition
   */
  public String getId()
  {
    return _id;
  }

  /**
   * Returns whether or not this definition represents the default handler
   */
  public boolean isDefaultHandler()
  {
    return _isDefaultHandler;
  }
}
