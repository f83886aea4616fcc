/*
 * Calls a chain of methods by reflection, starting from a service that is looked up by name. The
 * constructor splits the dotted chain into a service name and method names, and pairs each method
 * with the argument array at the same index of the list. execute then gets the service from
 * ServiceManager and calls each method on the result of the one before. findMethod and isMatch
 * pick the public method whose name and parameter types fit the given arguments. Example:
 * "orders.getCache.size" with no argument list calls getCache() on the orders service, then size()
 * on what it returns, and returns that value.
 */
package com.obnonor.server.util;

import com.obnonor.server.messaging.Application;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.util.BeanUtils;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class MethodCallChain
    implements Serializable
{
    private String _methodChain = null;

    /**
     * Holds one Object[] per method name, in chain order; filled with empty arrays when the caller
     * passes none.
     */
    private List _argumentArraySequence = null;

    private List _methodNameList = null;

    public MethodCallChain(String methodChain, List argumentList)
        throws MethodCallException
    {
        super();

        _methodChain = methodChain;
        _argumentArraySequence = argumentList;
        _methodNameList = new ArrayList();

        extractMethodNames();

        // A chain with only a service name, such as "orders", leaves the list empty and is
        // rejected here.
        if (_methodNameList == null || _methodNameList.size() == 0)
        {
            throw new MethodCallException("noMethodsFound", new String[]
                                          {
                                          methodChain, Application.LOCAL_APPLICATION.getAddressString()});
        }

        // Example: for two method names and a null list, two empty arrays are made, so each method
        // is called with no arguments.
        if (argumentList == null || argumentList.size() == 0)
        {
            _argumentArraySequence = new ArrayList();
            for (int i = 0; i < _methodNameList.size(); i++)
            {
                _argumentArraySequence.add(new Object[0]);
            }
        }

        // Example: three method names with two argument arrays fail here, before anything is
        // invoked.
        if (_methodNameList.size() != _argumentArraySequence.size())
        {
            throw new MethodCallException("methodsAndArgsSizeDiffError", new String[]
                                          {
                                          String.valueOf(_methodNameList.size()),
                                          String.valueOf(_argumentArraySequence.size()), _methodChain,
                                          Application.LOCAL_APPLICATION.getAddressString()});
        }

    }

    public String getMethodChain()
    {
        return _methodChain;
    }

    public Object execute()
        throws MethodCallException
    {
        String serviceName = extractServiceName();
        Object targetObject = ServiceManager.getServiceByName(serviceName);
        String methodName = null;
        Object[] args = null;
        Object returnValue = null;
        Method method = null;
        for (int i = 0; i < _methodNameList.size(); i++)
        {
            methodName = (String) _methodNameList.get(i);
            args = (Object[]) _argumentArraySequence.get(i);
            try
            {
                // Checked on every step, so a null service from ServiceManager, or a null result
                // from an earlier method, stops execution with nullTarget instead of a
                // NullPointerException.
                if (targetObject == null)
                {
                    throw new MethodCallException("nullTarget", new String[]
                                                  {
                                                  getMethodChain(), String.valueOf(i), methodName,
                                                  Application.LOCAL_APPLICATION.getAddressString()});
                }
                method = findMethod(targetObject, methodName, args);
            }
            catch (NoSuchMethodException e)
            {
                throw new MethodCallException("noSuchMethod", new String[]
                                              {
                                              _methodChain, String.valueOf(i), methodName, targetObject.getClass().getName(),
                                              Application.LOCAL_APPLICATION.getAddressString()}, e);
            }

            try
            {
                returnValue = method.invoke(targetObject, args);
                // Each result becomes the target of the next call; after the last method,
                // returnValue is the chain's result, which is null for a void method.
                targetObject = returnValue;
            }
            catch (IllegalAccessException e)
            {
                throw new MethodCallException("illegalAccess", new String[]
                                              {
                                              _methodChain, String.valueOf(i), methodName, targetObject.getClass().getName(),
                                              Application.LOCAL_APPLICATION.getAddressString()}, e);
            }
            catch (InvocationTargetException e)
            {
                throw new MethodCallException("methodException", new String[]
                                              {
                                              _methodChain, String.valueOf(i), methodName, targetObject.getClass().getName(),
                                              Application.LOCAL_APPLICATION.getAddressString()}, e);
            }
        }

        return returnValue;
    }

    @Override
    public String toString()
    {
        return "[MethodChain:" + _methodChain + "]";
    }

    private String extractServiceName()
    {
        // Takes the text up to the first dot; the constructor has already required at least one
        // method name, so a dot exists.
        return _methodChain.substring(0, _methodChain.indexOf("."));
    }

    private void extractMethodNames()
        throws MethodCallException
    {
        // StringTokenizer skips empty tokens, so "orders..size" yields the same names as
        // "orders.size".
        StringTokenizer tok = new StringTokenizer(_methodChain, ".");
        String method = null;
        if (tok.hasMoreTokens())
        {
            // The first token is the service name, not a method.
            tok.nextToken();
            while (tok.hasMoreTokens())
            {
                method = tok.nextToken();
                _methodNameList.add(method);
                method = null;
            }
        }
        else
        {
            // Only an empty chain, or one made only of dots, has no tokens and is reported as
            // malformed.
            throw new MethodCallException("malformed", new String[]
                                          {
                                          _methodChain, Application.LOCAL_APPLICATION.getAddressString()});
        }
    }

    private Method findMethod(Object target, String methodName, Object[] args)
        throws NoSuchMethodException
    {

        // getMethods covers public methods, inherited ones included, in no particular order, so
        // when two overloads both accept the arguments, either may be chosen.
        Method[] methods = target.getClass().getMethods();
        Method method = null;
        for (int i = 0; i < methods.length; i++)
        {
            method = methods[i];
            if (method.getName().equals(methodName))
            {
                Class[] parameterTypes = method.getParameterTypes();
                if (isMatch(parameterTypes, args))
                {
                    return method;
                }
            }
        }
        throw new NoSuchMethodException(methodName);
    }

    private boolean isMatch(Class[] parameterTypes, Object[] args)
    {
        // first check the number of parameters for a quick count
        if (parameterTypes.length != args.length)
        {
            return false;
        }

        // now check each parameter value and type
        Object arg = null;
        Class type = null;
        for (int i = 0; i < parameterTypes.length; i++)
        {
            arg = args[i];
            type = parameterTypes[i];
            // A null argument fits any non-primitive parameter but cannot be passed to a primitive
            // one.
            if (arg == null)
            {
                if (type.isPrimitive())
                {
                    return false;
                }
            }
            else
            {
                // arg.getClass() is never a primitive class, so the parameter type goes through
                // BeanUtils.wrapperOf before the assignability test.
                if (!BeanUtils.wrapperOf(type).isAssignableFrom(arg.getClass()))
                {
                    return false;
                }
            }
        }
        return true;
    }
}
