/*
 * Holds one message payload of one of six kinds, tagged by _type, and gives it its own Java
 * serialization form. Each constructor sets the tag and the one field that matches it; the getters
 * return their field, and the others stay null. writeObject writes the tag as a short and then the
 * payload. readObject reads the tag first and rebuilds the same field, parsing XML text back into
 * a Document, an Element or a newly created XmlSerializable.
 */
package com.obnonor.server.messaging;

import com.obnonor.server.resourcepool.bytebuffers.ByteBufferPool;
import com.obnonor.util.XmlSerializable;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 *
 * MessageContent instances hold the content of a message.<br><br>
 */
class MessageContent implements Serializable, MessagingConstants
{
   /**
    * These tag values are written into the serialized stream as shorts, so data written with one
    * value can only be read back while the same number still means the same kind.
    */
   static final short DOCUMENT          = 0;
   static final short ELEMENT           = 1;
   static final short SERIALIZABLE      = 2;
   static final short XML_SERIALIZABLE  = 3;
   static final short STRING            = 4;
   static final short BYTE_ARRAY        = 5;
   
   /**
    * Tells which one of the payload fields below is meaningful; the other fields stay null.
    */
   private short _type                = DOCUMENT;
   private Element _element                = null;
   private Document _document              = null;
   private Serializable _serializable      = null;
   private XmlSerializable _xmlSerializable  = null;
   private String _string                  = null; 
   private byte[] _bytes                = null;

   MessageContent()
   {
   }
   
   MessageContent(Element element)
   {
      _type = ELEMENT;
      _element = element;
   }
   
   MessageContent(Document document)
   {
      _type = DOCUMENT;
      _document = document;
   }
   
   MessageContent(Serializable object)
   {
      _type = SERIALIZABLE;
      _serializable = object;
   }
   
   MessageContent(XmlSerializable object)
   {
      _type = XML_SERIALIZABLE;
      _xmlSerializable = object;
   }
   
   MessageContent(String string)
   {
      _type = STRING;
      _string = string;
   }

    MessageContent(byte[] bytes)
    {
        _type = BYTE_ARRAY;
        _bytes = bytes;
    }

   short getType()
   {
      return _type;
   }
   
   Element getElement()
   {
      return _element;
   }
   
   Document getDocument()
   {   
      return _document;
   }
   
   Serializable getSerializable()
   {
      return _serializable;
   }
   
   XmlSerializable getXmlSerializable()
   {
      return _xmlSerializable;
   }

    byte[] getByteArray()
    {
        return _bytes;
    }

   String getString()
   {
      return _string;
   }
   
   /**
    * Called by Java serialization in place of default field writing; the order of writes here must
    * match the order of reads in readObject.
    */
   private void writeObject(ObjectOutputStream out) throws IOException
   {
      out.writeShort(_type);
      
      switch (_type)
      {
         case DOCUMENT:
            // Documents and elements travel as XML text, so the receiving side needs only the
            // parser and not serializable XML classes.
            out.writeObject(_document.toXml(false));
            break;
         case ELEMENT:
            out.writeObject(_element.toXml(false));
            break;
         case SERIALIZABLE:
            out.writeObject(_serializable);
            break;
         case XML_SERIALIZABLE:
            // The class name goes first so that readObject can create an empty instance of the
            // same class before giving it the XML text.
            out.writeObject(_xmlSerializable.getClass().getName());
            out.writeObject(_xmlSerializable.toXml());
            break;
         case STRING:
            out.writeObject(_string);
            break;
         case BYTE_ARRAY:
             out.writeInt(_bytes.length);
             out.write(_bytes);
             break;
      }
   }
   
   private void readObject(ObjectInputStream in)
           throws IOException, ClassNotFoundException
   {
      // The tag decides which branch reads the rest of the stream; a tag outside the six cases
      // leaves every payload field null.
      _type = in.readShort();
      
      String xml = null;
      Document doc = null;
      
      switch (_type)
      {
         case DOCUMENT:
            xml = (String)in.readObject();
            try
            {
               _document = ParserFactory.getParser().parseXml(xml);
            }
            catch (ParserException e)
            {
                s_log.exception(e);

               // Parse failures are logged and turned into an IOException, since that is one of
               // the only two checked exceptions this method may throw.
               throw new IOException();
            }
            break;
         case ELEMENT:
            xml = (String)in.readObject();
            try
            {
               doc = ParserFactory.getParser().parseXml(xml);
               // Only the root element of the parsed text is kept, which matches the single
               // element that writeObject turned into XML.
               _element = doc.getRootElement();
            }
            catch (ParserException e)
            {
                s_log.exception(e);

               throw new IOException();
            }
            break;
         case SERIALIZABLE:
            _serializable = (Serializable)in.readObject();
            break;
         case XML_SERIALIZABLE:
            String className = (String)in.readObject();
            xml = (String)in.readObject();
            
            // Creating the instance can fail with an IOException before fromXml runs; see
            // getXmlSerializableInstance.
            _xmlSerializable =
                    getXmlSerializableInstance(className);
            
            try
            {
               _xmlSerializable.fromXml(xml);
            }
            catch (ParserException e)
            {
                s_log.exception(e);

               throw new IOException();
            }
            break;
         case STRING:
            _string = (String)in.readObject();
            break;
         case BYTE_ARRAY:
         {
             final int length = in.readInt();
             // The length written by writeObject is used here only as the initial capacity of the
             // output buffer.
             final ByteArrayOutputStream baos = new ByteArrayOutputStream(length);
             int read = -1;
             // Data is copied through a pooled 16384-byte buffer, and the finally block returns it
             // to the pool even if a read throws.
             final byte[] buffer = ByteBufferPool.checkout(16384);
             try
             {
                 while ((read = in.read(buffer)) != -1)
                 {
                     // Only the count returned by each read is appended, so a short read does not
                     // copy stale bytes left in the pooled buffer.
                     baos.write(buffer, 0, read);
                 }
                 _bytes = baos.toByteArray();
             }
             finally
             {
                 ByteBufferPool.checkin(buffer);
             }
             break;
         }
      }
   }
   
   private XmlSerializable getXmlSerializableInstance(String name)
      throws IOException, ClassNotFoundException
   {
      try
      {
         // Loads the class with initialize set to false, so its static initializers run only once
         // newInstance creates an object.
         Class xmlSerializableSubclass =
            Class.forName(name, false, MessageContent.class.getClassLoader());
         
         if (!XmlSerializable.class.isAssignableFrom(xmlSerializableSubclass))
         {
            throw new IOException(name);
         }
         
         // newInstance needs an accessible no-argument constructor; without one it throws, and the
         // catch below handles that.
         return (XmlSerializable)xmlSerializableSubclass.newInstance();
      }
      catch (Exception e)
      {
          // Every failure here is logged and replaced by an IOException with no message, including
          // the IOException thrown above for a class that is not XmlSerializable.
          s_log.exception(e);

         throw new IOException();
      }
   }   
}
