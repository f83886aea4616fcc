/*
 * Wraps a reflected Method together with the Service it targets, caller-supplied parameter names,
 * a description and an optional logical group name, and renders the method as a readable
 * signature. getSignature builds "returnType name (argTypes)" by passing each type through
 * getTypeName, which recurses on array component types and shortens String. isVoid reports whether
 * the method returns nothing.
 */
package com.obnonor.server.services;

import com.obnonor.util.ResourceDictionary;

import java.lang.reflect.Method;

public class ManagementMethod {

    /**
     * Resource key that ResourceDictionary resolves into the exception message when getTypeName
     * receives null.
     */
    private static final String MSG_CANT_GET_TYPE_NAME_FROM_NULL_TYPE =
     "cantGetTypeNameFromNullType";



    private Service  _service        = null;
    private Method   _method         = null;
    private String[] _parameterNames = null;
    private String   _description    = null;
    private String   _logicalGroup   = null;


    public ManagementMethod(
     Service service,
     Method method,
     String[] parameterNames,
     String description) {
        // Delegates with a null logical group, so getLogicalGroupName returns null for instances
        // built this way.
        this(service, method, parameterNames, description, null);
    }



    public ManagementMethod(
     Service service,
     Method method,
     String[] parameterNames,
     String description,
     String logicalGroup) {
        _service        = service;
        _method         = method;
        _parameterNames = parameterNames;
        _description    = description;
        _logicalGroup   = logicalGroup;
    }




    public Service getTargetService() { return _service; }




    public Method getMethod() { return _method; }




    public String getDescription() { return _description; }




    public String[] getParameterNames() { return _parameterNames; }




    public String getLogicalGroupName() { return _logicalGroup; }




    /**
     * Treats both the primitive void and the boxed Void return types as returning no result.
     */
    public boolean isVoid() {
        return _method.getReturnType() == null
         || _method.getReturnType() == Void.class
         || _method.getReturnType() == void.class;
    }



    /**
     * Example: a method int sum(String[] a, long b) yields "int sum (String[], long)", with a
     * space before the parenthesis; with no parameters it yields "int sum ()".
     */
    public String getSignature() {
        StringBuffer buff =
         new StringBuffer()
         .append(this.getTypeName(_method.getReturnType()))
         .append(' ')
         .append(_method.getName())
         .append(" (");
        Class[] argumentTypes = _method.getParameterTypes();

        if (argumentTypes.length > 0) {
            for (int index = 0; index < argumentTypes.length; index++) {
                buff.append(this.getTypeName(argumentTypes[index]));

                // The separator goes only between items, so none follows the last argument type.
                if (index != argumentTypes.length - 1) {
                    buff.append(", ");
                }
            }
        }

        buff.append(")");
        return buff.toString();
    }



    private String getTypeName(Class type) {
        if (type == null) {
            throw new IllegalArgumentException(
             ResourceDictionary.getMessage(
               MSG_CANT_GET_TYPE_NAME_FROM_NULL_TYPE,
               ManagementMethod.class));
        }

        // Each call unwraps one array dimension, so int[][] renders as "int[][]" rather than the
        // JVM name "[[I".
        if (type.isArray()) {
            return this.getTypeName(type.getComponentType()) + "[]";
        }

        // Only String is shortened; other classes keep fully qualified names such as
        // java.util.List.
        if (String.class.equals(type)) {
            return "String";
        }

        return type.getName();
    }

}
