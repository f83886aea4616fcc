/*
 * Holds one message's destination, topic, content, source application and optional reply
 * destination and topic, and converts it to and from a compact byte form. Content is kept either
 * as the live object or as raw bytes; getContent decodes the bytes on first use according to the
 * content type code and then drops them. The byte form is a two-byte version written low byte
 * first, three length-prefixed UTF-8 strings, a reply flag followed by two more strings when set,
 * a content type byte, and the content bytes to the end. Writing needs a destination, topic and
 * source application; reading rebuilds them through Destination.parseAddress and Topic.parseTopic.
 */
package com.obnonor.server.messaging;

import com.obnonor.server.util.EncodingConstants;
import com.obnonor.server.util.ObnonorObjectInputStream;
import com.obnonor.util.ResourceDictionary;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * The messages sent within and received from the Obnonor Server Messaging
 * facility.  A <code>Message</code> contains three primary items of information:
 * the message's <b>destination</b>, the message's <b>topic</b>, and the
 * <b>content</b> of the message itself.
 * <p>
 * Message topics must be dispatchable, that is, have no wildcard elements.
 * <p>
 * In addition to containing information about the topic to which it will be
 * sent, a message also contains information about a topic to which any reply
 * should be directed.
 * <p>
 * The source application of a message must be non-null when the message is
 * written.
 */

public class Message implements MessagingConstants, EncodingConstants
   {
   /**
    * Resolved once at class load; the wildcard key stays unresolved because its text needs the
    * topic name inserted.
    */
   private static final String MSG_NULL_TOPIC = ResourceDictionary.getMessage("nullTopic", Message.class);
   private static final String MSG_NULL_DESTINATION = ResourceDictionary.getMessage("nullDestination", Message.class);
   private static final String MSG_NULL_DESTINATION_AND_TOPIC =
      ResourceDictionary.getMessage("nullDestinationAndTopic", Message.class);
   private static final String MSG_TOPIC_CONTAINS_WILDCARDS = "wildcardTopic";

   /**
    * Low-order byte, written first, so every short on the wire goes least significant byte first.
    */
   private static byte firstByte(short x)
      {
      return (byte) (x >> 0);
      }

   /**
    * High-order byte. Example: 300 (0x012C) gives firstByte 0x2C and secondByte 0x01.
    */
   private static byte secondByte(short x)
      {
      return (byte) (x >> 8);
      }

   /**
    * Reverses the two helpers above; masking the low byte stops sign extension, so bytes 0xFF,
    * 0x00 rebuild 255 rather than -1, and 0x2C, 0x01 rebuild 300.
    */
   private static short buildShortFromBytes(byte first, byte second)
      {
      return (short) (second << 8 | first & 0xFF);
      }

   /**
    * Null until set; writeToStream refuses a message lacking this or the topic.
    */
   private Destination _destination = null;
   private Topic _topic = null;

   private Serializable _content = null;

   /**
    * Defaults to the local application, so a message built here already carries a source when
    * written.
    */
   private Application _sourceApplication = Application.LOCAL_APPLICATION;
   private Destination _responseDestination = null;
   private Topic _responseTopic = null;

   // content type codes: 0 = no content, 1 = serialized object, 2 = UTF-8 string
   private byte _contentType = 0;

   /**
    * Raw content bytes, either read from the wire or supplied through setSerializedContent;
    * getContent turns them into _content and then clears this field.
    */
   private byte[] _serializedContent = null;

   public Message()
      {
      }

   public Message(Serializable content)
      {
      setContent(content);
      }

   /**
    * A non-null argument that is not Serializable fails here with ClassCastException.
    */
   public Message(Object content)
      {
      setContent((Serializable) content);
      }

   /**
    * Goes through the setters, so a null destination or a null or wildcard topic throws here.
    */
   public Message(Destination dest, Topic topic, Serializable content)
      {
      setDestination(dest);
      setTopic(topic);
      setContent(content);
      }

   public Message(Destination dest, Topic topic, Object content)
      {
      this(dest, topic, (Serializable) content);
      }

   public Topic getTopic()
      {
      return _topic;
      }

   /**
    * Accepts only dispatchable topics; a null or wildcard topic throws IllegalArgumentException
    * and leaves the old topic in place.
    */
   public void setTopic(Topic topic)
      {
      if (topic == null)
         {
         throw new IllegalArgumentException(MSG_NULL_TOPIC);
         }
      if (!topic.isDispatchable())
         {
         throw new IllegalArgumentException(
            ResourceDictionary.getMessage(
               MSG_TOPIC_CONTAINS_WILDCARDS,
               Message.class,
               topic.getTopicName()));
         }

      _topic = topic;
      }

   public Destination getDestination()
      {
      return _destination;
      }

   public void setDestination(Destination dest)
      {
      if (dest == null)
         {
         throw new IllegalArgumentException(MSG_NULL_DESTINATION);
         }

      _destination = dest;
      }

   /**
    * Returns the live content if present; otherwise decodes the stored bytes once, as a Java
    * object for type 1 or a UTF-8 string for type 2, caches the result and frees the bytes. Type 0
    * returns null. Synchronized so two readers do not decode the same bytes twice.
    */
   public synchronized Serializable getContent()
      throws IOException, ClassNotFoundException
      {
      if (_content != null)
         {
         return _content;
         }
      else if (_contentType == 1 && _serializedContent != null)
         {
         ObnonorObjectInputStream ois =
            new ObnonorObjectInputStream(new ByteArrayInputStream(_serializedContent));

         _content = (Serializable) ois.readObject();
         _serializedContent = null;
         }
      else if (_contentType == 2)
         {
         _content = new String(_serializedContent, "UTF-8");
         _serializedContent = null;
         }

      return _content;
      }

   /**
    * Derives the type code from the value: null gives 0, a String gives 2 so it travels as UTF-8
    * rather than through Java serialisation, and any other object gives 1.
    */
   public void setContent(Serializable content)
      {
      if (content == null)
         {
         _contentType = 0;
         }
      else if (content instanceof String)
         {
         _contentType = 2;
         }
      else
         {
         _contentType = 1;
         }

      _content = content;
      }

   /**
    * Keeps the current type code, so the caller sets a matching code through setContentType;
    * getContent and writeToStream interpret the bytes by that code.
    */
   public void setSerializedContent(byte[] bytes)
      {
      _content = null;
      _serializedContent = bytes;
      }

   public Topic getResponseTopic()
      {
      return _responseTopic;
      }

   public Destination getResponseDestination()
      {
      return _responseDestination;
      }

   public void setResponseTopic(Topic responseTopic)
      {
      _responseTopic = responseTopic;
      }

   public Application getSourceApplication()
      {
      return _sourceApplication;
      }

   public void setSourceApplication(Application app)
      {
      _sourceApplication = app;
      }

   /**
    * Both reply fields must be set; with either missing, the written reply flag is 0 and neither
    * field goes on the wire.
    */
   public boolean isReplyPossible()
      {
      return (_responseDestination != null && _responseTopic != null);
      }

   public byte getContentType()
      {
      return _contentType;
      }

   /**
    * Accepts only the codes 0, 1 and 2; anything else throws IllegalArgumentException and keeps
    * the old code.
    */
   public void setContentType(byte type)
      {
      if ((type == 0)
         || (type == 1)
         || (type == 2))
         {
         _contentType = type;
         }
      else
         {
         throw new IllegalArgumentException(ResourceDictionary.getMessage("expectedConstant", Message.class));
         }
      }

   public void setResponseDestination(Destination dest)
      {
      _responseDestination = dest;
      }

   public void writeToStream(OutputStream baos) throws IOException
      {
      writeToStream(baos, isReplyPossible());
      }

   /**
    * Writes into a fresh in-memory buffer; reading the result with fromByteArray restores the same
    * fields, with content left as bytes until getContent.
    */
   public byte[] toByteArray() throws IOException
      {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();

      writeToStream(baos, isReplyPossible());

      return baos.toByteArray();
      }

   public void fromByteArray(byte[] bytes) throws IOException
      {
      fromByteArray(bytes, 0);
      }

   public void fromByteArray(byte[] bytes, int offset) throws IOException
      {
      fromByteArray(bytes, offset, bytes.length);
      }

   /**
    * Reads fields in exactly the order writeToStream writes them; a version other than 0 throws
    * MessageVersionException before any field changes.
    */
   public void fromByteArray(byte[] bytes, int offset, int length) throws IOException
      {
      ByteArrayInputStream bais = new ByteArrayInputStream(bytes, offset, length - offset);

      // Version is two bytes, low byte first.
      short wireFormatVersion =
         buildShortFromBytes((byte) bais.read(), (byte) bais.read());

      if (wireFormatVersion != 0)
         {
         throw new MessageVersionException(
            ResourceDictionary.getMessage("wrongVersion", Message.class,
               new String[] { String.valueOf(wireFormatVersion), String.valueOf(0) }));
         }

      _destination = Destination.parseAddress(getStringField(bais));
      _topic = Topic.parseTopic(getStringField(bais));
      // Expects the source address to name a single application; an address ending in ALL parses
      // to a broader level and this cast throws ClassCastException.
      _sourceApplication = (Application) Destination.parseAddress(getStringField(bais));

      // 1 marks that reply information follows
      if (1 == (byte) bais.read())
         {
         _responseDestination = Destination.parseAddress(getStringField(bais));
         _responseTopic = Topic.parseTopic(getStringField(bais));
         }

      // Type 0 means nothing follows; otherwise every remaining byte is kept undecoded until
      // getContent.
      _contentType = (byte) bais.read();
      if (_contentType != 0)
         {
         _serializedContent = new byte[bais.available()];
         fillByteBufferFromStream(_serializedContent, bais);
         }
      }

   /**
    * Loops because InputStream.read may return fewer bytes than requested; it stops at end of
    * stream, leaving the rest of the buffer zero-filled.
    */
   private void fillByteBufferFromStream(byte[] bytes, InputStream is) throws IOException
      {
      int bytesRead = 0;
      for (int position = 0;
         position < bytes.length;
         position += bytesRead)
         {
         bytesRead = is.read(bytes, position, (bytes.length - position));
         if (bytesRead == -1)
            {
            break;
            }
         }
      }

   /**
    * Reads a two-byte length, low byte first, then that many bytes as UTF-8; the length counts
    * bytes, not characters.
    */
   private String getStringField(InputStream is) throws IOException
      {
      short length =
         buildShortFromBytes((byte) is.read(), (byte) is.read());

      byte[] bytes = new byte[length];
      fillByteBufferFromStream(bytes, is);

      return new String(bytes, "UTF-8");
      }

   /**
    * Checks destination and topic before writing anything, choosing the message that names
    * whichever is missing. The source application is checked only after the version, destination
    * and topic are written, so a failure there leaves those bytes already in the stream.
    */
   private void writeToStream(OutputStream baos, boolean includeReply) throws IOException
      {
      if (_destination == null || _topic == null)
         {
         throw
            new IllegalArgumentException(
               (_destination == null && _topic == null)
                  ? MSG_NULL_DESTINATION_AND_TOPIC
                  : (_topic == null)
                     ? MSG_NULL_TOPIC
                     : MSG_NULL_DESTINATION);
         }

      short length;
      byte[] bytes;

      // wire format version, written as a short
      baos.write(firstByte((short) 0));
      baos.write(secondByte((short) 0));

      // Each string field is its UTF-8 byte count as a short, low byte first, then the bytes.
      // Example: a 12-byte address writes 0x0C, 0x00 and then the 12 bytes.
      bytes = _destination.getAddressString().getBytes("UTF-8");
      length = (short) bytes.length;
      baos.write(firstByte(length));
      baos.write(secondByte(length));
      baos.write(bytes);

      bytes = _topic.toString().getBytes("UTF-8");
      length = (short) bytes.length;
      baos.write(firstByte(length));
      baos.write(secondByte(length));
      baos.write(bytes);

      if (_sourceApplication == null)
         {
         throw
            new IllegalArgumentException(
               ResourceDictionary.getMessage("nullSourceApplication", Message.class));
         }

      bytes = _sourceApplication.getAddressString().getBytes("UTF-8");
      length = (short) bytes.length;
      baos.write(firstByte(length));
      baos.write(secondByte(length));
      baos.write(bytes);

      // Both callers pass isReplyPossible(), so both reply fields are non-null whenever this
      // branch runs.
      if (includeReply)
         {
         baos.write(1);

         bytes = _responseDestination.getAddressString().getBytes("UTF-8");
         length = (short) bytes.length;
         baos.write(firstByte(length));
         baos.write(secondByte(length));
         baos.write(bytes);

         bytes = _responseTopic.toString().getBytes("UTF-8");
         length = (short) bytes.length;
         baos.write(firstByte(length));
         baos.write(secondByte(length));
         baos.write(bytes);
         }
      else
         {
         baos.write(0);
         }

      baos.write(_contentType);

      // Undecoded bytes from a read are copied through unchanged; otherwise the live content is
      // encoded by its type code, with Java serialisation for 1 or UTF-8 for 2. Type 0 writes
      // nothing more.
      if (_contentType != 0 && _content == null && _serializedContent != null)
         {
         baos.write(_serializedContent);
         }
      else if (_contentType == 1)
         {
         baos.write(getSerializedContent());
         }
      else if (_contentType == 2)
         {
         baos.write(((String) _content).getBytes("UTF-8"));
         }
      }

   /**
    * Encodes _content with standard Java object serialisation into a fresh buffer.
    */
   private byte[] getSerializedContent() throws IOException
      {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(baos);

      oos.writeObject(_content);

      return baos.toByteArray();
      }

   /**
    * Compares the header fields null-safely and the type code, then the undecoded bytes byte by
    * byte, then requires both live contents to be null or of the same class. Only String and
    * byte[] contents are then compared by value; for any other class, matching classes are enough.
    */
   public boolean equals(Object obj)
      {
      if (!(obj instanceof Message))
         {
         return false;
         }
      Message other = (Message) obj;

      boolean result =
         ((_destination == null && other._destination == null)
            || (_destination != null
               && _destination.equals(other._destination)))
               && ((_topic == null && other._topic == null)
                  || (_topic != null && _topic.equals(other._topic)))
                  && ((_sourceApplication == null && other._sourceApplication == null)
                     || (_sourceApplication != null
                        && _sourceApplication.equals(other._sourceApplication)))
                        && ((_responseDestination == null && other._responseDestination == null)
                           || (_responseDestination != null
                              && _responseDestination.equals(other._responseDestination)))
                              && ((_responseTopic == null && other._responseTopic == null)
                                 || (_responseTopic != null
                                    && _responseTopic.equals(other._responseTopic)))
                                    && (_contentType == other._contentType);

      if (!result)
         {
         return result;
         }

      // Both messages must be in the same state, holding bytes or not, so an undecoded message
      // never equals a decoded copy of itself.
      result =
         ((_serializedContent == null && other._serializedContent == null)
            || (_serializedContent != null && other._serializedContent != null));

      if (!result)
         {
         return result;
         }

      if (_serializedContent != null)
         {
         result = (_serializedContent.length == other._serializedContent.length);
         if (!result)
            {
            return result;
            }

         // Stops at the first differing byte.
         for (int i = 0; i < _serializedContent.length && result; i++)
            {
            result = (_serializedContent[i] == other._serializedContent[i]);
            }

         if (!result)
            {
            return result;
            }
         }

      result =
         ((_content == null && other._content == null)
            || (_content != null
               && other._content != null
               && _content.getClass().equals(other._content.getClass())));

      if (!result)
         {
         return result;
         }

      if (_content != null)
         {
         if (_content instanceof String)
            {
            result = _content.equals(other._content);
            }
         else if (_content instanceof byte[])
            {
            byte[] one = (byte[]) _content;
            byte[] two = (byte[]) other._content;
            result = (one.length == two.length);
            if (!result)
               {
               return result;
               }

            for (int i = 0; i < one.length && result; i++)
               {
               result = (one[i] == two[i]);
               }
            }
         }

      return result;
      }

   /**
    * Hashes the text from toString, which covers every header field and the type code, and shows
    * content as its String value, its byte[] length or its class name.
    */
   public int hashCode()
      {
      return this.toString().hashCode();
      }

   /**
    * Shows String content in quotes, byte[] content as its length and other objects by class name,
    * so the content is never serialised here; undecoded bytes appear as content='null'.
    */
   public String toString()
      {
      StringBuffer buff = new StringBuffer("Message:(");
      buff
         .append("Destination='")
         .append(_destination)
         .append("' ")
         .append("Topic='")
         .append(_topic)
         .append("' ")
         .append("Source='")
         .append(_sourceApplication)
         .append("' ");

      if (_responseDestination != null)
         {
         buff
            .append("ResponseDestination='")
            .append(_responseDestination.toString())
            .append("' ");
         }

      if (_responseTopic != null)
         {
         buff
            .append("ResponseTopic='")
            .append(_responseTopic.toString())
            .append("' ");
         }

      buff.append("contentType=");
      switch (_contentType)
         {
         case 0 :
            buff.append("NONE");
            break;
         case 1 :
            buff.append("SERIALIZABLE");
            break;
         case 2 :
            buff.append("UTF_8_STRING");
            break;
         }

      buff.append(" ");
      buff.append("content=");

      if ((_content != null) && !(_content instanceof String))
         {
         if (_content instanceof byte[])
            {
            buff.append(((byte[]) _content).length + " bytes ");
            }
         else
            {
            buff.append(_content.getClass().getName());
            }
         }
      else
         {
         buff
            .append("'")
            .append(_content)
            .append("' ");
         }

      buff.append(")");

      return buff.toString();
      }
   }
