package com.obnonor.plugin.data.bridge;

import com.obnonor.client.tags.AttributeConversionException;
import com.obnonor.client.tags.xal.XalAttributeConverter;
import com.obnonor.client.xml.InvalidXmlException;
import com.obnonor.plugin.data.DataService;
import com.obnonor.plugin.data.InitializationException;
import com.obnonor.plugin.data.formatter.Formatter;

import java.util.Locale;

/**
 * This is the Bridge or Adaptor between the {@link Formatter} component 
 * and the tag. The purpose of this tag is to read an XML element and create the appropriate 
 * formatter instance from the class attribute and initialize it with the configuration element.
 */
public class FormatterBridge extends DataFrameworkBridge
{
	//
	// Protected Constants
	//
    
	protected static final String FORMAT_PATTERN_ATTRIBUTE       = "format";
    protected static final String LOCALE_ATTRIBUTE               = "locale";

    //
	// Implementation
	//
	
	private Formatter _formatter = null;
	
	/**
	 * Gets the formatter associated with the tag.
	 * @return the formatter instance constructed during initialization.
	 */
	public Formatter getFormatter()
	{
		// Null until init has run createFormatter successfully.
		return _formatter;
	}
	
	/**
	 * Overrides the <code>init</code> from the parent class and reads the element
	 * and creates the appropriate formatter object using the <code> createFormatter </code>
	 * method. After creating the object, it also calls <code> initializeFormatter </code>.
	 */
	public void init()
	{
		super.init();

		try
		{
			// Creation must succeed before initialization runs. If createFormatter throws,
			// initializeFormatter is skipped and the error goes to the session handler instead of
			// propagating; if it has reported its failure itself and returned null, it is skipped too.
			_formatter = createFormatter();
			if (_formatter != null)
			{
				initializeFormatter();
			}
		}
		catch(InitializationException e)
		{
			getSession().handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, e);
		}
		catch(InvalidXmlException e)
		{
			getSession().handleException(14, e);
		}
	}

	/**
	 * Initializes the formatter with the element of this tag and registers it
	 * with the formatter container under its id. The child class can override this
	 * method and read more information.
	 */
	protected void initializeFormatter() throws InitializationException
	{
		// register the formatter with the id
		String id = getElement().getAttribute("id");
		
		// initialize the formatter instance now
		_formatter.initialize(id, getSession(), getElement());
		
		// add the formatter to the formatter container
		getFormatterContainer().addFormatter(id, _formatter);
	}
	
	/**
	 * Reads the class attribute and creates an instance of the specified formatter class.
	 * @return the formatter instance. 
	 */
	protected Formatter createFormatter() throws InvalidXmlException
	{
		String className = getElement().getAttribute("class");
		
		Formatter formatter = null;
		
		try
		{
			// Unlike FormatterChainBridge, there is no default class here. The class attribute is
			// converted as given, even when it is null, with Formatter as the expected type.
			formatter = (Formatter)XalAttributeConverter.toClassInstance(
					className,
					(formatterClass == null) ? 
					        (formatterClass = loadClass("com.obnonor.plugin.data.formatter.Formatter")) : formatterClass);
		}		
		catch(AttributeConversionException ace)
		{
			throw constructInvalidXmlException("class", 
					                           className, 
					                           getElement(), 
					                           ace);
		}
		
		return formatter;
	}
	
	/**
	 * Returns the locale to use for all the formatter operations. Default is the Locale
	 * of the user's system.
	 */
	protected Locale getLocale() throws InvalidXmlException
	{
	    // The system default applies only when the attribute is absent. A present but
	    // unconvertible value raises InvalidXmlException instead of falling back.
	    Locale loc = Locale.getDefault();
	    String localeString = getElement().getAttribute(LOCALE_ATTRIBUTE);
	    if (localeString != null)
	    {
	        try
	        {
	        	// try to convert the locale attribute
	        	loc = XalAttributeConverter.toLocale(localeString);
	        }
	        catch(AttributeConversionException ace)
	        {
	            throw constructInvalidXmlException("locale", 
	              									   localeString, 
	              									   getElement(), 
	              									   ace);
	        }
	    }
	    return loc;
	}
	
	/**
	 * Returns the "format" attribute specified in the element.
	 * @return the format attribute.
	 */
	protected String getFormatPattern()
	{
	    // Null when the attribute is absent; subclasses must handle that.
	    return getElement().getAttribute(FORMAT_PATTERN_ATTRIBUTE);
	}
	
    /**
     * A missing class becomes NoClassDefFoundError. The result is cached in formatterClass on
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
    
    static Class formatterClass;
}
