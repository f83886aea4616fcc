/*
 * Converts an executed JDBC Statement into an XML document wrapped in a DocumentResponse, in the
 * same layout as DocumentStatementHandler except that each value element is named after its
 * column. When isResultSet is true, column metadata comes first, then one row element per result
 * row. Otherwise only the update count is recorded. toElementName turns column names into
 * XML-legal element names. SQL errors are rethrown as DataServiceException, and the statement and
 * result set are left open for the caller.
 */
package com.obnonor.server.data.services.sql;

import com.obnonor.server.data.DataResponse;
import com.obnonor.server.data.DocumentResponse;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserFactory;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class SimpleDocumentStatementHandler implements StatementHandler
{

	@Override
	public DataResponse handleStatement(Statement stmt, boolean isResultSet) throws DataServiceException
	{
		try
		{	
			Document resultDoc =	// result from the WHOLE statement execution request
				ParserFactory.getParser().createEmptyDocument();
									
			Element resultRoot = resultDoc.createElement("sqlResult");
			resultDoc.setRootElement(resultRoot);
			
			if ( isResultSet )
			{			
				Element metaDataElement = resultDoc.createElement("resultSetMetaData");
		
				ResultSet rs = stmt.getResultSet();
				ResultSetMetaData rsmd = rs.getMetaData();
								
				// Metadata is written before the rows, so a reader has each column's original name
				// and label even when toElementName has rewritten it.
				for(int i=1; i<=rsmd.getColumnCount(); i++)
				{
					Element columnMeta = resultDoc.createElement("columnDescription");		
					columnMeta.setAttribute("name", rsmd.getColumnName(i));
					columnMeta.setAttribute("label", rsmd.getColumnLabel(i));
					columnMeta.setAttribute("catalogName", rsmd.getCatalogName(i));
					columnMeta.setAttribute("schemaName", rsmd.getSchemaName(i));
					columnMeta.setAttribute("tableName", rsmd.getTableName(i));				
					metaDataElement.appendChild(columnMeta);
				}
				
				resultRoot.appendChild(metaDataElement);
				
				Element resultSetElement = resultDoc.createElement("resultSet");
				
				while(rs.next())
				{
					Element rowElement = resultDoc.createElement("row");
					
					for(int i=1; i<=rsmd.getColumnCount(); i++)
					{
						// each column element is named after its column
						Element columnElement = resultDoc.createElement(toElementName(rsmd.getColumnName(i)));
						
						String value = rs.getString(i);
						
						if( value != null )
						{
							// NULL values get an empty element with wasNull="true", so they differ
							// from empty strings.
							columnElement.setFirstTextChild(value);
						}
						
						else
						{
							columnElement.setAttribute("wasNull", "true");
						}
						
						// Two columns with the same name, or names that map to the same element
						// name, produce same-named sibling elements. Their order is kept.
						rowElement.appendChild(columnElement);
					}
					
					resultSetElement.appendChild(rowElement);
				}
				
				resultRoot.appendChild(resultSetElement);
			}
			
			else
			{
				Element resultInfo = resultDoc.createElement("executionInfo");
				// The count is the JDBC update count, which is -1 when no count is available.
				resultInfo.setAttribute("rowsAffected", Integer.toString(stmt.getUpdateCount()));
				
				resultRoot.appendChild(resultInfo);
			}
			
			return (new DocumentResponse(resultDoc));
		}
		
		catch (SQLException sqlE)
		{
			throw new DataServiceException("exceptionProcessingDataRequestByService",
				SqlService.class.getName(), sqlE);
		}
	}

	/**
	 * Maps any column name to a legal XML element name: a leading underscore is added when the
	 * name is empty or starts with something other than a letter or underscore, and each character
	 * that is not a letter, digit, '_', '-' or '.' becomes '_'. For example, "2nd total" becomes
	 * "_2nd_total", "price$" becomes "price_" and "" becomes "_".
	 */
	private static String toElementName(String name)
	{
		// The extra capacity of 1 covers the possible underscore prefix, since the output is at
		// most one character longer than the input.
		StringBuilder sb = new StringBuilder(name.length() + 1);
		if( name.length() == 0 || !(Character.isLetter(name.charAt(0)) || name.charAt(0) == '_') )
		{
			sb.append('_');
		}
		for(int i=0; i<name.length(); i++)
		{
			char c = name.charAt(i);
			// Character.isLetterOrDigit accepts Unicode letters and digits, so names in non-Latin
			// scripts are kept unchanged.
			boolean valid = Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.';
			sb.append(valid ? c : '_');
		}
		return sb.toString();
	}
}
