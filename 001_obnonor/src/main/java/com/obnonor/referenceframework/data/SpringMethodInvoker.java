package com.obnonor.referenceframework.data;

import com.obnonor.common.exceptions.SpringServiceException;
import com.obnonor.util.BeanUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import org.springframework.web.context.support.WebApplicationObjectSupport;

/**
 * The SpringMethodInvoker locates a Spring bean by id and invokes 
 * the requested method on it.
 *
 */
public class SpringMethodInvoker extends WebApplicationObjectSupport {
	
	/** 
	 * Member method to perform any <b>last call</b> tasks prior to
	 * the SpringMethodInvoker being reclaimed.
	 */
	public void cleanup()   {
		
	}
		
	/**
	 * Method to locate and invoke the specified method that accepts the provided 
	 * parameters.
	 * @param reqStr    Request string of the form beanId/methodName.
	 * @param params    The parameter passed to the method, or null.
	 * @return          The return Object.
	 */
	public Object invokeMehod(String reqStr, Object params) {

		// Split the request string into the compoenent pieces
		String beanId = null;
		String methodName = null;
		
		// Find the '/'
		int index = reqStr.indexOf("/");
		if ( index != -1 )  {

			// Extract the method name and the bean id
			methodName = reqStr.substring( index + 1 );
			beanId = reqStr.substring( 0, index );
						
		}

		// Ask the context to get the bean for me
		return invokeMehod(methodName, beanId, params);

	}	
	
	public Object invokeMehod(String methodName, String beanId, Object params) {
		Method method = null;
		Object bean = null;
		Object dataValue = null;

		// Obtain the bean to invoke the method on
		try {
			bean = getWebApplicationContext().getBean( beanId );
		} catch ( Exception e ) {
			dataValue = processException( e );					
		}

		// Did we find the bean?
		if (bean != null) {

			// Find the method
			method = findMethod( methodName, bean, params );
			if ( method != null ) {
				
				try {

					Object[] parameters = null;
					if ( params != null ) {
						parameters = new Object[1];
						parameters[0] = params;
					}
					
					// Invoke the remoted method and obtain the return value
					// we will be packaging up as the DataValue 
					dataValue = method.invoke( bean, parameters );
					
				} catch ( InvocationTargetException e1 ) {
						
					Throwable t = e1.getTargetException();
					if ( t != null ) {
						dataValue = processException(t);
					} else {
						dataValue = processException(e1);
					}
				} catch (Exception e2) {
					dataValue = processException(e2);
				}
			} else  {
				
				StringBuffer buffer = new StringBuffer();
				buffer.append( "Unable to process request " );
				buffer.append( beanId + "/" + methodName );				
				buffer.append( ". Unable to find a method named \" " );
				buffer.append( methodName );
				buffer.append( "\" " );
				if (params != null) {
					buffer.append( "with parameter of type ");
					buffer.append( params.getClass().toString() );
				}
				buffer.append( " on the service bean with id \" ");
				buffer.append( beanId );
				buffer.append( "\"." );
				
				dataValue = new SpringServiceException( buffer.toString() );
			}
		} else if ( dataValue == null ) {
			
			StringBuffer buffer = new StringBuffer();
			buffer.append( "Unable to process request " );
			buffer.append( beanId + "/" + methodName );				
			buffer.append( ". Unable to locate a bean with id \" ");
			buffer.append( beanId );
			buffer.append( "\"." );				
			
			dataValue = new SpringServiceException( buffer.toString() );
		}

		return dataValue;
	}



	protected Method findMethod( String methodName, Object bean, Object params ) { 

		Method matchingMethod = null;		
		Vector matchingMethods = getMatchingMethods( methodName, bean );
		Class paramClass = null;
		String paramClassName = null;

		// Get the class name for the parameter type - if existing
		if (params != null) {
			paramClass = params.getClass();
			paramClassName = paramClass.getName();
		}

		Class[] parameterTypes = null;
		Method method = null;
		Class type = null;
		Class currentBestType = null;
		
		int size = matchingMethods.size();
		for (int index = 0; index < size; index ++) {
			
			method = (Method)matchingMethods.elementAt( index );	
			parameterTypes = method.getParameterTypes();
			
			if ( parameterTypes.length == 1 ) {

				if ( paramClass != null ) {
					type = parameterTypes[0];
					String className = type.getName();
					
					// Check to see if we match exactly 
					if ( className.equals(paramClassName) ) {
						matchingMethod = method;
						break;
					} else if ( BeanUtils.wrapperOf(type).isAssignableFrom(paramClass) ) {
							
						//	See if we have a better match then the current one.
						if ( matchingMethod != null ) {
							
							currentBestType = matchingMethod.getParameterTypes()[0];	 
							if ( currentBestType.isAssignableFrom(type)) {
								matchingMethod = method;
							}
	
						} else {
							matchingMethod = method;
						}
					}			
					
				}

			} else if ( parameterTypes.length == 0 ) {

				if ( params == null ) {
					matchingMethod = method;
					break;
				}
							
			}			
		}
		
		return matchingMethod;
	}		

	protected Vector getMatchingMethods( String methodName, Object bean )	{

		Vector results = new Vector();		
		Method[] methods = bean.getClass().getMethods();
		
		Method method = null;
		
		for ( int index = 0; index < methods.length; index ++) {

			method = methods[index];
			if ( method != null ) {
				if ( method.getName().equals( methodName ) ) {
					results.addElement( method );
				}				
			}
		}
		
		return results;
	}

	protected Object processException( Throwable e ) {
		
		String trace = null;
		
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream( baos );
            e.printStackTrace( ps );
            ps.flush();
            trace = new String( baos.toByteArray() );
            baos.close();
            ps.close();
            
		} catch ( Exception ex ) {};
		
		// Just incase we don't get the detail 
		if ( trace == null ) {
			trace = e.getLocalizedMessage();
			if ( trace == null || trace.length() == 0) {
				trace = e.getMessage();
			}
		}
			
		return new SpringServiceException( trace );  
	}
}
