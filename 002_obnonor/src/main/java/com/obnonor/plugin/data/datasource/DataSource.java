package com.obnonor.plugin.data.datasource;

import com.obnonor.client.ClientSession;
import com.obnonor.plugin.data.InitializationException;
import com.obnonor.plugin.data.controller.BindingType;
import com.obnonor.plugin.data.controller.Context;
import com.obnonor.xml.Element;

/**
 * A source of data for the bindings and iterators of the UI. A query selects data from the
 * source (or, with a context, from the data of that context); the answer goes to the listener,
 * at once or when the source has its data. Listeners whose binding type is not one time are
 * answered again each time the source refreshes, until they are removed.
 *
 * @see AbstractDataSource
 */
public interface DataSource
{
	/**
	 * Initializes the DataSource with the given id, client session and DataSource Element.
	 */
	public void initialize(String id, ClientSession session, Element dataSourceElement) throws InitializationException;

	public String getId();

	/**
	 * Whether the data source can answer listeners of that binding type.
	 */
	public boolean isSupported(BindingType bindingType);

	public void getData(String query, DataRetrievalListener listener) throws DataAccessException, MalformedQueryException, UnsupportedBindingTypeException;

	public void getData(String query, DataRetrievalListener listener, Context context) throws DataAccessException, MalformedQueryException, UnsupportedBindingTypeException;

	public void getDataSet(String query, DataSetRetrievalListener listener) throws DataAccessException, MalformedQueryException, UnsupportedBindingTypeException;

	public void getDataSet(String query, DataSetRetrievalListener listener, Context context) throws DataAccessException, MalformedQueryException, UnsupportedBindingTypeException;

	public void removeListener(RetrievalListener listener);

	public void removeListener(String query, RetrievalListener listener);

	public void removeListener(String query, RetrievalListener listener, Context context);
}
