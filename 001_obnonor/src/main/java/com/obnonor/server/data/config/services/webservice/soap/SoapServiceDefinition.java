package com.obnonor.server.data.config.services.webservice.soap;

import com.obnonor.server.data.config.services.webservice.AbstractWebServiceDefinition;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import jakarta.servlet.ServletContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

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
 * Parses the WSDL once, at construction, into an Axis symbol table. Requests later read operation
 * message structure from that table.
 */
public class SoapServiceDefinition extends AbstractWebServiceDefinition
{
    protected static final String WSDL_LOCATION_ATTRIBUTE = "wsdlLocation".intern();
    
    
    /**
     * Constructor
     */
    public SoapServiceDefinition(
        ServletContext servletContext,
        Element definitionElement) throws DataServiceException
    {
        super(definitionElement);
        _type = 1;
        
        // Setup the wsdl service definition
        setupServiceDefinition(servletContext, _wsdlLocation);
    }
    
    /**
     * Process the required attributes for this element.
     */
    protected void processAttributes(Element definitionElement) throws DataServiceException
    {
        super.processAttributes(definitionElement);
        
        _wsdlLocation = loadRequiredAttribute(definitionElement, WSDL_LOCATION_ATTRIBUTE);
    }

    public String getWsdlLocation()
    {
        String strReturn = "";
        if (_wsdlLocation != null)
            strReturn = _wsdlLocation;
        return strReturn;
    }
    
    /**
     * Setup the service definition based upon the wsdl loaction.
     */
    protected void setupServiceDefinition(ServletContext servletContext, String wsdlLocation) 
        throws DataServiceException
    {
        Parser wsdlParser = new Parser();
        
        // Check see if the wsdl is located on the internet
        int index = wsdlLocation.indexOf("http://");
        if (index != -1 || wsdlLocation.indexOf("https://") != -1)
        {
            // wsdl is located on the internet
            getWsdlFromUrlLocation(wsdlParser, wsdlLocation);
        }
        else
        {
            // wsdl is local on server 
            getWsdlFromServerLocation(servletContext, wsdlParser, wsdlLocation);
        }
        
        // Save the symbol table
        _symbolTable = wsdlParser.getSymbolTable();
    }
    
    /**
     * Returns the input message for an operation.
     */
    public MessageInfo getMessageInfo(String operationName)
    {
        String operationNameSpace;
        String operationPrefix;

        // The namespace and prefix come from the binding's QName, not from the operation.
        BindingEntry bEntry = getBindingEntry();
        // No SOAP port (or no service): the WSDL gives no message information.
        if (bEntry == null)
            return null;

        QName qName = bEntry.getQName();
        operationNameSpace = qName.getNamespaceURI();
        operationPrefix = qName.getPrefix();
        
        Parameters parameters = null;
        Object headerParts = null;
        // Operations are the keys of the binding's parameter map. Header parts are looked up by
        // operation name instead.
        Iterator i = bEntry.getParameters().keySet().iterator();
        Operation operation = null;
        while (i.hasNext())
        {
            // Cycle through the operations looking for a match
            operation = (Operation) i.next();
            
            if (operation.getName().equals(operationName))
            {
                parameters = (Parameters) bEntry.getParameters().get(operation);
                headerParts = bEntry.getHeaderParts().get(operation.getName());
                break;
            }
            operation = null;
        }
        
        if (operation == null)
        {
            throw new RuntimeException(operationName + " was not found.");
        }
        
        // Instantiate a message
        MessageInfo messageInfo = new MessageInfo(operation.getName(), operationNameSpace, operationPrefix);
        
        // process any header parts
        processHeaders(messageInfo, headerParts);
        
        // process any parameters
        processParameters(messageInfo, parameters);
        
        return messageInfo;
    }

    /**
     * Process header information for the message.
     */
    protected void processHeaders(MessageInfo messageInfo, Object headerParts)
    {
        // Header parts are used only when stored as a HashMap. Its keys are element local names.
        if (messageInfo != null && headerParts != null && headerParts instanceof HashMap)
        {
            String strElement = null;
            Iterator partsIterator = ((HashMap) headerParts).keySet().iterator();
            while (partsIterator.hasNext())
            {
                strElement = (String) partsIterator.next();
                // Each part is looked up in the message namespace with an empty prefix. If it is
                // not declared, addType gets null, returns null, and the part is skipped.
                org.apache.axis.wsdl.symbolTable.Element elemHeader = _symbolTable.getElement(new QName(messageInfo.getNameSpace(),strElement,""));
                ElementInfo elementInfo = addType(strElement, elemHeader);
                if (elementInfo != null)
                    messageInfo.addElementInfo(elementInfo);
            }
        }
    }

    /**
     * Process the message parameters.
     */

    protected void processParameters(MessageInfo messageInfo, Parameters parameters)
    {
        if (messageInfo != null && parameters != null)
        {
            Parameter p = null;
            for (int j = 0; j < parameters.list.size(); j++)
            {
                p = (Parameter) parameters.list.get(j);
                // only input parameters are added
                if (p.getMode() == 1)
                {
                    TypeEntry type = p.getType();
                    
                    // Each parameter is named by the local part of its QName.
                    ElementInfo elementInfo = addType(p.getQName().getLocalPart(), type);
                    if (elementInfo != null)
                        messageInfo.addElementInfo(elementInfo);
                }
            }
        }
    }

    /**
     * Add type to element info.  this method will recursively call itself
     * to dig down through the types to add complex types.
     */
    protected ElementInfo addType(String currName, TypeEntry type)
    {
        // Returns null for a null or unrecognised type, and callers then skip that entry. Simple
        // types become leaves, and element declarations and collections are resolved to the type
        // they refer to.
        ElementInfo retInfo = null;

        if (type instanceof BaseType)
        {
            // simple types can be directly turned into an ElementInfo  
            retInfo = ElementInfo.createSimpleType(currName, type.getQName());
        }
        else if (type instanceof DefinedElement)
        {
            // A TypeEntry for an element declaration defined in the types element.
            TypeEntry refTypeEntry = type.getRefType();
            if (refTypeEntry != null)
            {
                retInfo = addType(currName, refTypeEntry);        
            }
        }
        else if (type instanceof CollectionType)
        {
            // we can handle any simple collection types so lets just dig down
            // to the simple type and handle it
            TypeEntry refTypeEntry = type.getRefType();
            if (refTypeEntry != null)
            {
                retInfo = addType(currName, refTypeEntry);        
            }
        }
        else if (type instanceof DefinedType)
        {
            // A complex type
            Vector containedElements = type.getContainedElements();

            // Are we dealing with a SimpleType
            if (type.isSimpleType())
            {
                // the embedded type is the first contained element
                ElementDecl element = (ElementDecl)containedElements.elementAt(0);

                if (element != null)
                {
                    retInfo = addType(currName, element.getType());        
                }
            }
            else
            {
                // we are dealing with a real complex type
                retInfo = ElementInfo.createComplexType(currName, type.getQName());        

                // now loop through the child elements and add them to this element
                for (int i = 0; i < containedElements.size(); i++)
                {
                    ElementInfo childInfo = null;
                    ElementDecl elem = (ElementDecl) containedElements.elementAt(i);
    
                    if (elem != null)
                    {
                        // Children are named by their element local name and added in declaration
                        // order.
                        childInfo = addType(elem.getQName().getLocalPart(), elem.getType());
                        if (childInfo != null)
                            retInfo.addElementInfo(childInfo);        
                    }
                }
            }
        }

        return retInfo;
    }
    
    /**
     * Returns the binding entry for this action.
     */
    public BindingEntry getBindingEntry()
    {
        // Returns null if selecting the service or port throws, including when the table has no
        // service entry, or when no port has a SOAP address.
        Port port = null;
        Service service = null;
        
        try
        {
            service = selectService(_symbolTable);
            port = selectPort(service.getPorts());
        }
        catch (Exception ex)
        {
            return null;
        }
        
        // No port has a SOAP address.
        if (port == null)
            return null;

        Binding binding = port.getBinding();
        return _symbolTable.getBindingEntry(binding.getQName());
        
    }

    /**
     * Select the service to process.
     */
    public Service selectService(SymbolTable symbolTable) throws Exception
    {
        // Takes the first ServiceEntry found. When a WSDL defines several services, HashMap
        // iteration order decides which one is used.
        ServiceEntry serviceEntry = (ServiceEntry) getSymTabEntry(symbolTable,ServiceEntry.class);
        return serviceEntry.getService();
    }

    /**
     * Given a class this will return a symbol table entry if it finds
     * one of the specified class.
     */
    public SymTabEntry getSymTabEntry(SymbolTable symbolTable, Class cls)
    {
        // Run through all of the symbol table entries and
        // return the first entry of the given class
        HashMap map = symbolTable.getHashMap();
        // HashMap order is unspecified, so "first" means any matching entry.
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry) iterator.next();
            Vector v = (Vector) entry.getValue();
            for (int i = 0; i < v.size(); i++)
            {
                SymTabEntry symTabEntry = (SymTabEntry) v.elementAt(i);
                if (cls.isInstance(symTabEntry))
                {
                    return symTabEntry;
                }
            }
        }
        
        return null;
    }

    /**
     * Select the port for this service.
     * 
     */
    public Port selectPort(Map ports) throws Exception
    {
        // Returns the first port that has a SOAP address, skipping ports bound any other way.
        // Returns null if no port qualifies.
        Iterator valueIterator = ports.keySet().iterator();
        while (valueIterator.hasNext())
        {
            String name = (String) valueIterator.next();
            Port port = (Port) ports.get(name);

            List list = port.getExtensibilityElements();
            // Some ports have no extensibility elements, so a null list is allowed.
            for (int i = 0; list != null && i < list.size(); i++)
            {
                Object obj = list.get(i);
                if (obj instanceof SOAPAddress)
                {
                    return port;
                }
            }
        }
        
        return null;
    }

    /**
     * Processes the wsdl from a web location.
     * 
     */
    protected void getWsdlFromUrlLocation(Parser wsdlParser, String wsdlLocation) throws DataServiceException
    {
        try
        {
            // The Axis parser fetches and parses the location itself. Any failure is wrapped along
            // with its cause.
            wsdlParser.run(wsdlLocation);
        }
        catch (Exception ex)
        {
            throw new DataServiceException("Unable to parse WSDL from location : " + wsdlLocation, ex);
        }
    }
    
    /**
     * Gets the wsdl from a local server location
     * 
     */
    protected void getWsdlFromServerLocation(ServletContext servletContext, Parser wsdlParser, String wsdlLocation) throws DataServiceException
    {
        // Server Location
        String serverLocation = "/WEB-INF/dataservice/wsdl/" + wsdlLocation;
        
        // Get an Input Stream to the server resource
        InputStream stream;
        stream = servletContext.getResourceAsStream(serverLocation);
        
        // If Resource Exists
        if (stream != null)
        {
            // Parse Resource
            try
            {
                DocumentBuilder docBuilder = getDocumentBuilder();
                
                Document doc = docBuilder.parse(stream);
                wsdlParser.run(null, doc);
            }
            
            // Unable to Parse
            catch (Exception e)
            {
                // Configuration, I/O and parse errors all arrive here, wrapped with their cause.
                throw new DataServiceException("Can't generate WSDL document " + wsdlLocation, e);
            }
            finally
            {
                try
                {
                    stream.close();
                }
                catch (IOException closeEx)
                {
                }
            }
            
        }
        
        // Resource Doesn't Exist
        else
        {
            throw new DataServiceException("Can't find WSDL document " + wsdlLocation);
        }
    }

    /**
     * Get a document builder.
     * 
     */
    protected DocumentBuilder getDocumentBuilder() 
        throws ParserConfigurationException
    {
        DocumentBuilderFactory docFactory;

        // Create Document Builder Factory
        docFactory = DocumentBuilderFactory.newInstance();
        
        // Set namespace awareness
        docFactory.setNamespaceAware(true);

        // Do not resolve external entities
        docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        // setFeature throws ParserConfigurationException if the parser does not support the
        // feature. That surfaces as "Can't generate WSDL document".
        docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        return docFactory.newDocumentBuilder();
    }

    /**
     * This field has no initializer. An initializer would run after the superclass constructor and
     * overwrite a value assigned from processAttributes during that call.
     */
    protected String _wsdlLocation;
    protected SymbolTable _symbolTable;
}
