package com.obnonor.referenceframework.core.data;

import com.obnonor.plugin.data.datasource.AbstractDataSource;
import com.obnonor.referenceframework.core.data.listener.DataChangeListener;

public class ClientDataRequest
{
	
		
	boolean _fetchDataOnPageLoad = false;
	boolean _processing = false;
	String _url = null;
	String _requestId = null;
	Object _parameter = null;
	AbstractDataSource _dataSource = null;
	DataChangeListener _dataChangeListener = null;	

	public void cleanup ()
	{
		if (_dataSource != null)
		{				
			_dataSource = null;
		}
		_url = null;
		_parameter = null;
		_dataChangeListener = null;
	}
		
	public void setUrl (String url)
	{
		_url = url;
	}

	public String getUrl ()
	{
		return _url;
	}

	/**
	 * Returns the parameter object of the request.
	 *
	 * @return Object
	 */
	public Object getParameter ()
	{
		return _parameter;
	}

	public boolean isProcessing ()
	{
		return _processing;
	}

	public void beginProcessing()
	{
		_processing = true;
	}

	public void endProcessing ()
	{
		_processing = false;
	}

	public void setRequestId (String id)
	{
		_requestId = id;
	}

	public String getRequestId ()
	{
		String reqId = null;

		if(_requestId != null)
		{
			reqId = _requestId;
		}
		else
		{
			reqId = _url;
		}

		return reqId;
	}

	public void setDataSource (AbstractDataSource dataSource) {
		_dataSource = dataSource;
	}

	public AbstractDataSource getDataSource () {
		return _dataSource;
	}

	public void setParameter (Object parameter)
	{
		_parameter = parameter;
	}
   
   /**
    * 
    * Sets whether to fetch data on page load
    * (when the page containing the source is loaded).
    * 
    *
    * @param fetchDataOnPageLoad
    */
   public void setFetchDataOnPageLoad (boolean fetchDataOnPageLoad){
      _fetchDataOnPageLoad = fetchDataOnPageLoad;
   }
   
   /**
    * 
    * Gets a boolean indicating whether to fetch data on page load.
    * @return boolean indicating to fetchData on page load
    */
   public boolean getFetchDataOnPageLoad () {
      return _fetchDataOnPageLoad;
   }
   
   /**
    * Sets the data change listener to be notified
    * of changes in the data for this data source.
    * 
    */
   
   public void setDataChangeListener (DataChangeListener dataChangeListener) {
   	_dataChangeListener = dataChangeListener;
   }
   
   /**
    * 
    * Gets the data change listener to be notified
    * of data change for this data source.
    *
    * @return DataChangeListener the listner of data changes.
    */
   public DataChangeListener getDataChangeListener () {
   	return _dataChangeListener;
   }

	

}
