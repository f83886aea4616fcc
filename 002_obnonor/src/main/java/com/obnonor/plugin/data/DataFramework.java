/*
 * Provides the per-session data service, kept as a single instance in the session's system
 * container. getDataService creates that instance on first use. It builds four containers and
 * registers the data-source, formatter and binding ones on the session. It also maps the "*" and
 * "bind" function shortcuts to this service. The container getters prefer whatever the session
 * returns under each name and fall back to the instance's own containers. bind(String) and every
 * relativeBind overload use _bindingResolver, so setBindingResolver must run before them;
 * DataPlugin.pluginLoaded does this right after fetching the service.
 */
package com.obnonor.plugin.data;

import com.obnonor.client.ClientEvent;
import com.obnonor.client.ClientSession;
import com.obnonor.client.mco.AbstractMco;
import com.obnonor.client.mco.Container;
import com.obnonor.client.mco.McoArgumentParser;
import com.obnonor.client.resolver.ResolutionInfo;
import com.obnonor.plugin.data.controller.Binding;
import com.obnonor.plugin.data.controller.BindingContainer;
import com.obnonor.plugin.data.controller.BindingContainerImpl;
import com.obnonor.plugin.data.controller.BindingImpl;
import com.obnonor.plugin.data.controller.BindingResolver;
import com.obnonor.plugin.data.controller.BindingType;
import com.obnonor.plugin.data.controller.DataControllerException;
import com.obnonor.plugin.data.controller.IteratorContainer;
import com.obnonor.plugin.data.controller.IteratorContainerImpl;
import com.obnonor.plugin.data.datasource.DataAccessException;
import com.obnonor.plugin.data.datasource.DataSource;
import com.obnonor.plugin.data.datasource.DataSourceContainer;
import com.obnonor.plugin.data.datasource.DataSourceContainerImpl;
import com.obnonor.plugin.data.datasource.MalformedQueryException;
import com.obnonor.plugin.data.datasource.UnsupportedBindingTypeException;
import com.obnonor.plugin.data.formatter.Formatter;
import com.obnonor.plugin.data.formatter.FormatterContainer;
import com.obnonor.plugin.data.formatter.FormatterContainerImpl;
import com.obnonor.util.EscapeSyntaxException;

public class DataFramework extends AbstractMco implements DataService {
  /**
   * Key of the shared instance in the system container, and the prefix of the shortcut targets, so
   * "bind" maps to "DataService.bind".
   */
  private static final String MCO_ID = "DataService";

  private ClientSession _session;
  /**
   * Own containers, returned by the getters only when the session has no container under the same
   * name; unload destroys these four.
   */
  private BindingContainerImpl _bindingContainer;
  private FormatterContainerImpl _formatterContainer;
  private DataSourceContainerImpl _dataSourceContainer;
  /**
   * Null until setBindingResolver is called; the string-based and relative bind methods
   * dereference it.
   */
  private BindingResolver _bindingResolver;
  private IteratorContainerImpl _iteratorContainer;

  private DataFramework() {
  }

  /**
   * Registers three of the four new containers on the session under "dataSource", "formatter" and
   * "binding"; the iterator container is held only in its field.
   */
  private DataFramework(ClientSession sess) {
    _session = sess;

    _bindingContainer    = new BindingContainerImpl(sess);
    _formatterContainer  = new FormatterContainerImpl(sess);
    _dataSourceContainer = new DataSourceContainerImpl(sess);
    _iteratorContainer   = new IteratorContainerImpl(sess);

    _session.addContainer("dataSource", _dataSourceContainer);
    _session.addContainer("formatter",  _formatterContainer);
    _session.addContainer("binding",    _bindingContainer);
  }

  /**
   * Returns the instance already stored under MCO_ID, otherwise creates and stores one. On that
   * first call a McoArgumentParser must already be in the system container, because its result is
   * used without a null check.
   */
  public static DataService getDataService(ClientSession sess) {
    DataFramework dataService = (DataFramework) sess
                                                .getSystemContainer()
                                                .get(MCO_ID);
    if (dataService == null) {
      dataService = new DataFramework(sess);
      // Stored before the shortcuts are added, so any later call finds this instance instead of
      // building another set of containers.
      sess.getSystemContainer().put(MCO_ID, dataService);
      McoArgumentParser mcoParser =
        (McoArgumentParser) sess
                            .getSystemContainer()
                            .get("McoArgumentParser"); 
      // An expression using the "*" function is routed to relativeBind, and "bind" to bind.
      mcoParser.addFunctionShortcut("*", MCO_ID + ".relativeBind");
      mcoParser.addFunctionShortcut("bind", MCO_ID + ".bind");
    }

    return dataService;
  }

  public BindingResolver getBindingResolver() {
    return _bindingResolver;
  }

  public void setBindingResolver(BindingResolver b) {
    _bindingResolver = b;
  }

  public BindingContainer getBindingContainer() {
    // Check context container first, then
    // system container.
    BindingContainer bindingContainer =
    (BindingContainer)_session.getContainer("binding");

    // The field is used only when the session lookup returns null.
    if (bindingContainer!=null)
      return bindingContainer;
    else
      return _bindingContainer;
  }

  public FormatterContainer getFormatterContainer() {
    // Check context container first, then
    // system container.
    FormatterContainer formatterContainer =
    (FormatterContainer)_session.getContainer("formatter");

    if (formatterContainer!=null)
      return formatterContainer;
    else
      return _formatterContainer;
  }

  public DataSourceContainer getDataSourceContainer() {
    // Check context container first, then
    // system container.
    DataSourceContainer dataSourceContainer =
      (DataSourceContainer)_session.getContainer("dataSource");

    if (dataSourceContainer!=null)
      return dataSourceContainer;
    else
      return _dataSourceContainer;
  }

  /**
   * Looks under the name "iterator", which the constructor does not register on the session.
   */
  public IteratorContainer getIteratorContainer() {
    // Check context container first, then
    // system container.
    IteratorContainer iteratorContainer =
      (IteratorContainer)_session.getContainer("iterator");

    if (iteratorContainer!=null)
      return iteratorContainer;
    else
      return _iteratorContainer;
  }

  /**
   * The binding is resolved according to the "resolverInfo" attribute of the session's current
   * client event. The current event must be a ClientEvent, since it is cast without a check.
   */
  public Object bind(Binding bindingInterface)
    throws DataAccessException,
           MalformedQueryException,
           UnsupportedBindingTypeException {
    BindingImpl binding = (BindingImpl)bindingInterface;

    Object currentElement = _session.getEventHandler().getClientEvent();

    // Resolution details of the current event, if any.
    ResolutionInfo info = (ResolutionInfo)
                          (((ClientEvent)currentElement).getAttribute("resolverInfo"));

    // With no resolution info the binding resolves on its own, without a target node.
    if (info==null)
      return binding.resolve();

    // Resolution type 1: the binding resolves into an attribute
    if (info.getResolutionType() == ResolutionInfo.ATTRIBUTE)
      return binding.resolve(info.getSourceElement(), info.getAttributeName());

    // Any resolution type other than ATTRIBUTE takes this path and resolves into a text node at
    // the given index of the source element.
    return binding.resolve(info.getSourceElement(), info.getTextNode(), info.getNodeIndex());
  }

  public Object bind(String bindString)
    throws DataAccessException,
           MalformedQueryException,
           UnsupportedBindingTypeException,
           EscapeSyntaxException,
           DataControllerException {
    // Parses the string into a binding through the resolver, then follows the same event-driven
    // path as bind(Binding).
    BindingImpl binding = _bindingResolver.createBindingFromParameterString(bindString);

    return bind(binding);
  }

  /**
   * The type string must match exactly and is case-sensitive. For example, "ONE_WAY" gives
   * ONE_WAY, while "one_way" or null throws DataControllerException with "badBindingType".
   */
  public Object relativeBind(String bindString, String select, String bindingType)
    throws DataAccessException,
           MalformedQueryException,
           UnsupportedBindingTypeException,
           DataControllerException {
    BindingType bindType = null;
    if ("ONE_TIME".equals(bindingType))
        bindType = BindingType.ONE_TIME;
    else if ("ONE_WAY".equals(bindingType))
      bindType = BindingType.ONE_WAY;
    else
      throw new DataControllerException("badBindingType", bindingType);

    // The binding is built on the resolver's current context stack, so select is evaluated
    // relative to that context.
    BindingImpl binding = new BindingImpl(_bindingResolver.getContextStack(), select,
                                          bindString, _session, bindType, null);
    return bind(binding);
  }

  /**
   * Same as the three-argument form with the type fixed to ONE_TIME.
   */
  public Object relativeBind(String bindString, String select)
    throws DataAccessException,
           MalformedQueryException,
           UnsupportedBindingTypeException,
           DataControllerException {
    BindingImpl binding = new BindingImpl(_bindingResolver.getContextStack(), select,
                                          bindString, _session,
                                          BindingType.ONE_TIME, null);
    return bind(binding);
  }

  public Object relativeBind(String select)
    throws DataAccessException,
           MalformedQueryException,
           UnsupportedBindingTypeException,
           DataControllerException {
    // Passes a null bind string, so only the select expression drives the binding.
    return relativeBind(null, select);
  }

  /**
   * Destroys only the containers this instance created, then lets the base class finish unloading.
   */
  public void unload() {
    ((Container) _bindingContainer).destroy();
    ((Container) _formatterContainer).destroy();
    ((Container) _dataSourceContainer).destroy();
    ((Container) _iteratorContainer).destroy();

    super.unload();
  }

  /**
   * getFormatter method
   *
   * @param  formatterId The formatter ID of the Formatter to be retrieved.
   */
  public Formatter getFormatter(String formatterId) {
    Formatter formatter = null;
    String objectName = formatObjectName(formatterId, "formatter");

    // Attempt to search the system/context containers for the object first.
    Object formatterObj = _session.findObject(objectName);

    // If found, return the object found.
    if (formatterObj instanceof Formatter)
      formatter = (Formatter)formatterObj;
    else
      formatter = getFormatterContainer().getFormatter(formatterId);

    // A session object that is not a Formatter, or no object at all, makes the lookup fall back to
    // the formatter container with the unqualified id. The result is null if neither finds a
    // match.
    return formatter;
  }

  /**
   * getDataSource method
   *
   * @param  dataSourceId The data source ID of the DataSource to be retrieved.
   */
  public DataSource getDataSource(String dataSourceId) {
    DataSource dataSource = null;
    // Same two-step lookup as getFormatter, qualified with "dataSource"; for example, "orders"
    // becomes "dataSource:orders".
    String objectName = formatObjectName(dataSourceId, "dataSource");

    // Attempt to search the system/context containers for the object first.
    Object dataSourceObj = _session.findObject(objectName);

    // If found, return the object found.
    if (dataSourceObj instanceof DataSource)
      dataSource = (DataSource)dataSourceObj;
    else
      dataSource = getDataSourceContainer().getDataSource(dataSourceId);

    return dataSource;
  }

  /**
   * formatObjectName method
   *
   * Format the name of an object reference before passing it to the
   * client container findObject method.
   *
   * @param  name Name of the object to search for.
   * @param  container Name of the container to start searching in.
   */
  protected String formatObjectName(String name, String container) {
    String objectName = name;

    // If object ID is not in the format of "container:id", pre-pend
    // the object ID with the container to search in first.
    int index = objectName.indexOf(":");
    if (index==-1)
      objectName = container + ":" + objectName;

    return objectName;
  }

}
