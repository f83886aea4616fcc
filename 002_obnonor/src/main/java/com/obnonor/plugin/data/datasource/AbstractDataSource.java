package com.obnonor.plugin.data.datasource;

import com.obnonor.client.ClientSession;
import com.obnonor.client.containers.ContextContainerManager;
import com.obnonor.client.mco.Container;
import com.obnonor.client.mco.ContainerLifecycleObject;
import com.obnonor.client.netservice.HttpResponse;
import com.obnonor.client.netservice.NetServiceException;
import com.obnonor.client.netservice.NetServiceListener;
import com.obnonor.client.netservice.RequestService;
import com.obnonor.client.tags.PluginDocumentHandler;
import com.obnonor.plugin.data.InitializationException;
import com.obnonor.plugin.data.controller.BindingType;
import com.obnonor.plugin.data.controller.Context;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Base for data sources. It keeps the bound and postponed queries, runs them through executeQuery,
 * and notifies change and asynchronous listeners.
 */
public abstract class AbstractDataSource implements DataSource, ContainerLifecycleObject, NetServiceListener, ChangeAwareDataSource, AsynchronousDataSource
{	  	
	private static final String LOADING_SOURCE_FROM_SERVER_MSGID = "loadSourceFromServer";
	private static final String REFRESH_MSGID = "refresh";
	protected static final String NULL_SOURCE_MSGID = "nullSource";

	private Element _dataSourceElement = null;
	private ClientSession _clientSession = null;
	private String _id = null;
	private Object _source = null;
	private Vector _boundQueries = null;
	private Vector _postponedQueries = null;	
	private Vector _dataChangeListeners = new Vector();
	private Vector _asynchronouseDataSourceListeners = new Vector();
	private String _contextString = null;
	/**
	 * Initializes the DataSource with the given id, client session and DataSource Element.
	 * 
	 * @param id <code>String</code>
	 * @param session <code>ClientSession</code>
	 * @param dataSourceElement <code>Element</code>
	 * @throws com.obnonor.plugin.data.InitializationException
	 */
	public void initialize(String id, ClientSession session, Element dataSourceElement) throws InitializationException
	{		
		_id = id;
		_clientSession = session;
		_dataSourceElement = dataSourceElement;
		_boundQueries = new Vector();
		_postponedQueries = new Vector();
		// Without a context manager the context stays null, and refresh then pushes nothing.
		if (_clientSession.getContextContainerManager() != null)
		{
			_contextString = _clientSession.getContextContainerManager().getCurrentContext();
		}
	}		
	/**
	 * This methods destroys the AbstractDataSource resetting private members.
	 * This method is called from the removedFromeContainer.
	 */
	public void destroy()
	{		
		// Only the query lists are reset here. Data change and asynchronous listeners stay
		// registered.
		_boundQueries = new Vector();
		_postponedQueries = new Vector();		
	}
	/**
	 * Returns the DataSource id set in the initialize method.
	 *
	 * @return <code>String</code>
	 */
	public final String getId()
	{
		return _id;
	}	
	/**
	 * Returns a boolean value indicating if this DataSource supports the given BindingType
	 *
	 * @param bindingType <code>BindingType</code>
	 *
	 * @return <code>boolean</code>
	 */
	public boolean isSupported(BindingType bindingType)
	{
		// By default only ONE_TIME and ONE_WAY are accepted. Any other binding type makes
		// handleGenericQuery throw UnsupportedBindingTypeException before anything is recorded.
		return (bindingType == BindingType.ONE_TIME) || (bindingType == BindingType.ONE_WAY);
	}
	/**
	 * Retrieves a data object based on the specified query.
	 *
	 * @param query <code>String</code> the query used to retrieve the data.
	 * @param listener <code>DataRetrievalListener</code> a DateRetrievalListener
	 * @throws com.obnonor.plugin.data.datasource.DataAccessException
	 * @throws com.obnonor.plugin.data.datasource.MalformedQueryException
	 * @throws com.obnonor.plugin.data.datasource.UnsupportedBindingTypeException
	 */
	public void getData(String query, DataRetrievalListener listener) throws DataAccessException, MalformedQueryException,UnsupportedBindingTypeException
	{		
		// Same as the three-argument form with a null context.
		getData(query, listener, null);
	}
	/**
	 * Retrieves a data set based on the specified query.
	 *
	 * @param query <code>String</code> the query used to retrieve the data.
	 * @param listener <code>DataSetRetrievalListener</code> a DateRetrievalListener
	 * @throws com.obnonor.plugin.data.datasource.DataAccessException
	 * @throws com.obnonor.plugin.data.datasource.MalformedQueryException
	 * @throws com.obnonor.plugin.data.datasource.UnsupportedBindingTypeException
	 */
	public void getDataSet(String query,DataSetRetrievalListener listener) throws DataAccessException, MalformedQueryException,UnsupportedBindingTypeException
	{
		// Same as the three-argument form with a null context.
		getDataSet(query,listener,null);
	}
	
	public void getData(String query,DataRetrievalListener listener,Context context) throws DataAccessException, MalformedQueryException, UnsupportedBindingTypeException
	{
		handleGenericQuery(query,context,listener);
	}	
	
	public void getDataSet(String query,DataSetRetrievalListener listener,Context context) throws DataAccessException, MalformedQueryException, UnsupportedBindingTypeException
	{
		handleGenericQuery(query,context,listener);
	}


	/**
	 * Removes the AbstractDataSource query and listener from the specified context.
	 *
	 * @param query <code>String</code> the query.
	 * @param listener <code>RetrieverListener</code> the listener with the context
	 */
	public void removeListener(String query, RetrievalListener listener, Context context)
	{
		for (int i = 0; i<_boundQueries.size(); i++)
		{
			QueryRecord record = (QueryRecord)_boundQueries.elementAt(i);
			if (record.getQuery().equals(query) && record.getListener() == listener && record.getContext() == context)
			{
				// Stepping the index back makes the element that shifted into slot i get checked
				// next, so adjacent matching records are all removed. The stored query is compared
				// with equals, while listener and context are compared by identity.
				_boundQueries.removeElementAt(i--);
			}
		}
		for (int i = 0; i<_postponedQueries.size(); i++)
		{
			QueryRecord record = (QueryRecord)_postponedQueries.elementAt(i);
			if ((record.getQuery().equals(query)) && (record.getListener() == listener) && (record.getContext() == context))
			{
				_postponedQueries.removeElementAt(i--);
			}
		}
	}
	/**
	 * Removes the AbstractDataSource query and listener.
	 *
	 * @param query <code>String</code> the query.
	 * @param listener <code>RetrieverListener</code> the listener.
	 */
	public void removeListener(String query, RetrievalListener listener)
	{
		for (int i = 0; i<_boundQueries.size(); i++)
		{
			QueryRecord record = (QueryRecord)_boundQueries.elementAt(i);
			if (record.getQuery().equals(query) && record.getListener() == listener)
			{
				_boundQueries.removeElementAt(i--);
			}
		}
		for (int i = 0; i<_postponedQueries.size(); i++)
		{
			QueryRecord record = (QueryRecord)_postponedQueries.elementAt(i);
			if ((record.getQuery().equals(query)) && (record.getListener() == listener))
			{
				_postponedQueries.removeElementAt(i--);
			}
		}
	}
	/**
	 * Removes the AbstractDataSource query and listener.
	 *
	 * @param listener <code>RetrieverListener</code>.
	 */
	public void removeListener(RetrievalListener listener)
	{
		for (int i = 0; i<_boundQueries.size(); i++)
		{
			QueryRecord record = (QueryRecord)_boundQueries.elementAt(i);
			if (record.getListener() == listener)
			{
				_boundQueries.removeElementAt(i--);
			}
		}
		for (int i = 0; i<_postponedQueries.size(); i++)
		{
			QueryRecord record = (QueryRecord)_postponedQueries.elementAt(i);
			if (record.getListener() == listener)
			{
				_postponedQueries.removeElementAt(i--);
			}
		}
	}
	/**
	 * Adds a DataChangeListener for this DataSource.
	 * This listener will be notified when this source data has changed
	 *
	 * @param l a DataChangeListener
	 */
	public final void addDataChangeListener(DataChangeListener l)
	{
		// Duplicates are refused, so each listener is notified once per change.
		if (!_dataChangeListeners.contains(l))
		{
			_dataChangeListeners.addElement(l);
		}
	}
	/**
	 * Remove a DataChangeListener for this DataSource.
	 *
	 * @param l a DataChangeListener
	 */
	public final void removeDataChangeListener(DataChangeListener l)
	{
		_dataChangeListeners.removeElement(l);
	}
	/**
	 * Notifies all registered DataSourceListeners that this data source
	 * data has changed
	 */
	protected final void fireDataChanged()
	{
		for (int i = 0; i < _dataChangeListeners.size(); i++)
		{
			((DataChangeListener)_dataChangeListeners.elementAt(i)).onDataChanged(this);
		}
	}
	/**
	 * Registers a AsynchronousDataSourceListener with this DataSource.  Depending on the
	 * implementation of this DataSource this listener will or may never be notified.
	 * This is determined by it the actual request is executed synchronously or not.
	 *
	 * @param <code>l</code> a AsynchronousDataSourceListenere
	 */
	public final void addAsynchronousDataSourceListener(AsynchronousDataSourceListener l)
	{
		// Duplicates are refused, so each listener is notified once per outcome.
		if (!_asynchronouseDataSourceListeners.contains(l))
		{
			_asynchronouseDataSourceListeners.addElement(l);
		}
	}
	/**
	 * Removes a registered AsynchronousDataSourceListener from this DataSource.
	 *
	 * @param <code>l</code> a registered AsynchronousDataSourceListener.
	 */
	public final void removeAsynchronousDataSourceListener(AsynchronousDataSourceListener l)
	{
		_asynchronouseDataSourceListeners.removeElement(l);
	}
	/**
	 * Notify all registered AsynchronousDataSourceListeners that this DataSource
	 * has successfully retrieved data
	 */
	protected final void fireOnDataRetrieveSucess()
	{
		for (int i = 0; i < _asynchronouseDataSourceListeners.size(); i++)
		{
			((AsynchronousDataSourceListener)_asynchronouseDataSourceListeners.elementAt(i)).onDataRequestCompleted(this);
		}
	}
	/**
	 * Notify all registered AsynchronousDataSourceListeners that this DataSource with
	 * the specified cause for the failure
	 *
	 * @param <code>failureCause</code> an Exception object containing the cause
	 * of the failure.
	 */
	protected final void fireOnDataRetrieveFailure(Exception failureCause)
	{
		for (int i = 0; i < _asynchronouseDataSourceListeners.size(); i++)
		{
			((AsynchronousDataSourceListener)_asynchronouseDataSourceListeners.elementAt(i)).onDataRequestFailed(this, failureCause);
		}
	}
	/**
	 * Does nothing.
	 *
	 * @param container <code>Container</code>
	 * @param name <code>String</code>
	 */
	public void addedToContainer(Container container, String name)
	{
		//DO NOTHING
	}
	/**
	 * Calls the destroy method of the AbstractDataSource.
	 *
	 * @param container <code>Container</code>
	 * @param name <code>String</code>
	 */
	public void removedFromContainer(Container container, String name)
	{
		// Removing the source from its container drops all recorded queries.
		destroy();
	}
	/**
	 * This method retrieves fresh data from this DataSource, updates
	 * itself and notifies that its data has changed.
	 *
	 * @throws com.obnonor.plugin.data.datasource.DataAccessException
	 * @throws com.obnonor.plugin.data.datasource.MalformedQueryException
	 */
	public synchronized void refresh() throws DataAccessException, MalformedQueryException
	{
		// Checking the level first avoids building the message when level 1 is not logged.
		if (getLog().shouldLog(Log.DEBUG))
		{
			getLog().log(Log.DEBUG, ResourceDictionary.getMessage(REFRESH_MSGID, AbstractDataSource.class, getClass().getName()));
		}
		boolean resetContext = false;
		final ContextContainerManager contextManager = _clientSession.getContextContainerManager();
		// Refresh pushes the context that was current at initialize, so listeners and re-run
		// queries see that context. Pop happens only if the push was made.
		if ((contextManager != null) && (_contextString != null))
		{
			resetContext = true;
			contextManager.pushContext(_contextString);
		}
		// Change listeners are told first. Then bound queries re-run, and then any postponed
		// queries.
		try
		{
			fireDataChanged();
			requeryAll();
		}
		finally
		{
			if (resetContext)
			{
				if (contextManager != null)
				{
					contextManager.popContext();
				}
			}
		}
	}
	/**
	 * Actually executes the specified query and returns a <code>Object</code>
	 * This method needs to be implemented fro subclasses of AbstractDataSource
	 * to provided the query specific logic to return the data.
	 *
	 * @param query <code>String</code>
	 * @return a <code>Object</code>
	 * @param ctx 
	 * @throws com.obnonor.plugin.data.datasource.DataAccessException
	 */
	protected abstract Object executeQuery(String query, Context ctx) throws DataAccessException;
	/**
	 * Finalizes the request by delegating to getSourceLoadRequestListener
	 */
	public void requestCompleted(String id, HttpResponse response)
	{
		// This object is registered as a NetServiceListener, but network results are handled by
		// the subclass's source load listener.
		getSourceLoadRequestListener().requestCompleted(id, response);
	}
	/**
	 * Handles the exception by delegating to getSourceLoadRequestListener
	 */
	public void requestFailed(String id, NetServiceException e)
	{
		getSourceLoadRequestListener().requestFailed(id, e);
	}
	/**
	 * Abstract method for returning the listener that handles source load requests
	 * This method should me implemented by subclasses
	 */
	protected abstract NetServiceListener getSourceLoadRequestListener();
	/**
	 * Returns the ClientSession for this DataSource
	 *
	 * @return ClientSession
	 */
	protected final ClientSession getClientSession()
	{
		return _clientSession;
	}
	/**
	 * Returns the <code>dataSource</code> Element for this DataSource
	 *
	 * @return Element
	 */
	protected final Element getDataSourceElement()
	{
		return _dataSourceElement;
	}
	/**
	 * The underlying Object representing this DataSource
	 *
	 * @return Object
	 */
	public final Object getSource()
	{
		return _source;
	}	
	/**
	 * Deregister the DataSource from the specified PluginDocumentHandler.
	 *
	 * @param handler <code>PluginDocumentHandler</code>
	 */	
	public void deregister(PluginDocumentHandler handler)
	{
		handler.deregister(_dataSourceElement);
	}	
	/**
	 * Asynchronously retrieves the data source through the RequestService
	 * of the client session, using the source load request listener.
	 *
	 * @param <code>loadUrl</code> the url of the data source
	 */
	protected final void loadSourceFromServer(String loadUrl)
	{
		// Checking the level first avoids building the message and its argument array when level 1
		// is not logged.
		if (getLog().shouldLog(Log.DEBUG))
		{						
			getLog().log(Log.DEBUG, ResourceDictionary.getMessage(LOADING_SOURCE_FROM_SERVER_MSGID, AbstractDataSource.class, new String[] {loadUrl,  getClass().getName()}));
		}
		final ClientSession session = getClientSession();		
		final RequestService netService = session.getRequestService();		
		final NetServiceListener listener = getSourceLoadRequestListener();
		// The call returns before any data arrives. Until a source is set, ONE_TIME queries are
		// postponed.
		netService.retrieveAsynchronously(loadUrl, listener);
	}		
	/**
	 * Sets the specified data object as the underlying DataSource source.
	 *
	 * @param sourceObject <code>Object</code>
	 */
	protected void setSource(Object sourceObject)
	{
		_source = sourceObject;
	}
	/**
	 *Executes the postponed query and the listener is the source is not <code>null</code>
	 */
	protected final synchronized void executePostponedQueries()
	{
		// Returning without clearing keeps the queued queries until a later call finds a source.
		if (getSource() == null)
		{
			return;
		}		
		try
		{
			for (int i=0;i<_postponedQueries.size();i++)
			{
				QueryRecord rec = (QueryRecord)_postponedQueries.elementAt(i);
				try
				{
					handleQuery(rec.getQuery(),rec.getContext(),rec.getListener());
				}
				catch(DataAccessException e)
				{
					// A failing query is logged rather than rethrown, so the remaining postponed
					// queries still run.
					getLog().log(Log.EXCEPTION,e);
				}
				catch(MalformedQueryException e)
				{
					getLog().log(Log.EXCEPTION,e);
				}				
			}
		}
		finally
		{
			// The postponed list is emptied in finally, so each queued query runs at most once. It
			// is emptied even if a listener throws an unchecked exception partway through.
			_postponedQueries.removeAllElements();
		}
	}
	protected final Log getLog()
	{
		// The logger is looked up by name on every call rather than cached.
		return LogFactory.getLog("DataSource");
	}
	/**
	 * A postponed query is not also added to _boundQueries here. Only handleGenericQuery does
	 * that.
	 */
	private void addPostponedQuery(String query,Context context,RetrievalListener listener)
	{		
		QueryRecord queryRecord = new QueryRecord(query,context,listener);
		_postponedQueries.addElement(queryRecord);		
	}
	/**
	 * Synchronized on this, the same lock used by refresh and executePostponedQueries, so queries
	 * and requeries do not interleave.
	 */
	private synchronized void handleDataQuery(String query,Context ctx,DataRetrievalListener listener) throws DataAccessException, MalformedQueryException
	{
		// While there is no source, a ONE_TIME request is queued to run once a source appears. Any
		// other binding type does nothing here, but it is already in _boundQueries, so it gets
		// answered on the next refresh.
		if (getSource() == null && (listener.getBindingType() == BindingType.ONE_TIME))
		{
			addPostponedQuery(query,ctx,listener);
		}
		else if (getSource() != null)
		{
			Object data = executeDataQuery(query,ctx);
			listener.dataRetrieved(query,data,ctx);
		}
	}
	private synchronized void handleDataSetQuery(String query,Context ctx,DataSetRetrievalListener listener) throws DataAccessException, MalformedQueryException
	{
		if (getSource() == null && (listener.getBindingType() == BindingType.ONE_TIME))
		{
			addPostponedQuery(query,ctx,listener);
		}
		else if (getSource() != null)
		{
			DataSet dataset = executeDataSetQuery(query,ctx);
			listener.dataSetRetrieved(query, dataset, ctx);			
		}
	}
	private Object executeDataQuery(String query,Context context) throws DataAccessException
	{
		Object o = executeQuery(query,context);
		// An empty Vector result reaches the listener as null. Any other result, including null or
		// a non-empty Vector, passes through unchanged. For example, a size-0 Vector gives null,
		// and a size-2 Vector is returned as is.
		if (!(o instanceof Vector) || ((Vector)o).size() != 0)
		{	
			return o;
		}
		else
		{
			return null;
		}
	}
	private DataSet executeDataSetQuery(String query,Context context) throws DataAccessException
	{
		// Data-set queries do not map an empty Vector to null; the raw result goes to
		// AbstractDataSet.getDataSet.
		return AbstractDataSet.getDataSet(query,this,executeQuery(query,context));
	}
	private void handleGenericQuery(String query,Context context,RetrievalListener listener) throws DataAccessException, MalformedQueryException, UnsupportedBindingTypeException
	{
		if (!isSupported(listener.getBindingType()))
		{
			throw new UnsupportedBindingTypeException(listener.getBindingType(),getClass());
		}
		// Only listeners that are not ONE_TIME are remembered, because refresh re-runs every bound
		// query. A ONE_TIME listener is answered once, or postponed once.
		if (listener != null && listener.getBindingType() != BindingType.ONE_TIME)
		{
			QueryRecord queryRecord = new QueryRecord(query, context, listener);
			_boundQueries.addElement(queryRecord);
		}
		handleQuery(query, context, listener);
	}
	private void handleQuery(String query, Context queryContext, RetrievalListener listener) throws DataAccessException, MalformedQueryException
	{
		// A listener that is neither a DataRetrievalListener nor a DataSetRetrievalListener is
		// silently ignored.
		if (listener instanceof DataRetrievalListener)
		{
			handleDataQuery(query, queryContext, (DataRetrievalListener)listener);
		}
		else if (listener instanceof DataSetRetrievalListener)
		{
			handleDataSetQuery(query, queryContext, (DataSetRetrievalListener)listener);
		}
	}
	private void requeryAll() throws DataAccessException, MalformedQueryException
	{
		for (int i=0; i<_boundQueries.size(); i++)
		{
			QueryRecord rec = (QueryRecord)_boundQueries.elementAt(i);
			handleQuery(rec.getQuery(), rec.getContext(), rec.getListener());
		}
		// Postponed queries come after bound ones. They only run if a source is now set.
		executePostponedQueries();
	}
	/**
	 * Immutable record of one request: the query, its context and the listener to answer.
	 */
	private static final class QueryRecord
	{
		private String _query = null;
		private Context _context = null;
		private RetrievalListener _listener = null;

		QueryRecord(String query,Context context,RetrievalListener listener)
		{
			_query = query;
			_context = context;
			_listener = listener;
		}
		String getQuery()
		{
			return _query;
		}
		Context getContext()
		{
			return _context;
		}
		RetrievalListener getListener()
		{
			return _listener;
		}
	}	
}
