package com.obnonor.plugin.data.datasource;

import com.obnonor.client.ClientSession;
import com.obnonor.client.netservice.HttpResponse;
import com.obnonor.client.netservice.NetServiceException;
import com.obnonor.client.netservice.NetServiceListener;
import com.obnonor.plugin.data.DataService;
import com.obnonor.plugin.data.InitializationException;
import com.obnonor.plugin.data.controller.Context;
import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The ObjectDataSource plugin wraps and treats an Object as a data source.
 * 
 * A Java Object is executed as a data source by the ObjectDataSource.  The
 * Object is manipulated using OGNL (i.e. reflection), with access to public
 * member variables and "getters".
 * 
 * @see AbstractDataSource
 */
public class ObjectDataSource extends AbstractDataSource {

	/* (non-Javadoc)
	 * @see com.obnonor.plugin.data.datasource.DataSource#initialize(com.obnonor.client.ClientSession, com.obnonor.xml.Element)
	 */
	public void initialize(String id, ClientSession session, 
			Element dataSourceElement) throws InitializationException {
		super.initialize(id, session, dataSourceElement);
		
		    _propertyChangeListener = new GenericPropertyChangeListener(this);
	}


	/**
	 * Sets the current object source. If the object provided supports the typical JavaBeans
	 * addPropertyChangeListener(...) method, then the data source will be refreshed whenever a
	 * PropertyChangeEvent is detected.
	 */
	public void setSource(Object data)	{
        if (data == null) {
            throw new IllegalArgumentException( ResourceDictionary.getMessage(	"nullSource",
            										ObjectDataSource.abstractDataSourceClass == null
            											? ObjectDataSource.abstractDataSourceClass = ObjectDataSource.classForName("com.obnonor.plugin.data.datasource.AbstractDataSource")
            											: ObjectDataSource.abstractDataSourceClass,
            										this.getClass().getName() )	);
        }

        Object oldSource = getSource();

        if (oldSource != null) {
            removePropertyChangeListener(oldSource, getPropertyChangeListener());
        }

        addPropertyChangeListener(data, getPropertyChangeListener());
		super.setSource(data);
		        
        if (getRefreshOnPropertyChange()) {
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


	public void loadObjectFromUrl(String sourceUrl)	{
		super.loadSourceFromServer(sourceUrl);
	}
	
	/**
	 * Some formatters that are bound to this data source may have buffered data from the Object
	 * resulting from the execution of a query.  It may not be valid to execute these queries after the Object has been
	 * changed.
	 * 
	 * <p>
	 * By default, the DataSource will automatically refresh the model when the source Object has
	 * changed by calling setSource()/setObject().  If the data source utilizes the
	 * refreshData directive, however, this will not trigger a refresh, and the user may call
	 * setRefreshOnPropertyChange( false ) to disable this behaviour.  The user may 
	 * respond to the onAfterRefresh event by querying the datasource for new Object
	 * information and rebinding the model manually.
	 * 
	 * @param	newValue	If <code>true</code> the data source will automatically refresh when changes are detected by a
	 * 						property change listener attatched to the current source Object (where possible). Defaults to 
	 * 						<code>true</code>.
	 */
	public void setRefreshOnPropertyChange(boolean newValue)	{
		_refreshOnPropertyChange = newValue;
	}
	
	
	/**
	 * Returns whether this data source is set to refresh after a property change is detected.
	 * 
	 * @return	See {@link #setRefreshOnPropertyChange(boolean)}
	 */
	public boolean getRefreshOnPropertyChange()	{
		return _refreshOnPropertyChange;
	}
	
	
	/**
	 * Returns the current object set as the data source.  Note that this object may be used in queries directly.
	 */
	public Object getObject()	{
		return getSource();
	}
	
	/**
	 * Overriden executeQuery() method from the AbstractDataSource to reference the internal data
	 * as the Object supplied to the service.  If the query execution results in an error
	 * then a DataAccessException is thrown.
	 * 
	 * @see com.obnonor.plugin.data.datasource.AbstractDataSource
	 */
	protected Object executeQuery(String query, Context context) throws DataAccessException	{
		Object contextObject = getSource();
		
		if (context != null) {
			contextObject = context.getData();
		}
		
		try	{
			return OgnlPath.evaluate(query, contextObject);
		}
		catch (MalformedQueryException malformedQueryException)	{
			throw new DataAccessException("queryExecutionError",
										  malformedQueryException);
		}
	}
	
	
	/**
	 * Returns the PropertyChangeListener that should be added to the current source Object.
	 * 
	 * By default, the value of {@link #_propertyChangeListener} is returned.
	 * 
	 * @see java.beans.PropertyChangeListener
	 */
	protected java.beans.PropertyChangeListener getPropertyChangeListener()	{
		return _propertyChangeListener;
	}


	/**
	 * Returns the NetServiceListener object that should be used when loading a source Object from
	 * a server.
	 * 
	 * @see AbstractDataSource#loadSourceFromServer
	 * @see com.obnonor.client.netservice.NetServiceListener
	 */
	protected NetServiceListener getSourceLoadRequestListener()	{
		return new ObjectDataSource.ObjectLoadRequestListener(this);
	}



	/**
	 *  Adds a PropertyChangeListener to the specified Object via reflection.
     */
    private void addPropertyChangeListener(	Object object,	
													java.beans.PropertyChangeListener propertyChangeListener)	{
		try	{
			if ((propertyChangeListener != null) && (object != null)) {
				Class c = object.getClass();
				Method m = c.getMethod(	"addPropertyChangeListener", 
										new Class[]	{propertyChangeListenerClass == null 
													? ObjectDataSource.propertyChangeListenerClass = 
													ObjectDataSource.classForName("java.beans.PropertyChangeListener") 
													: ObjectDataSource.propertyChangeListenerClass});
	
				if (m != null) {
					m.invoke( object, new Object[] {propertyChangeListener} );
				}
			}
		}
		catch (NoSuchMethodException nosuchmethod)	{
			if (this.getLog().shouldLog(Log.DEBUG)) {
				this.getLog().log(Log.DEBUG, nosuchmethod);
			}
		}
		catch (SecurityException securityException) {
			this.getClientSession().handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, securityException);
		}
		catch (IllegalAccessException illegalAccessException) {

				this.getClientSession().handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, illegalAccessException);
		}
		catch (InvocationTargetException invocationTargetException) {

				this.getClientSession().handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, invocationTargetException);
		}
    }


    /**
     * Removes a PropertyChangeListener from the specified Object via reflection.
     */
    private void removePropertyChangeListener(	Object object, 
													java.beans.PropertyChangeListener propertyChangeListener)	{

		try	{
			if ((object != null) && (propertyChangeListener != null)) {
				Class c = object.getClass();
				Method m = c.getMethod(	"removePropertyChangeListener", 
										new Class[]	{propertyChangeListenerClass == null 
													? ObjectDataSource.propertyChangeListenerClass = 
													ObjectDataSource.classForName("java.beans.PropertyChangeListener") 
													: ObjectDataSource.propertyChangeListenerClass});
	
				if (m != null) {
					m.invoke( object, new Object[] {propertyChangeListener} );
				}
			}	
		}
		catch (NoSuchMethodException nosuchmethod)	{
			if (this.getLog().isDebug()) {
				this.getLog().exception(nosuchmethod);
			}
		}
		catch (SecurityException securityException)	{
				this.getClientSession().handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, securityException);
		}
		catch (IllegalAccessException illegalAccessException)	{
				this.getClientSession().handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, illegalAccessException);
		}
		catch (InvocationTargetException invocationTargetException) {
				this.getClientSession().handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, invocationTargetException);
		}
    }



	/**
	 *	Listens for a request to retrieve serialized Object from a specified URL.
	 */
	private static class ObjectLoadRequestListener implements NetServiceListener	{
		
		private ObjectDataSource	_dataSource		= null;
		private Log				_log			= null;

		/**
		 *  Constructor for the ObjectLoadRequestListener object
		 */
		public ObjectLoadRequestListener(	ObjectDataSource dataSource)	{
			super();

			this._dataSource = dataSource;
			this._log = dataSource.getLog();
		}

		public void requestCompleted(	String requestUrl, 
										HttpResponse response)	{
			try {
				ObjectInputStream	ois = new ObjectInputStream(response.getInputStream());
				Object				object = ois.readObject();
	
				this._dataSource.setSource(object);
				this._dataSource.fireOnDataRetrieveSucess();
				this._dataSource.executePostponedQueries();
			}
			catch (IOException ioException) {
				this._log.exception(requestUrl, ioException);
				this._dataSource.getClientSession().handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, 
						new DataAccessException(	"failureLoadingSource",
												requestUrl,
												ioException));
				this._dataSource.fireOnDataRetrieveFailure(ioException);
			}
			catch (ClassNotFoundException classNotFoundException) {
				this._log.exception(requestUrl, classNotFoundException);
				this._dataSource.getClientSession().handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, 
						new DataAccessException(	"failureLoadingSource",
												requestUrl,
												classNotFoundException));
				this._dataSource.fireOnDataRetrieveFailure(classNotFoundException);
			}
		}

		public void requestFailed(	String requestUrl,
									NetServiceException netServiceException)	{
			this._log.exception(requestUrl, netServiceException);
			this._dataSource.getClientSession().handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, netServiceException);
			this._dataSource.fireOnDataRetrieveFailure(netServiceException);
		}
	}





	private static final class GenericPropertyChangeListener implements PropertyChangeListener	{

		private ObjectDataSource _dataSource = null;
		
		GenericPropertyChangeListener(ObjectDataSource dataSource)	{
			this._dataSource = dataSource;
		}
		
        public void propertyChange(	PropertyChangeEvent e) {
            try {
            	if (this._dataSource.getRefreshOnPropertyChange()) {
            		this._dataSource.refresh();
            	}
            } catch (DataAccessException de) {
				this._dataSource.getClientSession().handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, de);
            } catch (MalformedQueryException mqe) {
				this._dataSource.getClientSession().handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, mqe);
            }
        }
	}

	private java.beans.PropertyChangeListener	_propertyChangeListener		= null;
	private boolean								_refreshOnPropertyChange	= true;
	private static Class abstractDataSourceClass;
	private static Class propertyChangeListenerClass;

	/**
	 * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
	 */
	static Class classForName(String name)	{
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
