package com.obnonor.server.data.config.services.webservice.soap;

import com.obnonor.server.data.config.services.webservice.AbstractWebServiceDefinition;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.wsdl.Binding;
import javax.wsdl.Operation;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.axis.wsdl.gen.Parser;
import org.apache.axis.wsdl.symbolTable.BaseType;
import org.apache.axis.wsdl.symbolTable.BindingEntry;
import org.apache.axis.wsdl.symbolTable.CollectionType;
import org.apache.axis.wsdl.symbolTable.DefinedElement;
import org.apache.axis.wsdl.symbolTable.DefinedType;
import org.apache.axis.wsdl.symbolTable.ElementDecl;
import org.apache.axis.wsdl.symbolTable.Parameter;
import org.apache.axis.wsdl.symbolTable.Parameters;
import org.apache.axis.wsdl.symbolTable.ServiceEntry;
import org.apache.axis.wsdl.symbolTable.SymTabEntry;
import org.apache.axis.wsdl.symbolTable.SymbolTable;
import org.apache.axis.wsdl.symbolTable.TypeEntry;
import org.w3c.dom.Document;

/**
 * Represents the definition of the <b>data-service</b> <CODE>Element</CODE> elements
 * in the *-data-service-definition xml file.
 *
 * <pre>
 *    <b>data-service wsdlLocation=&lt;filename&gt;</b>
 * </pre>
 */
public class SoapServiceDefinition extends AbstractWebServiceDefinition
{
	/**
	 * The name of the WSDL_LOCATION_ATTRIBUTE attribute on the data service xml file
	 * declared as a String
	 */
	protected static final String WSDL_LOCATION_ATTRIBUTE = "wsdlLocation".intern();

	// The name of the WSDL definition file or URL
	protected String _wsdlLocation;

	// The Web Service Definition Language symbol table
	protected SymbolTable _symbolTable;

	/**
	 * Constructor - creates a SoapServiceDefinition object from the xml definition
	 * element.
	 * @param servletContext servlet context
	 * @param definitionElement the xml document to parse
	 * @exception DataServiceException if the WSDL cannot be loaded
	 */
	public SoapServiceDefinition(final ServletContext servletContext, final Element definitionElement)
		throws DataServiceException
	{
		super(definitionElement);

		_type = 1;

		// _wsdlLocation must already hold the required attribute at this point. The WSDL is parsed
		// once here, and its symbol table serves all later lookups.
		setupServiceDefinition(servletContext, _wsdlLocation);
	}

	/**
	 * Initializes all attributes of the data-service
	 *
	 * @param definitionElement the xml element containing the defn of this service
	 * @exception DataServiceException if a required attribute is missing
	 */
	protected void processAttributes(final Element definitionElement)
		throws DataServiceException
	{
		// allow the parent to handle.
		super.processAttributes(definitionElement);

		// get the location of the WSDL
		_wsdlLocation = loadRequiredAttribute(definitionElement, WSDL_LOCATION_ATTRIBUTE);
	}

	/**
	 * Gets the URL or file of the WSDL definition file.  If the define address is null returns
	 * an empty string.
	 *
	 * @return the name of the WSDL file or URL
	 */
	public String getWsdlLocation()
	{
		String strReturn = "";

			if (_wsdlLocation != null)
			{
				strReturn = _wsdlLocation;
			}

		return strReturn;
	}

	/**
	 * Initializes the WSDLParser for the Web Service Definition
	 */
	protected void setupServiceDefinition(final ServletContext servletContext, final String wsdlLocation)
		throws DataServiceException
	{
		// create a WSDL parser
		Parser wsdlParser = new Parser();

		// if it contains "http://" or "https://", it's a URL, so we just do a run on it
		// otherwise, it's a file, so just bring it in as a stream
		int index = wsdlLocation.indexOf("http://");

		if (index != -1 || wsdlLocation.indexOf("https://") != -1)
			getWsdlFromUrlLocation(wsdlParser, wsdlLocation);
		else
			getWsdlFromServerLocation(servletContext, wsdlParser, wsdlLocation);

		// get the symbol table
		_symbolTable = (SymbolTable) wsdlParser.getSymbolTable();

	}

	/**
	 * Reads through the WSDL file and gets the message information for a operation
	 * and subparts of the binding for this web service definition
	 */
	public MessageInfo getMessageInfo(final String operationName)
	{
		final BindingEntry bEntry = getBindingEntry();
		// No SOAP port (or no service): the WSDL gives no message information.
		if (bEntry == null)
		{
			return null;
		}

		// The operation namespace and prefix come from the binding's QName, not from the
		// operation. Header elements are later looked up in this namespace.
		final QName qName = bEntry.getQName();
		final String operationNameSpace = qName.getNamespaceURI();
		final String operationPrefix = qName.getPrefix();

		Parameters parameters = null;
		Object headerParts = null;

		// The first operation whose name matches is used. Its header parts are keyed by operation
		// name, while its parameters are keyed by the Operation object.
		final Iterator i = bEntry.getParameters().keySet().iterator();
		Operation operation = null;
		while (i.hasNext())
		{
			operation = (Operation) i.next();
			if (operation.getName().equals(operationName))
			{
				parameters = (Parameters) bEntry.getParameters().get(operation);
				headerParts = bEntry.getHeaderParts().get(operation.getName());
				break;
			}
			operation = null;
		}

		// No operations found getting the namespaces
		if (operation == null)
		{
			throw new RuntimeException(operationName + " was not found.");
		}

		final MessageInfo messageInfo = new MessageInfo(operation.getName(), operationNameSpace, operationPrefix);

		// Headers are added before parameters, so header element infos come first in messageInfo.
		processHeaders(messageInfo, headerParts);
		processParameters(messageInfo, parameters);

		return messageInfo;
	}

	protected void processHeaders(final MessageInfo messageInfo, final Object headerParts)
	{
		if ((messageInfo != null) && (headerParts != null) && (headerParts instanceof HashMap))
		{
			String strElement = null;
			ElementInfo elementInfo = null;

			org.apache.axis.wsdl.symbolTable.Element elemHeader;

			// loop over the header parts
			final Iterator partsIterator = ((HashMap) headerParts).keySet().iterator();
			while (partsIterator.hasNext())
			{
				strElement = (String) partsIterator.next();

				// get the element information for the element specified in the
				// part
				elemHeader = _symbolTable.getElement(new QName(messageInfo.getNameSpace(), strElement, ""));

				elementInfo = addType(strElement, elemHeader);
				if (elementInfo != null)
					messageInfo.addElementInfo(elementInfo);
			}
		}
	}

	protected void processParameters(final MessageInfo messageInfo, final Parameters parameters)
	{
		if ((messageInfo != null) && (parameters != null))
		{
			Parameter p = null;
			ElementInfo ei;

			// loop over the children collecting their messages
			for (int j = 0; j < parameters.list.size(); j++)
			{
				p = (Parameter) parameters.list.get(j);
				// we only want to process IN parameters
				if (p.getMode() == 1)
				{
					final TypeEntry type = p.getType();
					ei = addType(p.getQName().getLocalPart(), type);
					if (ei != null)
						messageInfo.addElementInfo(ei);
				}
			}
		}
	}

	/**
	 * Method that is passed the parameter.getType()
	 */
	protected ElementInfo addType(final String currName, final TypeEntry type)
	{
		// Maps a WSDL type to an ElementInfo tree named currName. Element and collection types are
		// unwrapped to their referenced type and keep the caller's name. A simple defined type
		// takes the type of its first contained element. A complex type becomes a node whose
		// children are named by their own local parts. Any other type gives null, and callers drop
		// null results.
		ElementInfo retInfo = null;

		// Check for basetype
		if ((type instanceof BaseType))
		{
			retInfo = ElementInfo.createSimpleType(currName, type.getQName());
		}

		// Check for a defined element
		else if ((type instanceof DefinedElement))
		{
			final TypeEntry refTypeEntry = type.getRefType();
			if (refTypeEntry != null)
			{
				retInfo = addType(currName, refTypeEntry);
			}
		}

		// Check for a Collection
		else if ((type instanceof CollectionType))
		{
			final TypeEntry refTypeEntry = type.getRefType();
			if (refTypeEntry != null)
			{
				retInfo = addType(currName, refTypeEntry);
			}
		}

		else if ((type instanceof DefinedType))
		{
			final Vector containedElements = type.getContainedElements();
			if (type.isSimpleType())
			{
				final ElementDecl element = (ElementDecl) containedElements.elementAt(0);
				if (null != element)
				{
					retInfo = addType(currName, element.getType());
				}
			}
			else
			{
				retInfo = ElementInfo.createComplexType(currName, type.getQName());

				for (int index = 0; index < containedElements.size(); index += 1)
				{
					ElementInfo childInfo = null;
					final ElementDecl element = (ElementDecl) containedElements.elementAt(index);
					if (null != element)
					{
						childInfo = addType(element.getQName().getLocalPart(), element.getType());
						if (childInfo != null)
							retInfo.addElementInfo(childInfo);
					}
				}
			}
		}

		return retInfo;
	}

	public BindingEntry getBindingEntry()
	{
		Port port = null;
		Service service = null;
		BindingEntry bEntry;
		try
		{
			// Any exception while choosing the service or port makes this method return null. That
			// includes the NullPointerException raised when the symbol table holds no
			// ServiceEntry.
			service = selectService(_symbolTable);
			port = selectPort(service.getPorts());

		}
		catch (final Exception ex)
		{
			return null;
		}
		// No port has a SOAP address.
		if (port == null)
		{
			return null;
		}
		final Binding binding = port.getBinding();
		bEntry = (BindingEntry) _symbolTable.getBindingEntry(binding.getQName());

		return bEntry;
	}

	public Service selectService(final SymbolTable symbolTable) throws Exception
	{
		// The first ServiceEntry found is used. The symbol table's HashMap has no defined
		// iteration order, so with several services the choice is not fixed.
		final ServiceEntry serviceEntry = (ServiceEntry) getSymTabEntry(symbolTable, ServiceEntry.class);

		return serviceEntry.getService();
	}

	public SymTabEntry getSymTabEntry(final SymbolTable symbolTable, final Class cls)
	{
		final HashMap map = symbolTable.getHashMap();

		for (final Iterator iterator = map.entrySet().iterator(); iterator.hasNext();)
		{
			final Map.Entry entry = (Map.Entry) iterator.next();

			// Grab the Vector.
			final Vector v = (Vector) entry.getValue();
			// Each map value is a Vector of entries. The first entry of the requested class across
			// all vectors is returned, or null if there is none.
			for (int i = 0; i < v.size(); i++)
			{
				final SymTabEntry symTabEntry = (SymTabEntry) v.elementAt(i);

				if (cls.isInstance(symTabEntry))
				{
					return symTabEntry;
				}
			}
		}

		return null;
	}

	/**
	 * Select a port and return it.  We choose the first one that has a SOAP address.
	 */
	public Port selectPort(final Map ports) throws Exception
	{
		// Ports are scanned in map key order, and the first one carrying a SOAPAddress extension
		// is chosen. A port with no extensibility elements is skipped, and null is returned when
		// none qualifies.
		for (final Iterator valueIterator = ports.keySet().iterator(); valueIterator.hasNext();)
		{
			final String name = (String) valueIterator.next();

			final Port port = (Port) ports.get(name);
			final List list = port.getExtensibilityElements();
			for (int i = 0; (list != null) && (i < list.size()); ++i)
			{
				final Object obj = list.get(i);

				if (obj instanceof SOAPAddress)
				{
					return port;
				}
			}
		}

		return null;
	}

	protected void getWsdlFromUrlLocation(final Parser wsdlParser, final String wsdlLocation)
		throws DataServiceException
	{
		try
		{
			wsdlParser.run(wsdlLocation);
		}
		catch (final Exception ex)
		{
			// The parser error is kept as the cause.
			throw new DataServiceException("Unable to parse WSDL from location : " + wsdlLocation, ex);
		}
	}

	protected void getWsdlFromServerLocation(final ServletContext servletContext, final Parser wsdlParser,
											 final String wsdlLocation)
			throws DataServiceException
	{
		// For example, "stock.wsdl" resolves to "/WEB-INF/dataservice/wsdl/stock.wsdl" inside the
		// web application.
		final String serverLocation = "/WEB-INF/dataservice/wsdl/" + wsdlLocation;

		Document doc = null;

		final InputStream stream = servletContext.getResourceAsStream(serverLocation);

		if (stream != null)
		{
			try
			{
				final DocumentBuilder docBuilder = getDocumentBuilder();

				doc = docBuilder.parse(stream);

				// The document is handed over already parsed, with a null context URI.
				wsdlParser.run(null, doc);

			}
			catch (final Exception e)
			{
				throw new DataServiceException("Can't generate WSDL document " + wsdlLocation, e);
			}
			finally
			{
				try
				{
					stream.close();
				}
				catch (final IOException closeEx)
				{
				}
			}
		}
		else
		{
			throw new DataServiceException("Can't find WSDL document " + wsdlLocation);
		}
	}

	protected DocumentBuilder getDocumentBuilder() throws ParserConfigurationException
	{
		final DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();

		// WSDL names are resolved by namespace, so the builder must be namespace-aware.
		docFactory.setNamespaceAware(true);

		// keep external entities and DTDs from being loaded
		try
		{
			docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}
		catch (final ParserConfigurationException e)
		{
			// the parser does not support these features; keep its defaults
		}

		return docFactory.newDocumentBuilder();
	}
}
