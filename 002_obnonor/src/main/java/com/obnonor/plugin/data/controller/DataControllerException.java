/*
 * Supplies the message ids for data-controller failures, and constructors that pass every argument
 * unchanged to the matching DataException constructor; ids other than BAD_BINDING_TYPE are
 * package-private, so only this package can raise them.
 */
package com.obnonor.plugin.data.controller;

import com.obnonor.plugin.data.DataException;

import java.util.Locale;

/**
 * <p>Class containing constant strings used in the message files and the getMessage()
 * method to retrieve them from the message property files for Controller plugin.
 */
public class DataControllerException extends DataException
{
	public static final String BAD_BINDING_TYPE = "badBindingType";
	
	// Iteration Processor errors
	static final String ITERATOR_LOOP_EXCEPTION = "iterationLoopException";
	static final String ITERATOR_SET_SCHEDULE_EXCEPTION = "iterationScheduleException";
	/**
	 * BindingImpl pairs this id with the exception thrown while scheduling setData on the UI
	 * update queue, and reports it through the session instead of rethrowing.
	 */
	static final String BINDING_SET_SCHEDULE_EXCEPTION = "bindingSetScheduleException";
	static final String RELATIVE_ITERATOR_WITHOUT_PARENT = "relativeIteratorWithoutParent";
	/**
	 * Raised when a binding given no name finds no current context; the select string is the
	 * message argument.
	 */
	static final String RELATIVE_BINDING_WITHOUT_PARENT = "relativeBindingWithoutParent";
	static final String RELATIVE_ITERATOR_INVALID_PARENT_REFERENCE = "relativeIteratorRefersToInvalidParent";
	
	// Quick Binder errors
	static final String QUICK_BINDING_NAMED_CONTEXT_NOT_FOUND = "quickBindingContextNotFound";

	/**
	 * BindingResolver passes three arguments: the parameter name, the rejected value, and the
	 * allowed type ids joined with " or ".
	 */
	static final String PARAMETERIZED_BINDING_INVALID_ARGUMENT_VALUE = "parameterizedBindingInvalidArgumentValue";

	public DataControllerException(String msgId, String[] args, Locale locale) {
		super(msgId, args, locale);
	}
	
	public DataControllerException(String msgId) {
		super(msgId);
	}
	
	public DataControllerException(String msgId, String msgArgument) {
		super(msgId, msgArgument);
	}

	public DataControllerException(String msgId, Throwable cause) {
		super(msgId, cause);
	}

	public DataControllerException(String msgId, String[] args) {
		super(msgId, args);
	}

	public DataControllerException(String msgId, String msgArgument, Throwable cause) {
		super(msgId, msgArgument, cause);
	}

	public DataControllerException(String msgId, String[] args, Throwable cause) {
		super(msgId, args, cause);
	}

	public DataControllerException(String msgId, String[] args, Throwable cause, Locale locale) {
		super(msgId, args, cause, locale);
	}
}
