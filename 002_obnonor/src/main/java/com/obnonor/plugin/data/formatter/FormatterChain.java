/*
 * Passes a value through an ordered list of formatters, each receiving the previous one's result,
 * and lets callers build and edit that list. The list is created by initialize, so that call must
 * come before any other method uses it. Null formatters are rejected when adding, inserting or
 * removing. The same instance may appear more than once; that case is only logged at debug level.
 */
package com.obnonor.plugin.data.formatter;

import com.obnonor.client.ClientSession;
import com.obnonor.plugin.data.InitializationException;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * <p>
 * An implementation of the chain of responsibility pattern for formatters.
 * 
 */
public class FormatterChain implements Formatter {
 /**
  * A message id for the message describing the result of adding a formatter instance more than once to this chain.
  */
   private static final String FORMATTER_INSTANCE_ALREADY_IN_CHAIN_MSGID = "formatterAlreadyInChain";
   
   /**
    * A message id for error messages detailing that a formatter being added to the formatter chain is bad because it is null.
    */
   private static final String NULL_FORMATTER_MSGID = "nullFormatter";

   /**
    * Null until initialize runs; calling initialize again replaces it with an empty list, dropping
    * any formatters already added.
    */
   private Vector _formatters = null;

   public void initialize(String id, ClientSession session, Element formatterElement) throws InitializationException {
      _formatters = new Vector();
   }

   public Object format(Object object) throws FormatException {     
      Object formattedObject = object;  
         
      // Runs in index order, so with formatters A then B the result is B.format(A.format(object));
      // an empty chain returns the input unchanged, null included, and any FormatException stops
      // the chain.
      for(int i = 0; i < _formatters.size(); i++) {
         Formatter f = (Formatter)_formatters.elementAt(i);
            formattedObject = f.format(formattedObject);
      }
      
      return formattedObject;
   }

   public void appendFormatter(Formatter formatter) {
      if(formatter == null) {
         // The message lookup is keyed on this class, resolved lazily and cached in
         // formatterChainClass.
         throw new IllegalArgumentException(ResourceDictionary.getMessage(NULL_FORMATTER_MSGID, formatterChainClass == null ? (formatterChainClass = classForName("com.obnonor.plugin.data.formatter.FormatterChain")) : formatterChainClass));
      }
     
      // The duplicate check uses equals and only logs; the formatter is still appended.
      if (_formatters.contains(formatter) && getLog().isDebug()) {
         getLog().debug(ResourceDictionary.getMessage(FORMATTER_INSTANCE_ALREADY_IN_CHAIN_MSGID, formatterChainClass == null ? (formatterChainClass = classForName("com.obnonor.plugin.data.formatter.FormatterChain")) : formatterChainClass, formatter.toString()));         
      }
      
      _formatters.addElement(formatter);
   }

   public void insertFormatterAt(Formatter formatter, int index) {
      if(formatter == null) {
         throw new IllegalArgumentException(ResourceDictionary.getMessage(NULL_FORMATTER_MSGID, formatterChainClass == null ? (formatterChainClass = classForName("com.obnonor.plugin.data.formatter.FormatterChain")) : formatterChainClass));
      }    
      
      if (_formatters.contains(formatter) && getLog().isDebug()) {
         getLog().debug(ResourceDictionary.getMessage(FORMATTER_INSTANCE_ALREADY_IN_CHAIN_MSGID, formatterChainClass == null ? (formatterChainClass = classForName("com.obnonor.plugin.data.formatter.FormatterChain")) : formatterChainClass, formatter.toString()));         
      }
     
      // Index may range from 0 to the current size; Vector throws ArrayIndexOutOfBoundsException
      // outside that range.
      _formatters.insertElementAt(formatter, index);
   }
   
   public Formatter removeFormatter(Formatter formatter) {
      if(formatter == null) {
         throw new IllegalArgumentException(ResourceDictionary.getMessage(NULL_FORMATTER_MSGID, formatterChainClass == null ? (formatterChainClass = classForName("com.obnonor.plugin.data.formatter.FormatterChain")) : formatterChainClass));
      }

      // indexOf matches by equals, so only the first equal entry is removed, and the stored entry
      // is what gets returned.
      int i = _formatters.indexOf(formatter);
      if(i == -1) {
         return null;
      }

      Formatter f = (Formatter)_formatters.elementAt(i);
      _formatters.removeElementAt(i);

      return f;
   }

   /**
    * An index outside 0 to size minus 1 makes Vector throw ArrayIndexOutOfBoundsException.
    */
   public Formatter removeFormatterAt(int index) {
      Formatter f = (Formatter)_formatters.elementAt(index);
      _formatters.removeElementAt(index);

      return f;
   }

   public void removeAll() {
      _formatters.removeAllElements();
   }
   
   private Log getLog() {
      return LogFactory.getLog("FormatterChain");
   }


    static Class formatterChainClass; 

    /**
     * A missing class is rethrown as NoClassDefFoundError, an unchecked error.
     */
    static Class classForName(String className) {
       try {
          return Class.forName(className);
       } catch (ClassNotFoundException ex) {
          throw new NoClassDefFoundError(ex.getMessage());         
       }
    }


}
