package com.obnonor.xml.xpath;

import com.obnonor.xml.Element;

import org.jaxen.BaseXPath;
import org.jaxen.JaxenException;
import org.jaxen.function.StringFunction;

import java.util.List;
import java.util.Vector;

/**
 * A compiled XPath expression. The context is an Element, a Document or a Vector of nodes. Node
 * results are Elements, Attributes and Texts, in document order.
 */
public class XPath
{
    private final String _expression;
    private final BaseXPath _xpath;

    XPath(String expression)
    {
        _expression = expression;
        try
        {
            _xpath = new BaseXPath(expression.replace("/[", "/*["), ModelNavigator.getInstance());
        }
        catch (JaxenException e)
        {
            throw new XPathException(expression, e);
        }
    }

    public String getExpression()
    {
        return _expression;
    }

    /**
     * @param context an Element, a Document or a Vector of nodes
     */
    public Vector evaluate(Object context)
    {
        return evaluateToVector(context);
    }

    /**
     * Evaluates an expression that needs no context node.
     */
    public Vector evaluate()
    {
        return evaluateToVector(new Vector());
    }

    /**
     * The first element of the result, or null.
     */
    public Element evaluateAsElement(Object context)
    {
        Vector result = evaluateToVector(context);
        for (int i = 0; i < result.size(); i++)
        {
            if (result.elementAt(i) instanceof Element)
                return (Element)result.elementAt(i);
        }
        return null;
    }

    /**
     * The string value of the result; null when it is an empty node set.
     */
    public String evaluateAsString(Object context)
    {
        try
        {
            Object result = _xpath.evaluate(context);
            if (result instanceof List && ((List)result).isEmpty())
                return null;
            return StringFunction.evaluate(result, ModelNavigator.getInstance());
        }
        catch (JaxenException e)
        {
            throw new XPathException(_expression, e);
        }
    }

    /**
     * The number value of the result (NaN for an empty node set).
     */
    public double evaluateAsDouble(Object context)
    {
        try
        {
            return _xpath.numberValueOf(context).doubleValue();
        }
        catch (JaxenException e)
        {
            throw new XPathException(_expression, e);
        }
    }

    public boolean evaluateAsBoolean(Object context)
    {
        try
        {
            return _xpath.booleanValueOf(context);
        }
        catch (JaxenException e)
        {
            throw new XPathException(_expression, e);
        }
    }

    public String toString()
    {
        return _expression;
    }

    private Vector evaluateToVector(Object context)
    {
        try
        {
            Object result = _xpath.evaluate(context);
            if (result instanceof List)
                return new Vector((List)result);
            Vector single = new Vector(1);
            single.addElement(result);
            return single;
        }
        catch (JaxenException e)
        {
            throw new XPathException(_expression, e);
        }
    }
}
