package com.obnonor.plugin.data.bridge;

import com.obnonor.client.EventHandler;
import com.obnonor.client.mco.McoException;
import com.obnonor.client.tags.AttributeConversionException;
import com.obnonor.client.tags.xal.XalAttributeConverter;
import com.obnonor.plugin.data.InitializationException;
import com.obnonor.plugin.data.datasource.DataSource;
import com.obnonor.plugin.data.datasource.DocumentDataSource;
import com.obnonor.util.EscapeSyntaxException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import java.net.MalformedURLException;

/**
 * The <code>DocumentDataSourceBridge</code> bridges the DOM element and a
 * document data source. It creates the data source, applies the refresh
 * settings from the element and sets its source document, either loaded
 * from a URL or resolved from an object reference.
 */
public class DocumentDataSourceBridge extends DataSourceBridge
{
	//
	// Constants
	//
	
	private static final String REFRESH_ON_ATTRIBUTE_CHANGE_ATTRIBUTE  = "refreshOnAttributeChange";
	/**
	 * Both refresh attributes are optional. When one is absent, the data source keeps whatever
	 * default it already has.
	 */
	private static final String REFRESH_ON_STRUCTURE_CHANGE_ATTRIBUTE  = "refreshOnStructureChange";
	
	private static final String SET_SOURCE_EXPECTS_DOCUMENT_MSGID      = "documentExpectedAsSource";
	private static final String INVALID_REFRESH_ON_ATTRIBUTE_CHANGE_MSGID = "invalidRefreshOnAttributeChange";
	private static final String INVALID_REFRESH_ON_STRUCTURE_CHANGE_MSGID = "invalidRefreshOnStructureChange";
	private static final String DOCUMENT_NAME_ATTRIBUTE                = "documentName";

    //
    // Methods from DataSourceBridge that need to be overriden
    //

    /**
     * Returns a new created or user created data source.
     * @return The instance of the data source closely related to this tag.
     */
	protected DataSource createDataSource()
    {
    	// check if the class attribute is available
    	String className = getElement().getAttribute("class");
    	
    	// Stays null if the class conversion fails; in that case the failure goes to
    	// reportInvalidXmlException.
    	DataSource dataSource = null;

    	try
    	{
	    	// A missing, empty or whitespace-only class attribute falls back to a plain
	    	// DocumentDataSource. A named class is converted with DocumentDataSource as the
	    	// expected type.
	    	if (className != null && className.trim().length() != 0)
	    	{
				dataSource = (DataSource) XalAttributeConverter.toClassInstance(
																className, 
																(documentDataSourceClass == null) ? 
																          (documentDataSourceClass = loadClass("com.obnonor.plugin.data.datasource.DocumentDataSource")) : documentDataSourceClass);
	    	}
	    	else
	    	{
	    		// create the default instance
	    		dataSource = new DocumentDataSource();
	    	}
    	}
    	catch(AttributeConversionException ace)
    	{
    		reportInvalidXmlException("class", 
    								  className, 
    								  getElement(), 
    								  ace);
    	}
        
    	return dataSource;
    }
    
    /**
     * Initializes the data source and applies the configuration read from
     * the element of this tag.
     */
    protected void initializeDataSource() throws InitializationException
    {
    	// Base initialization runs first, so this class's configuration is applied on top of it.
    	super.initializeDataSource();
    	
		processConfigurationElement(getElement());
    }
    
    //
    // private methods
    //
    
    /**
     * Reads the configuration from the element and initializes the data source contents.
     * 
     * @param element The element to read the contents from.
     */
    private void processConfigurationElement(Element element) throws InitializationException
    {
    	try
    	{
	    	// Assumes createDataSource produced a DocumentDataSource. A ClassCastException is not
	    	// among the caught types, so it propagates.
	    	DocumentDataSource dataSource = (DocumentDataSource) getDataSource();

			// check the document name attribute
			String documentName = element.getAttribute(DOCUMENT_NAME_ATTRIBUTE);

			// check if we need to refresh on attribute changes
    		setRefreshOnAttributeChange(dataSource);

    		// check if we need to refresh on structural changes
  			setRefreshOnStructureChange(dataSource);

  			// now try to find a source attribute and resolve the object
			String sourcePath     = element.getAttribute("source");

			// The refresh flags are applied before the source is loaded or set.
			setSource(dataSource, sourcePath, documentName);
    	}
    	catch(MalformedURLException mue)
		{
			// Each checked failure is wrapped as an InitializationException that carries the
			// DocumentDataSource class name. McoException and EscapeSyntaxException share the
			// "dataAccessException" key.
			throw new InitializationException("malformedUrlException", ((documentDataSourceClass == null) ? 
																              (documentDataSourceClass = loadClass("com.obnonor.plugin.data.datasource.DocumentDataSource")) : documentDataSourceClass).getName(), mue);
		}
		catch(McoException mce)
		{
			throw new InitializationException("dataAccessException", ((documentDataSourceClass == null) ? 
					                                                          (documentDataSourceClass = loadClass("com.obnonor.plugin.data.datasource.DocumentDataSource")) : documentDataSourceClass).getName(), mce);
		}
		catch(EscapeSyntaxException ese)
		{
			throw new InitializationException("dataAccessException", ((documentDataSourceClass == null) ? 
																              (documentDataSourceClass = loadClass("com.obnonor.plugin.data.datasource.DocumentDataSource")) : documentDataSourceClass).getName(), ese);
		}
    }

    /** 
     * Reads the element and sets the refreshOnAttributeChange flag in the data source
     * corresponding to the setting read from the element.
     */
    private void setRefreshOnAttributeChange(DocumentDataSource dataSource)
    {
		String refreshOnAttributeChange = getElement().getAttribute(REFRESH_ON_ATTRIBUTE_CHANGE_ATTRIBUTE);
		
		if (refreshOnAttributeChange != null)
		{
			// The value is trimmed and lowercased, so " TRUE " counts as true. Any value other
			// than true or false is only logged and leaves the flag unchanged.
			refreshOnAttributeChange = refreshOnAttributeChange.trim().toLowerCase();
			
			if (refreshOnAttributeChange.equals("true"))
			{
				dataSource.setRefreshOnAttributeChange(true);
			} 
			else if (refreshOnAttributeChange.equals("false"))
			{
				dataSource.setRefreshOnAttributeChange(false);
			} 
			else
			{
  	            // Logged rather than thrown, so initialization continues. The message gets the
  	            // normalized value and the element's XML.
  	            getLog().error(ResourceDictionary.getMessage(INVALID_REFRESH_ON_ATTRIBUTE_CHANGE_MSGID, 
                                                             (documentDataSourceBridgeClass == null) ? 
                                                        	         (documentDataSourceBridgeClass = loadClass("com.obnonor.plugin.data.bridge.DocumentDataSourceBridge")) : documentDataSourceBridgeClass, 
                                                             new String[] {refreshOnAttributeChange, getElement().toXml(true)}));
			}
		}
    }
    
    /** 
     * Reads the element and sets the refreshOnStructureChange flag in the data source
     * corresponding to the setting read from the element.
     */
    private void setRefreshOnStructureChange(DocumentDataSource dataSource)
    {
		String refreshOnStructureChange = getElement().getAttribute(REFRESH_ON_STRUCTURE_CHANGE_ATTRIBUTE);
		
		if (refreshOnStructureChange != null)
        {
			// Same parsing rules as refreshOnAttributeChange: trimmed, case-insensitive, and
			// invalid values are logged only.
			refreshOnStructureChange = refreshOnStructureChange.trim().toLowerCase();
			
			if (refreshOnStructureChange.equals("true"))
			{
				dataSource.setRefreshOnStructureChange(true);
			} 
			else if (refreshOnStructureChange.equals("false"))
			{
				dataSource.setRefreshOnStructureChange(false);
			} 
			else
			{
	            getLog().error(ResourceDictionary.getMessage(INVALID_REFRESH_ON_STRUCTURE_CHANGE_MSGID, 
	                                                         (documentDataSourceBridgeClass == null) ? 
	                                                        	     (documentDataSourceBridgeClass = loadClass("com.obnonor.plugin.data.bridge.DocumentDataSourceBridge")) : documentDataSourceBridgeClass, 
	                                                         new String[] {refreshOnStructureChange, getElement().toXml(true)}));
			}
        }
    }
    
    /**
     * Does nothing when the source is null, empty or whitespace-only; in that case the source
     * attribute is not rewritten. A non-null documentName that is empty or blank uses the
     * overloads without a name.
     */
    private void setSource(DocumentDataSource dataSource, String sourcePath, String documentName) throws MalformedURLException, McoException, EscapeSyntaxException
    {
    	EventHandler eventHandler = getSession().getEventHandler();

    	// check if it is a mco object reference or a url
    	if (sourcePath != null && sourcePath.trim().length() != 0)
    	{
			// this is a url or an MCO object reference
			String objectUrl = eventHandler.qualifyObjectUrl(sourcePath);

			// A null result from qualifyObjectUrl is taken to mean the value is a plain URL, not
			// an object reference.
			if (objectUrl == null)
			{
				// The qualified URL, not the raw attribute, is what gets loaded and later written
				// back to the element.
				sourcePath = createQualifiedUrlAsString(sourcePath);
				
				// the string is not an object reference,
				// but a url, so let the data source load it
				
				if (documentName != null && documentName.trim().length() != 0)
				{
					// load the URL now
					dataSource.loadDocumentFromUrl(sourcePath, documentName);
				}
				else
				{
					// load the URL now
					dataSource.loadDocumentFromUrl(sourcePath);
				}
			}
			else
			{
				// update with qualified object url
				sourcePath = objectUrl;
				
				// this is an object reference, set the document directly
				// from the object resolved from the reference
				Object source = eventHandler.resolveMcoArgument(sourcePath, getElement(), null);
				
				// A null result and a non-Document result both raise IllegalArgumentException.
				// processConfigurationElement does not catch it, so it leaves initialization
				// unwrapped.
				if (source == null)
				{
					throw new IllegalArgumentException(ResourceDictionary.getMessage("nullSourceObject", 
													   (dataSourceBridgeClass == null) ? 
													          (dataSourceBridgeClass = loadClass("com.obnonor.plugin.data.bridge.DataSourceBridge")) : dataSourceBridgeClass, 
													   sourcePath));
				}

				// make sure that we get a document instance
				if (!(source instanceof Document))
				{
					throw new IllegalArgumentException(ResourceDictionary.getMessage(SET_SOURCE_EXPECTS_DOCUMENT_MSGID, 
									                                                 (documentDataSourceBridgeClass == null) ? 
									                                                        (documentDataSourceBridgeClass = loadClass("com.obnonor.plugin.data.bridge.DocumentDataSourceBridge")) : documentDataSourceBridgeClass, 
									                                                 new String[] {getClass().getName(), source.getClass().getName()}));
				}
				
				Document doc = (Document) source;
				
				if (documentName != null && documentName.trim().length() != 0)
				{
					dataSource.setSource(doc, documentName);
				}
				else
				{
					dataSource.setSource(doc);
				}
			}
			
			// update the source attribute while holding the DOM synchronization lock
			Object lock = getElement().getOwnerDocument().getDomSynchronizationObject();
			
			// Both branches write the qualified value back to the source attribute. The write
			// happens under the owner document's DOM synchronization object.
			synchronized(lock)
			{
				getElement().setAttribute("source", sourcePath);
			}
    	}
    }
    
    /**
     * A missing class becomes NoClassDefFoundError. As an Error, it passes through the callers'
     * exception catch clauses. Results are cached in the static fields below on first use.
     */
    static Class loadClass(String pClass)
    {
        try
        {
           return Class.forName(pClass);
        }
        catch (ClassNotFoundException e)
        {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
    
    // cached class references
    static Class documentDataSourceClass, documentDataSourceBridgeClass, dataSourceBridgeClass;
}
