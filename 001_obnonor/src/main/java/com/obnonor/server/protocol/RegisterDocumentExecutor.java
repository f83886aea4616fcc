package com.obnonor.server.protocol;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.protocol.ProtocolExecutor;
import com.obnonor.server.xml.ServerDocumentRegistry;
import com.obnonor.xml.Document;
import com.obnonor.xml.DocumentLocation;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserFactory;

/**
 * The RegisterDocument protocol instruction.
 * The protocol syntax is the following:
 *<pre>
 *<register-document name="name" location="['server' | 'client' | 'both']">XML as CDATA</register-document>
 *</pre>
 * <td><tt>name</tt></td> <td>Record identifier.</td>
 *<br>
 * <td><tt>location</tt></td> <td>Location of the document: on the server side, on the client side or on both sides.
 * Client-side documents cannot be registered here.</td>
 */
public class RegisterDocumentExecutor extends ProtocolExecutor {

  /**
   * The constructor.
   */
  public RegisterDocumentExecutor() {
  }

  public void executeCommand(com.obnonor.xml.Element command, DocumentRegistry docRegistry) throws ObnonorException {
    String documentName = command.getAttribute("name");
    String location = command.getAttribute("location");

    if (documentName == null || location == null) {
      throw new DocumentRegistrationException("malformedCommand", command.toString());
    }

    Object docPayload = command.getChildAt(0);
    if (docPayload == null || !(docPayload instanceof java.lang.String)) {
      throw new DocumentRegistrationException("malformedCommand", command.toString());
    }

    String documentXml = (String)docPayload;
    Document document = ParserFactory.getParser().parseXml(documentXml);

    if ("client".equals(location)) {
      // client-only documents cannot be registered on the server
      throw new DocumentRegistrationException("cannotRegisterClientDocument", documentName);
    }

    if (!(docRegistry instanceof ServerDocumentRegistry)) {
      throw new DocumentRegistrationException("wrongDocRegistryInstance", docRegistry.getClass().getName());
    }

    if ("both".equals(location)) {
      // register as a document shared between client and server
      ServerDocumentRegistry sregistry = (ServerDocumentRegistry) docRegistry;
      sregistry.registerDocument(DocumentLocation.CLIENT_AND_SERVER_SHARED, documentName, document, true);
    }
    else if ("server".equals(location)) {
      // register on server only
      docRegistry.registerDocument(DocumentLocation.SERVER, documentName, document);
    }
    else {
      throw new DocumentRegistrationException("malformedCommand", command.toString());
    }
  }
}
