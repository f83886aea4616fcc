package com.obnonor.plugin.data.datasource;

import com.obnonor.client.ClientSession;
import com.obnonor.client.netservice.HttpResponse;
import com.obnonor.client.netservice.NetServiceException;
import com.obnonor.client.netservice.NetServiceListener;
import com.obnonor.plugin.data.DataService;
import com.obnonor.plugin.data.InitializationException;
import com.obnonor.plugin.data.controller.Context;
import com.obnonor.session.NxSession;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Document;
import com.obnonor.xml.DocumentLocation;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;
import com.obnonor.xml.events.AttributeChangeEvent;
import com.obnonor.xml.events.AttributeChangeListener;
import com.obnonor.xml.events.ChangeRejectedException;
import com.obnonor.xml.events.StructureChangeEvent;
import com.obnonor.xml.events.StructureChangeListener;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathException;
import com.obnonor.xml.xpath.XPathFactory;

import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * The DocumentDataSource treats a Document (XML tree) as the source for its data operations.
 */

public class DocumentDataSource extends AbstractDataSource {

	static private final String SET_SOURCE_EXPECTS_DOCUMENT_MSGID = "setSourceExpectsDocument";
	

	/**
	 * Destroys the data source by cleaning up references heald to other objects.
	 */
	public void destroy()	{
		super.destroy();
		
		Document doc = getDocument();
		
		if (doc != null) {
			doc.removeAttributeChangeListener(getAttributeChangeListener());
			doc.removeStructureChangeListener(getStructureChangeListener());
		}		
	}	
	
	/* (non-Javadoc)
	 * @see com.obnonor.plugin.data.datasource.DataSource#initialize(java.lang.String, com.obnonor.client.ClientSession, com.obnonor.xml.Element)
	 */
	public void initialize(String id, ClientSession session, 
			Element dataSourceElement) throws InitializationException {
		super.initialize(id, session, dataSourceElement);
		
	    this._documentChangeListener = new DocumentChangeListener(this);
	}


	/**
	 * Instructs the data source to retrieve the document from the specified URL and set it as the source.
	 * A call to the source property may not be made immediately after this method has been called as the source
	 * will not be available until the document has been successfully retrieved.
	 */
	public void loadDocumentFromUrl(String sourceUrl)	{
		loadDocumentFromUrl(sourceUrl, null);
	}
	
	public void loadDocumentFromUrl(String sourceUrl, String documentName)	{
		this._sourceLoadRequestListener = new DocumentLoadRequestListener(this, documentName);
		super.loadSourceFromServer(sourceUrl);
	}
	
	
	/**
	 * Set the document to be used by this data source.  Note that the user should not make any changes
	 * to this Document while it is loaded into a DocumentDataSource unless the proper setter method
	 * (such as setRefreshOnAttributeChange) is called AND the onBeforeRefresh event is used to rebind
	 * formatters to the new Document.
	 * 
	 * @param	doc	The document that this data source will query and manipulate.
	 */
	public void setSource(Document doc)	{
		setSource(doc,null);
	}


	public void setSource(Document doc, String documentName) {
		if (doc == null) {
            throw new IllegalArgumentException( ResourceDictionary.getMessage(	"nullSource",
            															DocumentDataSource.abstractDataSourceClass == null ?
    																			DocumentDataSource.abstractDataSourceClass =
    																			DocumentDataSource.classForName(	"com.obnonor.plugin.data.datasource.AbstractDataSource") :
    																			DocumentDataSource.abstractDataSourceClass, 
    																			this.getClass().getName()));
        }

        Document oldDoc = getDocument();

        if (oldDoc != null) {
            oldDoc.removeAttributeChangeListener(getAttributeChangeListener());
            oldDoc.removeStructureChangeListener(getStructureChangeListener());
        }

        doc.addAttributeChangeListener(getAttributeChangeListener());
        doc.addStructureChangeListener(getStructureChangeListener());
        super.setSource(doc);
        
        registerDocument(documentName, doc);
        
        if (getRefreshOnStructureChange()) {
            try {
                refresh();
            } 
            catch (DataAccessException e) {
                this.getLog().exception(e);
            } 
            catch (MalformedQueryException e) {
            	this.getLog().exception(e);
            }
        }
    }	


	/**
	 * Some formatters that are bound to this data source may have been buffering data from the Document based on
	 * previous queries that have been executed.  It may not be valid to execute these queries after the Document has been
	 * changed as the contents of the document may be completely replaced.  By default, the DataSource will automatically rebind
	 * all attached DataControllers when the source Document has been changed.  If the formatter is using the
	 * refreshData directive, however, this is not desirable, and the user may set refreshOnAttributeChange to
	 * false.  The user may respond to the onAfterRefresh event by querying the datasource for new Document
	 * information and rebinding the model manually.
	 * 
	 * <p></p>
	 * 
	 * @param	newValue	If true, the formatters will be rebound to the source document if any attribute
	 * 						of the any tag in the Document is changed.  The default value is true.
	 */
	public void setRefreshOnAttributeChange(boolean newValue)	{
		this._refreshOnAttributeChange = newValue;
	}
	
	
	/**
	 * @see #setRefreshOnAttributeChange
	 * 
	 * @param	newValue	If true, the formatters will be rebound to the source document if any structural change
	 * 						 is made to the Document.  The default value is true.
	 */
	public void setRefreshOnStructureChange(boolean newValue)	{
		this._refreshOnStructureChange = newValue;
	}
	
	
	/**
	 * Returns whether this data source is set to refresh after the value of an attribute is changed.
	 * 
	 * @return	See setRefreshOnAttributeChange
	 */
	public boolean getRefreshOnAttributeChange()	{
		return this._refreshOnAttributeChange;
	}
	
	
	/**
	 * Returns whether this data source is set to refresh after the structure of the Document is changed.
	 * 
	 * @return	See setRefreshOnStructureChange
	 */
	public boolean getRefreshOnStructureChange()	{
		return this._refreshOnStructureChange;
	}
	
	
	/**
	 * Returns the current contents of this data source.  Note that this object may be used in queries directly.
	 */
	public Document getDocument()	{
		return (Document)getSource();
	}

	
	/**
	 * Returns the StructureChangeListener that should be added to the current source Object.
	 * 
	 * By default, the DocumentChangeListener is returned.
	 * 
	 * @see com.obnonor.xml.events.StructureChangeListener
	 */
	protected StructureChangeListener getStructureChangeListener()	{
		return this._documentChangeListener;
	}

	
	/**
	 * Returns the AttributeChangeListener that should be added to the current source Object.
	 * 
	 * By default, the DocumentChangeListener is returned.
	 * 
	 * @see com.obnonor.xml.events.AttributeChangeListener
	 */
	protected AttributeChangeListener getAttributeChangeListener()	{
		return this._documentChangeListener;
	}

	
	/**
	 * Returns the NetServiceListener object that should be used when loading a source Object from
	 * a server.
	 * 
	 * @see loadSourceFromServer
	 * @see com.obnonor.client.netservice.NetServiceListener
	 */
	protected NetServiceListener getSourceLoadRequestListener()	{
		if (this._sourceLoadRequestListener == null)
			this._sourceLoadRequestListener = new DocumentDataSource.DocumentLoadRequestListener(this, null);
		return this._sourceLoadRequestListener;
	}
	
	
	/**
	 * Overriden setSource() method from the AbstractDataSource to ensure some null checking is
	 * performed BEFORE the AbstractDataSource tried anything.
	 */
	protected void setSource(Object object) {
        if (object == null) {
            throw new IllegalArgumentException(	ResourceDictionary.getMessage("nullSource",
            							AbstractDataSource.class,
            							this.getClass().getName())	);
		}

		if (object instanceof Document) {
			this.setSource((Document)object);
		}
		else	{
				throw new IllegalArgumentException(	ResourceDictionary.getMessage(	SET_SOURCE_EXPECTS_DOCUMENT_MSGID,
                                            										DocumentDataSource.class,
                                            										new String[] {this.getClass().getName(), object.getClass().getName()}));
		}
	}

	/**
	 * Overriden executeQuery() method from the AbstractDataSource to perform XPath evaluation on
	 * the Document.
	 * 
	 * @see com.obnonor.plugin.data.datasource.AbstractDataSource
	 * @see com.obnonor.xml.xpath.XPath
	 */
	protected Object executeQuery(String query, Context context) throws DataAccessException	{
		Document document = getDocument();
		
		if (document == null) {
			throw new DataAccessException(	"datasourceSourceNotLoaded",
											DocumentDataSource.class.getName());
		}

		Object contextObject = getDocument();
		
		if (context != null) {
			contextObject = context.getData();
		}
		
		try	{
			XPath xpath = XPathFactory.createXPath(query);
			
			if (contextObject instanceof Vector) {
				return xpath.evaluate((Vector)contextObject);
			}
			else if (contextObject instanceof Element) {
				return xpath.evaluate((Element)contextObject);
			}
			else if (contextObject instanceof Document) {
				return xpath.evaluate((Document)contextObject);
			}
			else {
				return xpath.evaluate();
			}
		}
		catch (XPathException xpathException) {
			throw new DataAccessException(	"queryExecutionError",
											query,
											xpathException);
		}
	}
	
	
	
	/**
	 * Registers the document under the context documentName.
	 * 
	 * @param documentName the name to use to register the specified document.
	 */
	private void	registerDocument(String documentName, Document doc)	{
		if ((documentName != null) && (doc != null))	{
			DocumentRegistry registry = ((NxSession)this.getClientSession()).getDocumentRegistry();
			registry.unregisterDocument(documentName);
			registry.registerDocument(DocumentLocation.LOCAL, documentName, doc);
		}
	}



	
	/**
	 *	Listens for a request to retrieve a document from a specified URL.
	 */
	private static class DocumentLoadRequestListener implements NetServiceListener	{
		
		private DocumentDataSource	_dataSource		= null;
		private String				_documentName	= null;

		/**
		 *  Constructor for the DocumentLoadRequestListener object
		 */
		public DocumentLoadRequestListener(	DocumentDataSource dataSource,
												String documentName)	{
			super();

			this._dataSource = dataSource;
			this._documentName = documentName;			
		}

		public void requestCompleted(	String requestUrl, 
										HttpResponse response)	{
			try	{
				Document			doc = ParserFactory.getParser().parseXml(new InputStreamReader(response.getInputStream(),
																			"UTF8"));
				
				this._dataSource.registerDocument(this._documentName, doc);
				this._dataSource.setSource(doc);
				this._dataSource.fireOnDataRetrieveSucess();
				this._dataSource.executePostponedQueries();
			}
			catch (ParserException parserException) {
				this._dataSource.getClientSession().handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, 
						new DataAccessException(	"failureLoadingSource",
								requestUrl,
								parserException));
				this._dataSource.fireOnDataRetrieveFailure(parserException);

			} catch (UnsupportedEncodingException e) {
				this._dataSource.getClientSession().handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, 
						new DataAccessException(	"failureLoadingSource",
								requestUrl,
								e));
			}
		}

		public void requestFailed(	String requestUrl,
									NetServiceException netServiceException)	{
			this._dataSource.getClientSession().handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, 
										netServiceException);
			this._dataSource.fireOnDataRetrieveFailure(netServiceException);
		}
	}







	/**
	 *	Listener for attribute changes and structure changes.
	 */
	private static class DocumentChangeListener implements StructureChangeListener,
														   AttributeChangeListener	{

		private DocumentDataSource _dataSource = null;												   	
	    
		/**
		 *  Constructor for the DocumentChangeListener object
		 */
		protected DocumentChangeListener(DocumentDataSource dataSource)	{
			super();

			this._dataSource = dataSource;
		}


	    /* (non-Javadoc)
	     * @see com.obnonor.xml.events.AttributeChangeListener#onAttributeSet(com.obnonor.xml.events.AttributeChangeEvent)
	     */
	    public void onAttributeSet(AttributeChangeEvent attributeChangeEvent) {
	        if (this._dataSource.getRefreshOnAttributeChange()) {
	        	refreshDataSource();	//	Do we need to notify the client?
	        }
	    }

		/* 	The before* methods are intentionally empty; changes are never rejected.
		 */
	    /* (non-Javadoc)
	     * @see com.obnonor.xml.events.AttributeChangeListener#beforeAttributeSet(com.obnonor.xml.events.AttributeChangeEvent)
	     */
	    public void beforeAttributeSet(AttributeChangeEvent attributeChangeEvent)
	    	throws ChangeRejectedException {
	    }


	    /* (non-Javadoc)
	     * @see com.obnonor.xml.events.AttributeChangeListener#onAttributeRemoved(com.obnonor.xml.events.AttributeChangeEvent)
	     */
	    public void onAttributeRemoved(AttributeChangeEvent attributeChangeEvent) {
	        if (this._dataSource.getRefreshOnAttributeChange()) {
	        	refreshDataSource();	//	Do we need to notify the client?
	        }
	    }


	    /* (non-Javadoc)
	     * @see com.obnonor.xml.events.AttributeChangeListener#beforeAttributeRemoved(com.obnonor.xml.events.AttributeChangeEvent)
	     */
	    public void beforeAttributeRemoved(AttributeChangeEvent attributeChangeEvent)
	         throws ChangeRejectedException {
		 }


	 	/* (non-Javadoc)
	 	 * @see com.obnonor.xml.events.StructureChangeListener#beforeChildAdded(com.obnonor.xml.events.StructureChangeEvent)
	 	 */
	 	public void beforeChildAdded(StructureChangeEvent structureChangeEvent)
	    	throws ChangeRejectedException {
	     }


	 	/* (non-Javadoc)
	 	 * @see com.obnonor.xml.events.StructureChangeListener#onChildAdded(com.obnonor.xml.events.StructureChangeEvent)
	 	 */
	 	public void onChildAdded(StructureChangeEvent structureChangeEvent) {
	        if (this._dataSource.getRefreshOnStructureChange()) {
	        	refreshDataSource();	//	Do we need to notify the client?
	        }
	     }


	 	/* (non-Javadoc)
	 	 * @see com.obnonor.xml.events.StructureChangeListener#beforeChildRemoved(com.obnonor.xml.events.StructureChangeEvent)
	 	 */
	 	public void beforeChildRemoved(StructureChangeEvent structureChangeEvent)
	 		throws ChangeRejectedException {
		 }

		
	 	/* (non-Javadoc)
	 	 * @see com.obnonor.xml.events.StructureChangeListener#onChildRemoved(com.obnonor.xml.events.StructureChangeEvent)
	 	 */
	 	public void onChildRemoved(StructureChangeEvent structureChangeEvent) {
	        if (this._dataSource.getRefreshOnStructureChange()) {
	        	refreshDataSource();	//	Do we need to notify the client?
	        }
	     }

		
		/**
		 * Refreshes the data source.  Catches and reports exceptions to the client session.
		 */
		protected void refreshDataSource()	{
            try {
            	this._dataSource.refresh();
            }
            catch (DataAccessException dataAccessException) {
				this._dataSource.getClientSession().handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, dataAccessException);
           }
            catch (MalformedQueryException malformedQueryException) {
				this._dataSource.getClientSession().handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, malformedQueryException);
           		}
		}
	}


	private DocumentChangeListener		_documentChangeListener		= null;
	private NetServiceListener		_sourceLoadRequestListener	= null;


	private boolean			_refreshOnAttributeChange	= true;
	private boolean			_refreshOnStructureChange	= true;
	private static Class abstractDataSourceClass;


	/**
	 * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
