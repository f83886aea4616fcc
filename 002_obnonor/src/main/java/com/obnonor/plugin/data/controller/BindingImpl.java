package com.obnonor.plugin.data.controller;

import com.obnonor.client.ClientSession;
import com.obnonor.client.UiUpdateQueue;
import com.obnonor.client.tags.PluginDocumentHandler;
import com.obnonor.plugin.data.DataException;
import com.obnonor.plugin.data.DataService;
import com.obnonor.plugin.data.DataServiceFactory;
import com.obnonor.plugin.data.datasource.DataAccessException;
import com.obnonor.plugin.data.datasource.DataRetrievalListener;
import com.obnonor.plugin.data.datasource.DataSource;
import com.obnonor.plugin.data.datasource.MalformedQueryException;
import com.obnonor.plugin.data.datasource.UnsupportedBindingTypeException;
import com.obnonor.plugin.data.formatter.FormatException;
import com.obnonor.plugin.data.formatter.Formatter;
import com.obnonor.session.NxSession;
import com.obnonor.util.TypeConversionException;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * <p>The concrete implementation of a Binding. Used to resolve a value for an attribute from a data source. 
 * Created <code>{@link IterationProcessor}</code> component whenever
 * it encounters a bindable attribute. Processed by the <code>{@link Location}</code> component object that is also 
 * created by the <code>{@link IterationProcessor}</code> to specify where the resolved data should be applied.</p>
 *
 * @see DataSource
 * @see IterationProcessor
 * @see Location
 */
public class BindingImpl implements Binding, DataRetrievalListener, LocationListener {
	private String _select;
	private DataSource _source;
	private ContextFrame _context;
	private Vector _targets = new Vector();
	private Formatter _formatter = null;
	private ClientSession _session;
	/**
	 * Replaced by the constructor argument, so this initial value does not survive construction.
	 */
	private BindingType _bindingType = BindingType.ONE_TIME;
	private String _defaultValue = ""; // the default value
	/**
	 * Starts as the same reference as _defaultValue. resolve() compares the two with == to tell
	 * whether data arrived during the request.
	 */
	private String _currentValue = null; // the current value of the binding
	
	/**
	 * Constructor. Creates a new <code>BindingImpl</code> that will be used to fill in data
	 * for an attribute in an IterationStep. 
	 * 
	 * @param source DataSource.
	 * @param select A XPath like select statement. Taken from an attribute value with the
	 * syntactical form of "${select}".
	 * @param session The ClientSession this binding belongs to.
	 * @param bindingType The BindingType of this binding {code}ONE_TIME{conde} (default)
	 * if the binding should be resolved once, {code}ONE_WAY{code} if the binding is tied
	 * to the target via a <code>{@link Location}</code> object. 
	 * @param defaultValue The default value this attribute will have if data isn't resolved.
	 * 
	 * @see Location
	 * @see BindingType
	 * @see DataSource 	
	 */
	public BindingImpl(DataSource source, String select, ClientSession session, 
					   BindingType bindingType, String defaultValue) {
		_source = source;
		_select = select;
		_session = session;
		_bindingType = bindingType;
		if (defaultValue != null) {
			// A null default keeps the empty-string default, so _currentValue is never null after
			// construction.
			_defaultValue = defaultValue;
		}
		_currentValue = _defaultValue;
	}
	
	/**
	 * Constructor. Creates a new <code>BindingImpl</code> that will be used to fill in data
	 * for an attribute in an iteration step. This version of the method is called by
	 * the <code>{@link BindingResolver BindingResolver}.createBindingFromParameterString}<code/> method.
	 * 
	 * @param contextStack The ContextStack to use at the time of resolution for this
	 * binding.
	 * @param select A XPath like select statement. Taken from an attribute value with the
	 * syntactical form of "${select}".
	 * @param name The name of a DataSource or of a Context in the context stack to which this binding
	 * should be bound. This value is an optional parameter. If not specified, this binding
	 * will resolve its data against the top of the context stack.
	 * @param session The ClientSession this binding belongs to.
	 * @param bindingType The BindingType of this binding {code}ONE_TIME{conde} (default)
	 * if the binding should be resolved once, {code}ONE_WAY{code} if the binding is tied
	 * to the target via a <code>{@link Location}</code> object. 
	 * @param defaultValue The default value this attribute will have if data isn't resolved.
	 *
	 * @throws <code>DataControllerException</code> if there is a problem with the creation of 
	 * this <code>Binding</code>
	 * 
	 * @see ContextStack
	 * @see BindingResolver
	 */
	public BindingImpl(ContextStack contextStack, String select, String name, 
					   ClientSession session, BindingType bindingType, 
					   String defaultValue) throws DataControllerException {

		_select = select;
		_session = session;
		_bindingType = bindingType;

		// Did we provide a name? If so then resolve it.
		if (name != null && name.length()>0) {
			// Provided a name. Look it up as a data source in the data service.
			_source = DataServiceFactory.getDataService(session).getDataSource(name);
			// If we couldn't find a data source with that name, then we should see if its
			// from a specific context.
			if (_source == null) {
				_context = contextStack.getContext(name);
				if (_context == null) {
					// Neither a data source nor a context has this name, so the binding cannot be
					// built.
					throw new DataControllerException(DataControllerException.QUICK_BINDING_NAMED_CONTEXT_NOT_FOUND, name);
				} else {
					_source = _context.getDataSource();
				}
			}
		} else {
			// No name provided. Get the data source from the current context.
			_context = contextStack.getCurrentContext();
			if (_context == null) {
				// Without a name, the binding resolves against the top of the stack and fails when
				// the stack is empty.
				throw new DataControllerException(DataControllerException.RELATIVE_BINDING_WITHOUT_PARENT, select); 
			} else {
				_source = _context.getDataSource();
			}
		}

		if (defaultValue != null) {
			_defaultValue = defaultValue;
		}

		_currentValue = _defaultValue; 
	}


	/**
	 * Return the session this binding belongs to.
	 * @return The ClientSession this binding belongs to
	 */
	public ClientSession getSession() {
		return _session;
	}
	
	/**
	 * Set the binding type of this binding. The type is used to control how this binding
	 * reacts to changes in the data that this binding represents.
	 *  
	 * @param type One of {@link BindingType#ONE_TIME} or {@link BindingType#ONE_WAY}
	 */
	public void setBindingType(BindingType type) {
		_bindingType = type;
	}

	/**
	 * Resolves this binding for an attribute of the given element.
	 */
	public String resolve(Element e, String attributeName) throws DataAccessException, MalformedQueryException, UnsupportedBindingTypeException {
		if (_bindingType == BindingType.ONE_TIME) {
			// Resetting to the default reference lets the == test below detect whether a
			// synchronous dataRetrieved callback stored a new value.
			_currentValue = _defaultValue; // resolve with the default value
		}
		requestData();
		// add ourselves as a target, if we should.
		if (_bindingType != BindingType.ONE_TIME  || (_bindingType == BindingType.ONE_TIME && _currentValue == _defaultValue)) {
			// ONE_WAY always registers the target so later updates reach it. ONE_TIME registers
			// only when no value arrived yet, so a late asynchronous result can still be applied
			// once.
			addBindTarget(new AttributeValueLocation(e, attributeName));
		}
		return _currentValue;
	}

	/**
	 * Resolves this binding for a text child of the given element. An index of -1
	 * looks up the index of the given value among the element's children.
	 */
	public String resolve(Element e, String value, int index) throws DataAccessException, MalformedQueryException, UnsupportedBindingTypeException {
		boolean calledInParseInitialChildren = false;
		if (index == -1) {
			// An index of -1 means the position is found from the value itself, and the
			// TextNodeLocation is told so through the flag.
			index = e.indexOfChild(value);
			calledInParseInitialChildren = true;
		}

		if (_bindingType == BindingType.ONE_TIME) {
			_currentValue = _defaultValue; // resolve with the default value
		}

		requestData();
		// add ourselves as a target, if we should.
		if (_bindingType != BindingType.ONE_TIME || (_bindingType == BindingType.ONE_TIME && _currentValue == _defaultValue)) {
			addBindTarget(new TextNodeLocation(e, index, calledInParseInitialChildren));
		}
		return _currentValue;
	}
	
	/**
	 * Requests the data for this binding and returns the current value.
	 */
	public String resolve() throws DataAccessException, MalformedQueryException, UnsupportedBindingTypeException {
		// This does not reset to the default. For a ONE_WAY binding that already has targets, no
		// request is made and the cached value is returned.
		requestData();
		return _currentValue;
	}

	/**
	 * <p>Applies the current value of this binding to its targets
	 * in the document.</p>
	 * 
	 * <p>This should always be called on the UI Update Queue so that
	 * it updates the document/applies the resolved binding value to the DOM
	 * in a manner that is synchronized with other document updates.</p>
	 */
	public void setData() {
		// Holding the DOM synchronization object keeps all targets from seeing a partial update.
		// The value is escaped once and the same string is applied to every target.
		synchronized(((NxSession)_session).getDocumentRegistry().getUiDocument().getDomSynchronizationObject()) {
			String escapedCurValue = ((PluginDocumentHandler)_session.getUiContentHandler()).getResolverRegistry().escapeString(_currentValue);
			// From the last target down: invalidating a one time target removes it from _targets.
			for (int i=_targets.size()-1; i>=0; i--) {
				TargetLocation target = (TargetLocation)_targets.elementAt(i);
				target.setData(escapedCurValue, _session);

				if (_bindingType == BindingType.ONE_TIME) {
					// One time bindings only get resolved on the initial resolution
					// of the iteration step. Because of this, we need to remove all
					// the targets at this point so that an update of the result set
					// doesn't cause the targets to get updated.
					((XmlLocation)target).invalidate();
				}
			}
		}
	}
	
	/**
	 * <p>Sets the formatter used to format retrieved data.</p>
	 */
	public void setFormatter(Formatter f) {
		_formatter = f;
	}
	
	private Object formatObject(Object data) throws FormatException {
		// Use our formatter if we have it
		if (_formatter != null) {
			// Without a formatter, the data passes through unchanged.
			data =  _formatter.format(data);
		}
		return data;
	}
	
	void addBindTarget(Location target) {
		_targets.addElement(target);
		// Registering as listener lets an invalidated location remove itself from _targets.
		target.setLocationListener(this);
	}
	
	void removeBindTarget(Location target) {
		_targets.removeElement(target);

		if (_bindingType != BindingType.ONE_TIME) {
			// Only non-ONE_TIME bindings stop listening to the source, and only once the last
			// target is gone.
			if (_targets.size() == 0) {
				_source.removeListener(this);
			}
		}
	}
	
	// Location Listener method. Invalidates a target
	public void locationInvalidated(Location location) {
		// the target no longer exists, so remove it from our targets
		removeBindTarget(location);
	}
	
	// Data Retrieval Listener Method. Registers that data has been retrieved
	public void dataRetrieved(String query, Object data, Context c) {
		// This callback may come asynchronously from a call to the underlying datasource.
		_currentValue = _defaultValue;
		// Null data, a null formatter result and a null conversion all leave the default. On a
		// formatting or conversion failure, code 119 is reported, the default is kept and setData
		// still runs.
		if (data != null) {
			try {
				Object formattedObj = formatObject(data);
			
				if (formattedObj != null) {	
					_currentValue = getSession().getTypeConversionService().convertToString(formattedObj); 
					if (_currentValue == null) {
						_currentValue = _defaultValue;
					}
				} else {
					_currentValue = _defaultValue;				
				}
			} catch (DataException dataException) {
				_session.handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, dataException);
			} catch (TypeConversionException tce) {
				_session.handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, tce);
			}
		}
		// Schedule this to run on the ui update queue,
		// because we might not be on the ui update queue
		// if we got results asynch
		setDataOnUiUpdateThread();
	}

	/**
	 * Returns the BindingType for this binding
	 * 
	 * @return The BindingType specified for this binding. If not specified it is {conde}BindingType.ONE_TIME{code}.
	 */
	public BindingType getBindingType() {
		return _bindingType;
	}

	private void requestData() throws UnsupportedBindingTypeException, MalformedQueryException, DataAccessException {
		// Only request when no targets are registered yet or the binding is one time.
		if (_targets.size() == 0 || _bindingType == BindingType.ONE_TIME) {
			_source.getData(_select, this, _context);
		}
	}

	private void setDataOnUiUpdateThread() {
		try {
			UiUpdateQueue updateQueue = getSession().getUiUpdateQueue();
			if (updateQueue.isUiUpdateThread()) {
				setData();
			} else {
				// setData is found by reflection and queued. Any failure here is only reported to
				// the session and the targets are not updated.
				updateQueue.invokeLater(this, getClass().getMethod("setData",null), null);
			}
		} catch (Exception e) {
			_session.handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, new DataControllerException(DataControllerException.BINDING_SET_SCHEDULE_EXCEPTION, e));
			// We don't do anything other than convert the exception and record that
			// we got it.
		}
	}
}
