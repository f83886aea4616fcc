/*
 * Wraps a container-managed DataSource looked up by JNDI name, under a required id and optional
 * credentials. The constructor does the lookup once and keeps the DataSource. getConnection then
 * asks it for a connection, with or without credentials.
 */
package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

//
// <connection id="id" name="dataSourceName" userName="userName(optional)" password="password(optional)"/>
//

public class DataSourceConnectionDefinition extends DataServiceComponent implements ConnectionSource
{
    private static final String  NAME_ATTRIBUTE = "name";
    private static final String  USER_NAME_ATTRIBUTE = "userName";
    private static final String  PASSWORD_ATTRIBUTE = "password";

    private String     _id;
    private String     _name;
    private DataSource _dataSource;
    private String     _userName;
    private String     _password;

    public DataSourceConnectionDefinition( Element definitionElement ) throws DataServiceException
    {
        _id       = loadRequiredAttribute( definitionElement, "id" );
        _name = loadRequiredAttribute( definitionElement, NAME_ATTRIBUTE );

        _userName = definitionElement.getAttribute( USER_NAME_ATTRIBUTE );
        _password = definitionElement.getAttribute( PASSWORD_ATTRIBUTE );

        try
        {
            InitialContext ctx = new InitialContext();
            // The lookup happens here, so a missing JNDI name fails configuration loading with
            // DataServiceException rather than failing at first use.
            _dataSource = (DataSource)ctx.lookup(_name);
        }
        catch( NamingException e )
        {
            throw new DataServiceException( "initializationException",
                    new String[] {definitionElement.toXmlWithoutAutoAssignedIds( true )},
                    e);
        }
    }

    //
    // ConnectionSource implementation
    //

    public Connection getConnection() throws SQLException
    {
        // Credentials are sent only if at least one attribute is present. If just one is set, the
        // other goes to the DataSource as null.
        if( _userName == null && _password == null )
        {
            return( _dataSource.getConnection() );
        }
        else
        {
            return( _dataSource.getConnection(_userName, _password) );
        }
    }

    public String getId()
    {
          return( _id );
    }
}
