/*
 * Reads a JDBC connection definition made of a required id and url, an optional driver class name
 * and an optional list of named properties. Each call to getConnection then opens a connection
 * through DriverManager. The constructor loads the driver class and checks the child layout
 * strictly. It copies each property's name and text into a Properties object, which getConnection
 * passes along with the URL. Any layout error throws DataServiceException during construction, so
 * a built instance always has its id and url loaded.
 */
package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Maintain the configuration for data service connection definitions
 * as loaded from the data service configuration xml
 *
 * <connection id="id" driver="jdbc.driver.name" url="connection url">
 *    <properties?>
 *        <property name='name'>value</property>
 *        ...
 *        <property name='name'>value</property>
 *    </properties>
 * </connection>
 */

public class      ConnectionDefinition extends DataServiceComponent implements ConnectionSource
{
    private static final String URL_ATTRIBUTE             = "url";
    private static final String DRIVER_ATTRIBUTE          = "driver";
    /**
     * Interned for the identity comparisons against interned local names below.
     */
    private static final String PROPERTIES_ELEMENT        = "properties".intern();
    private static final String PROPERTY_ELEMENT          = "property".intern();
    private static final String PROPERTY_NAME_ATTRIBUTE  = "name";
    /**
     * Both reason texts are resolved once at class load. The first describes the connection
     * element's allowed children, the second those of the properties element.
     */
    private static final String REASON_EXPECTED_CONNECTION_FORMAT =
        ResourceDictionary.getMessage(
                    "reasonInvalidChildren",
                    DataServiceException.class,
                    new String[] { "(" + PROPERTIES_ELEMENT + "?)"});
    private static final String REASON_EXPECTED_PROPERTIES_FORMAT =
        ResourceDictionary.getMessage(
                    "reasonInvalidChildren",
                    DataServiceException.class,
                    new String[] { "(" + PROPERTY_ELEMENT + "*)"});

    private String     _id;
    private String     _url;
    /**
     * Stays null unless a properties element with at least one child is present; getConnection
     * uses that to pick the URL-only overload.
     */
    private Properties _properties = null;


    /**
     * Always throws, so code after a call in the constructor never runs on invalid input.
     */
    private static void invalidElement( Element invalidElement ) throws DataServiceException
    {
        throw new DataServiceException( "initializationError",
               new String[]{  invalidElement.toXmlWithoutAutoAssignedIds( true ),
                                        REASON_EXPECTED_CONNECTION_FORMAT});
    }

    public ConnectionDefinition( Element definitionElement ) throws DataServiceException
    {
        _id  = loadRequiredAttribute( definitionElement, "id" );
        _url = loadRequiredAttribute( definitionElement, URL_ATTRIBUTE );

        //
        // Make sure that the driver specified is loaded
        String driver = definitionElement.getAttribute( DRIVER_ATTRIBUTE );
        if( driver != null && driver.length()>0 )
        {
            try
            {
                // Loading the class runs its static initializer, which under the usual JDBC
                // convention registers the driver with DriverManager. A missing class is only
                // logged at level 2, so the failure appears later, when getConnection finds no
                // suitable driver.
                Class.forName( driver );
            }
            catch( ClassNotFoundException e )
            {
               s_log.log( (short) 2, e.getMessage());
            }
        }

        if( definitionElement.getChildCount() > 0)
        {
            Object  kid;

            // Only one child is allowed, and it must be properties; two or more children fail at
            // the else below.
            if( definitionElement.getChildCount() == 1)
            {
                kid = definitionElement.getChildAt(0);
                if( !( kid instanceof Element )) invalidElement( definitionElement );

                Element properties = (Element)kid;
                if( properties.getLocalName().intern() == PROPERTIES_ELEMENT)
                {
                    // An empty properties element is accepted but leaves _properties null, the
                    // same as having no properties element.
                    if( properties.getChildCount() > 0)
                    {
                        _properties = new Properties();

                        for( int i=0; i<properties.getChildCount(); i++)
                        {
                            kid = properties.getChildAt(i);

                            if( !( kid instanceof Element ))
                            {
                                throw new DataServiceException( "initializationError",
                                           new String[]{  properties.toXmlWithoutAutoAssignedIds( true ),
                                                                    REASON_EXPECTED_PROPERTIES_FORMAT});
                            }

                            Element property = (Element)kid;
                            if( property.getLocalName().intern() != PROPERTY_ELEMENT)
                            {
                                throw new DataServiceException( "initializationError",
                                           new String[]{  properties.toXmlWithoutAutoAssignedIds( true ),
                                                                    REASON_EXPECTED_PROPERTIES_FORMAT});
                            }
                            String propertyName = property.getAttribute( PROPERTY_NAME_ATTRIBUTE );
                            // A property without a name fails the whole definition. A repeated
                            // name is accepted, and the later value overwrites the earlier one.
                            if( propertyName == null )
                            {
                                throw new DataServiceException( "initializationError",
                                           new String[]{  properties.toXmlWithoutAutoAssignedIds( true ),
                                                                    REASON_EXPECTED_PROPERTIES_FORMAT});
                            }
                            String propertyValue = property.getFirstTextChild();
                            // A property with no text child is stored as the empty string, because
                            // Properties does not accept null values.
                            _properties.setProperty( propertyName, propertyValue != null ? propertyValue : "" );
                        }
                    }
                }
                else // child not recognized as <properties>, so throw exception
                {
                    invalidElement( definitionElement );
                }
            }
            else // more than 1 child, throw an exception...
            {
                invalidElement( definitionElement );
            }
        }
    }

    //
    // ConnectionSource implementation
    //

    public Connection getConnection() throws SQLException
    {
        // Opens a new connection on every call; the caller owns it and must close it.
        if( _properties != null )
        {
            return( DriverManager.getConnection( _url, _properties ));
        }
        else
        {
          return( DriverManager.getConnection( _url ));
        }
    }

    public String getId()
    {
          return( _id );
    }

    public String getUrl()
    {
          return( _url );
    }
}
