package com.obnonor.plugin.data.controller;

import com.obnonor.client.ClientSession;
import com.obnonor.plugin.data.DataFramework;
import com.obnonor.plugin.data.DataService;
import com.obnonor.plugin.data.formatter.Formatter;
import com.obnonor.util.EscapeSyntaxException;
import com.obnonor.util.EscapeSyntaxParser;

/**
 * <p>The BindingResolver turns a parameter string such as "select=name;type=oneWay" into a
 * Binding, which is used by the framework to retrieve, format and update the results of
 * a binding.</p>
 * 
 * <p>The recognized parameters are "select", "type", "formatter", "dataSource" and
 * "defaultValue". Parameters are separated by ';', names and values by '=', and '\' escapes
 * a following '\' or ';'.</p>
 * 
 * @see IterationProcessor
 * @see Location
 */
public class BindingResolver {
	/*  Escape character used to escape characters in order to interpret the
		escaped character as a literal. */
	private static final char ESCAPE_CHAR = '\\';

	/*  Delimiter character used to separate the attributes inside of 
		a parameter string. */
	private static final char DELIMITER_CHAR = ';';

	/*  Character used to separate an attributes name/value pair in a parameter
		string. */
	private static final char EQUALS_CHAR = '=';

	/*  The characters that are escapable by the BindingResolver */
	private static final char[] ESCAPABLE_CHARACTERS = new char[] {ESCAPE_CHAR, DELIMITER_CHAR};

	private ClientSession _session = null;
	/**
	 * Replaced through setContextStack when bindings must resolve against the stack of the current
	 * iteration.
	 */
	private ContextStack _contextStack = new ContextStack(); // The context stack for check binding/data control refs
	
	/**
	 * Constructs a new binding resolver.
	 * 
	 * @param s The <code>ClientSession</code> instance.
	 */
	public BindingResolver(ClientSession s) {
		_session = s;
	}
	
	/**
	 * Retrieve the <code>{@link ContextStack ContextStack}</code> instance used by this binding
	 * resolver to resolve bindings back to data controls.
	 * 
	 * @return the <code>{@link ContextStack ContextStack}</code> instance used by this binding
	 * resolver to resolve bindings back to data controls.
	 */
	public ContextStack getContextStack() {
		return _contextStack;
	}

	/**
	 * Sets the <code>{@link ContextStack ContextStack}</code> instance used by this binding
	 * resolver to resolve bindings back to data controls.
	 * 
	 * @param contextStack the <code>{@link ContextStack ContextStack}</code> instance used by this binding
	 * resolver to resolve bindings back to data controls.
	 */
	public void setContextStack(ContextStack contextStack) {
		_contextStack = contextStack;
	}

	/**
	 * Creates a Binding from a parameter string (which was usually taken from an attribute "${<i>select string</i>}"
	 * block
	 * 
	 * @param value The parameter string.
	 * 
	 * @throws EscapeSyntaxException If there is a problem with the parameter string
	 * @throws DataControllerException If there is a problem creating the binding.
	 */
	public BindingImpl createBindingFromParameterString(String value) throws EscapeSyntaxException, DataControllerException {
		DataService dataService = DataFramework.getDataService(_session);
		Formatter formatter	        = null;
		BindingType bindType		= BindingType.ONE_TIME;
		String select		        = null;

		boolean done = false;
		int index = 0;
		StringBuffer curToken = null;
		String parameterName = null;
		String parameterValue	= null;
		String dataSource = null;
		String defaultValue = null;

		char curChar;
		
		// The parser treats '\' followed by '\' or ';' as an escape. For example "select=a\;b"
		// gives select "a;b".
		EscapeSyntaxParser parser = new EscapeSyntaxParser(ESCAPABLE_CHARACTERS, ESCAPABLE_CHARACTERS);

		// Parse the parameter attribute definition for its attribute name and
		// value pairs.
		while (!done) {
			boolean wasEscapedChar = false;
			if (index == value.length()) {
				done = true;
				// Reaching the end acts like a trailing ';' so the last pair is handled. An empty
				// string yields a binding with every setting left at its default.
				curChar = DELIMITER_CHAR;  // Simulate a name/value pair delimiter
			} else {

				curChar = parser.getResolvedCharacter(value, index);
				
				if (curToken == null) {
					curToken = new StringBuffer();
				}
				// '\0' means no escape at this index, so one character is consumed. Otherwise the
				// two-character escape is consumed and the resolved character is appended
				// literally, never acting as ';' or '='.
				if (curChar == '\0') {
					curChar = value.charAt(index);
					index++;
				} else {
					index += 2;
					wasEscapedChar = true;
				}
			}
			if (!wasEscapedChar) {
				if (curChar == DELIMITER_CHAR) {

					// if we're resolving to names at this point without a value....
					if (parameterName == null) {
						if (curToken != null) {
							// A token without '=' becomes a name with a null value. For example
							// "select" alone leaves select null.
							parameterName = (curToken.toString()).trim();
						}
					}
					else if (curToken != null) {
						parameterValue = (curToken.toString()).trim();
					}

					// Unknown names are ignored. A repeated name overwrites the earlier value,
					// except that a later nameless formatter, type or dataSource is skipped.
					if ("formatter".equals(parameterName)) {
						if (parameterValue != null)
							formatter = dataService.getFormatter(parameterValue);
					} else if ("type".equals(parameterName)) {
						// Determine the binding type.
						if (parameterValue != null) {
							// An unrecognized type throws an exception naming the parameter, the
							// value and both accepted type ids.
							bindType = BindingType.getBindingType(parameterValue);
							if (bindType == null)
							{
								String[] args = {parameterName, parameterValue, BindingType.ONE_TIME.getTypeId() 
								    + " or " + BindingType.ONE_WAY.getTypeId()};
								throw new DataControllerException(DataControllerException.PARAMETERIZED_BINDING_INVALID_ARGUMENT_VALUE, args);
							}
						}
					} else if ("select".equals(parameterName)) {
						select = parameterValue;
					} else if ("dataSource".equals(parameterName)) {
						if (parameterValue != null)
							dataSource = parameterValue;
					} else if ("defaultValue".equals(parameterName)) {
						defaultValue = parameterValue;
					}

					curToken = null;
					parameterName = null;
					parameterValue = null;
					continue;
				} else if (parameterName == null && curChar == EQUALS_CHAR) {
					// Only the first '=' splits a pair. For example "defaultValue=x=y" gives the
					// value "x=y".
					parameterName = (curToken.toString()).trim();
					curToken = null;
					continue;
				}
			}
			// If we make it this far, it's okay to add this character.
			curToken.append(curChar);
		}

		// A null dataSource makes the binding resolve against the current context of the stack.
		BindingImpl binding = new BindingImpl(getContextStack(), select, dataSource, _session, bindType, defaultValue);
		
		if (formatter != null) {
			binding.setFormatter(formatter);
		}

		return binding;
	}

} // End of BindingResolver
