package com.obnonor.referenceframework.core.data.listener;

import com.obnonor.client.mco.AbstractMco;
import com.obnonor.plugin.data.datasource.AbstractDataSource;
import com.obnonor.plugin.data.datasource.DocumentDataSource;
import com.obnonor.plugin.data.datasource.ObjectDataSource;
import com.obnonor.xml.Document;

/**
 * A DataChangeListener used to set the source object of an ObjectDataSource to the processed data.
 * Note: There is no support for error handling.
 *
 */
public class ObjectDataSourceDataChangeListener extends AbstractMco implements DataChangeListener {   
	/**
	 * Type of source object.
	 */
    public static final int OBJECT_DATASOURCE   = 1;
    
    /**
	 * Type of source object.
	 */
    public static final int DOCUMENT_DATASOURCE = 2;
    
    /**
     * Type of update used.
     */
    public static final int NOT_SET = 0;
    
    /**
     * Sets the source of an ObjectDataSource to the processed data object.
     */
    public static final int SET_SOURCE = 1;
    
    /**
     * Sets the document of a DocumentDataSource to the processed data object.
     */
    public static final int SET_DOCUMENT = 2;
    
    /**
     * The data source is refreshed whenever a data object is processed.
     */
    public static final int REFRESH_SOURCE = 3;

    /**
     * Selects the branch taken by processData. NOT_SET (0), or any value not matched by a case,
     * makes processData do nothing and return false.
     */
    private int  _updateType       = NOT_SET;
    private AbstractDataSource  _dataSource       = null;
    private Object  _refreshSourceObject = null;
    private Object  _lastDataObject = null;
   
   /**
    * Constructor.
    * Instead, initialize must be called.
    */
   public ObjectDataSourceDataChangeListener() {
       super();
   }
   
   /**
    * Constructor.
    */
   public ObjectDataSourceDataChangeListener(int updateType, AbstractDataSource source) {
	  super();
      initialize(updateType, source);
   }
   
   /**
    * Initializes with data needed. (Only needs to be called on the null constructor.)
    */
   public void initialize(int updateType, AbstractDataSource dataSource) {
	   _updateType = updateType;
	   _dataSource = dataSource;
   }
   
   /**
    * Object installed as the source in REFRESH_SOURCE mode when the data source has no source yet.
    */
   public void setRefreshSourceObect(Object sourceObject) {
	   _refreshSourceObject = sourceObject;
   }
   
   /**
    * Only the REFRESH_SOURCE branch sets this; in the other modes it stays null.
    */
   public Object getLastDataObject() {
       return _lastDataObject;
   }
   
   /* (non-Javadoc)
    * @see com.obnonor.referenceframework.core.data.listener.DataChangeListener#processData(java.lang.String, java.lang.Object)
    */
   public boolean processData(String requestId, Object dataObject) {
      boolean dataChanged = false;
      
      // Cases are keyed by OBJECT_DATASOURCE and DOCUMENT_DATASOURCE. These share the values 1 and
      // 2 with SET_SOURCE and SET_DOCUMENT, so either name selects the same branch.
      switch (_updateType) {
      
         case OBJECT_DATASOURCE:
        	if (_dataSource != null && _dataSource instanceof ObjectDataSource) {
        		Object currentSourceObject = ((ObjectDataSource)_dataSource).getSource();
        		if (currentSourceObject != null) {
        			dataChanged = dataObject != null && !currentSourceObject.equals(dataObject);  // setSource refuses null
        		}
        		else {
        			dataChanged = dataObject != null;
        		}
        		if (dataChanged) {
        			((ObjectDataSource)_dataSource).setSource(dataObject);
        		}
        	}
        	break;
        	
         case DOCUMENT_DATASOURCE:
        	 // Only null or a Document is accepted. Any other type returns false without touching
        	 // the data source.
        	 if (dataObject == null || dataObject instanceof Document) {  // do not clear the document if a null object is returned
        		 
        		if (_dataSource != null && _dataSource instanceof DocumentDataSource) {
        		    Document source = ((DocumentDataSource)_dataSource).getDocument();
        			if (source != null) {
        				dataChanged = dataObject != null && !source.equals(dataObject);
        			}
        			else {
        				dataChanged = dataObject != null;  // don't set if both are null
        			}
        			if (dataChanged) {
        				((DocumentDataSource)_dataSource).setSource((Document)dataObject);
        			}
        		}
        	}
        	else {
        		return false;  // not handled
        	}
        	break;

         // Whenever a data source is set, this mode reports a change and records the object for
         // getLastDataObject.
         case REFRESH_SOURCE:
        	 if (_dataSource != null) {
        		 // We want to dump the dom and just fire the update event.
        		 dataChanged = true;
        		 if (dataChanged) {
        			 _lastDataObject = dataObject;
        			 // A data source with no source is given one instead of being refreshed. It
        			 // gets the refresh source object if one is set, otherwise this listener, and
        			 // only for an ObjectDataSource. For a DocumentDataSource the refresh object
        			 // must be a Document, or the cast throws ClassCastException.
        			 if (_dataSource.getSource() == null) {
        				 if (_refreshSourceObject != null) {
        					 if (_dataSource instanceof ObjectDataSource) {
        						 ((ObjectDataSource)_dataSource).setSource(_refreshSourceObject);
        					 }
        					 else if (_dataSource instanceof DocumentDataSource) {
        						 ((DocumentDataSource)_dataSource).setSource((Document)_refreshSourceObject);
        					 }        					 
        				 }
        				 else {
        					 if (_dataSource instanceof ObjectDataSource) {
        						 ((ObjectDataSource)_dataSource).setSource(this);
        					 }
        				 }
        			 }
        			 else {
                    	// Refresh failures are printed and swallowed, so processData still returns
                    	// true.
                    	try {
                    		_dataSource.refresh();
                    	}
                    	catch (Exception e) {
           			        e.printStackTrace();
                    	}
        			 }
             	}
        	}
        	break;
         
          default:
        	 break;
      }
      return dataChanged;
   }

   /* (non-Javadoc)
    * @see com.obnonor.referenceframework.core.data.listener.DataChangeListener#processError(java.lang.String, java.lang.Throwable)
    */
   public boolean processError(String requestId, Throwable throwable) {
	   // Errors are not processed, so this always returns false.
	   return false;   
   }
}
