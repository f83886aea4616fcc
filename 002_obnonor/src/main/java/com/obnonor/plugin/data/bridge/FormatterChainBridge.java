package com.obnonor.plugin.data.bridge;

import com.obnonor.client.tags.AttributeConversionException;
import com.obnonor.client.tags.xal.XalAttributeConverter;
import com.obnonor.plugin.data.InitializationException;
import com.obnonor.plugin.data.formatter.Formatter;
import com.obnonor.plugin.data.formatter.FormatterChain;
import com.obnonor.plugin.data.formatter.FormatterInitializationException;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * This Formatter tag reads the formatterReference tags which define references to other
 * formatter instances and appends them to the formatter chain.
 */
public class FormatterChainBridge extends FormatterBridge
{
	//
	// Constants
	//
	
	private static final String FORMATTER_REFERENCE_ELEMENT_NAME = "formatterReference";
	private static final String FORMATTER_ID_ATTRIBUTE           = "formatter";
	
    //
	// Formatter Bridge methods
	//
	
	/**
	 * Returns the instance of the formatter chain to be assigned to this tag.
	 * If the <code> class </code> attribute is specified, then the creates
	 * an instance of that class.
	 * @return a class that implements formatter chain.
	 */
	protected Formatter createFormatter()
	{
		String className = getElement().getAttribute("class");
		
		FormatterChain formatter = null;
		
		try
		{
			// A missing or blank class attribute yields a plain FormatterChain. Conversion
			// failures are reported rather than thrown, which keeps this override free of
			// InvalidXmlException.
			if (className != null && className.trim().length() != 0)
			{
				formatter = (FormatterChain) XalAttributeConverter.toClassInstance(
						className,
						(formatterChainClass == null) ? 
						        (formatterChainClass = loadClass("com.obnonor.plugin.data.formatter.FormatterChain")) : formatterChainClass);
			}
			else
			{
				formatter = new FormatterChain();
			}
		}		
		catch(AttributeConversionException ace)
		{
			reportInvalidXmlException("class", 
					                  className, 
					                  getElement(), 
					                  ace);
		}
		
		// Null if the class conversion failed.
		return formatter;
	}
	
	/**
	 * Initializes the formatter by reading and attaching all the formatters specified
	 * as references in the child elements. 
	 */
	protected void initializeFormatter() throws InitializationException
	{
		// The superclass initializes and registers the chain under its id before any references
		// are appended.
		super.initializeFormatter();
		
		FormatterChain formatterChain = (FormatterChain) getFormatter();
		
		Vector children = getElement().getChildren();

		// Children are appended in document order, so formatters run in the order the references
		// appear. Any child that is not an Element aborts initialization.
		for (int i = 0; i < children.size(); i++)
		{
			Object child = children.elementAt(i);

			if (!(child instanceof Element))
			{
				throw new FormatterInitializationException("illegalFormatterChainChildType", 
						                                   new String[] {child.toString(),
																	     FORMATTER_REFERENCE_ELEMENT_NAME + " element"});
			}
			
			Element formatterRef = (Element) child;
			
			appendFormatter(formatterChain, formatterRef);
		}
	}
	
	private void appendFormatter(FormatterChain formatterChain, Element formatterRef) throws InitializationException
	{
		// Only elements whose local name is formatterReference are accepted. Any other tag aborts
		// the whole chain.
		if (!formatterRef.getLocalName().equals(FORMATTER_REFERENCE_ELEMENT_NAME))
		{
			throw new FormatterInitializationException("illegalFormatterChainChildTag", 
													   new String[] {formatterRef.getLocalName(), 
																	 FORMATTER_REFERENCE_ELEMENT_NAME});
		}
		
		String formatterId = formatterRef.getAttribute(FORMATTER_ID_ATTRIBUTE);
		
		if (formatterId != null)
		{
			// A referenced formatter must already be defined when the chain initializes. A missing
			// attribute and an unknown id each throw; an empty id is still looked up.
			Formatter f = getDataService().getFormatter(formatterId);
			
			if (f != null)
			{
				formatterChain.appendFormatter(f);
			}
			else
			{
				throw new FormatterInitializationException("formatterIsNotDefined", 
						                                   formatterId);
			}
		}
		else
		{
			throw new FormatterInitializationException("nullFormatterId", 
									                   formatterRef.toXml(true));
		}
	}
    
    /**
     * A missing class becomes NoClassDefFoundError. The result is cached in formatterChainClass on
     * first use.
     */
    static Class loadClass(String pClass)
    {
        try
        {
           return Class.forName(pClass);
        }
        catch (ClassNotFoundException e)
        {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
    
    static Class formatterChainClass;
}
