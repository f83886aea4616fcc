package com.obnonor.plugin.data.bridge;

import com.obnonor.plugin.data.DataService;
import com.obnonor.plugin.data.InitializationException;
import com.obnonor.plugin.data.datasource.DataSource;

/**
 * This is the Bridge or Adaptor between a {@link DataSource} and its tag. The subclass creates the
 * data source; this class initializes it with the element of the tag and registers it with the
 * data source container under its id.
 */
public abstract class DataSourceBridge extends DataFrameworkBridge
{
	private DataSource _dataSource = null;

	/**
	 * Gets the data source associated with the tag.
	 * @return the data source instance constructed during initialization.
	 */
	public DataSource getDataSource()
	{
		return _dataSource;
	}

	/**
	 * Creates the data source with <code>createDataSource</code> and, when there is one, calls
	 * <code>initializeDataSource</code>. A failed initialization goes to the session handler.
	 */
	public void init()
	{
		super.init();

		_dataSource = createDataSource();
		if (_dataSource != null)
		{
			try
			{
				initializeDataSource();
			}
			catch(InitializationException e)
			{
				getSession().handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, e);
			}
		}
	}

	/**
	 * Returns a new data source for the tag, or null when none could be made (the subclass has
	 * reported why).
	 */
	protected abstract DataSource createDataSource();

	/**
	 * Initializes the data source with the element of this tag and registers it
	 * with the data source container under its id. The child class can override this
	 * method and read more information.
	 */
	protected void initializeDataSource() throws InitializationException
	{
		String id = getElement().getAttribute("id");

		_dataSource.initialize(id, getSession(), getElement());

		getDataSourceContainer().addDataSource(id, _dataSource);
	}
}
