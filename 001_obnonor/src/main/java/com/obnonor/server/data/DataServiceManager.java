package com.obnonor.server.data;

import com.obnonor.server.services.Service;

import java.util.List;

/**
 * The service that runs data requests against the data services configured in
 * /WEB-INF/dataservice/obnonor-data.xml.
 */
public interface DataServiceManager extends Service {
	/**
	 * Get the pre-processors that run before every data request.
	 * 
	 * @return list of DataRequestPreProcessor, or null if none is configured
	 */
	public List getGlobalPreProcessors();

	/**
	 * Get the post-processors that run after every data request.
	 * 
	 * @return list of DataRequestPostProcessor, or null if none is configured
	 */
	public List getGlobalPostProcessors();

	/**
	 * Get the data service configured under the given id.
	 * 
	 * @param id
	 *            data service id
	 * @return the DataService, or null if none has this id
	 */
	public DataService getDataService(String id);
}
