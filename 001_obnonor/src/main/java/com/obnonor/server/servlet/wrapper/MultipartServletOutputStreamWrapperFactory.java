/*
 * Builds multipart output stream wrappers by reflection. A static initializer loads the class
 * named at the configured path and finds its (ServletOutputStream, String) constructor. getWrapper
 * then invokes that constructor for each stream and boundary.
 */
package com.obnonor.server.servlet.wrapper;

import com.obnonor.common.util.Configuration;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.Utils;

import jakarta.servlet.ServletOutputStream;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class MultipartServletOutputStreamWrapperFactory {
	private static final String CLASSNAME_CONFIG_PATH =
	"/server/output-stream-wrapper/@class";
	private static Class s_wrapperClass = null;
	private static Constructor s_wrapperConstructor = null;
	private static Log s_logger = LogFactory.getLog("MultipartServletOutputStreamWrapperFactory");
	static {
		// Any failure here is only logged. It leaves the constructor null, so every later
		// getWrapper call returns null.
		try {
			String classname = Configuration.getString(CLASSNAME_CONFIG_PATH);
			s_wrapperClass = Utils.getClass(classname);
			// The constructor is looked up with getDeclaredConstructor, so a non-public
			// constructor with this signature is accepted.
			s_wrapperConstructor = s_wrapperClass.getDeclaredConstructor(
				new Class[] { ServletOutputStream.class, String.class } );
		} catch (NoSuchMethodException e) {
			s_logger.exception(new WrapperException("multipartSosWrapperConstructor", e));
		}
		catch (Throwable t) {
			s_logger.exception(t);
		}
	}
	
	
	public static synchronized MultipartServletOutputStreamWrapper getWrapper(
			ServletOutputStream actual, String boundary) {
		if (s_wrapperConstructor == null) return null;
		try {
			return (MultipartServletOutputStreamWrapper)
			s_wrapperConstructor.newInstance(
				new Object[] { actual, boundary });
		} catch (IllegalArgumentException e) {
			s_logger.exception(e);
		} catch (InstantiationException e) {
			s_logger.exception(e);
		} catch (IllegalAccessException e) {
			s_logger.exception(e);
		} catch (InvocationTargetException e) {
			s_logger.exception(e);
		}
		// A construction failure is logged and reaches the caller as null, just as a missing
		// constructor does.
		return null;
	}
}
